package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The legacy "my procurement" screen: counts per status, four tabs of my purchase requests. */
@RunWith(RobolectricTestRunner.class)
public class MyProcurementActivityTest {

	private String phone, weight, supplier;

	/**
	 * A fresh buyer with `count` purchase requests (白卡纸 / 青松, a weight no other test uses,
	 * weight_num 1..count) and a fresh supplier with matching stock goods; returns the requests' ids.
	 */
	private List<String> purchases(int count) throws Exception {
		weight = String.valueOf(10000 + new Random().nextInt(90000));
		String seller = ServerSupport.registerUser("123456");
		supplier = "匹配纸业" + weight;
		ServerSupport.post("Api/Member/modifyUserInfo?", "username", seller, "field", "user_company", "value", supplier);
		PersonCenterSupport.release(seller, "product", "30", weight);
		phone = ServerSupport.loginFreshUser().getUser_user();
		List<String> ids = new ArrayList<>();
		for (int i = 1; i <= count; i++) ids.add(PersonCenterSupport.release(phone, "purchase", String.valueOf(i), weight));
		return ids;
	}

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	static ExpandableListView list(MyProcurementActivity activity, int groups) {
		waitFor(() -> {
			ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView_my_purchase);
			return list != null && list.getExpandableListAdapter() != null
					&& list.getExpandableListAdapter().getGroupCount() == groups;
		});
		return (ExpandableListView) activity.findViewById(R.id.expandableListView_my_purchase);
	}

	/** Taps the first group and waits for its matching stock goods; checks the one supplier and the arrow. */
	private void expandFirstGroup(ExpandableListView list) {
		waitFor(() -> list.getChildCount() > 0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		waitFor(() -> adapter.getChildrenCount(0) > 0);
		assertTrue(list.isGroupExpanded(0));
		assertEquals(1, adapter.getChildrenCount(0));
		assertEquals(supplier, ((Map<?, ?>) adapter.getChild(0, 0)).get("user_company"));
		View row = adapter.getGroupView(0, true, null, list);
		assertEquals(R.drawable.downd, shadowOf(row.findViewById(R.id.imageview_indicator).getBackground()).getCreatedFromResId());
	}

	@Test
	public void showsCountsExpandsToMatchingGoodsAndPagesMyPurchases() throws Exception {
		purchases(11);
		MyProcurementActivity activity = Robolectric.buildActivity(MyProcurementActivity.class).setup().get();
		TextView unchecked = (TextView) activity.findViewById(R.id.text_talking);
		waitFor(() -> unchecked.getText().toString().equals("11"));
		assertEquals("0", text(activity, R.id.text_checking));

		ExpandableListView list = list(activity, 10);
		assertEquals("11", ((Map<?, ?>) list.getExpandableListAdapter().getGroup(0)).get("weight_num"));
		expandFirstGroup(list);
		View more = ((HeaderViewListAdapter) list.getAdapter()).getView(list.getAdapter().getCount() - 1, null, list)
				.findViewById(R.id.linearlayout_many);
		more.performClick();
		list(activity, 11);
		assertEquals("1", ((Map<?, ?>) list.getExpandableListAdapter().getGroup(10)).get("weight_num"));
		more.performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("亲，别点了，没有数据了！", ShadowToast.getTextOfLatestToast());
		assertEquals(11, list.getExpandableListAdapter().getGroupCount());
	}

	@Test
	public void eachTabListsMyPurchasesOfItsStatus() throws Exception {
		List<String> ids = purchases(3);
		String[] statuses = { "1", "3", "4" };
		for (int i = 0; i < 3; i++)
			ServerSupport.post("http://127.0.0.1/__admin/offer", "id", ids.get(i), "status", statuses[i]);
		MyProcurementActivity activity = Robolectric.buildActivity(MyProcurementActivity.class).setup().get();
		TextView done = (TextView) activity.findViewById(R.id.text_successfultrade);
		waitFor(() -> done.getText().toString().equals("1"));
		assertEquals("0|1|1", text(activity, R.id.text_talking) + "|" + text(activity, R.id.text_checking) + "|"
				+ text(activity, R.id.text_distortio));

		int[] tabs = { R.id.relative_checking, R.id.relative_distortio, R.id.relative_successfultrade };
		for (int i = 0; i < 3; i++) {
			activity.findViewById(tabs[i]).performClick();
			ExpandableListView list = list(activity, 1);
			assertEquals(String.valueOf(i + 1), ((Map<?, ?>) list.getExpandableListAdapter().getGroup(0)).get("weight_num"));
			expandFirstGroup(list);
		}
	}
}
