/*
 * Shows the buyer's procurements as four swipeable pages under a tab bar titled unreviewed,
 * matching, distorted and trade succeeded. Each page is a ProcurementListFragment created with its
 * tab index and a status code, and a HomePagerAdapter on the support fragment manager serves them.
 * Tab-bar taps, page swipes and the header's right button go to listener classes built with this
 * activity.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.fragment.HomePagerAdapter;
import com.garbetix.fragment.ProcurementListFragment;
import com.garbetix.view.ViewPagerTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的采购
 */
public class MyProcurementNewActivity extends AppBaseActivity{

	private Context context;
	
	ViewPagerTitleBar tabBar;
	private LinearLayout headerLayout;
	private LinearLayout rightLayout;
	private TextView titleText;
	/**
	 * The pager is public and static, so it can be reached without a reference to this activity.
	 */
	public static ViewPager pager;
	private HomePagerAdapter pagerAdapter;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	
	private final int TAB_UNAUDITED=0;
	private final int TAB_TALKING=1;
	private final int TAB_DISTORTION=2;
	private final int TAB_SUCCESS=3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_procurement_new);
		context=this;
		setTitleWithBack(titleText, "我的采购", headerLayout);
		initViews();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		// It is cleared only if it still belongs to this instance, so destroying an older instance
		// after a newer one has started keeps the newer pager. Clearing it also stops the static
		// field from keeping a destroyed activity's view.
		if (pager != null && pager.getContext() == this) {
			pager = null;
		}
		super.onDestroy();
	}
	
	public void initViews() {
		tabBar = (ViewPagerTitleBar) findViewById(R.id.titlebar);
		tabBar.setTitles("未审核", "撮合中", "失真", "交易成功");
		rightLayout=(LinearLayout)findViewById(R.id.title_ll_right);
		rightLayout.setVisibility(View.VISIBLE);
		pager = (ViewPager) findViewById(R.id.id_vp_viewpager);
		// Keeps one page on each side of the visible page alive.
		pager.setOffscreenPageLimit(1);
		// The second argument is the status code each page lists. Tab indexes 0 to 3 map to codes
		// 0, 1, 3 and 4, the same codes the info-list screen turns into labels.
		fragments.add(ProcurementListFragment.newInstance(TAB_UNAUDITED,0));
		fragments.add(ProcurementListFragment.newInstance(TAB_TALKING,1));
		fragments.add(ProcurementListFragment.newInstance(TAB_DISTORTION,3));
		fragments.add(ProcurementListFragment.newInstance(TAB_SUCCESS,4));
		pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, 4);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(pageChangeListener);
	}
	
	public void initListeners() {
		rightLayout.setOnClickListener(new ReleaseNewClickListener(MyProcurementNewActivity.this));
		tabBar.setOnBarChangedListener(new ProcurementTabSelectListener(MyProcurementNewActivity.this));
	}
	
	/**
	 * A field initializer runs at construction, before onCreate, so the listener already exists
	 * when initViews registers it.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener=new ProcurementPageChangeListener(MyProcurementNewActivity.this);
}
