package com.garbetix.adapter;

import android.view.View;

/**
 * 删除关注纸种：移除该位置的纸种并刷新
 */
class RemoveItemListener implements View.OnClickListener {

	final PaperGridAdapter adapter;
	private final int position;

	RemoveItemListener(PaperGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.papers.remove(position);
		adapter.notifyDataSetChanged();
	}
}
