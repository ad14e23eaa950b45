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

import org.robolectric.RuntimeEnvironment;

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

	/** Pulls the list (or scroll view) down at its top, or up at its bottom, and lets go. */
	static void pull(PullToRefreshBase<?> view, boolean up) {
		View inner = view.getRefreshableView();
		if (up && inner instanceof AbsListView) {
			AbsListView list = (AbsListView) inner;
			list.setSelection(list.getCount() - 1);
		} else if (up && inner instanceof ScrollView) {
			((ScrollView) inner).fullScroll(View.FOCUS_DOWN);
		}
		shadowOf(Looper.getMainLooper()).idle();
		System.err.println("DBG h=" + inner.getHeight() + " children=" + ((android.view.ViewGroup) inner).getChildCount() + " down=" + inner.canScrollVertically(1) + " up=" + inner.canScrollVertically(-1) + " outer=" + view.getHeight());
		float dy = up ? -600 : 600;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 700, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 700 + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 700 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 700 + dy, 0));
	}
}
