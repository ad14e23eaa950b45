package com.garbetix.contacts;

import static com.garbetix.ServerSupport.waitFor;
import static com.garbetix.personcenter.PersonCenterSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.widget.EditText;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.UrlBean;
import com.garbetix.personcenter.BurlActivity;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

	/** The device's contacts provider, for phone rows (name, number; the name as sort key). */
	public static class DeviceContacts extends ContentProvider {
		private final List<Object[]> rows = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY });
			for (Object[] row : rows) cursor.addRow(row);
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(new Object[] { values.get(Phone.DISPLAY_NAME), values.get(Phone.NUMBER), values.get(Phone.DISPLAY_NAME) });
			return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
		for (String[] contact : new String[][] { { "张三", "138-0000 0001" }, { "王五", "13800000002" } }) {
			ContentValues values = new ContentValues();
			values.put(Phone.DISPLAY_NAME, contact[0]);
			values.put(Phone.NUMBER, contact[1]);
			RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
		}
	}

	@Test
	public void invitesPickedContactsBySms() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		UrlBean url = new Gson().fromJson("{\"url\":\"Wap/Quotation/index/mid/1\"}", UrlBean.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BurlActivity.class).putExtra("UrlBean", url);
		BurlActivity burl = Robolectric.buildActivity(BurlActivity.class, intent).setup().get();
		burl.findViewById(R.id.title_ll_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ly_1).performClick();
		ContactsActivity contacts = follow(burl, ContactsActivity.class);
		waitFor(() -> contacts.adapter.getCount() == 2);
		assertEquals("王五", ((ContactBean) contacts.adapter.getItem(0)).name);
		assertEquals("W", text(row(contacts.listView, 0).findViewById(R.id.catalog)));

		((EditText) contacts.findViewById(R.id.et_search)).setText("zhang");
		assertEquals("张三", ((ContactBean) contacts.adapter.getItem(0)).name);
		assertEquals(1, contacts.adapter.getCount());
		contacts.findViewById(R.id.ivClearText).performClick();
		assertEquals(2, contacts.adapter.getCount());

		SideBar bar = contacts.findViewById(R.id.sidrbar);
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 25.5f * bar.getHeight() / 27, 0));
		assertEquals(1, contacts.listView.getSelectedItemPosition());

		contacts.findViewById(R.id.sendBtn).performClick();
		assertEquals("请选择联系人~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 2; i++) contacts.listView.performItemClick(row(contacts.listView, i), i, i);
		contacts.findViewById(R.id.sendBtn).performClick();
		SendSMSActivity send = follow(contacts, SendSMSActivity.class);
		assertEquals("王五,张三", text(send, R.id.text_person));

		send.findViewById(R.id.im_sms).performClick();
		waitFor(send::isFinishing);
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		assertEquals("13800000001", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals(text(send, R.id.tv_sms), sms.getLastSentTextMessageParams().getText());
		assertEquals(phone, last("sms", "mobile", "13800000002,138-0000 0001").getString("username"));
	}
}
