package com.garbetix.activity;

import static com.garbetix.ServerSupport.open;
import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.utlis.PasswordEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code: LoginActivity "快速注册" → RegisterActivity → RegisterSubmitctivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** Opens the first register screen from the login screen and asks for a code for the phone. */
	private RegisterActivity sendCode(String phone) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		RegisterActivity activity = open(login, R.id.text_fast_rigester, RegisterActivity.class);
		type(activity, R.id.edit_phone, phone);
		activity.findViewById(R.id.button_submit_verification_code).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		return activity;
	}

	@Test
	public void newPhoneRegistersWithTheSentCode() throws Exception {
		String phone = ServerSupport.freshPhone();
		RegisterActivity activity = sendCode(phone);
		assertEquals("发送验证码成功，请查看手机~", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.sendCodeButton.getText().toString().endsWith("秒"));
		type(activity, R.id.editText_verification_code, ServerSupport.sentCode(phone));
		RegisterSubmitctivity submit = open(activity, R.id.btn_next, RegisterSubmitctivity.class);
		type(submit, R.id.edit_password, "secret1");
		type(submit, R.id.edit_repeat_password, "secret1");
		submit.findViewById(R.id.button_submit_register).performClick();
		waitFor(submit::isFinishing);

		assertTrue(activity.isFinishing());
		assertEquals("注册成功，请登录~", ShadowToast.getTextOfLatestToast());
		assertEquals(PasswordEncoder.encode("secret1"), ServerSupport.serverUser(phone).getString("user_psw"));
	}

	@Test
	public void wrongCodeIsRefusedOnTheDevice() throws Exception {
		String phone = ServerSupport.freshPhone();
		RegisterActivity activity = sendCode(phone);
		String code = ServerSupport.sentCode(phone);
		type(activity, R.id.editText_verification_code, code.equals("000000") ? "111111" : "000000");
		activity.findViewById(R.id.btn_next).performClick();

		assertEquals("请输入正确验证码~", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void registeredPhoneGetsTheServersRefusalAndNoCountdown() throws Exception {
		String phone = ServerSupport.registerUser("secret1");
		RegisterActivity activity = sendCode(phone);

		assertEquals(ServerSupport.post("Api/User/sendCode?", "check", "1", "username", phone).getString("message"),
				ShadowToast.getTextOfLatestToast());
		assertEquals("点击获取", activity.sendCodeButton.getText().toString());
		assertFalse(activity.isFinishing());

		// no code was sent, so Next refuses any code
		type(activity, R.id.editText_verification_code, "123456");
		activity.findViewById(R.id.btn_next).performClick();
		assertEquals("请输入正确验证码~", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shortOrUnequalPasswordsAreRefused() throws Exception {
		Intent intent = new Intent().putExtra("str_code", "123456").putExtra("str_phone", ServerSupport.freshPhone());
		RegisterSubmitctivity submit = Robolectric.buildActivity(RegisterSubmitctivity.class, intent).setup().get();
		EditText password = submit.findViewById(R.id.edit_password);
		EditText repeat = submit.findViewById(R.id.edit_repeat_password);
		password.setText("secret1");
		repeat.setText("secret2");
		submit.findViewById(R.id.button_submit_register).performClick();
		assertEquals("2次输入密码不一致~", ShadowToast.getTextOfLatestToast());
		password.setText("abc");
		repeat.setText("abc");
		submit.findViewById(R.id.button_submit_register).performClick();
		assertEquals("密码长度要6位以上~", ShadowToast.getTextOfLatestToast());
		assertFalse(submit.isFinishing());
	}
}
