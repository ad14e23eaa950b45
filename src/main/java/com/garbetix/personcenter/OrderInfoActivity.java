/*
 * Shows one order's details from the OrderListBean passed in the launching intent under the key
 * OrderListBean. onCreate reads the order before initViews, which fills the code, price, trade
 * type, times, status and seller fields from it. The goods list is then bound to a GoodsAdapter
 * and filled from the order's goods. The screen only displays data: bindListeners attaches
 * nothing.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.GoodsAdapter;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.GoodsBean;
import com.garbetix.bean.OrderListBean;
import com.garbetix.utlis.DateFormatter;
import com.garbetix.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单详情
 */
public class OrderInfoActivity extends AppBaseActivity {
    private Context context;
    private LinearLayout backLayout; //返回
    private TextView titleText; //标题
    private OrderListBean order; //订单详情
    private TextView orderCodeText; //订单号
    private TextView orderPriceText; //订单金额
    private TextView tradeTypeText; //交易类型
    private TextView createTimeText; //下单时间
    private TextView finishTimeText; //完成时间
    private TextView statusText; //订单状态
    private TextView textView7;
    private TextView textView8;
    private TextView companyText; //卖家公司
    private TextView addressText; //卖家地址
    private MyListView goodsListView; //货物列表
    private ScrollView scrollView; //布局滚动管理
    private List<GoodsBean> goodsList; //数据源
    private GoodsAdapter goodsAdapter; //货物适配器

    /**
     * 方法：创建
     * @param savedInstanceState 参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo);
        //设置标题
        setTitleWithBack(titleText, "订单详情", backLayout);
        // Set before the order is read and before initViews, which passes no context but relies on
        // the order.
        context = this;
        //获取订单详情
        order = (OrderListBean) getIntent().getExtras().getSerializable("OrderListBean");
        //初始化视图
        initViews();
        //绑定监听器
        bindListeners();
        //设置货物列表
        goodsList = new ArrayList<>();
        // The adapter is created on the empty list first, so the rows are filled in below.
        goodsAdapter = new GoodsAdapter(context, goodsList, goodsListView);
        goodsListView.setAdapter(goodsAdapter);
        // Filled after the adapter is attached, so notifyDataSetChanged is what makes the rows
        // appear.
        goodsList.addAll(order.getGoods());
        goodsAdapter.notifyDataSetChanged();
        //scrollview滚动到顶部附近
        scrollView.smoothScrollTo(0, 20);
    }

    /**
     * 方法：初始化视图
     */
    private void initViews() {
        orderCodeText = (TextView) findViewById(R.id.tv_text1);//订单编号
        orderPriceText = (TextView) findViewById(R.id.tv_text2);//订单金额
        tradeTypeText = (TextView) findViewById(R.id.tv_text3);//交易类型
        createTimeText = (TextView) findViewById(R.id.tv_text4);//下单时间
        finishTimeText = (TextView) findViewById(R.id.tv_text5);//完成时间
        statusText = (TextView) findViewById(R.id.tv_text6);//订单状态
        textView7 = (TextView) findViewById(R.id.tv_text7);
        textView8 = (TextView) findViewById(R.id.tv_text8);
        companyText = (TextView) findViewById(R.id.tv_user_company); //卖家公司
        addressText = (TextView) findViewById(R.id.tv_user_address); //卖家地址
        goodsListView = (MyListView) findViewById(R.id.my_list); //货物列表
        scrollView = (ScrollView) findViewById(R.id.sv_all); //总布局

        //为相应文本框赋值
        orderCodeText.setText("编码：" + order.getOrder().getOrder_sn());
        orderPriceText.setText("订单金额：" + order.getOrder().getPrice() + "元");
        // Compares the order's buyer id with the signed-in user's id: a match shows the order as a
        // purchase, and anything else shows it as a shipment.
        if (order.getOrder().getBuy_id() == MyApplication.getInstance().getUserBean().getMid()) {
            //交易类型为采购
            tradeTypeText.setText("交易类型：采购");
        } else {
            //交易类型为出货
            tradeTypeText.setText("交易类型：出货");
        }
        // Only the creation time and, for status 4, the completion time go through DateFormatter.
        createTimeText.setText("下单时间：" + DateFormatter.formatDate(order.getOrder().getCreate_time()));
        //如果订单为 已完成 状态
        if (order.getOrder().getStatus().equals("4")) {
            finishTimeText.setText("完成时间：" + DateFormatter.formatDate(order.getOrder().getSecond_check_time()));
            finishTimeText.setVisibility(View.VISIBLE);
            statusText.setText("状态：已完成 ");
        } else if (order.getOrder().getStatus().equals("6")) {
            // The hidden view still receives the unformatted second_check_time value.
            finishTimeText.setVisibility(View.GONE);
            finishTimeText.setText("完成时间：" + order.getOrder().getSecond_check_time());
            statusText.setText("状态：待付款 ");
        } else if (order.getOrder().getStatus().equals("7")) {
            finishTimeText.setVisibility(View.GONE);
            finishTimeText.setText("完成时间：" + order.getOrder().getSecond_check_time());
            statusText.setText("状态：已付款 ");
        } else if (order.getOrder().getStatus().equals("8")) {
            finishTimeText.setText("完成时间：" + order.getOrder().getSecond_check_time());
            finishTimeText.setVisibility(View.GONE);
            statusText.setText("状态：已发货 ");
        }
        // Seller company and address come from the order's sell_info, whatever trade type was
        // shown above.
        companyText.setText(order.getSell_info().getUser_company());
        addressText.setText(order.getSell_info().getUser_address());
    }

    /**
     * 方法：绑定监听器
     */
    private void bindListeners(){}
}
