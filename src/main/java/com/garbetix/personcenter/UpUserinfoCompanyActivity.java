/*
 * Screen for editing the company name. It fills the edit box from the current user bean and puts
 * the cursor after the text. UpdateCompanyClickListener submits the change, and
 * UpdateCompanyHandler receives the reply through handler.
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

/**修改公司名称
 * 
 * */
public class UpUserinfoCompanyActivity extends AppBaseActivity {
	Context context;
	private LinearLayout titleLayout;
	private TextView titleView;
	EditText nameEdit;//公司名称
	private Button okButton;
	
	LoadingDialog loadingDialog;//加载圈
	UserBean user;
	
	Handler handler = new UpdateCompanyHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_up_company);
		setTitleWithBack(titleView, "修改公司名称", titleLayout);
		// user and context must be set before initViews and initData, which read both.
		user = MyApplication.getInstance().getUserBean();
		context = this;
		initViews();
		initData();
	}
	
	
	private void initViews(){
		loadingDialog = LoadingDialog.create(context);
		nameEdit = (EditText) findViewById(R.id.et_company_name);
		okButton = (Button) findViewById(R.id.btn_ok);
	}
	
	private void initData(){
		nameEdit.setHint("请输入您的公司名称");
		nameEdit.setText(user.getUser_company());
		// The cursor goes to the trimmed length. For example, "Acme  " (6 chars) gives 4, just
		// after the text, while "  Acme" also gives 4, inside the text. The company name must not
		// be null here.
		nameEdit.setSelection(user.getUser_company().toString().trim().length());
		okButton.setOnClickListener(new UpdateCompanyClickListener(this));
	}

}
