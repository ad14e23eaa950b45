package com.garbetix.fragment;

import static com.garbetix.ServerSupport.pick;
import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.activity.SelectActivity;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.bean.SellProdsBean;
import com.garbetix.db.PaperDatabaseHelper;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tab 2: stock goods from the server, refresh, next page, and the filters from SelectActivity. */
@RunWith(RobolectricTestRunner.class)
public class SellProdsFragmentTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** The server's page of stock goods in the located city 广州, filtered by type and format code. */
	private static int serverCount(int page, String type, String format) throws Exception {
		return ServerSupport.post("Api/Product/getProductList?", "city", "广州", "p", "" + page,
				"page_type", type, "format", format).getJSONArray("data").length();
	}

	@Test
	public void listsPagesRefreshesAndReloadsWithFilters() throws Exception {
		MainActivity main = ServerSupport.startMain().get();
		PaperDatabaseHelper paperDb = new PaperDatabaseHelper(RuntimeEnvironment.getApplication());
		main.findViewById(R.id.main2).performClick();
		waitFor(() -> main.findViewById(R.id.my_list) != null);
		SellProdsFragment tab = (SellProdsFragment) main.getSupportFragmentManager().findFragmentByTag("frag_SellProds");
		PullToRefreshListView pull = main.findViewById(R.id.my_list);
		ListView list = pull.getRefreshableView();
		int first = serverCount(1, "", ""), second = serverCount(2, "", "");
		waitFor(() -> tab.sellProds.size() == first);
		assertEquals(first, list.getAdapter().getCount());

		ServerSupport.pull(pull, true);
		waitFor(() -> tab.sellProds.size() == first + second);
		ServerSupport.pull(pull, false);
		waitFor(() -> tab.sellProds.size() == first);

		main.findViewById(R.id.ly_shai).performClick();
		Intent select = shadowOf(main).peekNextStartedActivityForResult().intent;
		assertEquals(SelectActivity.class.getName(), select.getComponent().getClassName());
		SelectActivity filters = Robolectric.buildActivity(SelectActivity.class, select).setup().get();
		filters.findViewById(R.id.ly_papertype).performClick();
		pick(1);
		filters.findViewById(R.id.ly_format).performClick();
		pick(2);
		filters.findViewById(R.id.btn_ok).performClick();
		assertTrue(filters.isFinishing());
		shadowOf(main).receiveResult(select, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());

		PaperTyprBean type = paperDb.queryTypes().get(0);
		int filtered = serverCount(1, "" + type.getId(), "1");
		waitFor(() -> !tab.sellProds.isEmpty() && tab.sellProds.size() == filtered);
		assertEquals(type.getName(), text(main, R.id.tv_type));
		assertEquals("正度", text(main, R.id.tv_format));
		for (SellProdsBean item : tab.sellProds) {
			assertEquals(type.getName(), item.getType_name());
			assertEquals("正度", item.getFormat());
		}
	}

	@Test
	public void emptyCityShowsNoDataAndTappingItLoadsAgain() {
		System.setProperty("location.city", "无货市"); // located in a city without goods
		MainActivity main;
		try { main = Robolectric.buildActivity(MainActivity.class).setup().get(); } finally { System.clearProperty("location.city"); }
		main.findViewById(R.id.main2).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
		View empty = main.findViewById(R.id.ly_no);
		assertEquals(View.VISIBLE, empty.getVisibility());

		ShadowToast.reset();
		empty.performClick();
		assertEquals(View.GONE, empty.getVisibility());
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(View.VISIBLE, empty.getVisibility());
	}
}
