package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UserBean;
import com.garbetix.service.GHService;
import com.garbetix.utlis.PrefsStore;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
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

	@Test
	public void changedPasswordLogsIn() throws Exception {
		ResetPasswordActivity reset = open(settings, R.id.ly_up_password, ResetPasswordActivity.class);
		type(reset, R.id.edit_new_password, "000000");
		type(reset, R.id.edit_confirm_password, "654321");
		reset.findViewById(R.id.button_submit).performClick();
		waitFor(() -> !reset.loadingDialog.isShowing());
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

		type(reset, R.id.edit_new_password, "123456");
		reset.findViewById(R.id.button_submit).performClick();
		waitFor(reset::isFinishing);
		assertEquals(10002, login(user.getUser_user(), "654321").getInt("status"));
	}

	@Test
	public void feedbackReachesTheServer() throws Exception {
		SuggestionFeedbackActivity feedback = open(settings, R.id.ly_opinion, SuggestionFeedbackActivity.class);
		feedback.findViewById(R.id.relativelayout_function).performClick();
		String content = "希望增加纸价提醒 " + user.getUser_user();
		type(feedback, R.id.edit_suggestion, content);
		feedback.findViewById(R.id.button_submit).performClick();
		waitFor(feedback::isFinishing);
		assertEquals("3", last("feedback", "content", content).getString("type"));
	}

	@Test
	public void versionScreenOffersANewerVersionOnly() throws Exception {
		VersionActivity current = open(settings, R.id.ly_version, VersionActivity.class);
		assertEquals("当前版本为:1.0", text(current, R.id.tv_v_name));
		waitFor(() -> !current.loadingDialog.isShowing());
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
		try {
			ServerSupport.post("http://127.0.0.1/__admin/version", "version_num", "2");
			open(settings, R.id.ly_version, VersionActivity.class);
			assertTrue(text(popup().findViewById(R.id.tv_name)).startsWith("发现新版本"));
			popup().findViewById(R.id.btn_ok).performClick();
			assertEquals(GHService.class.getName(),
					shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		} finally {
			ServerSupport.post("http://127.0.0.1/__admin/version", "version_num", "1");
		}
	}

	@Test
	public void logoutClearsTheStoredUser() throws Exception {
		settings.findViewById(R.id.button_cancel_login).performClick();
		popup().findViewById(R.id.btn_ok).performClick();

		assertTrue(settings.isFinishing());
		PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
		assertFalse(store.isLoggedIn());
		assertEquals("", store.getUser().getUser_user());
	}
}
