package com.garbetix.activity;

import static com.garbetix.ServerSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointsRuleActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void rulesPageLoadsItsUrl() {
		// Points_My_Activity's ly_rule and the points log start it with no extras.
		PointsRuleActivity activity = Robolectric.buildActivity(PointsRuleActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PointsRuleActivity.class)).setup().get();
		assertEquals("积分规则", text(activity, R.id.tar_title));
		assertEquals("http://www.mall.example/wap/WapZhuanti/scoreConvert",
				shadowOf((WebView) activity.findViewById(R.id.myWebView)).getLastLoadedUrl());
	}
}
