package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.*;
import static com.garbetix.personcenter.PersonCenterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyProcurementNewActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void statusTabsListMyRequestsAndARowShowsItsSuppliers() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		String weight = String.valueOf(100 + (int) (Math.random() * 1000000));
		String[] statuses = { "0", "1", "3", "4" };
		for (String status : statuses)
			ServerSupport.post("http://127.0.0.1/__admin/offer", "id", release(phone, "purchase", "1", weight + status),
					"status", status);
		String supplier = ServerSupport.registerUser("123456");
		ServerSupport.post("Api/Member/modifyUserInfo?", "username", supplier, "field", "user_company", "value", "供货纸业");
		release(supplier, "product", "30", weight + "1");

		MyProcurementNewActivity activity = Robolectric.buildActivity(MyProcurementNewActivity.class).setup().get();
		String[] labels = { "未审核", "撮合中", "失真", "交易成功" };
		TextView[] tabs = { activity.tabBar.tab1, activity.tabBar.tab2, activity.tabBar.tab3, activity.tabBar.tab4 };
		for (int i = 0; i < 4; i++) {
			tabs[i].performClick();
			View row = row(tab(MyProcurementNewActivity.pager, i, 1), 0);
			assertEquals(labels[i], text(row.findViewById(R.id.text_state)));
			assertEquals(weight + statuses[i], text(row.findViewById(R.id.text_weight)));
		}

		MyProcurementInfoListActivity[] infos = new MyProcurementInfoListActivity[2];
		for (int i = 1; i >= 0; i--) {
			tabs[i].performClick();
			ListView list = tab(MyProcurementNewActivity.pager, i, 1);
			list.performItemClick(row(list, 0), 0, 0);
			MyProcurementInfoListActivity info = infos[i] = follow(activity, MyProcurementInfoListActivity.class);
			waitFor(() -> info.loadingDialog == null);
		}
		assertEquals("撮合中", text(infos[1], R.id.tv_status));
		assertEquals("供货纸业", text(row(infos[1].listView, 0).findViewById(R.id.tv_company_name)));
		assertEquals(View.GONE, infos[1].findViewById(R.id.tv_noman).getVisibility());
		assertEquals(View.VISIBLE, infos[0].findViewById(R.id.tv_noman).getVisibility());

		activity.findViewById(R.id.title_ll_right).performClick();
		assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
	}
}
