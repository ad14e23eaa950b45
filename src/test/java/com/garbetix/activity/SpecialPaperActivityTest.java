package com.garbetix.activity;

import static com.garbetix.ServerSupport.follow;
import static com.garbetix.ServerSupport.popup;
import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.SpecialPaperBean;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Special-price paper: SpecialPaperActivity → 抢购 → SpecailPaperDetailsActivity → Activity/addBuyInfo. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPaperActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** The buy button of the row that shows the item. */
	private static Button buyButton(ListView list, String id) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (id.equals(((SpecialPaperBean) list.getItemAtPosition(list.getFirstVisiblePosition() + i)).getId()))
				return (Button) list.getChildAt(i).findViewById(R.id.button_procuement);
		throw new AssertionError("no row for " + id);
	}

	@Test
	public void soldOutCannotBeBoughtAndABuyableItemIsBought() throws Exception {
		String seller = TradeSupport.release("Activity/releaseActivityInfo", null, 1, 101, "正度", "0", "件", "80");
		String soldOut = TradeSupport.listed("Activity/getActivityList", seller, SpecialPaperBean.class).getId();
		TradeSupport.release("Activity/releaseActivityInfo", seller, 1, 102, "正度", "5", "件", "90");
		String buyable = TradeSupport.listed("Activity/getActivityList", seller, SpecialPaperBean.class).getId();
		String buyer = ServerSupport.loginFreshUser().getUser_user();

		SpecialPaperActivity activity = Robolectric.buildActivity(SpecialPaperActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> list.getChildCount() > 1);
		assertEquals("已售罄", buyButton(list, soldOut).getText().toString());
		buyButton(list, soldOut).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		assertEquals("抢购", buyButton(list, buyable).getText().toString());
		buyButton(list, buyable).performClick();
		SpecailPaperDetailsActivity details = follow(activity, SpecailPaperDetailsActivity.class);
		details.findViewById(R.id.button_procurement).performClick();
		type(popup(), R.id.edit_weight_num, "2");
		popup().findViewById(R.id.btn_ok).performClick();
		waitFor(details::isFinishing);

		assertEquals("逛下商铺", shadowOf(details).getNextStartedActivity().getStringExtra("right"));
		JSONObject order = TradeSupport.orders("activity", buyable).get(0);
		assertEquals(buyer + "|2", order.getString("buyer") + "|" + order.getString("num"));
	}
}
