package com.garbetix.activity;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.application.AppConstants;
import com.garbetix.bean.FoodsBean;
import com.garbetix.personcenter.ReceivingAddressActivity;
import com.google.gson.Gson;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class Points_FoodInfo_ActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** Opens a good as the mall's grid does: type "1" and the good from the server's list. */
	private static Points_FoodInfo_Activity open(JSONObject good) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Points_FoodInfo_Activity.class);
		intent.putExtra("type", "1");
		intent.putExtra("FoodsBean", new Gson().fromJson(good.toString(), FoodsBean.class));
		return Robolectric.buildActivity(Points_FoodInfo_Activity.class, intent).setup().get();
	}

	/** Taps 兑换 with no address yet shown, then the address popup's button. */
	private static void chooseAddress(Points_FoodInfo_Activity activity, int button) {
		activity.findViewById(R.id.btn_rui).performClick();
		waitFor(() -> latestPopup() != null && latestPopup().isShowing());
		latestPopup().getContentView().findViewById(button).performClick();
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void exchangeToTheDefaultAddressLowersScoreAndStock() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		PointsSupport.addAddress(phone, "1");
		int score = ServerSupport.serverUser(phone).getInt("score");
		JSONObject good = PointsSupport.goodFor(score, true);
		Points_FoodInfo_Activity activity = open(good);
		assertEquals("兑换", text(activity, R.id.btn_rui));

		chooseAddress(activity, R.id.btn_mo);
		View address = activity.findViewById(R.id.ly_address);
		waitFor(() -> address.getVisibility() == View.VISIBLE);
		assertEquals("收货地址：广东广州天河路1号", text(activity, R.id.tv_address));

		PopupWindow chooser = latestPopup();
		activity.findViewById(R.id.btn_rui).performClick();
		waitFor(() -> latestPopup() != chooser && latestPopup().isShowing());
		assertTrue(AppConstants.isRefreshing);
		JSONObject user = ServerSupport.serverUser(phone);
		assertEquals(score - good.getInt("score"), user.getInt("score"));
		assertEquals(good.getInt("num") - 1, PointsSupport.good(good.getInt("id")).getInt("num"));
		JSONArray records = user.getJSONArray("convert_log");
		assertEquals(1, records.length());
		assertEquals(good.getString("name"), records.getJSONObject(0).getString("name"));
		assertEquals(0, records.getJSONObject(0).getInt("status"));

		latestPopup().getContentView().findViewById(R.id.btn_ok).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutDefaultAddressOneIsPickedFromTheList() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		PointsSupport.addAddress(phone, "0");
		JSONObject good = PointsSupport.goodFor(ServerSupport.serverUser(phone).getInt("score"), true);
		Points_FoodInfo_Activity activity = open(good);

		chooseAddress(activity, R.id.btn_mo);
		ShadowActivity shadow = shadowOf(activity);
		waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(ReceivingAddressActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("1", started.intent.getStringExtra("where"));
		assertEquals(200, started.requestCode);

		ReceivingAddressActivity list = Robolectric.buildActivity(ReceivingAddressActivity.class, started.intent).setup().get();
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview_address)).getRefreshableView();
		waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount());
		int position = rows.getHeaderViewsCount();
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
		assertEquals(900, shadowOf(list).getResultCode());
		shadow.receiveResult(started.intent, 900, shadowOf(list).getResultIntent());

		assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_address).getVisibility());
		assertEquals("张三      13800000000", text(activity, R.id.tv_name_tel));
		PopupWindow chooser = latestPopup();
		activity.findViewById(R.id.btn_rui).performClick();
		waitFor(() -> latestPopup() != chooser);
		JSONArray records = ServerSupport.serverUser(phone).getJSONArray("convert_log");
		assertEquals(1, records.length());
		assertEquals("天河路1号", records.getJSONObject(0).getString("address"));
	}

	@Test
	public void aGoodTooDearOrOutOfStockCannotBeExchanged() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		Points_FoodInfo_Activity dear = open(PointsSupport.goodFor(ServerSupport.serverUser(phone).getInt("score"), false));
		assertEquals("积分不足", text(dear, R.id.btn_rui));
		assertFalse(dear.findViewById(R.id.btn_rui).performClick());
		assertNull(latestPopup());

		JSONArray goods = PointsSupport.goods();
		JSONObject soldOut = null;
		for (int i = 0; i < goods.length(); i++)
			if (goods.getJSONObject(i).getInt("num") <= 0) soldOut = goods.getJSONObject(i);
		assertEquals("库存不足", text(open(soldOut), R.id.btn_rui));
	}
}
