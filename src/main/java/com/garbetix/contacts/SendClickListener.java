/*
 * Handles the send button. When nothing is selected it shows a toast. Otherwise it stores the
 * adapter's selected list in the MyApplication instance and opens SendSMSActivity, which reads the
 * list back from there.
 */
package com.garbetix.contacts;

import android.content.Intent;
import android.view.View;

import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

/**
 * 发送按钮的处理事件
 */
class SendClickListener implements View.OnClickListener {

	final ContactsActivity activity;

	SendClickListener(ContactsActivity cs) {
		activity = cs;
	}

	@Override
	public void onClick(View arg0) {

		// 检测未选择联系人
		if (activity.adapter.getSelectedContacts().size() == 0) {
			ToastUtil.showToast(activity.context, "请选择联系人~");
		} else {
			MyApplication.getInstance().setContacts(
					activity.adapter.getSelectedContacts());

			Intent intent = new Intent(activity.context, SendSMSActivity.class);
			activity.startActivity(intent);
		}

	}

}
