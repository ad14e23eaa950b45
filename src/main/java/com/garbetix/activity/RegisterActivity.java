/*
 * First registration step: collects a phone number and a verification code, with one button that
 * sends a code and one that moves on. The public static instance field holds the most recently
 * created screen. A countdown timer is built when the object is created and is cancelled in
 * onDestroy. A touch outside the focused input hides the soft keyboard.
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
 * 注册first activity
 */
public class RegisterActivity extends AppBaseActivity {

	Context context;
	
	/**
	 * Set in onCreate to the newest RegisterActivity, so code outside this class can reach it
	 * through the class.
	 */
	public static RegisterActivity instance = null;
	
	private TextView titleText;
	private LinearLayout titleBar;

	EditText phoneEdit;
	EditText codeEdit;
	Button sendCodeButton;
	private Button nextButton;
	
	String verifyCode;
	
	CodeBean codeBean;
	
	LoadingDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		setTitleWithBack(titleText,"注册", titleBar);
		// 获得当前Acitvity的上下文（即Context）
		context = this;
		// 保存当前Activity的实例
		instance = this;
		initViews();
		initListeners();
	}
	
	/**
	 * 初始化主要UI控件
	 * @return void
	 */
	public void initViews(){
		loadingDialog = LoadingDialog.create(context);
		phoneEdit = (EditText) this.findViewById(R.id.edit_phone);
		codeEdit= (EditText) this.findViewById(R.id.editText_verification_code);
		sendCodeButton = (Button) this.findViewById(R.id.button_submit_verification_code);
		nextButton = (Button) this.findViewById(R.id.btn_next);
	}
	
	/**
	 * 添加各控件监听器
	 * @return void
	 */
	public void initListeners(){
		sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
		nextButton.setOnClickListener(new RegisterNextClickListener(this));
	}
	
	Handler handler = new RegisterHandler(this);
	
	/**
	 * 60000 ms in total with a tick every 1000 ms, which is 60 one-second ticks; it is built at
	 * field initialization and is not started in this class.
	 */
	CountDownTimer countDownTimer = new RegisterCountDownTimer(this,60000, 1000);
	
	/**
	 * 重写onTouchEvent,点击非输入框隐藏软键盘
	 * 
	 * @return boolean
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// With no focused view there is no window token to hide the keyboard from, so the event
		// falls back to the default handling.
		if (getCurrentFocus() == null) {
			return super.onTouchEvent(event);
		}
		// Returns whether the keyboard was hidden, and that value becomes the touch result; in
		// this branch the superclass never sees the event.
		return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				0);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks and the finish callback from reaching an activity that
		// has been destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}

}
