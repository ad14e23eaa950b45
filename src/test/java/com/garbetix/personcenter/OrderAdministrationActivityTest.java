package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.*;
import static com.garbetix.personcenter.PersonCenterSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UserBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OrderAdministrationActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void statusTabsListMyOrdersAndARowOpensTheOrder() throws Exception {
		UserBean buyer = ServerSupport.loginFreshUser();
		String seller = ServerSupport.registerUser("123456");
		ServerSupport.post("Api/Member/modifyUserInfo?", "username", seller, "field", "user_company", "value", "出货纸业");
		String[] statuses = { "6", "7", "8", "4" };
		for (String status : statuses) {
			ServerSupport.post("Api/Product/addBuyInfo?", "pid", release(seller, "product", "50", "157"),
					"username", buyer.getUser_user(), "num", "2", "content", "");
			ServerSupport.post("http://127.0.0.1/__admin/order", "id", last("orders", "buyer", buyer.getUser_user()).getString("id"),
					"status", status);
		}

		OrderAdministrationActivity activity = Robolectric.buildActivity(OrderAdministrationActivity.class).setup().get();
		String[] labels = { "待付款", "已付款", "已发货", "已完成" };
		TextView[] tabs = { activity.titleBar.tab1, activity.titleBar.tab2, activity.titleBar.tab3, activity.titleBar.tab4 };
		ListView list = null;
		for (int i = 0; i < 4; i++) {
			tabs[i].performClick();
			list = tab(activity.viewPager, i, 1);
			View row = row(list, 0);
			assertEquals(labels[i], text(row.findViewById(R.id.tv_status)));
			assertEquals("订单金额：10400.00元", text(row.findViewById(R.id.tv_all_price)));
		}

		list.performItemClick(row(list, 0), 0, 0);
		OrderInfoActivity info = follow(activity, OrderInfoActivity.class);
		assertEquals("交易类型：采购", text(info, R.id.tv_text3));
		assertEquals("状态：已完成 ", text(info, R.id.tv_text6));
		assertEquals(View.VISIBLE, info.findViewById(R.id.tv_text5).getVisibility());
		assertEquals("出货纸业", text(info, R.id.tv_user_company));
		assertEquals("正度", text(row(info.findViewById(R.id.my_list), 0).findViewById(R.id.tv_format)));
	}
}
