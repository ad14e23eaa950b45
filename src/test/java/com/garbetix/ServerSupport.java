package com.garbetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garbetix.application.AppConstants;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.db.CityDatabaseHelper;
import com.garbetix.db.PaperDatabaseHelper;
import com.garbetix.personcenter.ReleaseActivity;
import com.garbetix.utlis.PasswordEncoder;
import com.garbetix.utlis.PrefsStore;
import com.garbetix.view.wheelWidget.WheelView;
import com.google.gson.Gson;
import com.refresh.pulltorefresh.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Test helpers around the stand-in server (stubs/server): direct calls for setting up a user, the
 * server's state for checks, and waiting on the main looper while the app's requests run; and the
 * steps the screens' tests share (the start databases, MainActivity, reading and typing text,
 * pickers, spinners, popups, pull gestures, started activities).
 */
public final class ServerSupport {

	public static final String BASE = "https://www.papertrade.example/";
	private static final Random RANDOM = new Random();

	private ServerSupport() {
	}

	/**
	 * The app keeps state in static fields (PrefsStore's SharedPreferences, MainActivity's one-shot
	 * flags...), which outlive Robolectric's per-test application: call this in @Before so that
	 * each test starts as a new process on a new device.
	 */
	public static void freshDevice() throws Exception {
		MainActivity.refreshCity = MainActivity.cityCode = MainActivity.areaCode = MainActivity.typeCode = "0";
		AppConstants.isRefreshing = AppConstants.isLoading = false;
		ReleaseActivity.needsRefresh = 0;
		AppBaseActivity.activityStack = null;
		Field prefs = PrefsStore.class.getDeclaredField("prefs");
		prefs.setAccessible(true);
		prefs.set(null, RuntimeEnvironment.getApplication().getSharedPreferences("garbetix", 0));
		Field instance = PrefsStore.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Form POST (UTF-8) to the server; the reply as JSON. Pairs of name, value. */
	public static JSONObject post(String url, String... nameValues) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < nameValues.length; i += 2) {
			if (body.length() > 0) body.append('&');
			body.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url.startsWith("http") ? url : BASE + url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		return new JSONObject(read(connection));
	}

	/** Everything the server holds (GET /__admin/state). */
	public static JSONObject state() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1/__admin/state").openConnection();
		return new JSONObject(read(connection));
	}

	/** A list the server holds (users, offers, orders, score_goods...). */
	public static JSONArray serverList(String name) throws Exception {
		return state().getJSONObject("message").getJSONArray(name);
	}

	/** The newest record in the server's list `name` whose `key` is `value`. */
	public static JSONObject last(String name, String key, String value) throws Exception {
		JSONArray all = serverList(name);
		for (int i = all.length() - 1; i >= 0; i--)
			if (all.getJSONObject(i).getString(key).equals(value)) return all.getJSONObject(i);
		throw new AssertionError("no " + key + " " + value + " in " + name);
	}

	/** The user as the server now holds it (score, addresses, professions, score_log, convert_log...). */
	public static JSONObject serverUser(String phone) throws Exception {
		return last("users", "user_user", phone);
	}

	/** The SMS code the server sent to the phone. */
	public static String sentCode(String phone) throws Exception {
		return state().getJSONObject("message").getJSONObject("codes").getString(phone);
	}

	/** A phone number no test has used yet. */
	public static String freshPhone() {
		return "137" + String.format("%08d", RANDOM.nextInt(100000000));
	}

	/** Registers a fresh user on the server (as the register screens do) and returns the phone. */
	public static String registerUser(String password) throws Exception {
		String phone = freshPhone();
		String code = post("Api/User/sendCode?", "check", "1", "username", phone)
				.getJSONObject("data").getString("code");
		post("Api/User/register?", "username", phone, "password", PasswordEncoder.encode(password),
				"code", code, "type", "2");
		return phone;
	}

	/** The server's reply to a login as the login screen sends it. */
	public static JSONObject login(String phone, String password) throws Exception {
		return post("Api/User/login?", "username", phone, "password", PasswordEncoder.encode(password), "type", "2");
	}

	/** A fresh user, logged in on the device as the login screen leaves it. */
	public static UserBean loginFreshUser() throws Exception {
		String phone = registerUser("123456");
		JSONObject reply = login(phone, "123456");
		UserBean user = new Gson().fromJson(reply.getJSONObject("data").toString(), UserBean.class);
		MyApplication.getInstance().setUser(user);
		MyApplication.getInstance().setLoggedIn(true);
		return user;
	}

	/** Runs the main looper until the condition holds (the server's replies arrive from threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Fills the city and paper databases as the program does at start (StartPageActivity). */
	public static void fillDatabases() {
		Robolectric.buildActivity(StartPageActivity.class).setup();
		CityDatabaseHelper cities = new CityDatabaseHelper(RuntimeEnvironment.getApplication());
		PaperDatabaseHelper papers = new PaperDatabaseHelper(RuntimeEnvironment.getApplication());
		waitFor(() -> cities.queryProvinces().size() > 0 && papers.queryTypes().size() > 0);
	}

	/** MainActivity once the version reply has been handled (it refreshes the paper catalogue). */
	public static ActivityController<MainActivity> startMain() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		PaperDatabaseHelper paperDb = new PaperDatabaseHelper(RuntimeEnvironment.getApplication());
		waitFor(() -> !paperDb.queryTime().isEmpty());
		return controller;
	}

	/** Waits until the app starts an activity (it may do so on a server reply); the intent. */
	public static Intent nextStarted(Activity from) {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Builds the activity that was started last, which must be `expected`. */
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Clicks a view and builds the activity that the click started. */
	public static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		return follow(from, expected);
	}

	public static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	public static String text(View root, int id) {
		return text(root.findViewById(id));
	}

	public static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	public static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Turns the wheels of the latest picker dialog (one or two wheels) and confirms. */
	public static void pick(int... positions) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		int[] wheels = { R.id.wheel_text, R.id.wheel_text2 };
		for (int i = 0; i < positions.length; i++) ((WheelView) dialog.findViewById(wheels[i])).setCurrentItem(positions[i]);
		dialog.findViewById(R.id.tv_ok).performClick();
	}

	/**
	 * Picks an item once the spinner's list is shown, as a person does, then lets the loads that
	 * the pick starts (the screen's AsyncTasks, run one after another) finish and land.
	 */
	public static void select(Activity activity, int spinnerId, int position) {
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
		settle();
		spinner.setSelection(position);
		settle();
	}

	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		waitFor(() -> done.getCount() == 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The content of the popup window shown last, once there is one. */
	public static View popup() {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Pulls a pull-to-refresh view down at its top, or up at its end, as a finger would, and lets go. */
	public static void pull(PullToRefreshBase<?> view, boolean up) {
		View content = view.getRefreshableView();
		// scrolled again while the content still grows (images arriving)
		waitFor(() -> {
			if (content instanceof AbsListView) ((AbsListView) content).setSelection(up ? ((AbsListView) content).getCount() - 1 : 0);
			if (content instanceof ScrollView) ((ScrollView) content).fullScroll(up ? View.FOCUS_DOWN : View.FOCUS_UP);
			return !content.canScrollVertically(up ? 1 : -1);
		});
		float dy = up ? -300 : 300;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 400 + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 400 + dy, 0));
	}

	private static String read(HttpURLConnection connection) throws Exception {
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
			return bytes.toString("UTF-8");
		}
	}
}
