/*
 * Hosts four order-list pages in a ViewPager under a tab title bar, with one page per order
 * status. initViews builds the fragments in tab order, hands them to the pager adapter and
 * attaches a page-change listener. bindListeners then attaches a listener built with this activity
 * to the title bar. The tab indices and the status code passed to each fragment must stay in the
 * same order as the titles set on the bar.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.fragment.HomePagerAdapter;
import com.garbetix.fragment.OrderListFragment;
import com.garbetix.view.ViewPagerTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单管理
 */
public class OrderAdministrationActivity extends AppBaseActivity {
    private Context context;
    private LinearLayout backLayout; //返回
    private TextView titleText; //标题
    ViewPagerTitleBar titleBar;//标签栏
    ViewPager viewPager;//页面容器
    private HomePagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Tab indices run 0 to 3 in the same order as the titles passed to setTitles in initViews.
     */
    private final int pendingTab = 0; //待付款
    private final int paidTab = 1; //已付款
    private final int shippedTab = 2; //已发货
    private final int completedTab = 3; //已完成

    /**
     * 方法：创建
     * @param savedInstanceState 参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容样式
        setContentView(R.layout.activity_orderpurchase_list);
        context = this;
        //设置标题
        setTitleWithBack(titleText,"订单管理",backLayout);
        initViews();
        bindListeners();

    }

    /**
     * 方法：创建界面
     */
    private void initViews() {
        titleBar = (ViewPagerTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitles("待付款", "已付款", "已发货", "已完成");
        viewPager = (ViewPager) findViewById(R.id.id_vp_viewpager);
        // Keeps only the neighbouring page on each side alive, so tabs further away are recreated
        // when revisited.
        viewPager.setOffscreenPageLimit(1);

        //创建订单列表
        fragments.add(OrderListFragment.newInstance(pendingTab,6));//待付款
        fragments.add(OrderListFragment.newInstance(paidTab,7));//已付款
        fragments.add(OrderListFragment.newInstance(shippedTab,8));//已发货
        fragments.add(OrderListFragment.newInstance(completedTab,4));//已完成

        // The 4 passed here equals the number of fragments and titles added above.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments,4);

        viewPager.setAdapter(pagerAdapter);

        // pageChangeListener is a field initialized when the activity object is constructed,
        // before onCreate, so it is already set here.
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * 方法：绑定监听器
     */
    private void bindListeners() {
        //设置标题选择监听
        titleBar.setOnBarChangedListener(new OrderTitleBarListener(this));
    }

    /**
     * 界面改变监听器
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new OrderPageChangeListener(this);
}
