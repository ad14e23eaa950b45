package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.WeekenPriceNewBean;
import com.garbetix.utlis.NumberFormatUtils;

import java.util.List;

/**
 * 本周纸价列表ListView 的Adapter
 */
public class WeekPriceAdapter extends ArrayAdapter<WeekenPriceNewBean> {

	private List<WeekenPriceNewBean> items;
	private LayoutInflater inflater;
	Context context;
	private ListView listView;

	public WeekPriceAdapter(Context context, List<WeekenPriceNewBean> items,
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
		WeekPriceViewHolder holder;
		if (convertView == null) {
			holder = new WeekPriceViewHolder();
			convertView = inflater.inflate(R.layout.item_listview_week_price, null);
			holder.typeName = (TextView) convertView.findViewById(R.id.text_type_name);
			holder.brand = (TextView) convertView.findViewById(R.id.text_brand);
			holder.price = (TextView) convertView.findViewById(R.id.text_price);
			holder.state = (ImageView) convertView.findViewById(R.id.imageview_state);
			convertView.setTag(holder);
		} else {
			holder = (WeekPriceViewHolder) convertView.getTag();
		}

		WeekenPriceNewBean bean = getItem(position);

		holder.typeName.setText(bean.getPagername());
		holder.brand.setText(bean.getBrandname());
		holder.price.setText(NumberFormatUtils.formatNumber(bean.getPrice()));
		// 涨跌状态: "1" 涨, "2" 跌, anything else 持平
		if ("1".equals(bean.getFluctuate_status())) {
			holder.state.setImageResource(R.drawable.week_up);
		} else if ("2".equals(bean.getFluctuate_status())) {
			holder.state.setImageResource(R.drawable.week_down);
		} else {
			holder.state.setImageResource(R.drawable.week);
		}

		return convertView;
	}

	class WeekPriceViewHolder {
		TextView typeName;
		TextView brand;
		TextView price;
		ImageView state;
	}
}
