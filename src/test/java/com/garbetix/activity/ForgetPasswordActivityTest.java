package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Reset a forgotten password: LoginActivity "找回密码" → ForgetPasswordActivity → ForgetPasswordSubmitActivity. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private ForgetPasswordActivity sendCode(String phone) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.text_forget_password).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
		activity.findViewById(R.id.button_submit_verification_code).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		return activity;
	}

	private static int login(String phone, String password) throws Exception {
		return ServerSupport.post("Api/User/login?", "username", phone,
				"password", PasswordEncoder.encode(password), "type", "2").getInt("status");
	}

	@Test
	public void resetBySmsCodeLetsOnlyTheNewPasswordIn() throws Exception {
		String phone = ServerSupport.registerUser("oldpw1");
		ForgetPasswordActivity activity = sendCode(phone);
		assertTrue(activity.submitCodeButton.getText().toString().endsWith("秒"));
		String code = ServerSupport.state().getJSONObject("message").getJSONObject("codes").getString(phone);
		((EditText) activity.findViewById(R.id.editText_verification_code)).setText(code);
		activity.findViewById(R.id.btn_next).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		ForgetPasswordSubmitActivity submit = Robolectric.buildActivity(ForgetPasswordSubmitActivity.class, intent).setup().get();
		((EditText) submit.findViewById(R.id.edit_new_password)).setText("newpw2");
		((EditText) submit.findViewById(R.id.edit_confirm_password)).setText("newpw2");
		submit.findViewById(R.id.button_submit).performClick();
		waitFor(submit::isFinishing);

		assertTrue(activity.isFinishing());
		assertEquals("重置密码成功，请用新密码登录~", ShadowToast.getTextOfLatestToast());
		assertEquals(10002, login(phone, "newpw2"));
		assertEquals(10001, login(phone, "oldpw1"));
	}

	@Test
	public void unknownPhoneGetsTheServersRefusal() throws Exception {
		String phone = ServerSupport.freshPhone();
		ForgetPasswordActivity activity = sendCode(phone);

		assertEquals(ServerSupport.post("Api/User/sendCode?", "check", "0", "username", phone).getString("message"),
				ShadowToast.getTextOfLatestToast());
		assertEquals("点击获取", activity.submitCodeButton.getText().toString());
	}

	@Test
	public void unequalPasswordsAreRefusedOnTheDevice() throws Exception {
		Intent intent = new Intent().putExtra("str_code", "123456").putExtra("str_phone", ServerSupport.freshPhone());
		ForgetPasswordSubmitActivity submit = Robolectric.buildActivity(ForgetPasswordSubmitActivity.class, intent).setup().get();
		((EditText) submit.findViewById(R.id.edit_new_password)).setText("newpw2");
		((EditText) submit.findViewById(R.id.edit_confirm_password)).setText("newpw3");
		submit.findViewById(R.id.button_submit).performClick();

		assertEquals("输入的密码不一致~", ShadowToast.getTextOfLatestToast());
		assertFalse(submit.isFinishing());
	}
}
