package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.waitFor;
import static com.garbetix.personcenter.PersonCenterSupport.pullUp;
import static com.garbetix.personcenter.PersonCenterSupport.release;
import static com.garbetix.personcenter.PersonCenterSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UserBean;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
		for (int i = 1; i <= 11; i++) release(user.getUser_user(), "product", String.valueOf(i));
		release(user.getUser_user(), "activity", "5");
		MySupplyActivity activity = Robolectric.buildActivity(MySupplyActivity.class).setup().get();
		assertEquals(user.getTrader(), text(activity, R.id.text_trader_name));
		waitFor(() -> activity.supplies.size() == 10);
		assertEquals("11.00", activity.supplies.get(0).getWeight_num());
		PullToRefreshListView pull = activity.findViewById(R.id.listview_my_supply);
		View row = PersonCenterSupport.row(pull.getRefreshableView(), 0);
		assertEquals("未审核", ((TextView) row.findViewById(R.id.text_state)).getText().toString());
		assertEquals("5200元/吨", ((TextView) row.findViewById(R.id.text_price)).getText().toString());

		pullUp(pull);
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

		release(user.getUser_user(), "activity", "8");
		empty.performClick();
		waitFor(() -> activity.specialPapers.size() == 1);
		assertEquals(View.GONE, empty.getVisibility());
		assertEquals("8.00", activity.specialPapers.get(0).getWeight_num());

		activity.findViewById(R.id.title_ll_right).performClick();
		assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
	}
}
