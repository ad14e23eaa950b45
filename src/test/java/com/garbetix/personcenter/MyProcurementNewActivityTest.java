package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.waitFor;
import static com.garbetix.personcenter.PersonCenterSupport.follow;
import static com.garbetix.personcenter.PersonCenterSupport.release;
import static com.garbetix.personcenter.PersonCenterSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UserBean;
import com.garbetix.fragment.HomePagerAdapter;
import com.garbetix.fragment.ProcurementListFragment;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProcurementNewActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private static ListView tab(MyProcurementNewActivity activity, int index) {
		ProcurementListFragment fragment = (ProcurementListFragment) ((HomePagerAdapter) MyProcurementNewActivity.pager
				.getAdapter()).getItem(index);
		ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() == 1);
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void statusTabsListMyRequestsAndARowShowsItsSuppliers() throws Exception {
		UserBean user = ServerSupport.loginFreshUser();
		String weight = String.valueOf(100 + (int) (Math.random() * 1000000));
		String[] statuses = { "0", "1", "3", "4" };
		for (String status : statuses)
			ServerSupport.post("http://127.0.0.1/__admin/offer", "id",
					release(user.getUser_user(), "purchase", "1" + status, weight + status), "status", status);
		String supplier = ServerSupport.registerUser("123456");
		ServerSupport.post("Api/Member/modifyUserInfo?", "username", supplier, "field", "user_company", "value", "供货纸业");
		release(supplier, "product", "30", weight + "1");

		MyProcurementNewActivity activity = Robolectric.buildActivity(MyProcurementNewActivity.class).setup().get();
		String[] labels = { "未审核", "撮合中", "失真", "交易成功" };
		TextView[] tabs = { activity.tabBar.tab1, activity.tabBar.tab2, activity.tabBar.tab3, activity.tabBar.tab4 };
		for (int i = 0; i < 4; i++) {
			tabs[i].performClick();
			View row = row(tab(activity, i), 0);
			assertEquals(labels[i], text(row, R.id.text_state));
			assertEquals(weight + statuses[i], text(row, R.id.text_weight));
		}

		tabs[1].performClick();
		ListView matching = tab(activity, 1);
		matching.performItemClick(row(matching, 0), 0, 0);
		MyProcurementInfoListActivity info = follow(activity, MyProcurementInfoListActivity.class);
		assertEquals("撮合中", ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
		waitFor(() -> info.loadingDialog == null);
		assertEquals(1, info.companies.size());
		assertEquals("供货纸业", text(row(info.listView, 0), R.id.tv_company_name));
		assertEquals(View.GONE, info.findViewById(R.id.tv_noman).getVisibility());

		tabs[0].performClick();
		ListView unchecked = tab(activity, 0);
		unchecked.performItemClick(row(unchecked, 0), 0, 0);
		MyProcurementInfoListActivity none = follow(activity, MyProcurementInfoListActivity.class);
		waitFor(() -> none.loadingDialog == null);
		assertEquals(View.VISIBLE, none.findViewById(R.id.tv_noman).getVisibility());

		activity.findViewById(R.id.title_ll_right).performClick();
		assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
	}
}
