/*
 * Lists the current user's point exchange records in a pull-to-refresh list that can be pulled
 * from either end, and opens a detail screen when a record is tapped. onCreate builds the views
 * and an adapter over the records list, shows the loading dialog, resets page to 1 and requests
 * that page with the shared handler. The records list, the adapter that wraps it, page and the
 * loading dialog are package-visible fields, next to the refresh, click and handler objects that
 * are built with this activity.
 */
package com.garbetix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshListView;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.FoodsOKAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.FoodsOKBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录列表界面
 */
public class Points_RecordList_Activity extends AppBaseActivity implements AdapterView.OnItemClickListener{

	Context context;
	// 标题
	private TextView titleText;
	private LinearLayout titleBar;
	
	LinearLayout listLayout;
	LinearLayout emptyLayout;
	PullToRefreshListView pullListView;
	private ListView listView;
	FoodsOKAdapter adapter;
	
	List<FoodsOKBean> records;
	
	LoadingDialog loadingDialog;
	
	/**
	 * Page number used for the records request; onCreate sets it to 1 before the first request.
	 */
	int page = 1;
	
	Handler handler = new  PointsRecordListHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_points_record);
		context = this;
		setTitleWithBack(titleText,"兑换记录", titleBar);
		initViews();
		initListeners();
		loadingDialog.show();
		page = 1;
		ApiRequests.getScoreConvertLog(MyApplication.getInstance().getUserBean().getUser_user(), page, handler);
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews() {
		loadingDialog = LoadingDialog.create(context);
		listLayout = (LinearLayout)findViewById(R.id.ly_listivew);
		emptyLayout = (LinearLayout)findViewById(R.id.ly_no);
		pullListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = (ListView) pullListView.getRefreshableView();
		// BOTH lets the list be pulled down from the top and up from the bottom.
		pullListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.BOTH);
		records = new ArrayList<FoodsOKBean>();
		// The adapter receives this same records list instance that the field holds.
		adapter = new FoodsOKAdapter(context,records,listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * 添加监听器
	 */
	private void initListeners() {
		pullListView.setOnRefreshListener(new PointsRecordListRefreshListener(this));
		emptyLayout.setOnClickListener(new PointsRecordListMallClickListener(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent,  View arg1, int position, long arg3) {
		FoodsOKBean record = new FoodsOKBean();
		// getItemAtPosition returns the adapter's item for the tapped row and replaces the bean
		// built on the line above.
		record = (FoodsOKBean)parent.getItemAtPosition(position);
		Intent intent = new Intent(context,Points_FoodInfo_Activity.class);
		Bundle bundle = new Bundle();
		bundle.putString("type", "2");
		// The detail screen is started with a type string of "2" and the tapped record under the
		// key FoodsOKBean; putSerializable needs FoodsOKBean to be Serializable.
		bundle.putSerializable("FoodsOKBean", record);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	
}
