/*
 * Password change screen: onCreate sets up the two password inputs and the submit button.
 * bindListeners then gives the button a listener built with this activity, which can reach the
 * package-visible inputs, dialog and handler.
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
import com.garbetix.utlis.LoadingDialog;

/**
 * 描述：重置密码
 */
public class ResetPasswordActivity extends AppBaseActivity {
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    private Button submitButton;
    private LinearLayout backLayout; //返回
    private TextView titleText; //标题
    Context context;
    LoadingDialog loadingDialog;
    /**
     * Created with this activity when the object is constructed, before onCreate runs.
     */
    Handler handler = new ResetPasswordHandler(ResetPasswordActivity.this);
    /**
     * 方法：创建
     * @param savedInstanceState 参数
     */
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        context = this;
        setTitleWithBack(titleText,"密码修改",backLayout);//标题为返回
        initViews();
        bindListeners();
    }

    /**
     * Must run before bindListeners, which attaches a listener to the submitButton found here.
     */
    public void initViews(){
        loadingDialog = LoadingDialog.create(context); //加载对话框
        newPasswordEdit = (EditText) findViewById(R.id.edit_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.edit_confirm_password);
        submitButton = (Button) findViewById(R.id.button_submit);
    }

    public void bindListeners(){
        //密码重置提交监听
        submitButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));
    }
}
