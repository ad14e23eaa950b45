package com.garbetix.activity;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.FoodsBean;
import com.garbetix.bean.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Points_My_ActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void showsScoreAndRecommendedGoodAndEachRowOpensItsScreen() throws Exception {
		UserBean user = ServerSupport.loginFreshUser();
		// PersonCenterFragment's ly_mypoints starts it with no extras.
		Points_My_Activity activity = Robolectric.buildActivity(Points_My_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), Points_My_Activity.class)).setup().get();
		View recommended = activity.findViewById(R.id.ly_re_food);
		waitFor(() -> recommended.getVisibility() == View.VISIBLE);

		JSONObject good = null;
		JSONArray goods = PointsSupport.goods();
		for (int i = 0; i < goods.length() && good == null; i++)
			if (goods.getJSONObject(i).optInt("recommend") == 1 && goods.getJSONObject(i).getInt("num") > 0) good = goods.getJSONObject(i);
		assertEquals(ServerSupport.serverUser(user.getUser_user()).getInt("score") + "", text(activity, R.id.tv_user_points));
		assertEquals(good.getString("name"), text(activity, R.id.tv_name));
		assertEquals("所需积分：" + good.getInt("score"), text(activity, R.id.tv_score));

		recommended.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Points_FoodInfo_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("type"));
		assertEquals(good.getInt("id"), ((FoodsBean) next.getSerializableExtra("FoodsBean")).getId());

		int[] rows = { R.id.ly_to_mall, R.id.ly_log, R.id.ly_record, R.id.ly_rule };
		Class<?>[] screens = { Points_Mall_Activity.class, Points_Detail_Activity.class,
				Points_RecordList_Activity.class, PointsRuleActivity.class };
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
