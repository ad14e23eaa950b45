package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.ProcurementBean;
import com.garbetix.bean.UserBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A quote for a purchase request: SpotDetailsActivity → quantity and price → Purchase/addProvideInfo → PromptActivity. */
@RunWith(RobolectricTestRunner.class)
public class SpotDetailsActivityTest {

	private UserBean supplier;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		supplier = ServerSupport.loginFreshUser();
	}

	/** A fresh buyer's purchase request, opened as ProcurementClickListener opens it. */
	private SpotDetailsActivity open(String unit) throws Exception {
		String owner = TradeSupport.release("Purchase/releasePurchaseInfo", null, 3, 302, "正度", "20", unit, "150");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpotDetailsActivity.class);
		intent.putExtra("ProcurementBean", TradeSupport.listed("Purchase/getPurchaseList", owner, ProcurementBean.class));
		return Robolectric.buildActivity(SpotDetailsActivity.class, intent).setup().get();
	}

	/** Opens the quote dialog, types quantity and price and confirms. */
	private void quote(SpotDetailsActivity activity, String num, String price) {
		activity.findViewById(R.id.button_procurement).performClick();
		View dialog = TradeSupport.popup();
		((EditText) dialog.findViewById(R.id.edit_weight_num)).setText(num);
		((EditText) dialog.findViewById(R.id.tv_price)).setText(price);
		dialog.findViewById(R.id.btn_ok).performClick();
	}

	private void assertQuoted(SpotDetailsActivity activity, String num, String price) throws Exception {
		waitFor(activity::isFinishing);
		Intent prompt = shadowOf(activity).getNextStartedActivity();
		assertEquals(PromptActivity.class.getName(), prompt.getComponent().getClassName());
		assertEquals("继续供货", prompt.getStringExtra("left"));
		JSONObject order = TradeSupport.orders("purchase", activity.procurement.getId()).get(0);
		assertEquals(supplier.getUser_user(), order.getString("seller"));
		assertEquals(num, order.getString("num"));
		assertEquals(price, order.getString("price"));
	}

	@Test
	public void quotesWholeUnits() throws Exception {
		SpotDetailsActivity activity = open("令");
		quote(activity, "5", "148");
		assertQuoted(activity, "5", "148");
	}

	@Test
	public void quotesTonsWithDecimals() throws Exception {
		SpotDetailsActivity activity = open("吨");
		quote(activity, "2.5", "5600.5");
		assertQuoted(activity, "2.5", "5600.5");
	}

	@Test
	public void aQuoteWithoutPriceIsRefused() throws Exception {
		SpotDetailsActivity activity = open("令");
		quote(activity, "5", "");
		assertEquals("请填写正确的单价", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertTrue(TradeSupport.orders("purchase", activity.procurement.getId()).isEmpty());
	}
}
