/*
 * Shows the signed-in user's supply listings in a pull-to-refresh list, along with the trader's
 * name and phone from the stored user record. onCreate looks up the views, attaches listeners
 * built around this activity, shows the loading dialog and asks ApiRequests for page 1 of type
 * "product", passing the shared handler. onResume repeats that page-1 request when
 * ReleaseActivity.needsRefresh is 1 and then clears the flag, so the list reloads after a release.
 * The page index, the supplies list and the adapter are package-visible, so other classes in this
 * package can reach them.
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
import com.garbetix.adapter.MySupplyAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.MySupplyBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的供应
 */
public class MySupplyActivity extends AppBaseActivity {
    Context context;
    LoadingDialog loadingDialog;
    private LinearLayout backLayout; //返回
    private LinearLayout rightTitleLayout; //标题右侧
    LinearLayout emptyLayout; //空数据提醒
    private TextView titleText; //标题
    private TextView traderNameText; //交易员姓名
    private TextView traderPhoneText; //交易员电话
    private RelativeLayout phoneLayout; //订单电话
    private RelativeLayout callPhoneLayout; //联系客服
    PullToRefreshListView pullListView;
    private ListView listView;
    /**
     * Page number sent with each list request; every full reload sets it back to 1 before calling
     * ApiRequests.
     */
    int pageIndex = 1; //页码
    List<MySupplyBean> supplies; //数据源
    MySupplyAdapter supplyAdapter; //供应适配器
    String extraText;
    String userId; //用户编号
    String type; //供应类型

    /**
     * Built with this activity when the object is constructed, before onCreate, and passed to
     * every getMySupplyList call in this class.
     */
    Handler handler = new SupplyHandler(MySupplyActivity.this);

    /**
     * 方法：创建
     * @param savedInstanceState 参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supply);
        //设置标题
        setTitleWithBack(titleText,"我的现货",backLayout);
        // Must be set before initViews, which builds the loading dialog and the adapter from this
        // context.
        context = this;
        initViews();
        bindListeners();
        //加载供应列表
        loadingDialog.show();
        pageIndex = 1;
        ApiRequests.getMySupplyList(userId,type,pageIndex,handler);
    }

    @Override
    public void onResume(){
        super.onResume();
        //如果需要刷新页面
        if(ReleaseActivity.needsRefresh == 1){
            // A new dialog replaces the one from initViews on each flagged resume; context is
            // already set because onCreate always runs before onResume.
            loadingDialog = LoadingDialog.create(context); //创建加载框
            loadingDialog.show();
            pageIndex = 1;
            ApiRequests.getMySupplyList(userId,type,pageIndex,handler);
            // Clearing the flag after the request means later resumes do not reload again until
            // the flag is set to 1 once more.
            ReleaseActivity.needsRefresh = 0; //不需要刷新
        }
    }

    /**
     * 方法：初始化界面
     */
    public void initViews(){
        loadingDialog = LoadingDialog.create(this); //创建加载框
        traderPhoneText = (TextView) findViewById(R.id.text_trader_phone);
        traderNameText = (TextView) findViewById(R.id.text_trader_name);
        pullListView = (PullToRefreshListView) findViewById(R.id.listview_my_supply);
        phoneLayout = (RelativeLayout) findViewById(R.id.relativelayout_phone);
        callPhoneLayout = (RelativeLayout) findViewById(R.id.relativelayout_call_phone);
        rightTitleLayout = (LinearLayout) findViewById(R.id.title_ll_right);
        rightTitleLayout.setVisibility(View.VISIBLE);
        emptyLayout = (LinearLayout) findViewById(R.id.ly_no);
        callPhoneLayout.setVisibility(View.GONE);//隐藏联系客服按钮
        // Trader name, phone and user id come from the application's current user bean, which must
        // be present when this screen opens.
        traderNameText.setText(MyApplication.getInstance().getUserBean().getTrader()); //设置交易员名称
        traderPhoneText.setText(MyApplication.getInstance().getUserBean().getTrader_phone()); //设置交易员电话
        userId = MyApplication.getInstance().getUserBean().getUser_user();
        // Fixed supply type sent with each list request from this screen.
        type = "product";
        loadingDialog = LoadingDialog.create(context); //创建加载框
        loadingDialog.setLoadingMessage("拼命加载中。。。");
        pullListView = (PullToRefreshListView) findViewById(R.id.listview_my_supply);
        listView = pullListView.getRefreshableView();
        // BOTH turns on the pull-down and pull-up gestures, whose events go to the refresh
        // listener bound in bindListeners.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        supplies = new ArrayList<>();
        // The adapter is built on the same supplies list object, so code that fills supplies has
        // to notify the adapter before the rows change on screen.
        supplyAdapter = new MySupplyAdapter(context,supplies,listView);
        listView.setAdapter(supplyAdapter);

    }

    /**
     * 方法：绑定监听器
     */
    public void bindListeners(){
        // Each listener is built with this activity; initViews must already have run so these
        // views are not null.
        rightTitleLayout.setOnClickListener(new SupplyReleaseListener(this)); //标题右侧点击监听
        phoneLayout.setOnClickListener(new SupplyCallListener(this)); //点击电话图标监听
        pullListView.setOnRefreshListener(new SupplyRefreshListener(this)); //刷新监听
        emptyLayout.setOnClickListener(new SupplyHideListener(this));//隐藏空数据图
    }
}
