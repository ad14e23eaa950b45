/*
 * Screen for editing how the user is addressed. It fills an edit box from the user bean's name,
 * with its own hint and title. UpdateNameClickListener submits the change, and UpdateNameHandler
 * receives the reply through handler.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.LoadingDialog;

/**修改称呼
 * 
 * */
public class UpUserinfoNameActivity extends AppBaseActivity {
	Context context;
	private LinearLayout titleLayout;
	private TextView titleView;
	EditText nameEdit;//称呼
	private Button okButton;
	
	LoadingDialog loadingDialog;//加载圈
	UserBean user;
	
	Handler handler = new UpdateNameHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This reuses the company-name layout, so the view ids below are the company ones, such as
		// et_company_name.
		setContentView(R.layout.activity_userinfo_up_company);
		setTitleWithBack(titleView, "修改称呼", titleLayout);
		user = MyApplication.getInstance().getUserBean();
		context = this;
		initViews();
		initData();
	}
	
	
	private void initViews(){
		loadingDialog = LoadingDialog.create(context);
		// Same edit box as on the company screen; only the hint and the text placed in it differ.
		nameEdit = (EditText) findViewById(R.id.et_company_name);
		okButton = (Button) findViewById(R.id.btn_ok);
	}
	
	private void initData(){
		nameEdit.setHint("请输入您的称呼");
		nameEdit.setText(user.getUser_name());
		// The cursor goes to the trimmed name length; e.g. "Li " (3 chars) gives 2, just after the
		// text. The name must not be null.
		nameEdit.setSelection(user.getUser_name().toString().trim().length());
		okButton.setOnClickListener(new UpdateNameClickListener(this));
	}

}
