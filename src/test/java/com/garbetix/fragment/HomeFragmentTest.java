package com.garbetix.fragment;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.Points_Mall_Activity;
import com.garbetix.activity.ShopActivity;
import com.garbetix.activity.SpecialPaperActivity;
import com.garbetix.activity.WeekPriceActivity;
import com.garbetix.view.AutoScrollLoopViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Tab 1: the ad banner and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private static int focusedDot(LinearLayout dots) {
		int focused = -1;
		for (int i = 0; i < dots.getChildCount(); i++)
			if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.image_indicator_focus) focused = i;
		return focused;
	}

	@Test
	public void bannerShowsOneDotPerServerAdAndScrollsOn() throws Exception {
		int ads = ServerSupport.post("Api/Ad/getAd").getJSONArray("data").length();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout dots = main.findViewById(R.id.indicater_layout);
		waitFor(() -> dots.getChildCount() > 0);

		assertEquals(ads, dots.getChildCount());
		AutoScrollLoopViewPager pager = main.findViewById(R.id.view_pager);
		assertEquals(ads, pager.getAdapter().getCount());
		assertEquals(0, focusedDot(dots));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoScrollLoopViewPager.DEFAULT_INTERVAL));
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, focusedDot(dots));
	}

	private static String open(MainActivity main, int shortcut) {
		main.findViewById(shortcut).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	/** Taps a shortcut: the tab it switched to, with its title; then back to home (the looper runs between taps). */
	private static String tabTitle(MainActivity main, int shortcut, int checkedTab) {
		main.findViewById(shortcut).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(checkedTab, ((RadioGroup) main.findViewById(R.id.bottomRg)).getCheckedRadioButtonId());
		String title = text(main, R.id.text_title);
		main.findViewById(R.id.main1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return title;
	}

	@Test
	public void shortcutsOpenTheirScreensOrTabsAndAskForLoginWhenGated() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(SpecialPaperActivity.class.getName(), open(main, R.id.linearlayout_specialpaper));
		assertEquals(WeekPriceActivity.class.getName(), open(main, R.id.linearlayout_weekprice));
		assertEquals(ShopActivity.class.getName(), open(main, R.id.linearlayout_shoppingmall));
		assertEquals(LoginActivity.class.getName(), open(main, R.id.linearlayout_fastrelease));
		assertEquals(LoginActivity.class.getName(), open(main, R.id.linearlayout_set));
		assertEquals("我要采购", tabTitle(main, R.id.linearlayout_mypurchasing, R.id.main2));
		assertEquals("我要供货", tabTitle(main, R.id.linearlayout_mysellgoods, R.id.main4));

		ServerSupport.loginFreshUser();
		assertEquals(Points_Mall_Activity.class.getName(), open(main, R.id.linearlayout_set));
		assertEquals("快速发布", tabTitle(main, R.id.linearlayout_fastrelease, R.id.main3));
	}
}
