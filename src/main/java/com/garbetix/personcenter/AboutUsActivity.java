/*
 * Shows the about-us screen: it inflates its layout, sets a titled header with back navigation
 * through the base activity, and hands clicks on the phone button to an AboutPhoneClickListener
 * built with this activity.
 */
package com.garbetix.personcenter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;

public class AboutUsActivity extends AppBaseActivity{
	private TextView titleText;
	private LinearLayout titleLayout;
	private Button telButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		setTitleWithBack(titleText, "关于我们", titleLayout);
		telButton=(Button)findViewById(R.id.btn_tel);
		telButton.setOnClickListener(new AboutPhoneClickListener(AboutUsActivity.this));
	
	}
}
