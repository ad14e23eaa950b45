/*
 * Points mall grid. It shows the user's balance, loads page 1 of the exchangeable goods in
 * onCreate, and reloads page 1 in onResume when the shared AppConstants.isRefreshing flag is set.
 * Tapping an item opens the detail screen with type "1" and the tapped FoodsBean. The scroll view
 * reports offsets to onScrollChanged, which positions the top purchase bar. A global-layout
 * listener on the parent layout and the pull-to-refresh listener are both built with this
 * activity.
 */
package com.garbetix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshMyScrollView;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.FoodsGridAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.AppConstants;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.FoodsBean;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.ScreenUtil;
import com.garbetix.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class Points_Mall_Activity extends AppBaseActivity implements AdapterView.OnItemClickListener,
		com.refresh.pulltorefresh.MyScrollView.OnScrollListener {

	private LinearLayout backLayout;
	private TextView titleText;
	private ImageView shopImage;
	private LinearLayout myPointsLayout;
	PullToRefreshMyScrollView refreshLayout;
	com.refresh.pulltorefresh.MyScrollView scrollView;
	private MyGridView gridView;
	private LinearLayout topLayout;
	private LinearLayout topBuyLayout;
	
	Context context;

	TextView scoreText;
	LoadingDialog loadingDialog;
	
	/**
	 * The page number for the goods request. It is set back to 1 before each first-page load, in
	 * both onCreate and onResume.
	 */
	int page = 1;
	
	FoodsGridAdapter adapter;
	List<FoodsBean> foods;
	
	Handler handler = new MallHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_points_mall);
		context = this;
		setTitleWithBack(titleText, "\u79ef\u5206\u5546\u57ce", backLayout);
		initViews();
		initListeners();
		foods = new ArrayList<FoodsBean>();
		adapter = new FoodsGridAdapter(context, foods, gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		
		loadingDialog.show();
		page = 1;
		// Replies to this request go to the handler built with this activity.
		ApiRequests.getAllScoreGoods(MyApplication.getInstance().getUserBean().getUser_user(), page, handler);
	}
	@Override
	public void onResume() {
		// The balance is reread from the cached user bean on every resume, so it matches that bean
		// whenever the screen comes back to the front.
		scoreText.setText(MyApplication.getInstance().getUserBean().getScore()+"");
		if (AppConstants.isRefreshing) {
			// The flag is cleared before the request, so each time it is set causes only one
			// reload even if the screen resumes again.
			AppConstants.isRefreshing = false;
			loadingDialog.show();
			page = 1;
			ApiRequests.getAllScoreGoods(MyApplication.getInstance().getUserBean().getUser_user(), page, handler);
		}
		super.onResume();
	}
	private void initViews() {
		loadingDialog = LoadingDialog.create(this);
		myPointsLayout = (LinearLayout) findViewById(R.id.ly_my_points);
		
		shopImage = (ImageView) findViewById(R.id.iv_shop_pic);
		int shopImageW = ScreenUtil.getScreenWidth(context);
		ScreenUtil.getScreenHeight(context);
		// The height is a third of the width; for example, a width of 1080 gives a 1080×360 image.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(shopImageW, shopImageW / 3);
		shopImage.setLayoutParams(lp);
		
		refreshLayout = (PullToRefreshMyScrollView) findViewById(R.id.homescroll);
		scrollView = refreshLayout.getRefreshableView();
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		scoreText = (TextView) findViewById(R.id.tv_score);
		gridView = (MyGridView) findViewById(R.id.my_list);
		topLayout = (LinearLayout) findViewById(R.id.ly_top);
		topBuyLayout = (LinearLayout) findViewById(R.id.top_buy_layout);
		
		// Scroll offsets from this view drive onScrollChanged below.
		scrollView.setOnScrollListener(this);
		
	      //监听主界面的layout改变事件
		  View view = findViewById(R.id.parent_layout);
		  ViewTreeObserver vto = view.getViewTreeObserver();
	        // Layout changes under the parent view are handed to a listener built with this
	        // activity.
	        vto.addOnGlobalLayoutListener(new ScrollLayoutListener(this));
		scoreText.setText(MyApplication.getInstance().getUserBean().getScore()+"");
	}
	private void initListeners() {
		myPointsLayout.setOnClickListener(new EmptyClickListener(this));
		refreshLayout.setOnRefreshListener(new MallRefreshListener(this));
	}
	
	 @Override
	public void onScrollChanged(int y) {
		//随着主容器的滑动改变topBuyLayout的布局
	        int top = Math.max(y, topLayout.getTop());
	        // Only the vertical position changes; the bar keeps its current width and height.
	        topBuyLayout.layout(0, top, topBuyLayout.getWidth(), top + topBuyLayout.getHeight());
	}
	 @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The item comes from the adapter behind the grid, so position indexes the same list that
		// onCreate bound to it.
		FoodsBean foodsBean = (FoodsBean) parent.getItemAtPosition(position);
		String type = "1";// type=1为未兑换商品
		Intent intent = new Intent(context, Points_FoodInfo_Activity.class);
		Bundle bundle = new Bundle();
		// The keys "type" and "FoodsBean" must match the ones Points_FoodInfo_Activity reads. Type
		// "1" selects its not-yet-exchanged layout.
		bundle.putString("type", type);
		bundle.putSerializable("FoodsBean", foodsBean);
		intent.putExtras(bundle);
		startActivity(intent);
		
	}

}
