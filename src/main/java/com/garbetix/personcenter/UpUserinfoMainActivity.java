/*
 * Screen for editing the company's main paper lines. onCreate builds the views and listeners,
 * binds an empty list to the grid through PaperGridAdapter, shows the loading dialog and requests
 * the current entries. UpdateMainListHandler receives them through userHandler, and
 * UpdateMainResultHandler takes the save reply on saveHandler. The papers list, adapter and picker
 * are shared with those handlers and listeners.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.PaperGridAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.PaperBean;
import com.garbetix.bean.UserBean;
import com.garbetix.dialog.TypeBrandPickerDialog;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**修改公司主营
 * 
 * */
public class UpUserinfoMainActivity extends AppBaseActivity {
	Context context;
	private LinearLayout titleLayout;
	private TextView titleView;
	private Button okButton;//提交
	
	private Button changeButton;//更改
	private GridView gridView;
	List<PaperBean> papers;
	PaperGridAdapter adapter;
	
	TypeBrandPickerDialog typePicker;

	LoadingDialog loadingDialog;
	private UserBean user;
	
	/**
	 * Two handlers keep the two replies apart: one for loading the current list and one for the
	 * result of saving.
	 */
	Handler userHandler =  new UpdateMainListHandler(this);
	Handler saveHandler = new UpdateMainResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_main);
		setTitleWithBack(titleView, "修改公司主营", titleLayout);
		user = MyApplication.getInstance().getUserBean();
		context = this;
		initViews();
		initListeners();
		// papers and adapter are created after initViews because the adapter takes gridView, which
		// is null until then.
		papers = new ArrayList<PaperBean>();
		adapter = new PaperGridAdapter(context, papers, gridView);
		
		gridView.setAdapter(adapter);
		// The dialog is shown before the request goes out, so it covers the wait for the first
		// reply.
		loadingDialog.show();
		// The account is read from the application again rather than from the user field. Both
		// come from the same getUserBean() call.
		ApiRequests.getAllCompanyMain(MyApplication.getInstance().getUserBean().getUser_user(), userHandler);
	}
	
	
	private void initViews(){
		// The picker and loading dialog take context, which onCreate sets just before calling
		// this.
		typePicker = new TypeBrandPickerDialog(context);
		loadingDialog = LoadingDialog.create(context);
		okButton = (Button) findViewById(R.id.btn_ok);
		changeButton = (Button) findViewById(R.id.btn_change);
		gridView = (GridView) findViewById(R.id.type_GridView);
	}
	
	/**
	 * Must follow initViews, since both buttons are looked up there.
	 */
	private void initListeners(){
		changeButton.setOnClickListener(new UpdateMainClickListener(this));
		okButton.setOnClickListener(new UpdateMainSubmitListener(this));
	}


}
