package com.garbetix.fragment;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.activity.LoginActivity;
import com.garbetix.bean.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tab 3: the fast release, which needs a login. */
@RunWith(RobolectricTestRunner.class)
public class FastReleaseFragmentTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private static int checkedTab(MainActivity main) {
		return ((RadioGroup) main.findViewById(R.id.bottomRg)).getCheckedRadioButtonId();
	}

	@Test
	public void loggedOutTabOpensLoginAndStaysHome() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main3).performClick();

		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("fast", login.getStringExtra("fast"));
		assertEquals(R.id.main1, checkedTab(main));
		assertEquals("示例平台", text(main, R.id.text_title));
	}

	@Test
	public void textReleaseReachesServerAndReturnsHome() throws Exception {
		UserBean user = ServerSupport.loginFreshUser();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main3).performClick();
		waitFor(() -> main.findViewById(R.id.edit_release) != null);

		main.findViewById(R.id.button_submit).performClick();
		assertEquals("请确认发布的内容不为空~", ShadowToast.getTextOfLatestToast());

		String text = "求购250克白卡纸 " + System.nanoTime();
		type(main, R.id.edit_release, text);
		main.findViewById(R.id.button_submit).performClick();
		waitFor(() -> checkedTab(main) == R.id.main1);

		assertEquals("发布成功，请耐心等待处理~", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(main, R.id.edit_release));
		boolean found = false;
		JSONArray offers = ServerSupport.serverList("offers");
		for (int i = 0; i < offers.length(); i++) {
			JSONObject offer = offers.getJSONObject(i);
			found |= offer.getBoolean("quick") && text.equals(offer.getString("content"))
					&& user.getUser_user().equals(offer.getString("user_user"));
		}
		assertTrue(found);
	}
}
