package com.garbetix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garbetix.application.AppConstants;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.personcenter.ReleaseActivity;
import com.garbetix.utlis.PasswordEncoder;
import com.garbetix.utlis.PrefsStore;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Test helpers around the stand-in server (stubs/server): direct calls for setting up a user, the
 * server's state for checks, and waiting on the main looper while the app's requests run.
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

	/** A fresh user, logged in on the device as the login screen leaves it. */
	public static UserBean loginFreshUser() throws Exception {
		String phone = registerUser("123456");
		JSONObject reply = post("Api/User/login?", "username", phone,
				"password", PasswordEncoder.encode("123456"), "type", "2");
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

	private static String read(HttpURLConnection connection) throws Exception {
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
			return bytes.toString("UTF-8");
		}
	}
}
