package com.garbetix.activity;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.application.MyApplication;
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
public class Points_Detail_ActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private static Points_Detail_Activity open() {
		// Points_My_Activity's ly_log starts it with no extras.
		return Robolectric.buildActivity(Points_Detail_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), Points_Detail_Activity.class)).setup().get();
	}

	@Test
	public void listsTheUsersLogAsTheServerHoldsIt() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		JSONObject good = PointsSupport.goodFor(ServerSupport.serverUser(phone).getInt("score"), true);
		PointsSupport.exchange(phone, good.getInt("id"), PointsSupport.addAddress(phone, "1"));

		Points_Detail_Activity activity = open();
		ListView list = activity.findViewById(R.id.my_list);
		waitFor(() -> list.getCount() > 0);

		JSONArray log = ServerSupport.serverUser(phone).getJSONArray("score_log");
		assertEquals(2, log.length());
		assertEquals(log.length(), list.getCount());
		// newest first: the exchange takes its score away, the registration gave the first score
		View exchange = list.getAdapter().getView(0, null, list);
		assertEquals("商品兑换", text(exchange, R.id.tv_type));
		assertEquals("-" + good.getInt("score"), text(exchange, R.id.tv_score));
		assertEquals(log.getJSONObject(1).getString("create_time"), text(exchange, R.id.tv_time));
		View register = list.getAdapter().getView(1, null, list);
		assertEquals("注册", text(register, R.id.tv_type));
		assertEquals("+" + log.getJSONObject(0).getInt("score"), text(register, R.id.tv_score));
		assertEquals(View.GONE, activity.findViewById(R.id.ly_no).getVisibility());
	}

	@Test
	public void refusedLogShowsTheEmptyViewLeadingToTheRules() throws Exception {
		UserBean stranger = new UserBean();
		stranger.setUser_user(ServerSupport.freshPhone());
		MyApplication.getInstance().setUser(stranger);
		MyApplication.getInstance().setLoggedIn(true);

		Points_Detail_Activity activity = open();
		View empty = activity.findViewById(R.id.ly_no);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(ServerSupport.post("Api/Member/getScoreLog?", "username", stranger.getUser_user(), "p", "1")
				.getString("message"), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.ly_listivew).getVisibility());

		empty.performClick();
		assertEquals(PointsRuleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.tv_to_rule).performClick();
		assertEquals(PointsRuleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
