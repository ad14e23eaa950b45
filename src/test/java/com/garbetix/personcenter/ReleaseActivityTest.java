package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UserBean;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {

	private UserBean user;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		fillDatabases();
		user = ServerSupport.loginFreshUser();
	}

	@After
	public void tearDown() {
		ReleaseActivity.needsRefresh = 0;
	}

	/** The form of a type, filled through every picker; format is a position in 卷筒 正度 大度 特规. */
	private static ReleaseActivity filled(String type, int format) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtra("type", type);
		ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
		release.findViewById(R.id.btn_ok).performClick();
		assertEquals("请选择纸种~", ShadowToast.getTextOfLatestToast());
		int[][] pickers = { { R.id.ly_papertype, 1, 0 }, { R.id.ly_paperbrand, 2, 1 }, { R.id.ly_province, 0, 0 },
				{ R.id.ly_city, 1, 1 }, { R.id.ly_format, format }, { R.id.ly_rank, 1 }, { R.id.ly_unit, 0 } };
		for (int[] p : pickers) {
			release.findViewById(p[0]).performClick();
			pick(java.util.Arrays.copyOfRange(p, 1, p.length));
		}
		type(release, R.id.et_weight, "157");
		type(release, R.id.et_num, "20");
		type(release, R.id.et_price, "5300");
		return release;
	}

	private static boolean lists(String path, String id, String... params) throws Exception {
		JSONObject reply = ServerSupport.post(path, params);
		return (reply.has("data") ? reply.get("data") : reply.get("message")).toString().contains("\"id\":" + id + ",");
	}

	@Test
	public void eachTypeIsListedInMyListAndThePublicList() throws Exception {
		String[][] cases = { { "1", "product", "Api/Product/getProductList?" },
				{ "2", "purchase", "Api/Purchase/getPurchaseList?" }, { "3", "activity", "Api/Activity/getActivityList?" } };
		for (String[] c : cases) {
			ReleaseActivity release = filled(c[0], 1);
			assertFalse(release.lengthEdit.isEnabled());
			release.findViewById(R.id.btn_ok).performClick();
			waitFor(release::isFinishing);
			assertEquals(1, ReleaseActivity.needsRefresh);

			JSONObject offer = last("offers", "user_user", user.getUser_user());
			assertEquals(c[1], offer.getString("model"));
			assertEquals(release.paperBrand.getId() + "", offer.getString("brand_id"));
			assertEquals(release.city.getRegion_id() + "", offer.getString("region_id"));
			assertEquals("正度 1092 787 B 吨", offer.getString("format") + " " + offer.getString("length") + " "
					+ offer.getString("width") + " " + offer.getString("rank") + " " + offer.getString("weight_unit"));
			String id = offer.getString("id");
			assertTrue(lists("Api/Member/getMemberProductList?", id, "username", user.getUser_user(), "model", c[1]));
			assertTrue(lists(c[2], id, "page_type", offer.getString("page_type"), "brand_id", offer.getString("brand_id")));
		}
	}

	@Test
	public void specialFormatNeedsTypedSizes() throws Exception {
		ReleaseActivity release = filled("1", 3);
		assertTrue(release.lengthEdit.isEnabled());
		release.findViewById(R.id.btn_ok).performClick();
		assertEquals("请填写正确的长度~", ShadowToast.getTextOfLatestToast());
		assertFalse(release.isFinishing());
	}
}
