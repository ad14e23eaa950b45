/*
 * Shows the user's points balance and a paged score log. onCreate creates an empty list, hands it
 * to the adapter bound to the list view, shows the loading dialog and requests page 1 of the
 * current user's log, and the replies go to a handler built with this activity. The
 * pull-to-refresh scroll view allows pulling in both directions and gets a listener built with the
 * activity. The rule text and the empty-state layout get click listeners as well.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshScrollView;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.ScoreLogAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.ScoreLogBean;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class Points_Detail_Activity extends AppBaseActivity {

	Context context;
	private LinearLayout backLayout;
	private TextView titleText;
	private ScrollView scrollView;
	PullToRefreshScrollView refreshLayout;
	private MyListView listView;
	LinearLayout listLayout;
	private TextView scoreText;
	LinearLayout noDataLayout;
	private TextView ruleText;
	LoadingDialog loadingDialog;
	/**
	 * The page number sent with the score log request. It starts at 1 and is set to 1 again just
	 * before the first request.
	 */
	int page = 1;
	ScoreLogAdapter adapter;
	/**
	 * The backing list given to the adapter in onCreate.
	 */
	List<ScoreLogBean> scoreLogs;
	
	Handler handler = new PointsDetailHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_points_detail);
		context = this;
		setTitleWithBack(titleText, "\u79ef\u5206\u660e\u7ec6", backLayout);
		initViews();
		initListeners();
		// The list and the adapter are created after initViews and initListeners but before the
		// first request is sent.
		scoreLogs = new ArrayList<ScoreLogBean>();
		adapter = new ScoreLogAdapter(context, scoreLogs, listView);
		listView.setAdapter(adapter);
		loadingDialog.show();
		page = 1;
		ApiRequests.getScoreLog(MyApplication.getInstance().getUserBean().getUser_user(), page, handler);
	}

	private void initViews() {
		loadingDialog = LoadingDialog.create(this);
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.homescroll);
		scrollView = refreshLayout.getRefreshableView();
		// Mode.BOTH turns on both pull-down and pull-up refreshing.
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		listView = (MyListView) findViewById(R.id.my_list);
		listLayout = (LinearLayout) findViewById(R.id.ly_listivew);
		noDataLayout = (LinearLayout) findViewById(R.id.ly_no);
		scoreText = (TextView) findViewById(R.id.tv_score);
		ruleText = (TextView) findViewById(R.id.tv_to_rule);
		// The balance comes from the cached user bean, so it shows the value held when the screen
		// opens.
		scoreText.setText(MyApplication.getInstance().getUserBean().getScore()+"");
	}

	private void initListeners() {
		ruleText.setOnClickListener(new PointsRuleClickListener(this));
		noDataLayout.setOnClickListener(new PointsRuleButtonClickListener(this));
		refreshLayout.setOnRefreshListener(new PointsDetailRefreshListener(this));
	}
}
