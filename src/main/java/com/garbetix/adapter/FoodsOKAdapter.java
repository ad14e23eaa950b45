/*
 * Lists redeemed point-mall items, and each row shows the item picture, its name, the points
 * spent, the redemption time and a status badge. Rows are recycled through a holder stored in the
 * view tag. Every bind resets the image size, the texts and the badge from the bean at that
 * position.
 */
package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.FoodsOKBean;
import com.garbetix.utlis.ImageHelper;
import com.garbetix.utlis.ScreenUtil;

import java.util.List;

public class FoodsOKAdapter extends ArrayAdapter<FoodsOKBean>{

	private List<FoodsOKBean> items;
	private LayoutInflater inflater;
	private Context context;
	private ListView listView;

	public FoodsOKAdapter(Context context, List<FoodsOKBean> items,
					   ListView listView) {
		super(context, 0, items);
		this.context = context;
		this.listView = listView;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FoodsOKViewHolder holder;
		// With no view to reuse, the row layout is inflated and its five child views are cached in
		// a new holder.
		if (convertView == null) {
			holder = new FoodsOKViewHolder();
			convertView = inflater.inflate(R.layout.item_points_record, null);
			holder.image = (ImageView) convertView.findViewById(R.id.im_pic);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.score = (TextView) convertView.findViewById(R.id.tv_score);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.typeImage = (ImageView) convertView.findViewById(R.id.im_type);

	
			convertView.setTag(holder);
		} else {
			holder = (FoodsOKViewHolder) convertView.getTag();
		}
		
		int temp ;
		// The image is a third of the screen width, and its height is half of that; a width of
		// 1080 gives 360 by 180.
		temp = (ScreenUtil.getScreenWidth(context)/3);
		int temp1 = ScreenUtil.getScreenHeight(context);

		LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
				temp, (temp / 2));
		holder.image.setLayoutParams(imageLayoutParams);
		
		FoodsOKBean bean = getItem(position);

		// The bean's image path is appended to a fixed site address and loaded without caching.
		ImageHelper.displayImageNoCache("http://www.paper-trade.example/"+bean.getImg(),holder.image);
		holder.name.setText(bean.getName());
		// A fixed label is put before the points spent and before the redemption time.
		holder.score.setText("消耗积分："+bean.getScore());
		holder.time.setText("兑换时间："+bean.getConvert_time());
		// Statuses 0 to 3 each pick their own packaged drawable for the badge. Any other status
		// sets no badge here, so the view keeps whatever image it already holds.
		if(bean.getStatus()==0){
			ImageHelper.displayCachedImage3("drawable://2130837629",holder.typeImage);
		}else if(bean.getStatus()==1){
			ImageHelper.displayCachedImage3("drawable://2130837630",holder.typeImage);
		}else if(bean.getStatus()==2){
			ImageHelper.displayCachedImage3("drawable://2130837631",holder.typeImage);
		}else if(bean.getStatus()==3){
			ImageHelper.displayCachedImage3("drawable://2130837632",holder.typeImage);
		}
		return convertView;
	}

	/**
	 * Keeps the five child views of one row so that rebinding skips findViewById.
	 */
	class FoodsOKViewHolder {
		ImageView image;
		TextView name;
		TextView score;
		TextView time;
		ImageView typeImage;
	}
}
