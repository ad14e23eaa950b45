package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.StartPageActivity;
import com.garbetix.db.CityDatabaseHelper;
import com.garbetix.db.PaperDatabaseHelper;
import com.garbetix.view.wheelWidget.WheelView;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the person-center tests. */
final class PersonCenterSupport {

	private PersonCenterSupport() {
	}

	/** Fills the city and paper databases as the program does at start (StartPageActivity). */
	static void fillDatabases() {
		Robolectric.buildActivity(StartPageActivity.class).setup();
		CityDatabaseHelper cities = new CityDatabaseHelper(RuntimeEnvironment.getApplication());
		PaperDatabaseHelper papers = new PaperDatabaseHelper(RuntimeEnvironment.getApplication());
		waitFor(() -> cities.queryProvinces().size() > 0 && papers.queryTypes().size() > 0);
	}

	/** Turns the two wheels of the latest two-wheel picker dialog and confirms. */
	static void pick(int first, int second) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.wheel_text)).setCurrentItem(first);
		((WheelView) dialog.findViewById(R.id.wheel_text2)).setCurrentItem(second);
		dialog.findViewById(R.id.tv_ok).performClick();
	}

	/** Turns the wheel of the latest one-wheel picker dialog and confirms. */
	static void pickOne(int position) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.wheel_text)).setCurrentItem(position);
		dialog.findViewById(R.id.tv_ok).performClick();
	}

	/** Clicks a view and builds the activity that the click started. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		return follow(from, expected);
	}

	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return followController(from, expected).get();
	}

	static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup();
	}

	/** The laid-out row of a list at a position (waits for the layout pass). */
	static View row(ListView list, int position) {
		waitFor(() -> list.getChildCount() > position - list.getFirstVisiblePosition());
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Pulls the list up at its end, as a finger would, to load the next page. */
	static void pullUp(PullToRefreshListView view) {
		ListView list = view.getRefreshableView();
		list.setSelection(list.getCount() - 1);
		waitFor(() -> !list.canScrollVertically(1));
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 40, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 40, 0));
	}

	/** A paper type and one of its brands from the server's catalogue: {type id, brand id}. */
	static String[] typeAndBrand(int type, int brand) throws Exception {
		JSONObject t = ServerSupport.post("Api/public/page_type").getJSONArray("message").getJSONObject(type);
		return new String[] { t.getString("id"), t.getJSONArray("child").getJSONObject(brand).getString("id") };
	}

	/** Releases an offer straight to the server (model product / purchase / activity); its id. */
	static String release(String phone, String model, String weightNum) throws Exception {
		return release(phone, model, weightNum, "157");
	}

	static String release(String phone, String model, String weightNum, String weight) throws Exception {
		String[] tb = typeAndBrand(0, 0);
		String path = model.equals("product") ? "Api/Product/releaseStockInfo?"
				: model.equals("purchase") ? "Api/Purchase/releasePurchaseInfo?" : "Api/Activity/releaseActivityInfo?";
		ServerSupport.post(path, "username", phone, "page_type", tb[0], "brand_id", tb[1], "weight", weight,
				"format", "正度", "rank", "A", "weight_unit", "吨", "weight_num", weightNum, "price", "5200", "desc", "");
		JSONArray offers = ServerSupport.state().getJSONObject("message").getJSONArray("offers");
		String id = null;
		for (int i = 0; i < offers.length(); i++)
			if (offers.getJSONObject(i).getString("user_user").equals(phone) && offers.getJSONObject(i).getString("model").equals(model))
				id = offers.getJSONObject(i).getString("id");
		return id;
	}

	/** The server's record of a user. */
	static JSONObject serverUser(String phone) throws Exception {
		JSONArray users = ServerSupport.state().getJSONObject("message").getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("user_user").equals(phone)) return users.getJSONObject(i);
		throw new AssertionError("no user " + phone);
	}

	static String text(Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
	}
}
