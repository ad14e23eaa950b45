/*
 * Shows one shop. The header texts and picture come from the ShopBean passed in the extras, and a
 * pull-to-refresh list of the shop's items is loaded page by page through ApiRequests.getShops.
 * Replies are handled by ShopInfoMessageHandler. onCreate must keep its order: read the bean,
 * build views, attach listeners, bind the adapter, then request page 1. Scroll events reach
 * onScrollChanged, which places the buy bar, and a global layout listener is also attached to the
 * parent layout.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshMyScrollView;
import com.refresh.pulltorefresh.MyScrollView;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.ShopInfoAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.bean.ShopBean;
import com.garbetix.bean.ShopInfoBean;
import com.garbetix.utlis.ImageHelper;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.ScreenUtil;
import com.garbetix.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one shop's header, picture and item list, and receives the scroll position through onScrollChanged(int)
 * to keep the buy bar in place.
 */
public class ShopInfoActivity extends AppBaseActivity implements MyScrollView.OnScrollListener {

    private LinearLayout titleLeftLayout;
    private TextView titleText;

    Context context;

    PullToRefreshMyScrollView scrollView;
    MyScrollView scrollableView;

    private MyListView listView;

    private LinearLayout topLayout;
    private LinearLayout topBuyLayout;

    private TextView companyText;
    private TextView typeText;
    private TextView nameText;
    private TextView userText;
    private ImageView shopPic;

    LoadingDialog loadingDialog;

    ShopBean shopBean;
    List<ShopInfoBean> shopInfos;
    int page = 1;

    ShopInfoAdapter adapter;

    Handler handler = new ShopInfoMessageHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopinfo);
        context = this;

        // The extras must hold a ShopBean under "ShopBean"; initViews reads it at once, so it has
        // to be set first.
        shopBean = (ShopBean) getIntent().getExtras().get("ShopBean");

        setTitleWithBack(titleText, "商铺", titleLeftLayout);

        initViews();
        // initListeners uses scrollView, which initViews assigns, so this order is required.
        initListeners();

        shopInfos = new ArrayList<>();
        // The adapter gets the same list object, so items added to shopInfos appear once the
        // adapter is notified.
        adapter = new ShopInfoAdapter(context, shopInfos, listView);
        listView.setAdapter(adapter);

        loadingDialog.show();
        page = 1;
        // Requests page 1 of this shop's items by its mid; the reply goes to
        // ShopInfoMessageHandler through handler.
        ApiRequests.getShops(shopBean.getMid(), page, handler);
    }

    private void initViews(){
        companyText = (TextView) findViewById(R.id.tv_user_company);
        companyText.setText(shopBean.getUser_company());

        typeText = (TextView) findViewById(R.id.tv_type_name);
        typeText.setText(shopBean.getType_name());

        nameText = (TextView) findViewById(R.id.tv_user_name);
        nameText.setText(shopBean.getUser_name());

        userText = (TextView) findViewById(R.id.tv_user_user);
        userText.setText(shopBean.getUser_user());

        loadingDialog = LoadingDialog.create(this);

        shopPic = (ImageView) findViewById(R.id.iv_shop_pic);
        int width = ScreenUtil.getScreenWidth(context);
        ScreenUtil.getScreenHeight(context);
        // The picture is full screen width and half as tall; for example, a 1080 px wide screen
        // gives 1080 by 540.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width / 2);
        shopPic.setLayoutParams(params);
        ImageHelper.displayImageNoCache("http://www.papertrade.example/" + shopBean.getTurn_img(), shopPic);

        scrollView = (PullToRefreshMyScrollView) findViewById(R.id.homescroll);
        scrollableView = scrollView.getRefreshableView();
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);

        listView = (MyListView) findViewById(R.id.my_list);

        topLayout = (LinearLayout) findViewById(R.id.ly_top);
        topBuyLayout = (LinearLayout) findViewById(R.id.top_buy_layout);
        scrollableView.setOnScrollListener(this);
        ViewTreeObserver viewTreeObserver = findViewById(R.id.parent_layout).getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ShopInfoScrollListener(this));
    }

    private void initListeners(){
        scrollView.setOnRefreshListener(new ShopInfoRefreshListener(this));
    }

    // Keeps the buy bar pinned at the top once the scroll passes it
    @Override
    public void onScrollChanged(int scrollY) {
        // The bar top is the larger of its natural place and the scroll offset. With topLayout at
        // 300, a scroll of 120 keeps it at 300, while a scroll of 450 moves it to 450 and holds it
        // at the visible top.
        int topMargin = Math.max(scrollY, topLayout.getTop());
        // Calling layout directly moves the bar without touching its layout params and keeps its
        // current width and height.
        topBuyLayout.layout(0, topMargin, topBuyLayout.getWidth(), topMargin + topBuyLayout.getHeight());
    }
}
