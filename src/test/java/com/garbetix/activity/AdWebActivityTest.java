package com.garbetix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.PopupWindow;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.AdPicBean;
import com.garbetix.contacts.ContactsActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ad's page: AdWebActivity (started as AdClickListener starts it) and its share popup. */
@RunWith(RobolectricTestRunner.class)
public class AdWebActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** Opens the server's first ad with a url and the given is_activity. */
	private static AdWebActivity open(int isActivity) throws Exception {
		JSONArray ads = ServerSupport.post("Api/Ad/getAd", "x", "").getJSONArray("data");
		for (int i = 0; ; i++) {
			AdPicBean ad = new Gson().fromJson(ads.getJSONObject(i).toString(), AdPicBean.class);
			if (ad.getIs_activity() == isActivity && !ad.getUrl().isEmpty())
				return Robolectric.buildActivity(AdWebActivity.class, TradeSupport.item(AdWebActivity.class, "AdPicBean", ad)).setup().get();
		}
	}

	/** The url the page loaded, the ad's url shown as <url>. */
	private static String loaded(AdWebActivity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.myWebView)).getLastLoadedUrl().replace(activity.adPic.getUrl(), "<url>");
	}

	@Test
	public void opensTheAdAndSharesItBySms() throws Exception {
		AdWebActivity activity = open(0);
		assertEquals("<url>", loaded(activity));
		activity.findViewById(R.id.title_ll_right).performClick();
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(share.isShowing());
		share.getContentView().findViewById(R.id.ly_1).performClick();
		assertFalse(share.isShowing());
		assertEquals(ContactsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anActivityAdCarriesTheUser() throws Exception {
		int mid = ServerSupport.loginFreshUser().getMid();
		assertTrue(loaded(open(1)).startsWith("<url>/mid/" + mid + "/time/"));
	}
}
