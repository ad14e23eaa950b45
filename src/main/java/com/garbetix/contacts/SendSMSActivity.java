/*
 * Shows the SMS invitation screen for the contacts chosen on the contacts page. On create, it
 * reads that selection back from MyApplication. It joins the names for display and the numbers
 * into phoneNumbers, then fills in a fixed invitation text. Both image buttons get listeners
 * constructed with this activity. phoneNumbers, handler, smsHelper and context are package-visible
 * fields.
 */
package com.garbetix.contacts;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.AppConstants;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.LoadingDialog;

import java.util.List;

/**
 * 联系人和发送信息信息的页面
 */
public class SendSMSActivity extends AppBaseActivity {

	Handler handler = new SendSmsHandler(SendSMSActivity.this);
	String phoneNumbers = "";

	private TextView titleView;

	// 联系人 发送信息
	private TextView personText, smsText;

	private ImageView contactButton, smsButton;
	private LinearLayout titleBar;
	private List<ContactBean> list_contact;

	LoadingDialog smsHelper;

	Context context;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_send_sms);
		context = this;
		setTitleWithBack(titleView, "发送短信", titleBar);

		// The list that SendClickListener stored before starting this activity.
		list_contact = MyApplication.getInstance().getContacts();

		initViews();
		setListeners();
	}

	// 初始化views
	private void initViews() {

		smsHelper = LoadingDialog.create(context);
		personText = (TextView) findViewById(R.id.text_person);
		smsText = (TextView) findViewById(R.id.tv_sms);
		smsButton = (ImageView) findViewById(R.id.im_sms);
		contactButton = (ImageView) findViewById(R.id.im_contact_person);

		// Joins with commas and no trailing comma. For example, contacts A (111) and B (222) give
		// name "A,B" and phoneNumbers "111,222". An empty list leaves both strings empty.
		phoneNumbers = "";
		String name = "";
		for (int i = 0; i < list_contact.size(); i++) {

			if (i == list_contact.size() - 1) {
				name += list_contact.get(i).getName();
				phoneNumbers += list_contact.get(i).getNumber();
			} else {
				name += list_contact.get(i).getName() + ",";
				phoneNumbers += list_contact.get(i).getNumber() + ",";
			}
		}
		personText.setText(name);
		String cityName = "您好，我正在使用纸交易App买卖纸张，现货、采购、报价一手掌握，邀请您一起来使用！";
		smsText.setText(cityName + "");
	}

	// 初始化侦听器
	private void setListeners() {

		contactButton.setOnClickListener(new ContactPersonClickListener(SendSMSActivity.this));
		smsButton.setOnClickListener(new SmsClickListener(SendSMSActivity.this));
	}

}
