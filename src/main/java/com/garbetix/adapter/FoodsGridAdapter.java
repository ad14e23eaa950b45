/*
 * Fills a grid of point-mall items, where each cell shows a picture, a name and a score. Cells are
 * recycled through a holder stored in the view tag. The picture size is recomputed from the screen
 * width on every bind, so recycled cells get the same size as new ones.
 */
package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.FoodsBean;
import com.garbetix.utlis.ImageHelper;
import com.garbetix.utlis.ScreenUtil;

import java.util.List;

public class FoodsGridAdapter extends ArrayAdapter<FoodsBean>{

	private List<FoodsBean> items;
	private LayoutInflater inflater;
	private Context context;
	private GridView gridView;

	public FoodsGridAdapter(Context context, List<FoodsBean> items,
							GridView gridView) {
		super(context, 0, items);
		this.context = context;
		this.gridView = gridView;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FoodsViewHolder holder;
		// A null convertView means there is no cell to reuse, so the layout is inflated and its
		// child views are looked up once and kept in the holder.
		if (convertView == null) {
			holder = new FoodsViewHolder();
			convertView = inflater.inflate(R.layout.item_points_mall, null);
			holder.image = (ImageView) convertView.findViewById(R.id.im_pic);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.point = (TextView) convertView.findViewById(R.id.tv_point);
	
			convertView.setTag(holder);
		} else {
			holder = (FoodsViewHolder) convertView.getTag();
		}
		
		int temp ;
		// The image is half the screen width less 50, and its height is half of that; a width of
		// 1080 gives (1080-50)/2 = 515 wide and 515/2 = 257 high after integer division.
		temp = (ScreenUtil.getScreenWidth(context)-50)/2;
		int temp1 = ScreenUtil.getScreenHeight(context);

		LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
				temp, (temp / 2));
		holder.image.setLayoutParams(imageLayoutParams);
		
		FoodsBean bean = getItem(position);
		
		holder.name.setText(bean.getName());
		// Concatenating with an empty string makes the score text, so setText takes its text
		// overload.
		holder.point.setText(bean.getScore()+"");
		// The bean's image path is appended to a fixed site address and loaded without caching.
		ImageHelper.displayImageNoCache("http://www.paper-trade.example/"+bean.getImg(),holder.image);
		return convertView;
	}

	/**
	 * Keeps the three child views of one cell so that rebinding skips findViewById.
	 */
	class FoodsViewHolder {
		ImageView image;
		TextView name;
		TextView point;
	}
}
