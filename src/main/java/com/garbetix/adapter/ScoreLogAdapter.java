/*
 * Lists the user's points history, and each row shows the kind of event, an extra view for some
 * kinds, the signed point change and the time. Rows reuse inflated views through a holder stored
 * in the view tag, and each bind sets the texts again from the bean at that position.
 */
package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.ScoreLogBean;

import java.util.List;

public class ScoreLogAdapter extends ArrayAdapter<ScoreLogBean>{

	private List<ScoreLogBean> items;
	private LayoutInflater inflater;
	private Context context;
	private ListView listView;

	public ScoreLogAdapter(Context context, List<ScoreLogBean> items,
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
		ScoreLogViewHolder holder;
		// With no view to reuse, the row layout is inflated and its four child views are cached in
		// a new holder.
		if (convertView == null) {
			holder = new ScoreLogViewHolder();
			convertView = inflater.inflate(R.layout.item_points_detail, null);
			holder.type = (TextView) convertView.findViewById(R.id.tv_type);
			holder.typeGone = (TextView) convertView.findViewById(R.id.tv_type_gone);
			holder.score = (TextView) convertView.findViewById(R.id.tv_score);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);

	
			convertView.setTag(holder);
		} else {
			holder = (ScoreLogViewHolder) convertView.getTag();
		}
		
		ScoreLogBean bean = getItem(position);
//		0：注册 1: 登录 2: 发布现货 3:发布采购 4:撮合成功 5:兑换商品 6:完善资料 7：活动
		if(bean.getType()==0){
			holder.type.setText("注册");
			holder.typeGone.setVisibility(View.GONE);
		}else if(bean.getType()==1){
			holder.type.setText("登录");
			holder.typeGone.setVisibility(View.GONE);
		}else if(bean.getType()==2){
			holder.type.setText("发布现货");
			holder.typeGone.setVisibility(View.VISIBLE);
		}else if(bean.getType()==3){
			holder.type.setText("发布采购");
			holder.typeGone.setVisibility(View.VISIBLE);
		}else if(bean.getType()==4){
			holder.type.setText("成功撮合");
			holder.typeGone.setVisibility(View.VISIBLE);
		}else if(bean.getType()==5){
			holder.type.setText("商品兑换");
			holder.typeGone.setVisibility(View.GONE);
		}else if(bean.getType()==6){
			holder.type.setText("完善资料");
			holder.typeGone.setVisibility(View.GONE);
		}else if(bean.getType()==7){
			holder.type.setText("活动");
			holder.typeGone.setVisibility(View.GONE);
		}
//		status 0 加, 其他 减
		if(bean.getStatus()==0){
			// A score of 20 shows as +20 when status is 0, and as -20 for any other status.
			holder.score.setText("+"+bean.getScore());
		}else{
			holder.score.setText("-"+bean.getScore());
		}
		
		// The creation time is shown exactly as the bean returns it.
		holder.time.setText(bean.getCreate_time());
		return convertView;
	}

	/**
	 * Keeps the four child views of one row so that rebinding skips findViewById.
	 */
	class ScoreLogViewHolder {
		TextView type;
		TextView typeGone;
		TextView score;
		TextView time;
	}
}
