/*
 * Lists the user's special-price paper entries in a pull-to-refresh list, with the trader's name
 * and phone above it. initViews sets the user name and the source value "activity". onCreate then
 * requests page 1 through ApiRequests.getMySpecialPaperList, and a SpecialPaperHandler built with
 * this activity receives the result. onResume repeats the page-1 request when
 * ReleaseActivity.needsRefresh is 1 and then resets the flag to 0. Phone, release, pull-to-refresh
 * and empty-view taps go to listener classes constructed with this activity.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshListView;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.MySpecialPaperAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.MySpecialPaperBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的特价纸
 */
public class MySpecialPaperActivity extends AppBaseActivity{

	private ListView listView;
	/**
	 * Page number sent with each list request; every fresh load resets it to 1.
	 */
	int pageNo;
	List<MySpecialPaperBean> specialPapers;
	MySpecialPaperAdapter adapter;
	PullToRefreshListView refreshListView;
	private RelativeLayout phoneLayout;
	private RelativeLayout callPhoneLayout;
	LinearLayout emptyLayout;
	LoadingDialog loadingDialog;

	private TextView traderNameText;
	private TextView traderPhoneText;

	Context context;
	String tag;
	String userName;
	private LinearLayout headerLayout;
	private TextView titleText;
	private LinearLayout rightLayout;
	String source;
	
	Handler handler=new SpecialPaperHandler(MySpecialPaperActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_special_paper);
		context=this;
		setTitleWithBack(titleText, "我的特价纸", headerLayout);
	        
		initViews();
		initListeners();
    	// This runs after initViews because the userName and source sent below are assigned there.
    	pageNo=1;
    	loadingDialog.show();
    	ApiRequests.getMySpecialPaperList(userName,source,pageNo,handler);
    }

	@Override
	public void onResume() {
		super.onResume();
	    // needsRefresh is a static flag on ReleaseActivity. It is checked on every resume,
	    // including the first one right after onCreate, so a flag already at 1 then causes a
	    // second page-1 request.
	    if(ReleaseActivity.needsRefresh==1){
	    	loadingDialog=LoadingDialog.create(context);
	    	loadingDialog.show();
	    	pageNo=1;
	    	ApiRequests.getMySpecialPaperList(userName,source,pageNo,handler);
	    	// Resetting the flag after the request means one reload happens for each time the flag
	    	// is set.
	    	ReleaseActivity.needsRefresh=0;
	    }
	}
	
	public void initViews() {
		loadingDialog=LoadingDialog.create(MySpecialPaperActivity.this);
		traderPhoneText=(TextView)findViewById(R.id.text_trader_phone);
		traderNameText=(TextView)findViewById(R.id.text_trader_name);
		refreshListView=(PullToRefreshListView)findViewById(R.id.listview_my_special_paper);
		phoneLayout=(RelativeLayout)findViewById(R.id.relativelayout_phone);
		callPhoneLayout=(RelativeLayout)findViewById(R.id.relativelayout_call_phone);
		rightLayout=(LinearLayout)findViewById(R.id.title_ll_right);
		rightLayout.setVisibility(View.VISIBLE);
		emptyLayout=(LinearLayout)findViewById(R.id.ly_no);
		
		callPhoneLayout.setVisibility(View.GONE);
		
		traderNameText.setText(MyApplication.getInstance().getUserBean().getTrader());
		traderPhoneText.setText(MyApplication.getInstance().getUserBean().getTrader_phone());
		userName=MyApplication.getInstance().getUserBean().getUser_user();
		source="activity";
    	// This dialog replaces the one created at the start of initViews, and only this one gets
    	// the loading message.
    	loadingDialog=LoadingDialog.create(context);
    	loadingDialog.setLoadingMessage("拼命加载中。。。");
    	refreshListView=(PullToRefreshListView)findViewById(R.id.listview_my_special_paper);
    	listView=refreshListView.getRefreshableView();
        // Mode BOTH allows both pull-down and pull-up gestures on the list.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        specialPapers=new ArrayList<MySpecialPaperBean>();
        // The adapter is given the specialPapers list instance, which starts empty.
        adapter=new MySpecialPaperAdapter(context, specialPapers,listView);
        listView.setAdapter(adapter);
		
	}

	public void initListeners() {
		phoneLayout.setOnClickListener(new SpecialPaperCallListener(MySpecialPaperActivity.this));
		rightLayout.setOnClickListener(new SpecialPaperReleaseListener(MySpecialPaperActivity.this));
		refreshListView.setOnRefreshListener(new SpecialPaperRefreshListener(MySpecialPaperActivity.this));
		emptyLayout.setOnClickListener(new SpecialPaperHideListener(MySpecialPaperActivity.this));
	}
	
}
