/*
 * Screen for changing the user's region. It shows the stored province-city name and wires three
 * listeners: the locate view, the address row that opens the region picker, and the confirm
 * button. Picked province and city are kept in fields here, and the update reply reaches
 * UpUserinfoAddressHandler through handler. The location helper, when set, is stopped on both stop
 * and destroy.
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
import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.bean.UserBean;
import com.garbetix.dialog.RegionPickerDialog;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.LocationHelper;

/**修改公司地址
 * 
 * */
public class UpUserinfoAdderssActivity extends AppBaseActivity {
	Context context;
	private LinearLayout titleLayout;
	private TextView titleView;
	private LinearLayout allAddressLayout;
	RegionPickerDialog addressPicker;


	TextView addressText;//全地址
	private TextView baiduLocateView;
	private Button okButton;
	
	
	LoadingDialog loadingDialog;//加载圈
	UserBean user;
	/**
	 * These start as new beans rather than null, so code that reads them before any pick still
	 * gets an object.
	 */
	ProvinceBean province = new ProvinceBean();//已选的地址
	CityBean city = new CityBean();
	/**
	 * Not assigned in this class; onStop and onDestroy stop it only when it has been set.
	 */
	LocationHelper requestHandle;
	
	
	Handler handler = new UpUserinfoAddressHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_address);
		setTitleWithBack(titleView, "修改公司地址", titleLayout);
		// user and context are set before initViews and initData, which read both.
		user = MyApplication.getInstance().getUserBean();
		context = this;
		initViews();
		initData();
	}
	@Override
	protected void onDestroy() {
		if (requestHandle != null)
			requestHandle.stopLocation();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// Stopping here as well as in onDestroy ends location updates as soon as the screen leaves
		// view.
		if (requestHandle != null)
			requestHandle.stopLocation();
		super.onStop();
	}

	private void initViews(){
		// The picker and loading dialog need context, so they are built here, after onCreate has
		// set it.
		addressPicker = new RegionPickerDialog(context);
		loadingDialog = LoadingDialog.create(context);
		allAddressLayout = (LinearLayout) findViewById(R.id.ly_allAddress);
		baiduLocateView = (TextView) findViewById(R.id.tv_getbaidu);
		addressText = (TextView) findViewById(R.id.tv_adress);
		okButton = (Button) findViewById(R.id.btn_ok);
	}
	
	private void initData(){
		addressText.setText(user.getProvinceCityName());
		baiduLocateView.setOnClickListener(new UpUserinfoAddressPickClickListener(this));
		allAddressLayout.setOnClickListener(new UpUserinfoRegionPickClickListener(this));
		okButton.setOnClickListener(new UpUserinfoSubmitClickListener(this));
	}

}
