/*
 * Collects a phone number and a verification code for password recovery. onCreate stores this
 * object in the static instance field, sets the title, finds the views and then attaches listeners
 * to the send-code and next buttons, each built with this activity. A handler and a countdown
 * timer are also built with the activity. onDestroy cancels the timer so it stops ticking once the
 * screen is gone, and a touch outside the inputs hides the soft keyboard.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.bean.CodeBean;
import com.garbetix.utlis.LoadingDialog;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends AppBaseActivity{

	/**
	 * Set in onCreate to the most recently created screen and never cleared in this class.
	 */
	public static ForgetPasswordActivity instance;
	Context context;
	private TextView titleText;
	private LinearLayout backLayout;
	Handler handler = new ForgetPasswordHandler(this);
	LoadingDialog loadingDialog;
    // 下一步
	private Button nextButton;
	EditText codeEdit;
	EditText phoneEdit;
	Button submitCodeButton;
	String phone;
	CodeBean codeBean;

	/**
	 * Runs for 60000 ms with a tick every 1000 ms, so about one tick per second for a minute.
	 */
	CountDownTimer timer = new ForgetPasswordCountDownTimer(this,
			60000L, 1000L);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		context = this;
		instance = this;
		setTitleWithBack(titleText, "\u627e\u56de\u5bc6\u7801", backLayout);
		initViews();
		initListeners();
	}
	public void initViews(){
		loadingDialog = LoadingDialog.create(context);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		codeEdit = (EditText) findViewById(R.id.editText_verification_code);
		submitCodeButton = (Button) findViewById(R.id.button_submit_verification_code);
		nextButton = (Button) findViewById(R.id.btn_next);
	}
	public void initListeners(){
		// 发送验证码
		submitCodeButton.setOnClickListener(new ForgetPasswordSendCodeListener(this));

		// 下一步
		nextButton.setOnClickListener(new ForgetPasswordNextListener(this));
	}
	/**
	 * 点击一般区域，隐藏键盘
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// 隐藏软件盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view there is no window token to hide the keyboard from, so the event
		// gets the default handling.
		if (getCurrentFocus() == null) {
			return super.onTouchEvent(event);
		}
		// The result is what hideSoftInputFromWindow reports, which is whether the keyboard was
		// actually hidden.
		return imm.hideSoftInputFromWindow(ForgetPasswordActivity.this.getCurrentFocus()
				.getWindowToken(), 0);
	};

	@Override
	protected void onDestroy() {
		// The timer is cancelled before super.onDestroy so that no pending tick reaches a
		// destroyed activity.
		timer.cancel();
		super.onDestroy();
	}

}
