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
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the person-center tests. */
public final class PersonCenterSupport {

	private PersonCenterSupport() {
	}

	/** Fills the city and paper databases as the program does at start (StartPageActivity). */
	public static void fillDatabases() {
		Robolectric.buildActivity(StartPageActivity.class).setup();
		CityDatabaseHelper cities = new CityDatabaseHelper(RuntimeEnvironment.getApplication());
		PaperDatabaseHelper papers = new PaperDatabaseHelper(RuntimeEnvironment.getApplication());
		waitFor(() -> cities.queryProvinces().size() > 0 && papers.queryTypes().size() > 0);
	}

	/** Turns the wheels of the latest picker dialog (one or two wheels) and confirms. */
	public static void pick(int... positions) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		int[] wheels = { R.id.wheel_text, R.id.wheel_text2 };
		for (int i = 0; i < positions.length; i++) ((WheelView) dialog.findViewById(wheels[i])).setCurrentItem(positions[i]);
		dialog.findViewById(R.id.tv_ok).performClick();
	}

	/** Clicks a view and builds the activity that the click started. */
	public static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		return follow(from, expected);
	}

	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The laid-out row of a list at a position (waits for the layout pass). */
	public static View row(ListView list, int position) {
		waitFor(() -> list.getChildCount() > position - list.getFirstVisiblePosition());
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The list of a pager tab (HomePagerAdapter of list fragments), once it holds `count` rows. */
	public static ListView tab(android.support.v4.view.ViewPager pager, int index, int count) {
		View page = ((com.garbetix.fragment.HomePagerAdapter) pager.getAdapter()).getItem(index).getView();
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() == count);
		return list;
	}

	/** Pulls the list up at its end, as a finger would, to load the next page. */
	public static void pullUp(PullToRefreshListView view) {
		ListView list = view.getRefreshableView();
		list.setSelection(list.getCount() - 1);
		waitFor(() -> !list.canScrollVertically(1));
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 100, 400 - 180 * i, 0));
	}

	/** A paper type and one of its brands from the server's catalogue: {type id, brand id}. */
	public static String[] typeAndBrand() throws Exception {
		JSONObject t = ServerSupport.post("Api/public/page_type").getJSONArray("message").getJSONObject(0);
		return new String[] { t.getString("id"), t.getJSONArray("child").getJSONObject(0).getString("id") };
	}

	/** Releases an offer straight to the server (model product / purchase / activity); its id. */
	public static String release(String phone, String model, String weightNum, String weight) throws Exception {
		String[] tb = typeAndBrand();
		String path = model.equals("product") ? "Api/Product/releaseStockInfo?"
				: model.equals("purchase") ? "Api/Purchase/releasePurchaseInfo?" : "Api/Activity/releaseActivityInfo?";
		ServerSupport.post(path, "username", phone, "page_type", tb[0], "brand_id", tb[1], "weight", weight,
				"format", "正度", "rank", "A", "weight_unit", "吨", "weight_num", weightNum, "price", "5200", "desc", "");
		return last("offers", "user_user", phone).getString("id");
	}

	/** The newest record in the server's state list `what` whose `key` is `value`. */
	public static JSONObject last(String what, String key, String value) throws Exception {
		JSONArray all = ServerSupport.state().getJSONObject("message").getJSONArray(what);
		for (int i = all.length() - 1; i >= 0; i--)
			if (all.getJSONObject(i).getString(key).equals(value)) return all.getJSONObject(i);
		throw new AssertionError("none in " + what);
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	public static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
