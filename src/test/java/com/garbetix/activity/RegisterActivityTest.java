package com.garbetix.activity;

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

import org.json.JSONArray;
import org.json.JSONObject;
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
		login.findViewById(R.id.text_fast_rigester).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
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
		String code = ServerSupport.state().getJSONObject("message").getJSONObject("codes").getString(phone);
		((EditText) activity.findViewById(R.id.editText_verification_code)).setText(code);
		activity.findViewById(R.id.btn_next).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		RegisterSubmitctivity submit = Robolectric.buildActivity(RegisterSubmitctivity.class, intent).setup().get();
		((EditText) submit.findViewById(R.id.edit_password)).setText("secret1");
		((EditText) submit.findViewById(R.id.edit_repeat_password)).setText("secret1");
		submit.findViewById(R.id.button_submit_register).performClick();
		waitFor(submit::isFinishing);

		assertTrue(activity.isFinishing());
		assertEquals("注册成功，请登录~", ShadowToast.getTextOfLatestToast());
		JSONArray users = ServerSupport.state().getJSONObject("message").getJSONArray("users");
		JSONObject user = null;
		for (int i = 0; i < users.length(); i++)
			if (phone.equals(users.getJSONObject(i).getString("user_user"))) user = users.getJSONObject(i);
		assertEquals(PasswordEncoder.encode("secret1"), user.getString("user_psw"));
	}

	@Test
	public void wrongCodeIsRefusedOnTheDevice() throws Exception {
		String phone = ServerSupport.freshPhone();
		RegisterActivity activity = sendCode(phone);
		String code = ServerSupport.state().getJSONObject("message").getJSONObject("codes").getString(phone);
		((EditText) activity.findViewById(R.id.editText_verification_code)).setText(code.equals("000000") ? "111111" : "000000");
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
