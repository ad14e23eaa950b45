/*
 * Settings screen. It sets the title bar, looks up the option rows and the logout button, and
 * gives each one its own click listener. The password-change row and the logout button are shown
 * only while the application reports a logged-in user.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;

//设置
public class SetActivity extends AppBaseActivity {
	Context context;
	private TextView titleView;
	private LinearLayout backLayout;
    private LinearLayout opinionLayout;//意见反馈
    private LinearLayout aboutLayout;//关于我们
    private LinearLayout versionLayout;//检测新版本
    private LinearLayout upPasswordLayout;//修改登陆密码
    private Button cancelLoginButton;//注销登陆


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		context = this;
		setTitleWithBack(titleView, "设置", backLayout);
        initViews();
		setListeners();
	}
	/**
	 * Must run before setListeners, which calls setOnClickListener on these views and would throw
	 * on null.
	 */
	public void initViews(){
		opinionLayout = (LinearLayout) findViewById(R.id.ly_opinion);
		aboutLayout = (LinearLayout) findViewById(R.id.ly_about);
        upPasswordLayout = (LinearLayout) findViewById(R.id.ly_up_password);
        versionLayout = (LinearLayout) findViewById(R.id.ly_version);
        cancelLoginButton = (Button) findViewById(R.id.button_cancel_login);
	}

    /**
     * The login state is checked on every resume rather than once in onCreate. A login or logout
     * done on another screen therefore shows when the user returns here. The visibility is set
     * before super.onResume() is called.
     */
    @Override
    public void onResume() {
        if(MyApplication.getInstance().isLoggedIn()){
            upPasswordLayout.setVisibility(View.VISIBLE);
            cancelLoginButton.setVisibility(View.VISIBLE);
        }else{
            upPasswordLayout.setVisibility(View.GONE);
            cancelLoginButton.setVisibility(View.GONE);
        }
        super.onResume();
    }

    /**
     * Each listener receives this activity so it can work through the activity's members.
     */
    public void setListeners(){
		opinionLayout.setOnClickListener(new SetSuggestionClickListener(this));
		aboutLayout.setOnClickListener(new SetAboutUsClickListener(this));
        versionLayout.setOnClickListener(new SetVersionClickListener(this));
        upPasswordLayout.setOnClickListener(new SetResetPasswordClickListener(this));
        cancelLoginButton.setOnClickListener(new SetLogoutClickListener(this));
	}

}
