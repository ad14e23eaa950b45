/*
 * Handles the reply to the home screen's ad picture request on behalf of HomeFragment, writing
 * directly into that fragment's package-private fields. A what of 10002 carries the picture list,
 * which fills the pager and rebuilds the indicator dots, while any other what carries a text shown
 * as a toast.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garbetix.adapter.AdPagerAdapter;
import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class HomeHandler extends Handler {
    final HomeFragment fragment;

    HomeHandler(HomeFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Runs before the branch, so the pull-to-refresh spinner stops whether the reply succeeded
        // or failed.
        this.fragment.scrollView.onRefreshComplete();
        if (message.what == 10002)
        {
            try
            {
            	this.fragment.adPics = new ArrayList<>();
            	this.fragment.adPics.clear();
            	// message.obj must be a List of AdPicBean, otherwise the adapter or
            	// updateIndicator throws and the catch below only logs it.
            	this.fragment.adPics = (List) message.obj;
            	
        		this.fragment.adPagerAdapter = new AdPagerAdapter(this.fragment.getActivity(), this.fragment.adPics);
        		this.fragment.adViewPager.setAdapter(this.fragment.adPagerAdapter);
        		// Called after setAdapter so the loop starts with the new pages in place.
        		this.fragment.adViewPager.initLoop();
        		this.fragment.adPagerAdapter.notifyDataSetChanged();
        		// 初始化轮番指示器
        		RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) this.fragment.indicatorLayout.getLayoutParams();
        		// The value is in pixels, because layout params use pixels.
        		localLayoutParams.bottomMargin = 45;
        		this.fragment.indicatorLayout.setLayoutParams(localLayoutParams);
        		// Old dots are removed first, so repeated refreshes leave exactly one dot per
        		// picture, the count updateIndicator relies on.
        		this.fragment.indicatorLayout.removeAllViews();
        		for (int i = 0; i < this.fragment.adPics.size(); i++) {
        			ImageView imageview = new ImageView(this.fragment.getActivity());
        			this.fragment.indicatorLayout.addView(imageview, i);
        		}
        		this.fragment.updateIndicator();
                return;
            }
            catch (Exception localException)
            {
                Log.e("HomeHandler", "Failed to show ad pictures", localException);
            }
        }
        else
        {
            // Other replies must carry a String in obj, otherwise this cast throws.
            ToastUtil.show(this.fragment.getActivity(), (String) message.obj);
        }
    }
}
