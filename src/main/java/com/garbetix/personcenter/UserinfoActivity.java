/*
 * Profile screen. It shows the user's account, company, name, paper brand and type, region and
 * company type, and attaches a click listener to each row, each given this activity. The text is
 * refilled from the application's user bean on every resume. Whatever bean the application holds
 * at that moment is what appears, including values changed while this screen was hidden.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;

//查看个人信息
public class UserinfoActivity extends AppBaseActivity {
	Context context;
	private TextView titleView;
	private LinearLayout backLayout;
	/**
	 * addressListLayout has no text view of its own; it only carries a listener.
	 */
	private LinearLayout companyNameLayout, nameLayout, paperBrandLayout, addressLayout,	typeLayout, addressListLayout;
	
	private TextView usernameView, companyNameView, nameView, paperBrandView, addressView, typeView;
	
	/**
	 * This is replaced on each resume rather than kept from onCreate.
	 */
	private UserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		setTitleWithBack(titleView, "我的资料", backLayout);
		context = this;
		initViews();
		setListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The bean is re-read here rather than in onCreate, so the screen shows the application's
		// current user each time it comes back into view.
		user = MyApplication.getInstance().getUserBean();
		usernameView.setText(user.getUser_user());
		companyNameView.setText(user.getUser_company());
		nameView.setText(user.getUser_name());
		// Brand name and type name are joined with no separator, and getUserProfessionList() must
		// not return null.
		paperBrandView.setText(user.getUserProfessionList().getBrandname()+user.getUserProfessionList().getPagetypename());
		addressView.setText(user.getProvinceCityName());
		typeView.setText(user.getUser_mode());
	}
	
	/**
	 * Must run before setListeners and before the first onResume, both of which use these views.
	 */
	private void initViews(){
		companyNameLayout = (LinearLayout) findViewById(R.id.ly_company_name);
		nameLayout = (LinearLayout) findViewById(R.id.ly_name);
		paperBrandLayout = (LinearLayout) findViewById(R.id.ly_paper_brand);
		addressLayout = (LinearLayout) findViewById(R.id.ly_address);
		typeLayout = (LinearLayout) findViewById(R.id.ly_type);
		addressListLayout = (LinearLayout) findViewById(R.id.ly_address_list);
		
		usernameView = (TextView) findViewById(R.id.tv_username);
		companyNameView = (TextView) findViewById(R.id.tv_company_name);
		nameView = (TextView) findViewById(R.id.tv_name);
		paperBrandView = (TextView) findViewById(R.id.tv_paper_brand);
		addressView = (TextView) findViewById(R.id.tv_address);
		typeView = (TextView)findViewById(R.id.tv_type);
	}
	/**
	 * Needs initViews first, since each layout is looked up there.
	 */
	private void setListeners(){
		companyNameLayout.setOnClickListener(new OpenCompanyEditListener(this));
		nameLayout.setOnClickListener(new OpenNameEditListener(this));
		typeLayout.setOnClickListener(new OpenTypeEditListener(this));
		addressLayout.setOnClickListener(new OpenAddressEditListener(this));
		paperBrandLayout.setOnClickListener(new OpenMainEditListener(this));
		addressListLayout.setOnClickListener(new OpenAddressListListener(this));
	}
}
