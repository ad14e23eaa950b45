/*
 * Lists products for sale in pages, filtered by paper type, brand and format. Page 1 is requested
 * from three places: view creation, a filter result in onActivityResult, and a CITY_CHANGE_ACTION
 * broadcast. The last two clear the list first, and all three show a loading dialog and pass
 * handler with the request. The package-private fields are the state shared with the handler and
 * with the listeners built from this fragment, and the receiver is registered only between
 * onCreateView and onDestroyView.
 */
package com.garbetix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshListView;
import com.garbetix.R;
import com.garbetix.adapter.SellProdsAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.AppConstants;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.bean.SellProdsBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SellProdsFragment extends Fragment {
	LinearLayout emptyLayout;
	PullToRefreshListView refreshList;
	/**
	 * The same list instance the adapter was built with. It is cleared and refilled in place and
	 * followed by notifyDataSetChanged, so it must not be reassigned.
	 */
	List<SellProdsBean> sellProds;
	SellProdsAdapter adapter;
	SellProdsReceiver receiver;
	/**
	 * Replaced with a new dialog before each filter or broadcast reload.
	 */
	LoadingDialog loadingDialog;
	private ListView listView;
	private LinearLayout filterLayout;
	private TextView typeText;
	private TextView brand1Text;
	private TextView brandText;
	private TextView brand2Text;
	private TextView formatText;
	/**
	 * The current type and brand selections. Their getId() values become the filter strings of
	 * each request.
	 */
	PaperTyprBean paperType;
	PaperBrandBean paperBrand;
	private List<Map<String, String>> filterMaps;
	/**
	 * The page number sent with each request. Every reload path in this class sets it back to 1.
	 */
	int page = 1;
	/**
	 * The format filter, sent as is. It is "" until a filter result sets it, and it becomes null
	 * if that result has no format extra.
	 */
	String format = "";
	/**
	 * Set to true by the receiver just before its reload.
	 */
	boolean fromBroadcast = false;
	/**
	 * The type, brand and format names from the last filter result. Each is "" when that part came
	 * back null.
	 */
	String typeName = "";
	String brandName = "";
	String formatName = "";
	Handler handler = new ListUpdateHandler(this);

	@Override
	public void onDestroyView() {
		// Unregisters the receiver registered in onCreateView, before super.onDestroyView() runs.
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sellprods, null);
		// 初始化参数
		paperType = new PaperTyprBean();
		// Both filters start with id -10086, which the first request sends as the type and brand
		// ids. Their names start as 纸种 and 品牌.
		paperType.setId(-10086);
		paperType.setName("纸种");
		paperBrand = new PaperBrandBean();
		paperBrand.setId(-10086);
		paperBrand.setName("品牌");

		// 查找组件
		bindViews(view);
		// 设置事件监听
		setListeners();

		// The first load of page 1 uses the username, the fixed "1" argument and the filter
		// values, and passes handler for the reply.
		loadingDialog.show();
		page = 1;
		ApiRequests.getProductList(MyApplication.getInstance().getUsername(),
				"1", page, paperType.getId() + "", paperBrand.getId() + "",
				format, handler);

		// Registered on getActivity() here, so every view creation needs the matching unregister in onDestroyView().
		IntentFilter filter = new IntentFilter();
		filter.addAction(AppConstants.CITY_CHANGE_ACTION);
		receiver = new SellProdsReceiver();
		getActivity().registerReceiver(receiver, filter);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("SellProds");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("SellProds");

		// Ends any refresh indicator still running, so the list does not come back from a pause
		// still showing a refresh in progress.
		refreshList.onRefreshComplete();
	}

	private void bindViews(View view) {
		// Created first so that loadingDialog is set before onCreateView shows it.
		loadingDialog = LoadingDialog.create(getActivity());
		filterLayout = (LinearLayout) view.findViewById(R.id.ly_shai);
		typeText = (TextView) view.findViewById(R.id.tv_type);
		brand1Text = (TextView) view.findViewById(R.id.tv_br1);
		brandText = (TextView) view.findViewById(R.id.tv_brand);
		brand2Text = (TextView) view.findViewById(R.id.tv_br2);
		formatText = (TextView) view.findViewById(R.id.tv_format);
		emptyLayout = (LinearLayout) view.findViewById(R.id.ly_no);
		refreshList = (PullToRefreshListView) view.findViewById(R.id.my_list);
		listView = refreshList.getRefreshableView();
		// 设置List可以同时进行上下拉刷新操作
		refreshList.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.BOTH);

		// The adapter gets this list and the ListView, and later changes to the list reach it
		// through notifyDataSetChanged.
		sellProds = new ArrayList<SellProdsBean>();
		adapter = new SellProdsAdapter(getActivity(), sellProds, listView);
		listView.setAdapter(adapter);
	}

	/**
	 * 设置布局事件监听
	 */
	private void setListeners() {
		filterLayout.setOnClickListener(new OpenSelectClickListener(this));
		refreshList.setOnRefreshListener(new PullRefreshListener(this));
		emptyLayout.setOnClickListener(new RetryClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 200 together with result code 900 applies a filter. Every other result
		// goes straight to super.
		if (200 == requestCode) {
			if (900 == resultCode) {
				try {
					// An extra of the wrong type falls back to a new bean. A missing extra gives
					// null, which is handled below.
					paperType = (PaperTyprBean) data
							.getSerializableExtra("PaperTyprBean");
				} catch (Exception e) {
					paperType = new PaperTyprBean();
				}

				try {
					paperBrand = (PaperBrandBean) data
							.getSerializableExtra("PaperBrandBean");
				} catch (Exception e) {
					paperBrand = new PaperBrandBean();
				}

				format = data.getStringExtra("format");

				// A null selection clears its name and is replaced by a new bean whose id is then
				// sent. The label text is updated only for non-null values.
				if (paperType == null) {
					typeName = "";
					paperType = new PaperTyprBean();
				} else {
					typeName = paperType.getName();
					typeText.setText(typeName);
				}

				if (paperBrand == null) {
					brandName = "";
					paperBrand = new PaperBrandBean();
				} else {
					brandName = paperBrand.getName();
					brandText.setText(brandName);
				}

				if (format == null) {
					formatName = "";
				} else {
					formatName = format;
					formatText.setText(formatName);
				}

				// The list is cleared and the adapter notified first, so the old rows disappear
				// while the filtered page 1 loads.
				loadingDialog = LoadingDialog.create(getActivity());
				sellProds.clear();
				adapter.notifyDataSetChanged();
				loadingDialog.show();
				page = 1;
				ApiRequests.getProductList(MyApplication.getInstance()
						.getUsername(), "1", page, paperType.getId() + "",
						paperBrand.getId() + "", format, handler);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * An inner class so onReceive can use the fragment's list, filters and handler. It is
	 * registered without a Handler, so onReceive runs on the main thread.
	 */
	public class SellProdsReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("kkkkkkk", "接收广播成功============");

			// Keeps the current filters and reloads page 1 from an empty list.
			sellProds.clear();
			adapter.notifyDataSetChanged();
			loadingDialog = LoadingDialog.create(getActivity());
			loadingDialog.show();
			page = 1;
			fromBroadcast = true;
			ApiRequests.getProductList(MyApplication.getInstance()
					.getUsername(), "1", page, paperType.getId() + "",
					paperBrand.getId() + "", format, handler);
		}

	}
}
