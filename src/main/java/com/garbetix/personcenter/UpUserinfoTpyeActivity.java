/*
 * Screen for changing the company type. A four-tab bar lists the types, and the tab matching the
 * user's stored mode is preselected. UpdateTypeTabListener follows tab changes and
 * UpdateTypeClickListener submits, with the reply going to UpdateTypeHandler through handler.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.view.ViewPagerTitle2Bar;

/**修改公司类型
 * 
 * */
public class UpUserinfoTpyeActivity extends AppBaseActivity {
	Context context;
	private LinearLayout titleLayout;
	private TextView titleView;
	private ViewPagerTitle2Bar typeBar;//公司类型barview
	private Button okButton;//提交
	
	LoadingDialog loadingDialog;//加载圈
	UserBean user;

	Handler handler = new UpdateTypeHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_up_companytype);
		setTitleWithBack(titleView, "修改公司类型", titleLayout);
		user = MyApplication.getInstance().getUserBean();
		context = this;
		initViews();
		initListeners();
	}
	
	
	private void initViews(){
		loadingDialog = LoadingDialog.create(context);
		typeBar = (ViewPagerTitle2Bar) findViewById(R.id.titlebar);
		okButton = (Button) findViewById(R.id.btn_ok);
		// Titles are set before setCurrentPos, and their order fixes each label's index from 0 to
		// 3.
		typeBar.setTitles("生产", "贸易", "生产+贸易", "印刷/包装");
		// The stored mode is compared to each title exactly; e.g. "贸易" selects position 1. A mode
		// that matches none leaves the position unset here, and a null mode throws.
		if(user.getUser_mode().equals("生产")){
			typeBar.setCurrentPos(0);
		}else 	if(user.getUser_mode().equals("贸易")){
			typeBar.setCurrentPos(1);
		}else 	if(user.getUser_mode().equals("生产+贸易")){
			typeBar.setCurrentPos(2);
		}else 	if(user.getUser_mode().equals("印刷/包装")){
			typeBar.setCurrentPos(3);
		}
	}
	
	/**
	 * Must follow initViews, since typeBar and okButton are looked up there.
	 */
	private void initListeners(){
		typeBar.setOnBarChangedListener(new UpdateTypeTabListener(this));
		okButton.setOnClickListener(new UpdateTypeClickListener(this));
	}

}
