package com.garbetix.activity;

import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Points_RecordList_ActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	private static Points_RecordList_Activity open() {
		// Points_My_Activity's ly_record starts it with no extras.
		return Robolectric.buildActivity(Points_RecordList_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), Points_RecordList_Activity.class)).setup().get();
	}

	/** Whether the view shows the drawable (solid placeholders: the colour tells them apart). */
	private static boolean shows(ImageView view, int drawable) {
		if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable, options);
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
	}

	@Test
	public void listsTheExchangeWithItsBadgeAndOpensItsDetail() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		JSONObject good = PointsSupport.goodFor(ServerSupport.serverUser(phone).getInt("score"), true);
		PointsSupport.exchange(phone, good.getInt("id"), PointsSupport.addAddress(phone, "1"));
		JSONObject record = ServerSupport.serverUser(phone).getJSONArray("convert_log").getJSONObject(0);

		Points_RecordList_Activity activity = open();
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> list.getCount() > list.getHeaderViewsCount());
		int position = list.getHeaderViewsCount();
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(good.getString("name"), text(row, R.id.tv_name));
		assertEquals("消耗积分：" + good.getInt("score"), text(row, R.id.tv_score));
		assertEquals("兑换时间：" + record.getString("convert_time"), text(row, R.id.tv_time));
		ImageView badge = row.findViewById(R.id.im_type);
		waitFor(() -> shows(badge, R.drawable.nav_record_00));

		list.performItemClick(row, position, position);
		Points_FoodInfo_Activity detail = ServerSupport.follow(activity, Points_FoodInfo_Activity.class);
		assertEquals("2", detail.getIntent().getStringExtra("type"));
		assertEquals(View.GONE, detail.findViewById(R.id.ly_food).getVisibility());
		assertEquals(good.getString("name"), text(detail, R.id.tv_name_dark));
		assertEquals("收货地址：广东广州天河路1号", text(detail, R.id.tv_address_dark));
		assertEquals("张三      13800000000", text(detail, R.id.tv_name_tel_dark));
		assertEquals("待审核", text(detail, R.id.btn_rui_dark));
		assertFalse(detail.findViewById(R.id.btn_rui_dark).isClickable());
	}

	@Test
	public void withoutExchangesTheEmptyViewOpensTheMall() throws Exception {
		ServerSupport.loginFreshUser();
		Points_RecordList_Activity activity = open();
		View empty = activity.findViewById(R.id.ly_no);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.ly_listivew).getVisibility());

		empty.performClick();
		assertEquals(Points_Mall_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
