/*
 * Shows the signed-in user's point balance and one recommended points item, and sends taps on its
 * five sections to their own click listeners, each built with this activity. onCreate builds the
 * views, attaches the listeners, shows the loading dialog and requests the recommended goods for
 * the current user, handing the request the shared handler field. onResume rewrites the balance
 * from the application-wide user bean each time the screen comes back, and repeats the request
 * only when the global AppConstants.isRefreshing flag is set.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.AppConstants;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.FoodsBean;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.ScreenUtil;

/**
 * 我的积分界面
 */
public class Points_My_Activity extends AppBaseActivity {

	TextView pointsText;
	
	TextView nameText;
	TextView scoreText;
	ImageView picture;

	LoadingDialog loadingDialog;

	Context context;

	FoodsBean food;
	// 标题
	private TextView titleText;
	private LinearLayout titleBar;

	LinearLayout reFoodLayout;// 推荐商品布局

	private LinearLayout mallLayout;// 前往积分商城

	private LinearLayout logLayout;// 积分明细

	private LinearLayout ruleLayout;// 积分规则

	private LinearLayout recordLayout;// 兑换记录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_points_my);
		context = this;
		setTitleWithBack(titleText, "我的积分", titleBar);
		initViews();
		initListeners();
		// initViews has to run before this line because it is where loadingDialog is created.
		loadingDialog.show();
		ApiRequests.getRecommendScoreGoods(MyApplication.getInstance()
				.getUserBean().getUser_user(), handler);
	}

	@Override
	public void onResume() {
		// The score is joined to an empty string so setText gets text; an int passed to setText
		// would be taken as a string resource id.
		pointsText.setText(MyApplication.getInstance().getUserBean().getScore() + "");
		if (AppConstants.isRefreshing) {
			// The flag is cleared before the request, so one setting of the flag causes one reload
			// and not one on every later resume.
			AppConstants.isRefreshing = false;
			loadingDialog.show();
			ApiRequests.getRecommendScoreGoods(MyApplication.getInstance()
					.getUserBean().getUser_user(), handler);
		}
		super.onResume();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		loadingDialog = LoadingDialog.create(this);
		mallLayout = (LinearLayout) this.findViewById(R.id.ly_to_mall);
		reFoodLayout = (LinearLayout) this.findViewById(R.id.ly_re_food);
		ruleLayout = (LinearLayout) this.findViewById(R.id.ly_rule);
		logLayout = (LinearLayout) this.findViewById(R.id.ly_log);// 积分明细
		recordLayout = (LinearLayout) this.findViewById(R.id.ly_record);// 兑换记录

		pointsText = (TextView) this.findViewById(R.id.tv_user_points);// 我的积分
		nameText = (TextView) this.findViewById(R.id.tv_name);// 商品名字
		scoreText = (TextView) this.findViewById(R.id.tv_score);// 商品积分
		picture = (ImageView) this.findViewById(R.id.im_pic);// 商品图片

		// 设置图片的宽高
		int screenWidth = ScreenUtil.getScreenWidth(context);
		int screenHeight = ScreenUtil.getScreenHeight(context);
		// The width is a third of the screen width and the height is half of that width, a 2:1
		// ratio; on a 1080-pixel-wide screen this gives 360 by 180.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 3,
				(screenWidth / 3) / 2);// 宽*高
		picture.setLayoutParams(params);

	}

	/**
	 * 添加监听器
	 */
	private void initListeners() {
		// 前往积分商城
		mallLayout.setOnClickListener(new PointsMyMallClickListener(this));
		// 积分明细
		logLayout.setOnClickListener(new PointsMyDetailClickListener(this));
		// 兑换记录
		recordLayout.setOnClickListener(new PointsMyRecordClickListener(this));
		// 积分规则
		ruleLayout.setOnClickListener(new PointsMyRuleClickListener(this));
		// 推荐商品
		reFoodLayout.setOnClickListener(new PointsMyFoodInfoClickListener(this));
	}

	/**
	 * Created at field initialization, before onCreate runs, so it already exists when onCreate
	 * issues the first request.
	 */
	Handler handler = new MyPointsHandler(this);

}
