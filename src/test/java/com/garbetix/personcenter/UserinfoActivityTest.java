package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.*;
import static org.junit.Assert.*;

import android.widget.GridView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.view.ViewPagerTitle2Bar;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserinfoActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void everyRowEditsTheServerAndTheStoredUser() throws Exception {
		fillDatabases();
		UserBean user = ServerSupport.loginFreshUser();
		ActivityController<UserinfoActivity> controller = Robolectric.buildActivity(UserinfoActivity.class).setup();
		UserinfoActivity info = controller.get();
		assertEquals(user.getUser_user(), text(info, R.id.tv_username));

		UpUserinfoCompanyActivity company = open(info, R.id.ly_company_name, UpUserinfoCompanyActivity.class);
		company.findViewById(R.id.btn_ok).performClick();
		assertEquals("请先修改~亲", ShadowToast.getTextOfLatestToast());
		type(company, R.id.et_company_name, "  华东纸业 ");
		company.findViewById(R.id.btn_ok).performClick();
		waitFor(company::isFinishing);

		UpUserinfoNameActivity name = open(info, R.id.ly_name, UpUserinfoNameActivity.class);
		type(name, R.id.et_company_name, "王经理");
		name.findViewById(R.id.btn_ok).performClick();
		waitFor(name::isFinishing);

		UpUserinfoTpyeActivity type = open(info, R.id.ly_type, UpUserinfoTpyeActivity.class);
		((ViewPagerTitle2Bar) type.findViewById(R.id.titlebar)).tabText2.performClick();
		type.findViewById(R.id.btn_ok).performClick();
		waitFor(type::isFinishing);

		UpUserinfoAdderssActivity region = open(info, R.id.ly_address, UpUserinfoAdderssActivity.class);
		region.findViewById(R.id.ly_allAddress).performClick();
		pick(1, 0);
		String picked = text(region, R.id.tv_adress);
		region.findViewById(R.id.btn_ok).performClick();
		waitFor(region::isFinishing);

		UpUserinfoMainActivity main = open(info, R.id.ly_paper_brand, UpUserinfoMainActivity.class);
		waitFor(() -> !main.loadingDialog.isShowing());
		main.findViewById(R.id.btn_ok).performClick();
		assertEquals("主营不能为空~~", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 2; i++) {
			main.findViewById(R.id.btn_change).performClick();
			pick(1, 1);
		}
		assertEquals("不可以选择同样的类型~", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ((GridView) main.findViewById(R.id.type_GridView)).getAdapter().getCount());
		main.findViewById(R.id.btn_ok).performClick();
		waitFor(main::isFinishing);

		JSONObject server = serverUser(user.getUser_user());
		assertEquals("华东纸业", server.getString("user_company"));
		assertEquals("王经理", server.getString("user_name"));
		assertEquals("贸易", server.getString("user_mode"));
		assertEquals(picked, server.getString("province") + "-" + server.getString("city"));
		JSONObject profession = server.getJSONArray("professions").getJSONObject(0);
		controller.pause().resume();
		assertEquals("华东纸业", MyApplication.getInstance().getUserBean().getUser_company());
		assertEquals("华东纸业 王经理 贸易 " + picked, text(info, R.id.tv_company_name) + " " + text(info, R.id.tv_name) + " "
				+ text(info, R.id.tv_type) + " " + text(info, R.id.tv_address));
		assertEquals(profession.getString("brandname") + profession.getString("pagetypename"), text(info, R.id.tv_paper_brand));
	}
}
