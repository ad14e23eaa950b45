/*
 * Reads every phone entry from the contacts provider and builds ContactsActivity.allContacts from
 * the rows that have a non-empty number. Each bean's section comes from its sort key, falling back
 * to the display name. When the list is built, it posts SortContactsTask through runOnUiThread.
 * With no cursor or no rows, it posts a toast instead. Any exception is only logged.
 */
package com.garbetix.contacts;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * 获取所有联系人
 */
class LoadContactsTask implements Runnable {

	final ContactsActivity activity;

	LoadContactsTask(ContactsActivity cs) {
		activity = cs;
	}

	@Override
	public void run() {

		final String[] PHONES_PROJECTION = new String[] { Phone.DISPLAY_NAME,
				Phone.NUMBER, Phone.SORT_KEY_PRIMARY };

		try {
			// Ordered in the query by SORT_KEY_PRIMARY with localized collation. SortContactsTask
			// later re-sorts the list with the activity's comparator anyway.
			Cursor cursor = activity.getApplicationContext().getContentResolver().query(Phone.CONTENT_URI,
							PHONES_PROJECTION, null, null,
							Phone.SORT_KEY_PRIMARY+" COLLATE LOCALIZED ASC");

			if (cursor != null && 0 != cursor.getCount()) { // 有联系人

				// 获得联系人的总数
				int contactCount = cursor.getCount();
				// 联系人手机
				int phoneIndex = 0;
				// 联系人姓名列表
				int nameIndex = 0;
				// 联系人拼音
				int sortKeyIndex = 0;

				phoneIndex = cursor.getColumnIndex(Phone.NUMBER);
				nameIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME);
				sortKeyIndex = cursor.getColumnIndex(Phone.SORT_KEY_PRIMARY);

				if (contactCount > 0) {

					// A fresh list is assigned before filling, so running this again replaces
					// earlier results rather than appending to them.
					activity.allContacts = new ArrayList<ContactBean>();

					while (cursor.moveToNext()) {

						String phone = cursor.getString(phoneIndex);

						// Rows without a number are skipped, so allContacts can be shorter than
						// the cursor count.
						if (!TextUtils.isEmpty(phone)) {

							String name = cursor.getString(nameIndex);
							String sortKey = cursor.getString(sortKeyIndex);
							ContactBean cb = new ContactBean(name, phone,
									sortKey);

							String currentSection = activity.getSectionLetter(sortKey); // 获取拼音首字母

							// 拼音首字母为空
							if (null == currentSection) {
								// 显示名字首字母
								currentSection = activity.getSectionLetter(name);
							}
							cb.section = currentSection;
							// Judged from the sort key only, even when the section was taken from
							// the name.
							cb.isSpecialCharsSection = activity.isSpecialSection(sortKey);
							activity.allContacts.add(cb); // 添加联系人
						}
					}
				}

				cursor.close();
				// Sorting and the adapter update happen on the UI thread, after the cursor is
				// closed.
				activity.runOnUiThread(new SortContactsTask(LoadContactsTask.this));

			} else {
				if (cursor != null) {
					cursor.close();
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity.getApplicationContext(), "未获得读取联系人权限 或 未获得联系人数据",
								Toast.LENGTH_SHORT).show();
					}
				});
			}

		} catch (Exception e) {
			// Any exception from the query or the loop is only logged. The user then sees no
			// toast, and allContacts may be unset or partly filled and never sorted.
			Log.e("xbc", String.valueOf(e.getLocalizedMessage()), e);
		}

	}
}
