package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.GoodsBean;
import com.garbetix.utlis.NumberFormatUtils;
import com.garbetix.view.MyListView;

import java.util.List;

/**
 * 订单详情中货物列表的Adapter
 */
public class GoodsAdapter extends ArrayAdapter<GoodsBean> {

	private List<GoodsBean> items;
	private LayoutInflater inflater;
	Context context;
	private MyListView listView;

	public GoodsAdapter(Context context, List<GoodsBean> items,
			MyListView listView) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
		this.listView = listView;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_order_goods, null);
			holder.paper = (TextView) convertView.findViewById(R.id.tv_paper);
			holder.brand = (TextView) convertView.findViewById(R.id.tv_brand);
			holder.weight = (TextView) convertView.findViewById(R.id.tv_weight);
			holder.format = (TextView) convertView.findViewById(R.id.tv_format);
			holder.weightNum = (TextView) convertView.findViewById(R.id.tv_weight_num);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GoodsBean bean = getItem(position);

		holder.paper.setText(bean.getType_name());
		holder.brand.setText(bean.getBrand_name());
		holder.weight.setText(bean.getWeight() + "g");
		holder.format.setText(bean.getFormat());
		holder.weightNum.setText(NumberFormatUtils.formatNumber(bean.getWeight_num() + "") + bean.getWeight_unit());
		holder.price.setText(NumberFormatUtils.formatNumber(bean.getPrice() + "") + "元/" + bean.getWeight_unit());
		return convertView;
	}

	class ViewHolder {
		TextView paper;
		TextView brand;
		TextView weight;
		TextView format;
		TextView weightNum;
		TextView price;
	}
}
