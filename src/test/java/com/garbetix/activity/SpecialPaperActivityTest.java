package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.SpecialPaperBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.refresh.pulltorefresh.PullToRefreshListView;

/** Special-price paper: SpecialPaperActivity → 抢购 → SpecailPaperDetailsActivity → Activity/addBuyInfo. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPaperActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** The 抢购 button of the row that shows the item. */
	private static Button buyButton(ListView list, String id) {
		for (int i = 0; i < list.getChildCount(); i++) {
			int position = list.getFirstVisiblePosition() + i;
			if (id.equals(((SpecialPaperBean) list.getItemAtPosition(position)).getId()))
				return (Button) list.getChildAt(i).findViewById(R.id.button_procuement);
		}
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
		Button soldOutButton = buyButton(list, soldOut);
		assertEquals("已售罄", soldOutButton.getText().toString());
		soldOutButton.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		Button buyButton = buyButton(list, buyable);
		assertEquals("抢购", buyButton.getText().toString());
		buyButton.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SpecailPaperDetailsActivity.class.getName(), next.getComponent().getClassName());
		SpecailPaperDetailsActivity details = Robolectric.buildActivity(SpecailPaperDetailsActivity.class, next).setup().get();
		details.findViewById(R.id.button_procurement).performClick();
		View popup = TradeSupport.popup();
		((EditText) popup.findViewById(R.id.edit_weight_num)).setText("2");
		popup.findViewById(R.id.btn_ok).performClick();
		waitFor(details::isFinishing);

		Intent prompt = shadowOf(details).getNextStartedActivity();
		assertEquals(PromptActivity.class.getName(), prompt.getComponent().getClassName());
		assertEquals("逛下商铺", prompt.getStringExtra("right"));
		JSONObject order = TradeSupport.orders("activity", buyable).get(0);
		assertEquals(buyer, order.getString("buyer"));
		assertEquals("2", order.getString("num"));
		assertEquals("3.00", TradeSupport.listed("Activity/getActivityList", seller, SpecialPaperBean.class).getWeight_num());
	}
}
