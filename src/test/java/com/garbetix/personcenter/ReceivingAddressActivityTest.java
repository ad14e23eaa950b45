package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.*;
import static com.garbetix.personcenter.PersonCenterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.bean.UserBean;

import org.json.JSONArray;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceivingAddressActivityTest {

	private UserBean user;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		fillDatabases();
		user = ServerSupport.loginFreshUser();
	}

	private ActivityController<ReceivingAddressActivity> list(String where) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivingAddressActivity.class).putExtra("where", where);
		ActivityController<ReceivingAddressActivity> controller = Robolectric.buildActivity(ReceivingAddressActivity.class, intent).setup();
		waitFor(() -> !controller.get().loadingDialog.isShowing());
		return controller;
	}

	private static void save(ReceivingAddAddressActivity edit, String name, boolean asDefault) {
		type(edit, R.id.editText_name, name);
		type(edit, R.id.editText_phone, "13900000000");
		edit.findViewById(R.id.linearlayout_selete_address).performClick();
		pick(0, 1);
		type(edit, R.id.editText_detail_adress, "人民路1号");
		((CheckBox) edit.findViewById(R.id.checkbox_defult)).setChecked(asDefault);
		edit.findViewById(R.id.bt_save).performClick();
		waitFor(edit::isFinishing);
	}

	/** Back on the list: it reloads (isLoading was set) and shows `count` addresses. */
	private static void resume(ActivityController<ReceivingAddressActivity> controller, int count) {
		controller.pause().resume();
		waitFor(() -> controller.get().addressList.size() == count && !controller.get().loadingDialog.isShowing());
	}

	@Test
	public void addEditDefaultAndDeleteFollowTheServer() throws Exception {
		ActivityController<ReceivingAddressActivity> controller = list("0");
		ReceivingAddressActivity activity = controller.get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_no).getVisibility());

		ReceivingAddAddressActivity add = open(activity, R.id.bt_add_addrees, ReceivingAddAddressActivity.class);
		add.findViewById(R.id.bt_save).performClick();
		waitFor(() -> "请将收货信息填写完整".equals(ShadowToast.getTextOfLatestToast()));
		save(add, "张三", false);
		resume(controller, 1);
		save(open(activity, R.id.bt_add_addrees, ReceivingAddAddressActivity.class), "李四", false);
		resume(controller, 2);

		ListView listView = activity.pullListView.getRefreshableView();
		row(listView, 0).findViewById(R.id.textView_edit).performClick();
		ReceivingAddAddressActivity edit = follow(activity, ReceivingAddAddressActivity.class);
		assertEquals("张三", text(edit, R.id.editText_name));
		save(edit, "张三丰", true);
		resume(controller, 2);

		row(listView, 1).findViewById(R.id.textView_delete).performClick();
		popup().findViewById(R.id.btn_ok).performClick();
		waitFor(() -> activity.addressList.size() == 1 && !activity.loadingDialog.isShowing());

		JSONArray held = serverUser(user.getUser_user()).getJSONArray("addresses");
		assertEquals(1, held.length());
		assertEquals("1", held.getJSONObject(0).getString("status"));
		View first = row(listView, 0);
		assertEquals("张三丰", text(first.findViewById(R.id.textView_name)));
		assertEquals(held.getJSONObject(0).getString("province_name") + held.getJSONObject(0).getString("region_name") + "人民路1号",
				text(first.findViewById(R.id.textView_address)));
		assertEquals(View.VISIBLE, first.findViewById(R.id.textView_defult).getVisibility());
	}

	@Test
	public void pickerModeReturnsTheTappedAddress() throws Exception {
		ServerSupport.post("Api/Member/addUserAddress?", "username", user.getUser_user(), "mobile", "13900000001",
				"address", "西湖路3号", "name", "赵六", "status", "1");
		ReceivingAddressActivity activity = list("1").get();
		ListView listView = activity.pullListView.getRefreshableView();
		listView.performItemClick(row(listView, 0), 0, 0);

		assertTrue(activity.isFinishing());
		assertEquals(900, shadowOf(activity).getResultCode());
		assertEquals("西湖路3号", ((ReceivingAddressBean) shadowOf(activity).getResultIntent()
				.getSerializableExtra("ReceivingAddressBean")).getAddress());
	}
}
