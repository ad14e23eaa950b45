package com.garbetix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.refresh.pulltorefresh.PullToRefreshListView;
import com.garbetix.R;
import com.garbetix.adapter.WeekPriceAdapter;
import com.garbetix.bean.WeekenPriceNewBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 周价格走势图 分页显示
 */
public class WeekPriceFragment extends LazyFragment {
	/**
	 * The key must match between newInstance and onCreateView(). The "status" key is a literal in both places
	 * too.
	 */
	private final static String ARG_FRAGMENT_INDEX = "fragment_index";
	// 是否初始化
	private boolean viewCreated;
	// 界面内容 缓存
	private View rootView;
	// 状态值
	private final int TYPE_ALL = 0;
	private final int TYPE_ONE = 1;
	private final int TYPE_TWO = 2;
	private final int TYPE_THREE = 3;
	/**
	 * Passed as the first argument of every getPriceFluctuation call made for this fragment.
	 */
	int status = 0;
	// Index
	private int fragmentIndex = -1;
	// Handler
	Handler handler = null;
	private ListView listView;
	// 标识是否已初始化
	boolean dataLoaded;
	// 处理进度
	LoadingDialog loadingDialog;
	// 监测刷新
	PullToRefreshListView refreshListView;
	// 数据
	List<WeekenPriceNewBean> priceList;
	// 适配器
	WeekPriceAdapter adapter;
	// 空视图
	LinearLayout emptyView;
	// 分页标识
	int pageNumber;

	/**
	 * The handler is created in the constructor so it exists before any request is sent with it.
	 */
	public WeekPriceFragment() {
		handler = new WeekPriceHandler(this);
	}

	/**
	 * Index and status travel in the arguments Bundle and are read back in onCreateView() when the view is
	 * first built.
	 */
	public static WeekPriceFragment newInstance(int index, int status) {
		WeekPriceFragment fragment = new WeekPriceFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_FRAGMENT_INDEX, index);
		args.putInt("status", status);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 防止 数据 重复 下载
		if (null == rootView) {
			// rootView is built once and then reused. Later calls only detach it below, so the
			// adapter, listeners and first load are set up once.
			rootView = inflater.inflate(R.layout.fragment_week_price, null);
			refreshListView = (PullToRefreshListView) rootView
					.findViewById(R.id.my_list);
			listView = refreshListView.getRefreshableView();
			// BOTH turns on both pull directions, handled by onPullDownToRefresh() and onPullUpToRefresh() in
			// WeekPriceRefreshListener.
			refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.BOTH);
			emptyView = (LinearLayout) rootView.findViewById(R.id.ly_no);
			loadingDialog = LoadingDialog.create(getActivity());
			priceList = new ArrayList<WeekenPriceNewBean>();
			adapter = new WeekPriceAdapter(getActivity(), priceList,
					listView);
			listView.setAdapter(adapter);
			// 获取Index 和 status
			Bundle args = getArguments();
			if (args != null) {
				fragmentIndex = args.getInt(ARG_FRAGMENT_INDEX);
				status = args.getInt("status");
				Log.d("kkkkkkk", "-------------------" + status);
			}
			// Must be set before loadData(), whose guard also needs loaded and not dataLoaded.
			viewCreated = true;
			// 运行加载 数据
			loadData();
			refreshListView
					.setOnRefreshListener(new WeekPriceRefreshListener(this));
			emptyView.setOnClickListener(new WeekPriceEmptyClickListener(this));
		}
		// 把rootView从它的父容器中移除，rootView不能有父view
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	protected void loadData() {
		// dataLoaded is only set when WeekPriceLoadTask finishes. A call before then passes this
		// guard again.
		if (viewCreated && loaded && !dataLoaded) {
			new WeekPriceLoadTask(this).execute();
		}
	}
}
