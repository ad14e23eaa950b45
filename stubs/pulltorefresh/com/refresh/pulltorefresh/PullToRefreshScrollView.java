// Stand-in for the pull-to-refresh library's com.refresh.pulltorefresh.PullToRefreshScrollView
// (the real library is not used here): PullToRefreshBase around a ScrollView, which holds the
// child declared inside it in the layout.
package com.refresh.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView = new ScrollView(context, attrs);
		scrollView.setId(generateViewId());
		return scrollView;
	}
}
