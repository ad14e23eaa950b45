package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.WeekenPriceNewBean;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Weekly prices: WeekPriceActivity's four tabs, each a WeekPriceFragment over getPriceFluctuation. */
@RunWith(RobolectricTestRunner.class)
public class WeekPriceActivityTest {

	private static final int[] TABS = { R.id.tv_name1, R.id.tv_name2, R.id.tv_name3, R.id.tv_name4 };
	private static final String[] KINDS = { "白卡纸", "双铜纸", "双胶纸", "白板纸" };

	private WeekPriceActivity activity;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		activity = Robolectric.buildActivity(WeekPriceActivity.class).setup().get();
	}

	/** The pull list of a tab's page, once it shows rows. */
	private PullToRefreshListView page(int tab) {
		PullToRefreshListView list = (PullToRefreshListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.id_vp_viewpager + ":" + tab).getView().findViewById(R.id.my_list);
		waitFor(() -> list.getRefreshableView().getChildCount() > 0);
		return list;
	}

	private static JSONArray serverPage(int status, int p) throws Exception {
		return ServerSupport.post("Api/public/getPriceFluctuation?", "status", status + "", "p", p + "").getJSONArray("message");
	}

	@Test
	public void eachTabShowsItsKindFromTheServer() throws Exception {
		for (int tab = 0; tab < 4; tab++) {
			activity.findViewById(TABS[tab]).performClick();
			assertEquals(tab, ((ViewPager) activity.findViewById(R.id.id_vp_viewpager)).getCurrentItem());
			ListView list = page(tab).getRefreshableView();
			JSONArray expected = serverPage(tab + 1, 1);
			assertEquals(expected.length(), list.getCount());
			for (int i = 0; i < list.getCount(); i++) {
				WeekenPriceNewBean row = (WeekenPriceNewBean) list.getItemAtPosition(i);
				assertEquals(KINDS[tab] + expected.getJSONObject(i).getString("brandname"), row.getPagername() + row.getBrandname());
			}
			int status = expected.getJSONObject(0).getInt("fluctuate_status");
			ImageView state = (ImageView) list.getChildAt(0).findViewById(R.id.imageview_state);
			assertEquals(status == 1 ? R.drawable.week_up : status == 2 ? R.drawable.week_down : R.drawable.week,
					shadowOf(state.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void loadingMoreAddsTheNextPage() throws Exception {
		PullToRefreshListView pull = page(0);
		ListView list = pull.getRefreshableView();
		int total = list.getCount() + serverPage(1, 2).length();
		assertTrue(total > list.getCount());
		ServerSupport.pull(pull, true);
		waitFor(() -> list.getCount() == total);
		assertEquals(serverPage(1, 1).getJSONObject(0).getString("brandname"),
				((WeekenPriceNewBean) list.getItemAtPosition(0)).getBrandname());
	}
}
