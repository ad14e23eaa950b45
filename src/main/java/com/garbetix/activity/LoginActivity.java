/*
 * Login screen. It finds the phone field, the password field and three clickable views, then
 * attaches listeners for quick registration, password recovery and the login button, each built
 * with this activity. A loading dialog and a handler built with the activity are created for the
 * login flow. onDestroy dismisses the dialog and drops the reference before the activity is torn
 * down.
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
 * 登陆
 */
public class LoginActivity extends AppBaseActivity {

	Context context;
	private TextView titleText;
	private LinearLayout titleBarLayout;
	private Button loginButton;
	private TextView registerText, forgetPasswordText;

	EditText phoneEdit, passwordEdit;
	LoadingDialog loadingDialog;
	
	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		context = this;
		setTitleWithBack(titleText, "\u767b\u9646", titleBarLayout);
		initViews();
		initListeners();

	}
	public void initViews(){
		loadingDialog = LoadingDialog.create(context);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		passwordEdit = (EditText) findViewById(R.id.edit_password);
		loginButton = (Button) findViewById(R.id.button_submit);
		registerText = (TextView) findViewById(R.id.text_fast_rigester);
		forgetPasswordText = (TextView) findViewById(R.id.text_forget_password);
	}
	public void initListeners(){
		// 快速注册
		registerText.setOnClickListener(new RegisterClickListener(this));

		// 找回密码
		forgetPasswordText.setOnClickListener(new ForgetPasswordClickListener(this));

		loginButton.setOnClickListener(new LoginSubmitClickListener(this));
	}

	

	@Override
	protected void onDestroy() {
		// The dialog is dismissed and cleared only if it still exists, so a dialog that was never
		// created causes no call.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroy();
	}

}
