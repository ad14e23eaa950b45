package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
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

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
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

	/**
	 * Picks an item once the spinner's list is shown, as a person does, then lets the loads that
	 * the pick starts (the screen's AsyncTasks, run one after another) finish and land.
	 */
	static void select(SearchPaperPriceActivity activity, int spinnerId, int position) {
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
		settle();
		spinner.setSelection(position);
		settle();
	}

	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		waitFor(() -> done.getCount() == 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void searchOpensWeeklyPricesWithTheBrandsPrice() throws Exception {
		SearchPaperPriceActivity activity = search(1, "201", 1);
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(WeekPriceActivity.class.getName(), started[0].getComponent().getClassName());
		JSONObject found = new JSONObject(started[0].getStringExtra("seaech_data"));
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
