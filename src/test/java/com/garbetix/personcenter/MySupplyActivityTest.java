package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.*;
import static com.garbetix.personcenter.PersonCenterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UserBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySupplyActivityTest {

	private UserBean user;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		user = ServerSupport.loginFreshUser();
	}

	@Test
	public void mySuppliesPageAndTheTitleOpensSpotRelease() throws Exception {
		for (int i = 1; i <= 11; i++) release(user.getUser_user(), "product", String.valueOf(i), "157");
		release(user.getUser_user(), "activity", "5", "157");
		MySupplyActivity activity = Robolectric.buildActivity(MySupplyActivity.class).setup().get();
		assertEquals(user.getTrader(), text(activity, R.id.text_trader_name));
		waitFor(() -> activity.supplies.size() == 10);
		View row = row(activity.pullListView.getRefreshableView(), 0);
		assertEquals("未审核", text(row.findViewById(R.id.text_state)));
		assertEquals("5200元/吨", text(row.findViewById(R.id.text_price)));

		pull(activity.pullListView, true);
		waitFor(() -> activity.supplies.size() == 11);
		assertEquals("1.00", activity.supplies.get(10).getWeight_num());

		activity.findViewById(R.id.title_ll_right).performClick();
		Intent release = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReleaseActivity.class.getName(), release.getComponent().getClassName());
		assertEquals("1", release.getStringExtra("type"));
	}

	@Test
	public void emptySpecialPaperShowsTheEmptyViewWhichRefreshes() throws Exception {
		MySpecialPaperActivity activity = Robolectric.buildActivity(MySpecialPaperActivity.class).setup().get();
		View empty = activity.findViewById(R.id.ly_no);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());

		release(user.getUser_user(), "activity", "8", "157");
		empty.performClick();
		waitFor(() -> activity.specialPapers.size() == 1);
		assertEquals(View.GONE, empty.getVisibility());

		activity.findViewById(R.id.title_ll_right).performClick();
		assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
	}
}
