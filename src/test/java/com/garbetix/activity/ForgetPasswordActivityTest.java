package com.garbetix.activity;

import static com.garbetix.ServerSupport.open;
import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garbetix.R;
import com.garbetix.ServerSupport;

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
		ForgetPasswordActivity activity = open(login, R.id.text_forget_password, ForgetPasswordActivity.class);
		type(activity, R.id.edit_phone, phone);
		activity.findViewById(R.id.button_submit_verification_code).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		return activity;
	}

	@Test
	public void resetBySmsCodeLetsOnlyTheNewPasswordIn() throws Exception {
		String phone = ServerSupport.registerUser("oldpw1");
		ForgetPasswordActivity activity = sendCode(phone);
		assertTrue(activity.submitCodeButton.getText().toString().endsWith("秒"));
		type(activity, R.id.editText_verification_code, ServerSupport.sentCode(phone));
		ForgetPasswordSubmitActivity submit = open(activity, R.id.btn_next, ForgetPasswordSubmitActivity.class);
		type(submit, R.id.edit_new_password, "newpw2");
		type(submit, R.id.edit_confirm_password, "newpw2");
		submit.findViewById(R.id.button_submit).performClick();
		waitFor(submit::isFinishing);

		assertTrue(activity.isFinishing());
		assertEquals("重置密码成功，请用新密码登录~", ShadowToast.getTextOfLatestToast());
		assertEquals(10002, ServerSupport.login(phone, "newpw2").getInt("status"));
		assertEquals(10001, ServerSupport.login(phone, "oldpw1").getInt("status"));
	}

	@Test
	public void unknownPhoneGetsTheServersRefusal() throws Exception {
		String phone = ServerSupport.freshPhone();
		ForgetPasswordActivity activity = sendCode(phone);

		assertEquals(ServerSupport.post("Api/User/sendCode?", "check", "0", "username", phone).getString("message"),
				ShadowToast.getTextOfLatestToast());
		assertEquals("点击获取", activity.submitCodeButton.getText().toString());

		// no code was sent, so Next refuses any code
		type(activity, R.id.editText_verification_code, "123456");
		activity.findViewById(R.id.btn_next).performClick();
		assertEquals("请输入正确验证码~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unequalPasswordsAreRefusedOnTheDevice() throws Exception {
		Intent intent = new Intent().putExtra("str_code", "123456").putExtra("str_phone", ServerSupport.freshPhone());
		ForgetPasswordSubmitActivity submit = Robolectric.buildActivity(ForgetPasswordSubmitActivity.class, intent).setup().get();
		type(submit, R.id.edit_new_password, "newpw2");
		type(submit, R.id.edit_confirm_password, "newpw3");
		submit.findViewById(R.id.button_submit).performClick();

		assertEquals("输入的密码不一致~", ShadowToast.getTextOfLatestToast());
		assertFalse(submit.isFinishing());
	}
}
