package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.waitFor;
import static com.garbetix.personcenter.PersonCenterSupport.open;
import static com.garbetix.personcenter.PersonCenterSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.service.GHService;
import com.garbetix.utlis.PasswordEncoder;
import com.garbetix.utlis.PrefsStore;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	private UserBean user;
	private SetActivity settings;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		user = ServerSupport.loginFreshUser();
		settings = Robolectric.buildActivity(SetActivity.class).setup().get();
	}

	private static PopupWindow latestPopup() {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void changedPasswordLogsIn() throws Exception {
		ResetPasswordActivity reset = open(settings, R.id.ly_up_password, ResetPasswordActivity.class);
		((EditText) reset.findViewById(R.id.edit_new_password)).setText("000000");
		((EditText) reset.findViewById(R.id.edit_confirm_password)).setText("654321");
		reset.findViewById(R.id.button_submit).performClick();
		waitFor(() -> !reset.loadingDialog.isShowing());
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(reset.isFinishing());

		((EditText) reset.findViewById(R.id.edit_new_password)).setText("123456");
		reset.findViewById(R.id.button_submit).performClick();
		waitFor(reset::isFinishing);
		assertEquals(10002, ServerSupport.post("Api/User/login?", "username", user.getUser_user(),
				"password", PasswordEncoder.encode("654321"), "type", "2").getInt("status"));
	}

	@Test
	public void feedbackReachesTheServer() throws Exception {
		SuggestionFeedbackActivity feedback = open(settings, R.id.ly_opinion, SuggestionFeedbackActivity.class);
		feedback.findViewById(R.id.relativelayout_function).performClick();
		String content = "希望增加纸价提醒 " + user.getUser_user();
		((EditText) feedback.findViewById(R.id.edit_suggestion)).setText(content);
		feedback.findViewById(R.id.button_submit).performClick();
		waitFor(feedback::isFinishing);

		JSONArray all = ServerSupport.state().getJSONObject("message").getJSONArray("feedback");
		boolean found = false;
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getString("content").equals(content))
				found = all.getJSONObject(i).getString("type").equals("3");
		assertTrue(found);
	}

	@Test
	public void versionScreenOffersANewerVersionOnly() throws Exception {
		VersionActivity current = open(settings, R.id.ly_version, VersionActivity.class);
		assertEquals("当前版本为:1.0", text(current, R.id.tv_v_name));
		waitFor(() -> !current.loadingDialog.isShowing());
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null);

		try {
			ServerSupport.post("http://127.0.0.1/__admin/version", "version_num", "2");
			VersionActivity newer = open(settings, R.id.ly_version, VersionActivity.class);
			View dialog = latestPopup().getContentView();
			assertTrue(((TextView) dialog.findViewById(R.id.tv_name)).getText().toString().startsWith("发现新版本"));
			dialog.findViewById(R.id.btn_ok).performClick();
			Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			assertEquals(GHService.class.getName(), service.getComponent().getClassName());
		} finally {
			ServerSupport.post("http://127.0.0.1/__admin/version", "version_num", "1");
		}
	}

	@Test
	public void logoutClearsTheStoredUser() throws Exception {
		settings.findViewById(R.id.button_cancel_login).performClick();
		latestPopup().getContentView().findViewById(R.id.btn_ok).performClick();

		assertTrue(settings.isFinishing());
		PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
		assertFalse(store.isLoggedIn());
		assertEquals("", store.getUser().getUser_user());
		assertEquals("", MyApplication.getInstance().getUserBean().getUser_company());
		SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
		assertEquals(View.GONE, again.findViewById(R.id.button_cancel_login).getVisibility());
	}
}
