package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.waitFor;
import static com.garbetix.personcenter.PersonCenterSupport.followController;
import static com.garbetix.personcenter.PersonCenterSupport.pick;
import static com.garbetix.personcenter.PersonCenterSupport.row;
import static com.garbetix.personcenter.PersonCenterSupport.serverUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.bean.UserBean;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ReceivingAddressActivityTest {

	private UserBean user;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		PersonCenterSupport.fillDatabases();
		user = ServerSupport.loginFreshUser();
	}

	private ActivityController<ReceivingAddressActivity> list(String where) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivingAddressActivity.class);
		intent.putExtra("where", where);
		ActivityController<ReceivingAddressActivity> controller = Robolectric.buildActivity(ReceivingAddressActivity.class, intent).setup();
		waitFor(() -> !controller.get().loadingDialog.isShowing());
		return controller;
	}

	private void save(ReceivingAddAddressActivity edit, String name, String detail, boolean asDefault) {
		((EditText) edit.findViewById(R.id.editText_name)).setText(name);
		((EditText) edit.findViewById(R.id.editText_phone)).setText("13900000000");
		edit.findViewById(R.id.linearlayout_selete_address).performClick();
		pick(0, 1);
		((EditText) edit.findViewById(R.id.editText_detail_adress)).setText(detail);
		((EditText) edit.findViewById(R.id.editText_postcode)).setText("200000");
		((CheckBox) edit.findViewById(R.id.checkbox_defult)).setChecked(asDefault);
		edit.findViewById(R.id.bt_save).performClick();
		waitFor(edit::isFinishing);
	}

	/** Reloads after an add/edit as the program does: on resume, isLoading set. */
	private void resumeAndWait(ActivityController<ReceivingAddressActivity> controller, int count) {
		controller.pause().resume();
		waitFor(() -> controller.get().addressList.size() == count && !controller.get().loadingDialog.isShowing());
	}

	@Test
	public void addEditDefaultAndDeleteFollowTheServer() throws Exception {
		ActivityController<ReceivingAddressActivity> controller = list("0");
		ReceivingAddressActivity activity = controller.get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_no).getVisibility());

		activity.findViewById(R.id.bt_add_addrees).performClick();
		save(followController(activity, ReceivingAddAddressActivity.class).get(), "张三", "人民路1号", false);
		resumeAndWait(controller, 1);
		activity.findViewById(R.id.bt_add_addrees).performClick();
		save(followController(activity, ReceivingAddAddressActivity.class).get(), "李四", "解放路2号", false);
		resumeAndWait(controller, 2);
		assertEquals(View.GONE, activity.findViewById(R.id.ly_no).getVisibility());

		ListView listView = ((PullToRefreshListView) activity.findViewById(R.id.listview_address)).getRefreshableView();
		row(listView, 0).findViewById(R.id.textView_edit).performClick();
		ReceivingAddAddressActivity edit = followController(activity, ReceivingAddAddressActivity.class).get();
		assertEquals("张三", ((EditText) edit.findViewById(R.id.editText_name)).getText().toString());
		save(edit, "张三丰", "人民路1号", true);
		resumeAndWait(controller, 2);

		row(listView, 1).findViewById(R.id.textView_delete).performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btn_ok).performClick();
		waitFor(() -> activity.addressList.size() == 1 && !activity.loadingDialog.isShowing());

		JSONArray held = serverUser(user.getUser_user()).getJSONArray("addresses");
		assertEquals(1, held.length());
		assertEquals("张三丰", held.getJSONObject(0).getString("name"));
		assertEquals("1", held.getJSONObject(0).getString("status"));
		View first = row(listView, 0);
		assertEquals("张三丰", ((TextView) first.findViewById(R.id.textView_name)).getText().toString());
		assertEquals(held.getJSONObject(0).getString("province_name") + held.getJSONObject(0).getString("region_name")
				+ "人民路1号", ((TextView) first.findViewById(R.id.textView_address)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.textView_defult).getVisibility());
	}

	@Test
	public void pickerModeReturnsTheTappedAddress() throws Exception {
		ServerSupport.post("Api/Member/addUserAddress?", "username", user.getUser_user(), "mobile", "13900000001",
				"province_id", "", "region_id", "", "address", "西湖路3号", "name", "赵六", "status", "1", "original", "");
		ReceivingAddressActivity activity = list("1").get();
		ListView listView = ((PullToRefreshListView) activity.findViewById(R.id.listview_address)).getRefreshableView();
		listView.performItemClick(row(listView, 0), 0, 0);

		ShadowActivity shadow = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(900, shadow.getResultCode());
		assertEquals("西湖路3号", ((ReceivingAddressBean) shadow.getResultIntent()
				.getSerializableExtra("ReceivingAddressBean")).getAddress());
	}
}
