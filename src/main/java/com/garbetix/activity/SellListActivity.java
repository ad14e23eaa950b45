/*
 * Shows a pull-to-refresh list of purchase entries filtered by the type, brand and format from the
 * intent, and shows those three filters above the list. onCreate reads the filters before
 * initViews, which displays them, then shows the loading dialog, resets page to 1 and requests
 * that page with the user name, the fixed value "1", the type and brand ids as strings, the format
 * and the handler. MobclickAgent page tracking under the name Procurement starts in onResume and
 * ends in onPause.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.ProcurementAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.bean.ProcurementBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要供货列表界面
 */
public class SellListActivity extends AppBaseActivity {
	
	Context context;
	
	private TextView titleText;
	private LinearLayout titleBar;
	
	private TextView typeText;
	
	private TextView brandText;
	
	private TextView formatText;
	
	LinearLayout emptyLayout;
	
	PullToRefreshListView pullListView;
	private ListView listView;
	ProcurementAdapter adapter;
	/**
	 * The backing list that the adapter receives; this field holds the same instance.
	 */
	List<ProcurementBean> procurements;
	
	LoadingDialog loadingDialog;
	
	PaperTyprBean selectedType;
	PaperBrandBean selectedBrand;
	
	/**
	 * Replaced in onCreate by the intent's format value.
	 */
	String format= "";
	
	/**
	 * Page number for the next request; onCreate resets it to 1.
	 */
	int page = 1;
	
	Handler handler = new SellListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sell_list);
		context = this;
		setTitleWithBack(titleText, "我要供货", titleBar);
		
		// The intent must carry both beans, because their getId and getName are used below without
		// a check.
		selectedType = (PaperTyprBean) getIntent().getExtras().getSerializable("PaperTyprBean");
		selectedBrand = (PaperBrandBean) getIntent().getExtras().getSerializable("PaperBrandBean");
		format= getIntent().getExtras().getString("format");
		
		initViews();
		initListeners(); 
		loadingDialog.show();
		page = 1;
		// The ids are turned into strings by concatenation, so a type id of 3 is sent as "3".
		ApiRequests.getPurchaseList(MyApplication.getInstance().getUsername(),"1",page,selectedType.getId()+"",selectedBrand.getId()+"",format, handler);
	}

	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("Procurement");
	}

	@Override
	public void onPause(){
	   super.onPause();
	  MobclickAgent.onPageEnd("Procurement");
	  // Ends any refresh indicator still showing when the screen is left.
	  pullListView.onRefreshComplete();
	}

	/**
	 * 初始界面
	 */
	private void initViews() {
		loadingDialog = LoadingDialog.create(context);
		
		typeText = (TextView)this.findViewById(R.id.tv_type);
		brandText = (TextView)this.findViewById(R.id.tv_brand);
		formatText = (TextView)this.findViewById(R.id.tv_format);
		typeText.setText(selectedType.getName());
		brandText.setText(selectedBrand.getName());
		formatText.setText(format);
		
		emptyLayout = (LinearLayout)findViewById(R.id.ly_no);
		
		pullListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = (ListView) pullListView.getRefreshableView();
		// BOTH lets the list be pulled from the top and from the bottom.
		pullListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.BOTH);
		procurements = new ArrayList<ProcurementBean>();
		adapter = new ProcurementAdapter(context,procurements,listView);
		listView.setAdapter(adapter);
	}
	
	/**
	 * 添加监听器
	 */
	private void initListeners() {
		pullListView.setOnRefreshListener(new SellListRefreshListener(this));
		emptyLayout.setOnClickListener(new SellListEmptyClickListener(this));
	}
	
}
