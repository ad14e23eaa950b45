package com.garbetix.activity;

import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.ProcurementBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A quote for a purchase request: SpotDetailsActivity → quantity and price → Purchase/addProvideInfo → PromptActivity. */
@RunWith(RobolectricTestRunner.class)
public class SpotDetailsActivityTest {

	private String supplier;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		supplier = ServerSupport.loginFreshUser().getUser_user();
	}

	/** A fresh buyer's request, opened as ProcurementClickListener opens it; quotes in the dialog. */
	private SpotDetailsActivity quote(String unit, String num, String price) throws Exception {
		String owner = TradeSupport.release("Purchase/releasePurchaseInfo", null, 3, 302, "正度", "20", unit, "150");
		ProcurementBean request = TradeSupport.listed("Purchase/getPurchaseList", owner, ProcurementBean.class);
		SpotDetailsActivity activity = Robolectric.buildActivity(SpotDetailsActivity.class,
				TradeSupport.item(SpotDetailsActivity.class, "ProcurementBean", request)).setup().get();
		activity.findViewById(R.id.button_procurement).performClick();
		View dialog = ServerSupport.popup();
		type(dialog, R.id.edit_weight_num, num);
		type(dialog, R.id.tv_price, price);
		dialog.findViewById(R.id.btn_ok).performClick();
		return activity;
	}

	private void assertQuoted(SpotDetailsActivity activity, String num, String price) throws Exception {
		waitFor(activity::isFinishing);
		Intent prompt = shadowOf(activity).getNextStartedActivity();
		assertEquals(PromptActivity.class.getName(), prompt.getComponent().getClassName());
		assertEquals("继续供货", prompt.getStringExtra("left"));
		JSONObject order = TradeSupport.orders("purchase", activity.procurement.getId()).get(0);
		assertEquals(supplier + "|" + num + "|" + price, order.getString("seller") + "|" + order.getString("num") + "|" + order.getString("price"));
	}

	@Test
	public void quotesWholeUnits() throws Exception {
		assertQuoted(quote("令", "5", "148"), "5", "148");
	}

	@Test
	public void quotesTonsWithDecimals() throws Exception {
		assertQuoted(quote("吨", "2.5", "5600.5"), "2.5", "5600.5");
	}
}
