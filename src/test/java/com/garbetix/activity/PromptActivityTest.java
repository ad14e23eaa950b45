package com.garbetix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prompt after a buy, snap-up or quote (started as the detail screens' handlers start it). */
@RunWith(RobolectricTestRunner.class)
public class PromptActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private static PromptActivity open(String left, String right) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromptActivity.class)
				.putExtra("content", "您的请求已提交").putExtra("left", left).putExtra("right", right);
		return Robolectric.buildActivity(PromptActivity.class, intent).setup().get();
	}

	private static String next(PromptActivity activity, int button) {
		activity.findViewById(button).performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void continueClosesAndTheRightButtonGoesToSpecialPaperOrShops() {
		PromptActivity activity = open("继续抢购", "逛下商铺");
		activity.findViewById(R.id.tv_left).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(ShopActivity.class.getName(), next(open("继续抢购", "逛下商铺"), R.id.tv_right));
		assertEquals(SpecialPaperActivity.class.getName(), next(open("继续采购", "逛下特价纸"), R.id.tv_right));
	}

	@Test
	public void contactDialsTheUsersTrader() throws Exception {
		String phone = ServerSupport.loginFreshUser().getTrader_phone();
		PromptActivity activity = open("继续供货", "逛下特价纸");
		activity.findViewById(R.id.bt_contact_trader).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:" + phone, dial.getAction() + " " + dial.getDataString());
	}
}
