/*
 * Measures the grid with an AT_MOST height of Integer.MAX_VALUE >> 2, so it takes the full height
 * of all its rows instead of being limited to the height the parent offers.
 */
package com.garbetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 使得gridview高度自适应
 * 
 */

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	/**
	 * 设置不滚动
	 */
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The shift keeps the size within the 30 bits MeasureSpec leaves beside its two mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

}
