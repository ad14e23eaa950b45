package com.garbetix.activity;

import static com.garbetix.ServerSupport.popup;
import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

	/** A fresh seller's stock item, opened as SellProdsClickListener opens it; its quantity popup. */
	private SellProdsDetailsActivity open(String unit, String price) throws Exception {
		String seller = TradeSupport.release("Product/releaseStockInfo", null, 2, 202, "大度", "800", unit, price);
		SellProdsBean item = TradeSupport.listed("Product/getProductList", seller, SellProdsBean.class);
		SellProdsDetailsActivity activity = Robolectric.buildActivity(SellProdsDetailsActivity.class,
				TradeSupport.item(SellProdsDetailsActivity.class, "SellProdsBean", item)).setup().get();
		activity.findViewById(R.id.button_procurement).performClick();
		return activity;
	}

	private static void confirm(String num) {
		type(popup(), R.id.edit_weight_num, num);
		popup().findViewById(R.id.btn_ok).performClick();
	}

	@Test
	public void buysWholeUnitsAndOpensThePrompt() throws Exception {
		SellProdsDetailsActivity activity = open("件", "98");
		assertEquals("98|元/件", text(activity, R.id.text_price) + "|" + text(activity, R.id.text_pae));
		View popup = popup();
		type(popup, R.id.edit_weight_num, "3");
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
	public void tonsTakeDecimalsAfterRefusals() throws Exception {
		SellProdsDetailsActivity activity = open("吨", "5200");
		confirm("0");
		assertEquals("请填写正确的数量", ShadowToast.getTextOfLatestToast());
		String phone = buyer.getUser_user();
		buyer.setUser_user(ServerSupport.freshPhone()); // a user the server does not know
		MyApplication.getInstance().setUser(buyer);
		confirm("2.5");
		waitFor(() -> "用户不存在，请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());

		buyer.setUser_user(phone);
		MyApplication.getInstance().setUser(buyer);
		activity.findViewById(R.id.button_procurement).performClick();
		type(popup(), R.id.edit_weight_num, "2.5");
		assertEquals("13000.00", text(popup(), R.id.tv_all_price));
		confirm("2.5");
		waitFor(activity::isFinishing);
		List<JSONObject> orders = TradeSupport.orders("product", activity.sellProds.getId());
		assertEquals(1, orders.size());
		assertEquals("2.5", orders.get(0).getString("num"));
	}
}
