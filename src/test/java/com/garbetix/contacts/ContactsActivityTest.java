package com.garbetix.contacts;

import static com.garbetix.ServerSupport.*;
import static com.garbetix.personcenter.PersonCenterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.view.MotionEvent;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UrlBean;
import com.garbetix.personcenter.BurlActivity;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		// the device's contacts: two phone rows (name, number, sort key)
		RoboCursor phones = new RoboCursor();
		phones.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY));
		phones.setResults(new Object[][] { { "张三", "138-0000 0001", "张三" }, { "王五", "13800000002", "王五" } });
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, phones);
	}

	@Test
	public void invitesPickedContactsBySms() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		UrlBean url = new Gson().fromJson("{\"url\":\"Wap/Quotation/index/mid/1\"}", UrlBean.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BurlActivity.class).putExtra("UrlBean", url);
		BurlActivity burl = Robolectric.buildActivity(BurlActivity.class, intent).setup().get();
		burl.findViewById(R.id.title_ll_right).performClick();
		popup().findViewById(R.id.ly_1).performClick();
		ContactsActivity contacts = follow(burl, ContactsActivity.class);
		waitFor(() -> contacts.adapter.getCount() == 2);
		assertEquals("王五", ((ContactBean) contacts.adapter.getItem(0)).name);
		assertEquals("W", text(row(contacts.listView, 0).findViewById(R.id.catalog)));

		type(contacts, R.id.et_search, "zhang");
		assertEquals("张三", ((ContactBean) contacts.adapter.getItem(0)).name);
		assertEquals(1, contacts.adapter.getCount());
		contacts.findViewById(R.id.ivClearText).performClick();
		assertEquals(2, contacts.adapter.getCount());

		SideBar bar = contacts.findViewById(R.id.sidrbar);
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 25.5f * bar.getHeight() / 27, 0));
		assertEquals(1, contacts.listView.getSelectedItemPosition());

		contacts.findViewById(R.id.sendBtn).performClick();
		assertEquals("请选择联系人~", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 2; i++) contacts.listView.performItemClick(row(contacts.listView, i), i, i);
		SendSMSActivity send = open(contacts, R.id.sendBtn, SendSMSActivity.class);
		assertEquals("王五,张三", text(send, R.id.text_person));

		send.findViewById(R.id.im_sms).performClick();
		waitFor(send::isFinishing);
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		assertEquals("13800000001", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals(text(send, R.id.tv_sms), sms.getLastSentTextMessageParams().getText());
		assertEquals(phone, last("sms", "mobile", "13800000002,138-0000 0001").getString("username"));
	}
}
