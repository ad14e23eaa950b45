package com.garbetix.activity;

import static com.garbetix.ServerSupport.last;
import static com.garbetix.ServerSupport.nextStarted;
import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The legacy buy / quote screens (SellingProds, SpotPurchasing, SpecailPaperBuying), started by intent with "id". */
@RunWith(RobolectricTestRunner.class)
public class LegacyBuyActivitiesTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** A fresh seller releases an item (白卡纸 / 白鹭, 广东 / 广州); returns its id on the server. */
	static String releasedBy(String seller, String path) throws Exception {
		ServerSupport.post(path, "username", seller, "page_type", "1", "brand_id", "102", "province_id", "6",
				"region_id", "76", "weight", "300", "format", "大度", "rank", "A", "weight_unit", "吨",
				"weight_num", "20", "price", "5350", "desc", "");
		return last("offers", "user_user", seller).getString("id");
	}

	/** Opens the screen on a fresh item, checks what it shows, orders 2 with a note; returns the order. */
	private JSONObject buy(Class<? extends Activity> screen, String releasePath, String jump) throws Exception {
		String seller = ServerSupport.registerUser("123456");
		String id = releasedBy(seller, releasePath);
		String me = ServerSupport.loginFreshUser().getUser_user();
		Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
		TextView type = (TextView) activity.findViewById(R.id.text_pager_type);
		waitFor(() -> type.getText().length() > 0);
		assertEquals("白卡纸|白鹭|300|大度|A|广东|广州|5350.00", type.getText() + "|" + text(activity, R.id.text_brand) + "|"
				+ text(activity, R.id.text_weight) + "|" + text(activity, R.id.text_format) + "|" + text(activity, R.id.text_rank)
				+ "|" + text(activity, R.id.text_provice) + "|" + text(activity, R.id.text_city) + "|"
				+ text(activity, R.id.text_price));

		activity.findViewById(R.id.button_add).performClick();
		type(activity, R.id.edit_des, "月底到货");
		activity.findViewById(R.id.button_submit).performClick();
		Intent started = nextStarted(activity);
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(jump, started.getStringExtra("jump"));

		JSONObject order = last("orders", "pid", id);
		assertEquals("2|月底到货", order.getString("num") + "|" + order.getString("content"));
		assertEquals(me, order.getString(screen == SpotPurchasingActivity.class ? "seller" : "buyer"));
		return order;
	}

	@Test
	public void sellingProdsBuysStockGoods() throws Exception {
		buy(SellingProdsActivity.class, "Api/Product/releaseStockInfo?", "sellprods");
		assertEquals("提交成功，请等待交易员与您联系", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void spotPurchasingQuotesOnPurchaseRequest() throws Exception {
		buy(SpotPurchasingActivity.class, "Api/Purchase/releasePurchaseInfo?", "procurement");
		assertEquals("报价成功，请等待交易员与您联系", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void specialPaperBuyingSnapsUpSpecialPriceItem() throws Exception {
		JSONObject order = buy(SpecailPaperBuyingActivity.class, "Api/Activity/releaseActivityInfo?", "specailpaper");
		assertEquals("activity", order.getString("model"));
	}

	@Test
	public void zeroQuantityIsRefusedBeforeAnyRequest() throws Exception {
		String id = releasedBy(ServerSupport.registerUser("123456"), "Api/Product/releaseStockInfo?");
		ServerSupport.loginFreshUser();
		Activity activity = Robolectric.buildActivity(SellingProdsActivity.class, new Intent().putExtra("id", id)).setup().get();
		activity.findViewById(R.id.button_minus).performClick();
		activity.findViewById(R.id.button_submit).performClick();
		assertEquals("您输入的购买数量不正确，请从新输入！", ShadowToast.getTextOfLatestToast());
		JSONArray orders = ServerSupport.serverList("orders");
		for (int i = 0; i < orders.length(); i++) assertNotEquals(id, orders.getJSONObject(i).getString("pid"));
	}
}
