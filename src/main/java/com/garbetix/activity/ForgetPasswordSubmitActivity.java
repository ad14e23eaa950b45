/*
 * Lets the user set a new password at the end of recovery. The phone number and verification code
 * come from the previous screen under the keys "str_phone" and "str_code". Views are found first,
 * and then the submit button gets a listener built with this activity. A loading dialog and a
 * handler built with the activity are also ready for that flow.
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
 * 设置新的密码
 */
public class ForgetPasswordSubmitActivity extends AppBaseActivity {
	Context context;
	private TextView titleText;
	private LinearLayout backLayout;
	private Button submitButton;
	
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	
	String phone;
	String verifyCode;
	
	Handler handler = new ForgetPasswordSubmitHandler(this);
	
	LoadingDialog loadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password_submit);
		context = this;
		setTitleWithBack(titleText, "\u8bbe\u7f6e\u65b0\u7684\u5bc6\u7801", backLayout);
		// getExtras() is assumed to be non-null here. A missing key leaves the matching field
		// null.
		Bundle bundle = getIntent().getExtras();
		verifyCode = bundle.getString("str_code");
		phone = bundle.getString("str_phone");
		
		initViews();
		initListeners();
	}
	public void initViews(){
		loadingDialog = LoadingDialog.create(context);
		submitButton = (Button) findViewById(R.id.button_submit);
		newPasswordEdit = (EditText) findViewById(R.id.edit_new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.edit_confirm_password);
	}
	public void initListeners(){
		submitButton.setOnClickListener(new ForgetPasswordSubmitClickListener(this));
	}

}
