package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.nextStarted;
import static com.garbetix.ServerSupport.select;
import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The legacy spinner forms (ReleaseSupply/Procurement/SpecialPaperActivity), started by intent. */
@RunWith(RobolectricTestRunner.class)
public class LegacyReleaseActivitiesTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** The id ("id" or "region_id") of a server-filled spinner's first item. */
	static String firstId(Activity activity, int spinnerId) {
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		if (spinner.getAdapter() == null || spinner.getAdapter().getCount() == 0) return "";
		Map<?, ?> item = (Map<?, ?>) spinner.getAdapter().getItem(0);
		return String.valueOf(item.containsKey("id") ? item.get("id") : item.get("region_id"));
	}

	/** Fills the form (双铜纸 / brand 202, 广东 / city 85, 大度, B, 令) and submits it. */
	private JSONObject release(Class<? extends Activity> screen, String model, Class<?> next) throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		Activity activity = Robolectric.buildActivity(screen).setup().get();

		select(activity, R.id.spinner_page_type, 1);
		assertEquals("201", firstId(activity, R.id.spinner_brand_id));
		select(activity, R.id.spinner_brand_id, 1);
		select(activity, R.id.spinner_province_id, 2);
		assertEquals("76", firstId(activity, R.id.spinner_city_id));
		select(activity, R.id.spinner_city_id, 2);
		select(activity, R.id.spinner_format, 2);
		select(activity, R.id.spinner_rank, 1);
		select(activity, R.id.spinner_weight_unit, 1);
		type(activity, R.id.edit_weight, "157");
		type(activity, R.id.edit_weight_num, "12");
		type(activity, R.id.edit_price, "6080");
		type(activity, R.id.edit_desc, "legacy " + model);
		activity.findViewById(R.id.button_submit).performClick();

		assertEquals(next.getName(), nextStarted(activity).getComponent().getClassName());
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

		JSONObject offer = ServerSupport.last("offers", "user_user", phone);
		assertEquals(model, offer.getString("model"));
		assertEquals("2", offer.getString("page_type"));
		assertEquals("202", offer.getString("brand_id"));
		assertEquals("6", offer.getString("province_id"));
		assertEquals("85", offer.getString("region_id"));
		assertEquals("157|大度|B|令|12.00|6080.00|legacy " + model,
				offer.getString("weight") + "|" + offer.getString("format") + "|" + offer.getString("rank") + "|"
						+ offer.getString("weight_unit") + "|" + offer.getString("weight_num") + "|"
						+ offer.getString("price") + "|" + offer.getString("desc"));
		return offer;
	}

	@Test
	public void supplyFormReleasesStockGoods() throws Exception {
		release(ReleaseSupplyActivity.class, "product", MySupplyActivity.class);
	}

	@Test
	public void procurementFormReleasesPurchaseRequest() throws Exception {
		release(ReleaseProcurementActivity.class, "purchase", MyProcurementActivity.class);
	}

	@Test
	public void specialPaperFormReleasesSpecialPriceItem() throws Exception {
		release(ReleaseSpecialPaperActivity.class, "activity", MySpecialPaperActivity.class);
	}

	@Test
	public void incompleteFormGetsTheServersRefusal() throws Exception {
		ServerSupport.loginFreshUser();
		Activity activity = Robolectric.buildActivity(ReleaseSupplyActivity.class).setup().get();
		select(activity, R.id.spinner_page_type, 0);
		activity.findViewById(R.id.button_submit).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("亲，信息填入不完整!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
