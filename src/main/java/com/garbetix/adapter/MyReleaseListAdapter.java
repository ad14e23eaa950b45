package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.MySupplyBean;
import com.garbetix.utlis.DateFormatter;
import com.garbetix.utlis.NumberFormatUtils;

import java.util.List;

/**
 * 我的现货、我的特价纸列表共用的Adapter（两种Bean字段相同）
 */
public abstract class MyReleaseListAdapter<T extends MySupplyBean> extends ArrayAdapter<T> {

	private List<T> items;
	private LayoutInflater inflater;
	Context context;
	private ListView listView;

	MyReleaseListAdapter(Context context, List<T> items,
			ListView listView) {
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
			convertView = inflater.inflate(R.layout.item_listview_my_supply, null);
			holder.serialNumber = (TextView) convertView.findViewById(R.id.text_number);
			holder.date = (TextView) convertView.findViewById(R.id.text_date);
			holder.state = (TextView) convertView.findViewById(R.id.text_state);
			holder.typeName = (TextView) convertView.findViewById(R.id.text_type_name);
			holder.brand = (TextView) convertView.findViewById(R.id.text_brand);
			holder.format = (TextView) convertView.findViewById(R.id.text_format);
			holder.weight = (TextView) convertView.findViewById(R.id.text_weight);
			holder.weightNum = (TextView) convertView.findViewById(R.id.text_weight_num);
			holder.weightUnit = (TextView) convertView.findViewById(R.id.text_weight_unit);
			holder.price = (TextView) convertView.findViewById(R.id.text_price);
			holder.province = (TextView) convertView.findViewById(R.id.text_province);
			holder.city = (TextView) convertView.findViewById(R.id.text_city);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		T bean = getItem(position);

		holder.serialNumber.setText(bean.getSerial_number());
		holder.date.setText(DateFormatter.formatDate(bean.getCreate_time() + ""));
		// 审核状态：0 未审核，1 已审核，2 失真
		if ("0".equals(bean.getIs_check())) {
			holder.state.setText("未审核");
		} else if ("1".equals(bean.getIs_check())) {
			holder.state.setText("已审核");
		} else if ("2".equals(bean.getIs_check())) {
			holder.state.setText("失真");
		} else {
			holder.state.setText("");
		}
		holder.typeName.setText(bean.getType_name());
		holder.brand.setText(bean.getBrand_name());
		holder.format.setText(bean.getFormat());
		holder.weight.setText(bean.getWeight());
		holder.weightNum.setText(NumberFormatUtils.formatNumber(bean.getWeight_num() + ""));
		holder.weightUnit.setText(bean.getWeight_unit());
		holder.price.setText(NumberFormatUtils.formatNumber(bean.getPrice() + "") + "元/" + bean.getWeight_unit());
		holder.province.setText(bean.getProvince());
		holder.city.setText(bean.getCity());
		return convertView;
	}

	class ViewHolder {
		TextView serialNumber;
		TextView date;
		TextView state;
		TextView typeName;
		TextView brand;
		TextView format;
		TextView weight;
		TextView weightNum;
		TextView weightUnit;
		TextView price;
		TextView province;
		TextView city;
	}
}
