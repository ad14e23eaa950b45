package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.CompanyBean;
import com.garbetix.utlis.NumberFormatUtils;
import com.garbetix.view.MyListView;

import java.util.List;

/**
 * 采购详情中匹配供应商列表的Adapter
 */
public class CompanyAdapter extends ArrayAdapter<CompanyBean> {

	private List<CompanyBean> items;
	private LayoutInflater inflater;
	Context context;
	private MyListView listView;

	public CompanyAdapter(Context context, List<CompanyBean> items,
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
			convertView = inflater.inflate(R.layout.item_company, null);
			holder.company = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.weightNum = (TextView) convertView.findViewById(R.id.tv_weight_num);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CompanyBean bean = getItem(position);

		holder.company.setText(bean.getUser_company());
		holder.weightNum.setText(NumberFormatUtils.formatNumber(bean.getWeight_num() + "") + bean.getWeight_unit());
		holder.price.setText(NumberFormatUtils.formatNumber(bean.getPrice() + "") + "元/" + bean.getWeight_unit());
		return convertView;
	}

	class ViewHolder {
		TextView company;
		TextView weightNum;
		TextView price;
	}
}
