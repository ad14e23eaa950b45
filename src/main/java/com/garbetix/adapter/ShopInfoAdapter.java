/*
 * Binds paper listings to list rows, showing brand and paper type, location, format, weight in
 * grams, quantity with its unit, price in yuan and rank, plus a detail button. Rows reuse inflated
 * views through a holder stored in the view tag. Each bind gives the button a new
 * ShopDetailClickListener that holds that row's bean.
 */
package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.ShopInfoBean;
import com.garbetix.utlis.NumberFormatUtils;

import java.util.List;

/**
 * 纯纸信息列表界面ListView 的Adapter
 * 
 *
 */
public class ShopInfoAdapter extends ArrayAdapter<ShopInfoBean> {

	private List<ShopInfoBean> items;
	private LayoutInflater inflater;
	/**
	 * Package-visible, unlike the other fields, so classes in this package can reach the context.
	 */
	Context context;
	private ListView listView;

	public ShopInfoAdapter(Context context, List<ShopInfoBean> items,
			ListView listView) {
		super(context, 0, items);
		this.context = context;
		this.listView = listView;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShopInfoViewHolder holder;
		// With no view to reuse, the row layout is inflated and its eight child views are cached
		// in a new holder.
		if (convertView == null) {
			holder = new ShopInfoViewHolder();
			convertView = inflater.inflate(R.layout.item_shopinfo, null);
			holder.paper = (TextView) convertView.findViewById(R.id.tv_paper);
			holder.address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.format = (TextView) convertView.findViewById(R.id.tv_format);
			holder.weight = (TextView) convertView.findViewById(R.id.tv_weight);
			holder.weightNum = (TextView) convertView.findViewById(R.id.tv_weight_num);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.rank = (TextView) convertView.findViewById(R.id.tv_rank);
			holder.detailButton = (Button) convertView.findViewById(R.id.btn_n);
			convertView.setTag(holder);

		} else {
			holder = (ShopInfoViewHolder) convertView.getTag();
		}
		
		ShopInfoBean bean = getItem(position);

		// The brand id is converted to text and followed directly by the paper type; for example,
		// id 12 and type 铜版纸 show as 12铜版纸.
		holder.paper.setText(String.valueOf(bean.getBrand_id())+bean.getPage_type());//牌子和品种一起显示
		holder.address.setText(bean.getProvince()+bean.getCity());
		holder.format.setText(bean.getFormat());
		// A g suffix is added to the weight, so 80 shows as 80g.
		holder.weight.setText(bean.getWeight()+"g");
		// The formatted quantity is followed directly by its unit, with no space.
		holder.weightNum.setText(NumberFormatUtils.formatNumber(bean.getWeight_num())+bean.getWeight_unit());
		// The price is converted to a string for the formatter, and 元 is added after it.
		holder.price.setText(NumberFormatUtils.formatNumber(bean.getPrice()+"")+"元");
		holder.rank.setText(bean.getRank());
		// A new listener on each bind keeps the button tied to this row's bean when the view is
		// reused.
		holder.detailButton.setOnClickListener(new ShopDetailClickListener(this,bean));
				
		return convertView;
	}
	
	class ShopInfoViewHolder {
		TextView paper;
		TextView address;
		TextView format;
		TextView weight;
		TextView weightNum;
		TextView price;
		TextView rank;
		Button detailButton;
	}
}
