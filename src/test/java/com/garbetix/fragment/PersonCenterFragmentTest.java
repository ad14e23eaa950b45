package com.garbetix.fragment;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.Points_My_Activity;
import com.garbetix.bean.UserBean;
import com.garbetix.personcenter.MyProcurementNewActivity;
import com.garbetix.personcenter.MySpecialPaperActivity;
import com.garbetix.personcenter.MySupplyActivity;
import com.garbetix.personcenter.OrderAdministrationActivity;
import com.garbetix.personcenter.SetActivity;
import com.garbetix.personcenter.UserinfoActivity;
import com.garbetix.personcenter.WeixinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tab 5: the person center, logged out and logged in, and where each row leads. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private static MainActivity personTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main5).performClick();
		waitFor(() -> main.findViewById(R.id.ly_login) != null);
		return main;
	}

	private static Intent open(MainActivity main, int row) {
		main.findViewById(row).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void loggedOutShowsLoginRowAndGatedRowsAskForLogin() {
		MainActivity main = personTab();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ly_login).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ly_to_userinfo).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ly_phone).getVisibility());
		for (int row : new int[] { R.id.ly_login, R.id.ly_mysupply, R.id.ly_mypurchasing, R.id.ly_myspecial,
				R.id.ly_myorder, R.id.ly_mypoints, R.id.ly_to_price })
			assertEquals(LoginActivity.class.getName(), open(main, row).getComponent().getClassName());
	}

	@Test
	public void loggedInShowsUserAndTraderAndEachRowOpensItsScreen() throws Exception {
		UserBean user = ServerSupport.loginFreshUser();
		MainActivity main = personTab();
		assertEquals(View.GONE, main.findViewById(R.id.ly_login).getVisibility());
		assertEquals(user.getUser_user(), text(main, R.id.text_username));
		assertEquals(user.getTrader(), text(main, R.id.text_trader_name));
		assertEquals(user.getTrader_phone(), text(main, R.id.text_trader_phone));
		assertEquals(user.getScore() + "", text(main, R.id.tv_point));

		Object[][] rows = { { R.id.ly_to_userinfo, UserinfoActivity.class }, { R.id.ly_mysupply, MySupplyActivity.class },
				{ R.id.ly_mypurchasing, MyProcurementNewActivity.class }, { R.id.ly_myspecial, MySpecialPaperActivity.class },
				{ R.id.ly_myorder, OrderAdministrationActivity.class }, { R.id.ly_mypoints, Points_My_Activity.class },
				{ R.id.ly_wx, WeixinActivity.class }, { R.id.ly_setting, SetActivity.class } };
		for (Object[] row : rows)
			assertEquals(((Class<?>) row[1]).getName(), open(main, (Integer) row[0]).getComponent().getClassName());
		Intent dial = open(main, R.id.ly_phone);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + user.getTrader_phone(), dial.getDataString());

		// a fresh user's profile is incomplete: the price row explains instead of opening the quotation
		main.findViewById(R.id.ly_to_price).performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		waitFor(dialog::isShowing);
		assertTrue(text(dialog.getContentView(), R.id.tv_name).contains("完善商户信息"));
	}
}
