// Stand-in for the pull-to-refresh library's com.refresh.pulltorefresh.PullToRefreshListView (the
// real library is not used here): PullToRefreshBase around a ListView, which takes the layout's
// ListView attributes.
package com.refresh.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}
}
