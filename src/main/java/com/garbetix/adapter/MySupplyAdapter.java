package com.garbetix.adapter;

import android.content.Context;
import android.widget.ListView;

import com.garbetix.bean.MySupplyBean;

import java.util.List;

/**
 * 我的现货列表的Adapter
 */
public class MySupplyAdapter extends MyReleaseListAdapter<MySupplyBean> {

	public MySupplyAdapter(Context context, List<MySupplyBean> items,
			ListView listView) {
		super(context, items, listView);
	}
}
