/*
 * Shows a prompt screen whose message and two option labels come from the launching intent's
 * extras under the keys content, left and right. Both labels and a contact button get click
 * listeners that are built with this activity.
 */
package com.garbetix.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;

public class PromptActivity extends AppBaseActivity {

	// 标题
	private TextView titleText;
	private LinearLayout titleBar;
	
	private TextView contentText;
	private TextView leftText;
	private TextView rightText;
	private Button contactButton;
	
	private String content;//提示语句
	private String leftValue;//左键
	 String rightValue;//右键
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prompt);
		setTitleWithBack(titleText,"示例平台", titleBar);
		// getExtras returns null when the intent carries no extras, so callers must always supply
		// a bundle; a missing key only gives null text.
		Bundle bundle = this.getIntent().getExtras();
		content = bundle.getString("content");
		leftValue = bundle.getString("left");
		rightValue = bundle.getString("right");
		initViews();
		initListeners();
	}

	/**
	 * 初始化界面
	 */
	public void initViews() {
		contentText = (TextView)this.findViewById(R.id.tv_content);
		leftText = (TextView)this.findViewById(R.id.tv_left);
		rightText = (TextView)this.findViewById(R.id.tv_right);
		contactButton = (Button)this.findViewById(R.id.bt_contact_trader);
		// The texts are set here, so initViews has to run after onCreate has read the bundle
		// values.
		contentText.setText(content);
		leftText.setText(leftValue);
		rightText.setText(rightValue);
	}
	
	/**
	 * 添加监听器
	 */
	public void initListeners() {
		leftText.setOnClickListener(new PromptCloseClickListener(this));
		rightText.setOnClickListener(new PromptActionClickListener(this));
		contactButton.setOnClickListener(new PromptContactClickListener(this));
	}
	
}
