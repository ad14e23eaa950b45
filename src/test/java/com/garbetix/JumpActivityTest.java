package com.garbetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JumpActivity shows the page given by its `url` extra. */
@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {

	@Test
	public void loadsTheGivenUrl() throws Exception {
		ServerSupport.freshDevice();
		String url = ServerSupport.BASE + "index.html";
		Intent intent = new Intent().putExtra("url", url);
		JumpActivity activity = Robolectric.buildActivity(JumpActivity.class, intent).setup().get();

		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView_jump)).getLastLoadedUrl());
	}
}
