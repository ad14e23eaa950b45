/*
 * Builds the home screen: it inflates the layout, sizes the ad banner and shortcut area to the
 * screen, attaches click and pull-to-refresh listeners, then asks ApiRequests for ad pictures with
 * `handler` as the reply target. HomeHandler receives that reply, fills the auto-scrolling pager
 * and creates one indicator dot per picture, then calls updateIndicator. The package-private
 * fields are shared state that HomeHandler and the listener classes read and write directly.
 * onAttach casts the host activity to the four listener interfaces so the listener classes can
 * call back into it.
 */
package com.garbetix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.refresh.pulltorefresh.PullToRefreshMyScrollView;
import com.garbetix.R;
import com.garbetix.adapter.AdPagerAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.bean.AdPicBean;
import com.garbetix.utlis.ScreenUtil;
import com.garbetix.view.AutoScrollLoopViewPager;

import java.util.List;

/**
 * Home screen. The host activity must implement all four listener interfaces below, and
 * onAttach(Activity) enforces this.
 */
public class HomeFragment extends Fragment {
	/**
	 * Stays null until HomeHandler stores the ad list, so updateIndicator can only run after a
	 * successful ad reply.
	 */
	List<AdPicBean> adPics;
	AdPagerAdapter adPagerAdapter;
	private LinearLayout fastReleaseLayout, mySellGoodsLayout,
			myPurchasingLayout, specialPaperLayout;
	private LinearLayout weekPriceLayout, shoppingMallLayout, setLayout;
	/**
	 * Replies to getAdPics arrive here, and its handleMessage touches scrollView and adViewPager,
	 * so those views must be bound before any reply is handled.
	 */
	public Handler handler = new HomeHandler(this);
	private String title;
	OnProcurementSelectedListener procurementListener;
	OnSellGoodsSelectedListener sellGoodsListener;
	OnAdvertisementListener advertisementListener;
	private OnPurchaseSelectedListener purchaseListener;
	private RelativeLayout adLayout;
	private LinearLayout itemLayout;
	AutoScrollLoopViewPager adViewPager;
	LinearLayout indicatorLayout;
	PullToRefreshMyScrollView scrollView;
	private com.refresh.pulltorefresh.MyScrollView refreshableView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, null);
		// initViews must run first because setListeners and HomeHandler use the fields it binds.
		// The ad request is sent last, once both have run.
		initViews(view);
		setListeners(view);
		ApiRequests.getAdPics(handler);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 统计页面
		com.umeng.analytics.MobclickAgent.onPageStart("Home");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("Home"); 
	};

	/**
	 * 初始化每个控件
	 * 
	 * @param view
	 */
	public void initViews(View view) {

		itemLayout = (LinearLayout) view.findViewById(R.id.ly_item);// item
		specialPaperLayout = (LinearLayout) view
				.findViewById(R.id.linearlayout_specialpaper);// specialPaper
		myPurchasingLayout = (LinearLayout) view
				.findViewById(R.id.linearlayout_mypurchasing);// 我的采购
		mySellGoodsLayout = (LinearLayout) view
				.findViewById(R.id.linearlayout_mysellgoods);// 我要卖货
		fastReleaseLayout = (LinearLayout) view
				.findViewById(R.id.linearlayout_fastrelease);// 快速发布
		weekPriceLayout = (LinearLayout) view
				.findViewById(R.id.linearlayout_weekprice);
		shoppingMallLayout = (LinearLayout) view
				.findViewById(R.id.linearlayout_shoppingmall);
		setLayout = (LinearLayout) view.findViewById(R.id.linearlayout_set);// 设置
		adLayout = (RelativeLayout) view.findViewById(R.id.ad_rl);
		adViewPager = (AutoScrollLoopViewPager) view
				.findViewById(R.id.view_pager);// 广告栏

		// 获取屏幕宽度
		int width = ScreenUtil.getScreenWidth(getActivity());
		int height = ScreenUtil.getScreenHeight(getActivity());
		// The banner takes the full screen width and half of it as height, for example 1080 px
		// wide gives 1080 x 540.
		LinearLayout.LayoutParams parame = new LinearLayout.LayoutParams(width,
				width / 2);
		adLayout.setLayoutParams(parame);
		// The shortcut area gets half the screen height minus 30 px, for example a 1920 px screen
		// gives 930 px.
		LinearLayout.LayoutParams parame1 = new LinearLayout.LayoutParams(
				width, height / 2 - 30);
		itemLayout.setLayoutParams(parame1);
		indicatorLayout = (LinearLayout) view
				.findViewById(R.id.indicater_layout);// indicatorLayout轮番指示器
		scrollView = (PullToRefreshMyScrollView) view
				.findViewById(R.id.homescroll);
		refreshableView = (com.refresh.pulltorefresh.MyScrollView) scrollView.getRefreshableView();
		// Only pulling down from the top triggers a refresh. Its listener is attached in
		// setListeners.
		scrollView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);// 设置刷新模式
	}

	/**
	 * 轮番指示器
	 */
	void updateIndicator() {
		// Assumes indicatorLayout has at least adPics.size() children, which HomeHandler ensures
		// by adding one ImageView per picture just before calling this.
		for (int i = 0; i < adPics.size(); i++) {
			ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
			// The dot whose index equals the pager's current item is highlighted, for example with
			// three pictures and item 1 showing, dot 1 is focused and dots 0 and 2 are plain.
			if (adViewPager.getCurrentItem() == i) {
				indicator.setBackgroundResource(R.drawable.image_indicator_focus);
			} else {
				indicator.setBackgroundResource(R.drawable.image_indicator);
			}
		}
		// The page listener is replaced on every call, so each page change goes through one
		// listener only.
		adViewPager.setOnPageChangeListener(new IndicatorPageChangeListener(
				this));
	}

	/**
	 * 给控件设置监听
	 * 
	 * @param view
	 */
	public void setListeners(View view) {
		// 设置快捷键点击监听
		specialPaperLayout.setOnClickListener(new SpecialPaperClickListener(
				this));
		myPurchasingLayout.setOnClickListener(new CategoryClickListener(this));

		mySellGoodsLayout.setOnClickListener(new BannerClickListener(this));

		fastReleaseLayout.setOnClickListener(new LoginGatedClickListener(this));

		weekPriceLayout.setOnClickListener(new WeekPriceClickListener(this));

		shoppingMallLayout.setOnClickListener(new ShopClickListener(this));

		setLayout.setOnClickListener(new PointsMallClickListener(this));

		scrollView.setOnRefreshListener(new PullDownRefreshListener(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// If the activity lacks any one of the four interfaces, the cast throws here at attach
		// time, so the failure does not wait until a later click.
		try {
			procurementListener = (OnProcurementSelectedListener) activity;
			sellGoodsListener = (OnSellGoodsSelectedListener) activity;
			advertisementListener = (OnAdvertisementListener) activity;
			purchaseListener = (OnPurchaseSelectedListener) activity;
		} catch (ClassCastException exception) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnProcurementSelectedListener");
		}
	}

	public interface OnAdvertisementListener {
		public void onAdvertisementSelected();
	}

	public interface OnPurchaseSelectedListener {
		public void onPurchaseSelected();
	}

	public interface OnProcurementSelectedListener {
		public void onProcurementSelected();
	}

	public interface OnSellGoodsSelectedListener {
		public void onSellGoodsSelected();
	}
}
