/*
 * Binds the list of followed paper types to a grid, one cell per PaperBean, showing brand and type
 * names joined with no separator plus a delete icon. Cells are recycled through a holder stored in
 * the view's tag. Each bind hangs a new RemoveItemListener, carrying this adapter and the cell's
 * position, on the icon.
 */
package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.PaperBean;

import java.util.List;

/**
 * 
* 关注纸种适配器 
* className: PaperGridAdapter 
 * 
 */
public class PaperGridAdapter extends ArrayAdapter<PaperBean> {

	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;
	/**
	 * GridView控件
	 */
	private GridView gridView;

	/**
	 * 关注纸种列表
	 */
	List<PaperBean> papers;

	/**
	 * @param context 上下文
	 * @param papers 关注纸种列表
	 * @param gridView GridView控件
	 */
	public PaperGridAdapter(Context context, List<PaperBean> papers,
			GridView gridView) {
		// Layout resource 0 is passed because getView always inflates its own layout; getItem
		// reads from this same list.
		super(context, 0, papers);
		this.context = context;// 初始化
		this.gridView = gridView;// 初始化
		this.papers = papers;// 初始化
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 实例化布局填充器
	}

	/**
	 * For a brand of A and a type of B, the cell reads AB.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// gridView视图Holder
		PaperGridViewHolder paperGridViewHolder;
		if (convertView == null) {
			// 创建视图
			paperGridViewHolder = new PaperGridViewHolder();
			convertView = inflater.inflate(R.layout.item_paper_gv, null);
			// 纸种名称
			paperGridViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			// 删除图标
			paperGridViewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.img_x);
			// 将创建的视图添加到view
            convertView.setTag(paperGridViewHolder);
		} else {
			// A recycled cell reuses its holder, so every field it shows must be reset below,
			// which also replaces the old icon listener.
			paperGridViewHolder = (PaperGridViewHolder) convertView.getTag();
		}

		// 根据位置获取纸种对象
		PaperBean paper = getItem(position);
		// 纸种名称设置
		paperGridViewHolder.nameView.setText(paper.getBrandname()
				+ paper.getPagetypename());
		// 设置图片删除监听
		paperGridViewHolder.imageView.setOnClickListener(new RemoveItemListener(
				this, position));
		return convertView;
	}

	/**
	 * 
	* 关注纸种视图Holder 
	* className: PaperGridViewHolder 
	* 
	 * 
	 */
	class PaperGridViewHolder {
		/**
		 * 删除图标
		 */
		ImageView imageView;
		/**
		 * 纸种名称
		 */
		TextView nameView;
	}
}
