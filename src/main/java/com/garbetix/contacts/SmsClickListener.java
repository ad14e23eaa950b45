package com.garbetix.contacts;

import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

/**
 * 发送短信：逐个号码发送，然后提交发送记录
 */
class SmsClickListener implements View.OnClickListener {

	final SendSMSActivity activity;

	SmsClickListener(SendSMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = ((TextView) activity.findViewById(R.id.tv_sms)).getText().toString();
		SmsManager smsManager = SmsManager.getDefault();
		String[] numbers = activity.phoneNumbers.split(",");
		for (int i = 0; i < numbers.length; i++) {
			// 去掉号码中的横线和空格
			String number = numbers[i].replaceAll("\\-|\\s", "");
			smsManager.sendTextMessage(number, null, content, null, null);
		}
		activity.smsHelper.show();
		ApiRequests.sendSmsRecord(MyApplication.getInstance().getUserBean().getUser_user(),
				activity.phoneNumbers, content, activity.handler);
	}
}
