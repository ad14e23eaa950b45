/*
 * Measures the list with an AT_MOST height of Integer.MAX_VALUE >> 2, so it takes the full height
 * of all its rows instead of a parent-limited height.
 */
package com.garbetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 让listview高度自适应
 * 
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet set) {
		super(context, set);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
