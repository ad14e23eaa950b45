/*
 * Shows this week's paper prices as four tabs in a ViewPager under a title bar, each tab a
 * WeekPriceFragment. initViews builds the fragments with tab indexes 0 to 3 and a second argument
 * of 1 to 4, in the same order as the four titles. The title bar reports changes through
 * WeekPriceTabListener and the pager through WeekPricePageChangeListener.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.fragment.HomePagerAdapter;
import com.garbetix.fragment.WeekPriceFragment;
import com.garbetix.view.ViewPagerTitleBar;

import java.util.ArrayList;
import java.util.List;

public class WeekPriceActivity extends AppBaseActivity {

    private LinearLayout leftLayout;
    private TextView titleText;

    private Context context;

    ViewPagerTitleBar titleBar;
    ViewPager viewPager;

    private final int tabWhite = 0;
    private final int tabDoubleCopper = 1;
    private final int tabDoubleGlue = 2;
    private final int tabWhiteBoard = 3;

    private HomePagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_price);
        context = this;

        setTitleWithBack(titleText, "本周纸价", leftLayout);

        initViews();
        initListeners();
    }

    private void initViews(){
        titleText = (TextView) findViewById(R.id.tar_title);
        leftLayout = (LinearLayout) findViewById(R.id.title_ll_left);

        titleBar = (ViewPagerTitleBar) findViewById(R.id.titlebar);
        titleBar.setTitles("白卡纸", "双铜纸", "双胶纸", "白板纸");

        viewPager = (ViewPager) findViewById(R.id.id_vp_viewpager);
        // With a limit of 1, the pager keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        fragments.add(WeekPriceFragment.newInstance(tabWhite, 1));
        fragments.add(WeekPriceFragment.newInstance(tabDoubleCopper, 2));
        fragments.add(WeekPriceFragment.newInstance(tabDoubleGlue, 3));
        fragments.add(WeekPriceFragment.newInstance(tabWhiteBoard, 4));

        // Count 4 matches the four fragments and four titles; adding a tab means changing all
        // three together.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, 4);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    private void initListeners(){
        titleBar.setOnBarChangedListener(new WeekPriceTabListener(this));
    }

    /**
     * Field initializers run before onCreate, so this listener exists when initViews passes it to
     * the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new WeekPricePageChangeListener(this);
}
