/*
 * Second registration step: takes the verification code and phone number from the starting intent
 * under str_code and str_phone, shows password and repeat-password fields, and gives the submit
 * button a listener built with this activity. The code, phone, input fields, loading dialog and
 * handler stay package-visible for the objects built with this activity.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.utlis.LoadingDialog;

/**
 * 注册第二步
 */
public class RegisterSubmitctivity extends AppBaseActivity {
	
	Context context;
	
	private TextView titleText;
	private LinearLayout titleBar;

	EditText passwordEdit;
	EditText repeatPasswordEdit;
	private Button submitButton;

	LoadingDialog loadingDialog;
	
	String code;
	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_submitctivity);
		setTitleWithBack(titleText,"注册", titleBar);
		context = this;
		// getExtras returns null if the starting intent has no extras, so the previous step must
		// pass both values.
		Bundle bundle = getIntent().getExtras();
		// 获取验证码和手机号码
		code = bundle.getString("str_code");
		phone = bundle.getString("str_phone");
		initViews();
		initListeners();
	}

	/**
	 * 初始化界面
	 */
	public void initViews() {
		passwordEdit = (EditText) this.findViewById(R.id.edit_password);
		repeatPasswordEdit = (EditText) this.findViewById(R.id.edit_repeat_password);
		submitButton = (Button) this.findViewById(R.id.button_submit_register);
		// Created here so it is ready for the submit flow; this class never shows it.
		loadingDialog = LoadingDialog.create(context);
	}

	/**
	 * 添加监听器
	 */
	public void initListeners() {
		submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}

	Handler handler = new RegisterSubmitHandler(this);

}
