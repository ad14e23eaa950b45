package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.SellProdsBean;
import com.garbetix.bean.UserBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Buying a stock item: SellProdsDetailsActivity → quantity popup → Product/addBuyInfo → PromptActivity. */
@RunWith(RobolectricTestRunner.class)
public class SellProdsDetailsActivityTest {

	private UserBean buyer;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		buyer = ServerSupport.loginFreshUser();
	}

	/** A fresh seller's stock item, opened as SellProdsClickListener opens it. */
	private SellProdsDetailsActivity open(String unit, String price) throws Exception {
		String seller = TradeSupport.release("Product/releaseStockInfo", null, 2, 202, "大度", "800", unit, price);
		SellProdsBean item = TradeSupport.listed("Product/getProductList", seller, SellProdsBean.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellProdsDetailsActivity.class);
		intent.putExtra("SellProdsBean", item);
		return Robolectric.buildActivity(SellProdsDetailsActivity.class, intent).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void buysWholeUnitsAndOpensThePrompt() throws Exception {
		SellProdsDetailsActivity activity = open("件", "98");
		assertEquals("长河", text(activity.getWindow().getDecorView(), R.id.text_brand));
		assertEquals("98", text(activity.getWindow().getDecorView(), R.id.text_price));
		assertEquals("元/件", text(activity.getWindow().getDecorView(), R.id.text_pae));
		activity.findViewById(R.id.button_procurement).performClick();
		View popup = TradeSupport.popup();
		((EditText) popup.findViewById(R.id.edit_weight_num)).setText("3");
		popup.findViewById(R.id.ibtn_add).performClick();
		assertEquals("392.00", text(popup, R.id.tv_all_price));
		popup.findViewById(R.id.btn_ok).performClick();
		waitFor(activity::isFinishing);

		Intent prompt = shadowOf(activity).getNextStartedActivity();
		assertEquals(PromptActivity.class.getName(), prompt.getComponent().getClassName());
		assertEquals("逛下特价纸", prompt.getStringExtra("right"));
		List<JSONObject> orders = TradeSupport.orders("product", activity.sellProds.getId());
		assertEquals(1, orders.size());
		assertEquals(buyer.getUser_user(), orders.get(0).getString("buyer"));
		assertEquals("4", orders.get(0).getString("num"));
	}

	@Test
	public void tonsTakeDecimals() throws Exception {
		SellProdsDetailsActivity activity = open("吨", "5200");
		activity.findViewById(R.id.button_procurement).performClick();
		View popup = TradeSupport.popup();
		((EditText) popup.findViewById(R.id.edit_weight_num)).setText("2.5");
		assertEquals("13000.00", text(popup, R.id.tv_all_price));
		popup.findViewById(R.id.btn_ok).performClick();
		waitFor(activity::isFinishing);
		assertEquals("2.5", TradeSupport.orders("product", activity.sellProds.getId()).get(0).getString("num"));
	}

	@Test
	public void zeroQuantityIsRefusedAndAServerRefusalIsShown() throws Exception {
		SellProdsDetailsActivity activity = open("件", "98");
		activity.findViewById(R.id.button_procurement).performClick();
		View popup = TradeSupport.popup();
		((EditText) popup.findViewById(R.id.edit_weight_num)).setText("0");
		popup.findViewById(R.id.btn_ok).performClick();
		assertEquals("请填写正确的数量", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

		// a user the server does not know
		buyer.setUser_user(ServerSupport.freshPhone());
		MyApplication.getInstance().setUser(buyer);
		((EditText) popup.findViewById(R.id.edit_weight_num)).setText("2");
		popup.findViewById(R.id.btn_ok).performClick();
		waitFor(() -> "用户不存在，请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertTrue(TradeSupport.orders("product", activity.sellProds.getId()).isEmpty());
	}

	@Test
	public void contactDialsTheTrader() throws Exception {
		SellProdsDetailsActivity activity = open("件", "98");
		activity.findViewById(R.id.button_contact_trader).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + activity.sellProds.getTelephone(), dial.getDataString());
	}
}
