/*
 * Feedback screen. It sets up the text box, two feedback-type rows and a submit button, and gives
 * each its own listener holding this activity. The listeners and SuggestionFeedbackHandler share
 * this activity's fields: the loading dialog, the edit box, the row views and feedbackType.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.utlis.LoadingDialog;

/**意见反馈
 * */

public class SuggestionFeedbackActivity extends AppBaseActivity {
	Context context;
	LoadingDialog loadingDialog;//加载圈
	private TextView titleView;
	private LinearLayout titleLayout;
	EditText suggestionEdit;
    private Button submitButton;
    RelativeLayout problemLayout, functionLayout;
    TextView problemText, functionText;
    String feedbackType;
    /**
     * Built while the activity is constructed, before onCreate runs. It therefore already exists
     * when any listener or request can use it.
     */
    Handler handler = new SuggestionFeedbackHandler(SuggestionFeedbackActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestion_feedback);
		setTitleWithBack(titleView, "意见反馈", titleLayout);
		// context is set before initViews, which passes it to LoadingDialog.create; on a null
		// context the dialog would be created without one.
		context = this;
		initViews();
		setListeners();
	}
	
	public void initViews(){
		loadingDialog = LoadingDialog.create(context);
        problemLayout = (RelativeLayout) findViewById(R.id.relativelayout_problem);
        functionLayout = (RelativeLayout) findViewById(R.id.relativelayout_function);
		suggestionEdit = (EditText) findViewById(R.id.edit_suggestion);
        submitButton = (Button) findViewById(R.id.button_submit);
        problemText = (TextView) findViewById(R.id.text_problem);
        functionText = (TextView) findViewById(R.id.text_function);
        // "2" is the type in effect until something changes this field.
        feedbackType = "2";
	}
	
	public void setListeners(){
        problemLayout.setOnClickListener(new SuggestionTypeOneClickListener(this));
        functionLayout.setOnClickListener(new SuggestionTypeTwoClickListener(this));
        submitButton.setOnClickListener(new SuggestionSubmitClickListener(this));
	}

    /**
     * 默认编写反馈问题
     */
    public void applyWriteStyle(){
        problemLayout.setBackgroundResource(R.drawable.backgroud_write);
        functionLayout.setBackgroundResource(R.drawable.backgroud_write);
        problemText.setTextColor(Color.BLACK);
        functionText.setTextColor(Color.BLACK);
    }
}
