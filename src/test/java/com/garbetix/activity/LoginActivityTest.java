package com.garbetix.activity;

import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.PasswordEncoder;
import com.garbetix.utlis.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private LoginActivity logIn(String phone, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(activity, R.id.edit_phone, phone);
		type(activity, R.id.edit_password, password);
		activity.findViewById(R.id.button_submit).performClick();
		return activity;
	}

	@Test
	public void registeredUserLogsInAndIsStored() throws Exception {
		String phone = ServerSupport.registerUser("secret1");
		LoginActivity activity = logIn(phone, "secret1");
		waitFor(activity::isFinishing);

		PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
		assertTrue(store.isLoggedIn());
		assertEquals(phone, store.getUser().getUser_user());
		assertEquals(PasswordEncoder.encode("secret1"), store.getUser().getUser_psw());
		assertEquals("登录成功~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongPasswordShowsServerMessageAndStaysLoggedOut() throws Exception {
		String phone = ServerSupport.registerUser("secret1");
		LoginActivity activity = logIn(phone, "wrong99");
		waitFor(() -> ShadowToast.getLatestToast() != null);

		assertFalse(activity.isFinishing());
		assertFalse(MyApplication.getInstance().isLoggedIn());
		assertEquals(ServerSupport.login(phone, "wrong99").getString("message"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyOrMalformedPhoneIsRefusedOnTheDevice() {
		LoginActivity activity = logIn("", "secret1");
		assertEquals("请输入登录手机号~", ShadowToast.getTextOfLatestToast());
		logIn("1380000", "secret1");
		assertEquals("请输入正确手机号~", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
