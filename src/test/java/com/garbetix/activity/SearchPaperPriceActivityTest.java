package com.garbetix.activity;

import static com.garbetix.ServerSupport.nextStarted;
import static com.garbetix.ServerSupport.select;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchPaperPriceActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** Picks the type and brand (positions in the server's lists) and presses search. */
	private SearchPaperPriceActivity search(int type, String firstBrandId, int brand) {
		SearchPaperPriceActivity activity = Robolectric.buildActivity(SearchPaperPriceActivity.class).setup().get();
		select(activity, R.id.spinner_paper_type, type);
		Spinner brands = (Spinner) activity.findViewById(R.id.spinner_brand);
		waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > brand
				&& firstBrandId.equals(((Map<?, ?>) brands.getAdapter().getItem(0)).get("id")));
		select(activity, R.id.spinner_brand, brand);
		activity.findViewById(R.id.button_submit).performClick();
		return activity;
	}

	@Test
	public void searchOpensWeeklyPricesWithTheBrandsPrice() throws Exception {
		SearchPaperPriceActivity activity = search(1, "201", 1);
		Intent started = nextStarted(activity);
		assertEquals(WeekPriceActivity.class.getName(), started.getComponent().getClassName());
		JSONObject found = new JSONObject(started.getStringExtra("seaech_data"));
		assertEquals("双铜纸|202|6080.00", found.getString("pagername") + "|" + found.getString("brand") + "|"
				+ found.getString("price"));
	}

	@Test
	public void brandWithoutPriceShowsServerMessage() throws Exception {
		SearchPaperPriceActivity activity = search(4, "501", 1);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无该品牌的价格信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
