package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.*;
import static com.garbetix.personcenter.PersonCenterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowApplication;

/** The quotation page, opened from the price row of the person tab. */
@RunWith(RobolectricTestRunner.class)
public class BurlActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** Taps the price row; the text of the one-button dialog it brings up, which is then closed. */
	private static String dialogAfterPriceTap(MainActivity main) {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		PopupWindow before = app.getLatestPopupWindow();
		main.findViewById(R.id.ly_to_price).performClick();
		waitFor(() -> app.getLatestPopupWindow() != before && app.getLatestPopupWindow().isShowing());
		String shown = text(app.getLatestPopupWindow().getContentView().findViewById(R.id.tv_name));
		app.getLatestPopupWindow().getContentView().findViewById(R.id.btn_one_ok).performClick();
		assertFalse(app.getLatestPopupWindow().isShowing());
		return shown;
	}

	@Test
	public void priceRowOpensMyQuotationOnlyWhenThereIsOne() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main5).performClick();
		waitFor(() -> main.findViewById(R.id.ly_to_price) != null);
		assertTrue(dialogAfterPriceTap(main).startsWith("您未完善商户信息"));

		ServerSupport.post("Api/Member/modifyUserInfo?", "username", phone, "field", "user_company", "value", "报价纸业");
		ServerSupport.post("Api/Member/modifyUserInfo?", "username", phone, "field", "user_name", "value", "刘经理");
		String[] tb = typeAndBrand();
		ServerSupport.post("Api/Member/editorAllCompanyMain?", "username", phone,
				"data", "{\"data\":[{\"pagetype_id\":\"" + tb[0] + "\",\"brand_id\":\"" + tb[1] + "\"}]}");
		assertTrue(dialogAfterPriceTap(main).startsWith("您暂无报价信息"));

		release(phone, "product", "12", "157");
		main.findViewById(R.id.ly_to_price).performClick();
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		BurlActivity burl = follow(main, BurlActivity.class);
		assertEquals("http://www.paper-trade.example/" + burl.urlBean.getUrl(), shadowOf(burl.webView).getLastLoadedUrl());
	}
}
