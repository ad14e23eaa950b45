/*
 * Lists shops in a pull-to-refresh list and opens a shop detail screen for the tapped row, passing
 * the ShopBean under that key. onCreate runs initViews first, then builds the shops list and its
 * adapter, which need listView, shows the loading dialog, resets page to 1 and requests the first
 * page with the handler field.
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
import com.garbetix.adapter.ShopListAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.bean.ShopBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺列表界面
 */
public class ShopActivity extends AppBaseActivity implements AdapterView.OnItemClickListener {

	Context context;
	private TextView titleText;
	private LinearLayout titleBar;

	LinearLayout emptyLayout;
	List<ShopBean> shops;
	ShopListAdapter adapter;
	PullToRefreshListView pullListView;
	private ListView listView;
	LoadingDialog loadingDialog;
	/**
	 * Page number for the next request; onCreate resets it to 1.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		context = this;
		setTitleWithBack(titleText, "商铺", titleBar);
		initViews();
		initListeners();
		shops = new ArrayList<ShopBean>();
		// The adapter needs listView, so this line must come after initViews.
		adapter = new ShopListAdapter(context, shops, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadingDialog.show();
		page = 1;
		ApiRequests.getShopList(page, handler);
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		loadingDialog = LoadingDialog.create(this);
		pullListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = (ListView) pullListView.getRefreshableView();
		// BOTH lets the list be pulled from the top and from the bottom.
		pullListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.BOTH);
		emptyLayout = (LinearLayout) findViewById(R.id.ly_no);
	}

	/**
	 * 添加监听器
	 */
	private void initListeners() {
		pullListView.setOnRefreshListener(new ShopRefreshListener(this));
		emptyLayout.setOnClickListener(new ShopBannerCloseListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		ShopBean shop = new ShopBean();
		// getItemAtPosition returns the adapter's item for the tapped row and replaces the bean
		// built on the line above.
		shop = (ShopBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(context, ShopInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ShopBean", shop);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Built at field initialization, before onCreate, so it exists when onCreate issues the first
	 * request.
	 */
	Handler handler = new ShopHandler(this);

}
