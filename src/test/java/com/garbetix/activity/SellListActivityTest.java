package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.ProcurementBean;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Purchase requests for the supply filters (SellSelectFragment → SellListActivity). */
@RunWith(RobolectricTestRunner.class)
public class SellListActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** Started as SubmitClickListener starts it; the list after the first reply. */
	private static PullToRefreshListView open(int type, String typeName, int brand, String brandName) {
		SellListActivity activity = Robolectric.buildActivity(SellListActivity.class,
				TradeSupport.filters(SellListActivity.class, type, typeName, brand, brandName, "特规")).setup().get();
		waitFor(() -> activity.loadingDialog == null);
		return (PullToRefreshListView) activity.findViewById(R.id.my_list);
	}

	@Test
	public void listsTheFilteredRequestsRefreshesAndLoadsTheNextPage() throws Exception {
		String owner = null;
		for (int i = 0; i < 11; i++) owner = TradeSupport.release("Purchase/releasePurchaseInfo", owner, 4, 401, "特规", "3", "吨", "3800");
		PullToRefreshListView pull = open(4, "白板纸", 401, "山泉");
		ListView list = pull.getRefreshableView();
		assertEquals(10, list.getCount());
		ProcurementBean first = (ProcurementBean) list.getItemAtPosition(0);
		assertEquals("山泉|特规", first.getBrand_name() + "|" + first.getFormat());

		ServerSupport.pull(pull, true);
		waitFor(() -> list.getCount() > 10);
		assertEquals(first.getId(), ((ProcurementBean) list.getItemAtPosition(0)).getId());
		ServerSupport.pull(pull, false);
		waitFor(() -> list.getCount() == 10);
	}

	@Test
	public void anEmptyResultShowsTheEmptyView() {
		PullToRefreshListView list = open(5, "牛皮纸", 501, "大地");
		assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.ly_no).getVisibility());
		assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRequestNeedsLoginBeforeQuoting() throws Exception {
		TradeSupport.release("Purchase/releasePurchaseInfo", null, 4, 401, "特规", "3", "吨", "3800");
		ListView list = open(4, "白板纸", 401, "山泉").getRefreshableView();
		list.getChildAt(0).findViewById(R.id.linearlayout_jump).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf((Activity) list.getContext()).getNextStartedActivity().getComponent().getClassName());
	}
}
