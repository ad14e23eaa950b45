package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.garbetix.ServerSupport;
import com.garbetix.application.ApiRequests;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.db.PaperDatabaseHelper;
import com.refresh.pulltorefresh.PullToRefreshBase;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Set-up and gestures shared by the trading screens' tests. */
final class TradeSupport {

	private TradeSupport() {
	}

	/** Fills the paper database from the server's getPaperTypeList reply, as the start screen does. */
	@SuppressWarnings("unchecked")
	static void fillPaperDatabase() {
		AtomicReference<Object> reply = new AtomicReference<>();
		ApiRequests.getPaperTypeList(new Handler(Looper.getMainLooper(), msg -> {
			reply.set(msg.obj);
			return true;
		}));
		waitFor(() -> reply.get() != null);
		PaperDatabaseHelper db = new PaperDatabaseHelper(RuntimeEnvironment.getApplication());
		for (PaperTyprBean type : (List<PaperTyprBean>) reply.get()) {
			db.insertType(type);
			for (Object brand : type.getChild()) db.insertBrand((PaperBrandBean) brand);
		}
	}

	static PaperTyprBean type(int id, String name) {
		PaperTyprBean bean = new PaperTyprBean();
		bean.setId(id);
		bean.setName(name);
		return bean;
	}

	static PaperBrandBean brand(int id, String name) {
		PaperBrandBean bean = new PaperBrandBean();
		bean.setId(id);
		bean.setName(name);
		return bean;
	}

	/**
	 * Releases an offer of a fresh user on the server ("Purchase/releasePurchaseInfo",
	 * "Activity/releaseActivityInfo", "Product/releaseStockInfo") in 广州; returns the user's phone.
	 */
	static String release(String endpoint, String phone, int type, int brand, String format, String num,
			String unit, String price) throws Exception {
		if (phone == null) phone = ServerSupport.registerUser("123456");
		ServerSupport.post("Api/" + endpoint + "?", "username", phone, "page_type", type + "",
				"brand_id", brand + "", "format", format, "weight", "250", "rank", "A", "weight_num", num,
				"weight_unit", unit, "price", price, "province_id", "6", "region_id", "76", "desc", "测试");
		return phone;
	}

	/** The first item of a public list (e.g. "Product/getProductList") that the given user owns, as the app reads it. */
	static <T> T listed(String endpoint, String owner, Class<T> type) throws Exception {
		JSONArray data = ServerSupport.post("Api/" + endpoint + "?", "p", "1").getJSONArray("data");
		for (int i = 0; i < data.length(); i++)
			if (owner.equals(data.getJSONObject(i).getString("user_user")))
				return new Gson().fromJson(data.getJSONObject(i).toString(), type);
		throw new AssertionError(owner + " has nothing in " + endpoint);
	}

	/** The orders the server holds for an offer (buys, snap-ups and quotes). */
	static List<JSONObject> orders(String model, Object pid) throws Exception {
		JSONArray all = ServerSupport.state().getJSONObject("message").getJSONArray("orders");
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < all.length(); i++)
			if (model.equals(all.getJSONObject(i).getString("model")) && String.valueOf(pid).equals(all.getJSONObject(i).getString("pid")))
				out.add(all.getJSONObject(i));
		return out;
	}

	/** The content of the popup window shown last (the quantity and price popups). */
	static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Pulls the list (or scroll view) down at its top, or up at its bottom, and lets go. */
	static void pull(PullToRefreshBase<?> view, boolean up) {
		View inner = view.getRefreshableView();
		if (inner instanceof AbsListView) {
			AbsListView list = (AbsListView) inner;
			list.setSelection(up ? list.getCount() - 1 : 0);
		} else if (inner instanceof ScrollView) {
			((ScrollView) inner).fullScroll(up ? View.FOCUS_DOWN : View.FOCUS_UP);
		}
		shadowOf(Looper.getMainLooper()).idle();
		float dy = up ? -600 : 600;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 700, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 700 + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 700 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 700 + dy, 0));
	}
}
