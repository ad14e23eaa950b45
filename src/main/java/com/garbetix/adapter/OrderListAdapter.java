package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.OrderBean;
import com.garbetix.bean.OrderListBean;
import com.garbetix.utlis.DateFormatter;

import java.util.List;

/**
 * 订单列表的Adapter
 */
public class OrderListAdapter extends ArrayAdapter<OrderListBean> {

	private List<OrderListBean> items;
	private LayoutInflater inflater;
	Context context;
	private ListView listView;

	public OrderListAdapter(Context context, List<OrderListBean> items,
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
			convertView = inflater.inflate(R.layout.item_order, null);
			holder.orderSn = (TextView) convertView.findViewById(R.id.tv_order_sn);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.company = (TextView) convertView.findViewById(R.id.tv_user_company);
			holder.price = (TextView) convertView.findViewById(R.id.tv_all_price);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OrderListBean bean = getItem(position);
		OrderBean order = bean.getOrder();

		holder.orderSn.setText("编码：" + order.getOrder_sn());
		// 状态：6 待付款，7 已付款，8 已发货，4 已完成
		if ("6".equals(order.getStatus())) {
			holder.status.setText("待付款");
		} else if ("7".equals(order.getStatus())) {
			holder.status.setText("已付款");
		} else if ("8".equals(order.getStatus())) {
			holder.status.setText("已发货");
		} else if ("4".equals(order.getStatus())) {
			holder.status.setText("已完成");
		} else {
			holder.status.setText("");
		}
		holder.company.setText(bean.getSell_info().getUser_company());
		holder.price.setText("订单金额：" + order.getPrice() + "元");
		holder.time.setText("下单时间：" + DateFormatter.formatDate(order.getCreate_time() + ""));
		return convertView;
	}

	class ViewHolder {
		TextView orderSn;
		TextView status;
		TextView company;
		TextView price;
		TextView time;
	}
}
