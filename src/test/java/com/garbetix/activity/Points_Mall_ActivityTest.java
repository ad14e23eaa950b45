package com.garbetix.activity;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.application.AppConstants;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.FoodsBean;
import com.garbetix.bean.UserBean;
import com.refresh.pulltorefresh.PullToRefreshMyScrollView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Points_Mall_ActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		// static: an exchange earlier in the run would make onResume load page 1 a second time
		AppConstants.isRefreshing = false;
	}

	@Test
	public void listsServerGoodsWithScoreRefreshesAndPages() throws Exception {
		UserBean user = ServerSupport.loginFreshUser();
		// PointsMallClickListener (the home tile) starts the mall with no extras.
		Points_Mall_Activity activity = Robolectric.buildActivity(Points_Mall_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), Points_Mall_Activity.class)).setup().get();
		GridView grid = activity.findViewById(R.id.my_list);
		waitFor(() -> grid.getCount() > 0);

		JSONArray goods = PointsSupport.goods();
		int score = ServerSupport.serverUser(user.getUser_user()).getInt("score");
		assertEquals(Math.min(10, goods.length()), grid.getCount());
		View cell = grid.getAdapter().getView(1, null, grid);
		assertEquals(goods.getJSONObject(1).getString("name"), text(cell, R.id.tv_name));
		assertEquals(goods.getJSONObject(1).getInt("score") + "", text(cell, R.id.tv_point));
		assertEquals(score + "", text(activity, R.id.tv_score));
		assertEquals(score, MyApplication.getInstance().getUserBean().getScore());

		// pull down: page 1 again replaces the list
		PullToRefreshMyScrollView pull = activity.findViewById(R.id.homescroll);
		pull.setRefreshing();
		waitFor(() -> activity.page == 2);
		assertEquals(Math.min(10, goods.length()), grid.getCount());

		// pull up at the bottom: the next page is empty, the list stays
		ServerSupport.pull(pull, true);
		waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Math.min(10, goods.length()), grid.getCount());

		// a good opens its page to be exchanged
		grid.performItemClick(cell, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Points_FoodInfo_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("type"));
		assertEquals(goods.getJSONObject(1).getInt("id"), ((FoodsBean) next.getSerializableExtra("FoodsBean")).getId());
	}
}
