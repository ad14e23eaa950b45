package com.garbetix.adapter;

import android.content.Context;
import android.widget.ListView;

import com.garbetix.bean.MySpecialPaperBean;

import java.util.List;

/**
 * 我的特价纸列表的Adapter
 */
public class MySpecialPaperAdapter extends MyReleaseListAdapter<MySpecialPaperBean> {

	public MySpecialPaperAdapter(Context context, List<MySpecialPaperBean> items,
			ListView listView) {
		super(context, items, listView);
	}
}
