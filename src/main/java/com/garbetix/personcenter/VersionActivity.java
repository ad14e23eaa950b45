/*
 * Version screen. It shows the installed version name, then shows the loading dialog and starts a
 * version check; VersionCheckHandler receives the reply through handler.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.ApiRequests;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.ScreenUtil;

/**检测新版本
 * */
public class VersionActivity extends AppBaseActivity {
	Context context;
	private TextView titleView;
	private LinearLayout titleLayout;
	LoadingDialog loadingDialog;
    TextView versionText;
	
	/**
	 * Built at construction with this activity, before onCreate runs, so it is ready when
	 * checkVersion is called.
	 */
	Handler handler = new VersionCheckHandler(VersionActivity.this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version);
		setTitleWithBack(titleView, "版本更新", titleLayout);
		context = this;
		loadingDialog = LoadingDialog.create(this);//创建加载圈
		versionText = (TextView) findViewById(R.id.tv_v_name);
		// The version name comes from ScreenUtil for this context and is appended to the label,
		// e.g. "1.2" shows as "当前版本为:1.2".
		versionText.setText("当前版本为:"+ScreenUtil.getVersionName(context));
		//检测版本更新
		loadingDialog.show();
		ApiRequests.checkVersion(handler);
	}
}
