package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.waitFor;
import static com.garbetix.personcenter.PersonCenterSupport.pick;
import static com.garbetix.personcenter.PersonCenterSupport.pickOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {

	private UserBean user;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		PersonCenterSupport.fillDatabases();
		user = ServerSupport.loginFreshUser();
	}

	private static ReleaseActivity open(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class);
		intent.putExtra("type", type);
		return Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
	}

	/** Every picker once; 正度 fixes length and width. */
	private static void fill(ReleaseActivity release, String format) {
		release.findViewById(R.id.ly_papertype).performClick();
		pick(1, 0);
		release.findViewById(R.id.ly_paperbrand).performClick();
		pick(2, 1);
		release.findViewById(R.id.ly_province).performClick();
		pick(0, 0);
		release.findViewById(R.id.ly_city).performClick();
		pick(1, 1);
		release.findViewById(R.id.ly_format).performClick();
		pickOne(java.util.Arrays.asList("卷筒", "正度", "大度", "特规").indexOf(format));
		release.findViewById(R.id.ly_rank).performClick();
		pickOne(1);
		release.findViewById(R.id.ly_unit).performClick();
		pickOne(0);
		((EditText) release.findViewById(R.id.et_weight)).setText("157");
		((EditText) release.findViewById(R.id.et_num)).setText("20");
		((EditText) release.findViewById(R.id.et_price)).setText("5300");
	}

	private static boolean lists(String path, String model, String id, String... params) throws Exception {
		JSONObject reply = ServerSupport.post(path, params);
		JSONArray rows = reply.has("data") ? reply.getJSONArray("data") : reply.getJSONArray("message");
		for (int i = 0; i < rows.length(); i++)
			if (rows.getJSONObject(i).getString("id").equals(id) && rows.getJSONObject(i).getString("model").equals(model))
				return true;
		return false;
	}

	@Test
	public void eachTypeIsListedInMyListAndThePublicList() throws Exception {
		String[][] cases = { { "1", "product", "Api/Product/getProductList?" },
				{ "2", "purchase", "Api/Purchase/getPurchaseList?" }, { "3", "activity", "Api/Activity/getActivityList?" } };
		for (String[] c : cases) {
			ReleaseActivity.needsRefresh = 0;
			ReleaseActivity release = open(c[0]);
			fill(release, "正度");
			assertFalse(release.lengthEdit.isEnabled());
			((EditText) release.findViewById(R.id.et_remarks)).setText("type " + c[0]);
			release.findViewById(R.id.btn_ok).performClick();
			waitFor(release::isFinishing);
			assertEquals(1, ReleaseActivity.needsRefresh);

			JSONArray offers = ServerSupport.state().getJSONObject("message").getJSONArray("offers");
			JSONObject offer = null;
			for (int i = 0; i < offers.length(); i++)
				if (offers.getJSONObject(i).getString("user_user").equals(user.getUser_user())
						&& offers.getJSONObject(i).getString("model").equals(c[1]))
					offer = offers.getJSONObject(i);
			assertEquals(String.valueOf(release.paperType.getId()), offer.getString("page_type"));
			assertEquals(String.valueOf(release.paperBrand.getId()), offer.getString("brand_id"));
			assertEquals(String.valueOf(release.city.getRegion_id()), offer.getString("region_id"));
			assertEquals("正度", offer.getString("format"));
			assertEquals("1092", offer.getString("length"));
			assertEquals("787", offer.getString("width"));
			assertEquals("B", offer.getString("rank"));
			assertEquals("吨", offer.getString("weight_unit"));
			String id = offer.getString("id");
			assertTrue(lists("Api/Member/getMemberProductList?", c[1], id, "username", user.getUser_user(), "model", c[1], "p", "1"));
			assertTrue(lists(c[2], c[1], id, "page_type", offer.getString("page_type"), "brand_id",
					offer.getString("brand_id"), "p", "1"));
		}
	}

	@Test
	public void incompleteFormsAreRefusedInOrder() throws Exception {
		ReleaseActivity release = open("1");
		release.findViewById(R.id.btn_ok).performClick();
		assertEquals("请选择纸种~", ShadowToast.getTextOfLatestToast());
		fill(release, "特规");
		assertTrue(release.lengthEdit.isEnabled());
		release.findViewById(R.id.btn_ok).performClick();
		assertEquals("请填写正确的长度~", ShadowToast.getTextOfLatestToast());
		assertFalse(release.isFinishing());
	}
}
