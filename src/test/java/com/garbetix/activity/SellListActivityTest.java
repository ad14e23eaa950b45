package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.ProcurementBean;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Purchase requests for the supply filters (SellSelectFragment → SellListActivity). */
@RunWith(RobolectricTestRunner.class)
public class SellListActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** Started as SubmitClickListener starts it. */
	private SellListActivity open(int type, String typeName, int brand, String brandName, String format) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellListActivity.class);
		intent.putExtra("PaperTyprBean", TradeSupport.type(type, typeName));
		intent.putExtra("PaperBrandBean", TradeSupport.brand(brand, brandName));
		intent.putExtra("format", format);
		SellListActivity activity = Robolectric.buildActivity(SellListActivity.class, intent).setup().get();
		waitFor(() -> activity.loadingDialog == null);
		return activity;
	}

	@Test
	public void listsTheFilteredRequestsRefreshesAndLoadsTheNextPage() throws Exception {
		String owner = null;
		for (int i = 0; i < 11; i++) owner = TradeSupport.release("Purchase/releasePurchaseInfo", owner, 4, 401, "特规", "3", "吨", "3800");
		SellListActivity activity = open(4, "白板纸", 401, "山泉", "特规");
		PullToRefreshListView pullList = (PullToRefreshListView) activity.findViewById(R.id.my_list);
		ListView list = pullList.getRefreshableView();
		assertEquals("山泉", ((TextView) activity.findViewById(R.id.tv_brand)).getText().toString());
		assertEquals(10, list.getAdapter().getCount());
		ProcurementBean first = (ProcurementBean) list.getAdapter().getItem(0);
		assertEquals("山泉", first.getBrand_name());
		assertEquals("特规", first.getFormat());

		TradeSupport.pull(pullList, true);
		waitFor(() -> list.getAdapter().getCount() > 10);
		assertEquals(first.getId(), ((ProcurementBean) list.getAdapter().getItem(0)).getId());

		TradeSupport.pull(pullList, false);
		waitFor(() -> list.getAdapter().getCount() == 10);
	}

	@Test
	public void emptyResultShowsTheEmptyView() {
		SellListActivity activity = open(5, "牛皮纸", 501, "大地", "特规");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_no).getVisibility());
		assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRequestNeedsLoginBeforeQuoting() throws Exception {
		TradeSupport.release("Purchase/releasePurchaseInfo", null, 4, 401, "特规", "3", "吨", "3800");
		SellListActivity activity = open(4, "白板纸", 401, "山泉", "特规");
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.my_list)).getRefreshableView();
		list.getChildAt(0).findViewById(R.id.linearlayout_jump).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
