// Stand-in for the pull-to-refresh library's com.refresh.pulltorefresh.PullToRefreshMyScrollView
// (the real library is not used here): PullToRefreshBase around a MyScrollView, which holds the
// child declared inside it in the layout.
package com.refresh.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshMyScrollView extends PullToRefreshBase<MyScrollView> {

	public PullToRefreshMyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
		MyScrollView scrollView = new MyScrollView(context, attrs);
		scrollView.setId(generateViewId());
		return scrollView;
	}
}
