/*
 * Binds purchase listings to list rows, showing brand, type, weight, price per unit, quantity,
 * format and location, plus a tappable area that opens the listing's details. Rows reuse inflated
 * views through a holder stored in the view tag. Each bind attaches a new click listener that
 * carries that row's bean, and it alternates the row background by position.
 */
package com.garbetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.ProcurementBean;
import com.garbetix.utlis.NumberFormatUtils;

import java.util.List;

/**
 * 采购信息列表界面ListView 的Adapter
 * 
 *
 */
public class ProcurementAdapter extends ArrayAdapter<ProcurementBean> {

	private List<ProcurementBean> items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that ProcurementClickListener can start activities with this context.
	 */
	Context context;
	private ListView listView;

	public ProcurementAdapter(Context context, List<ProcurementBean> items,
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
		ProcurementViewHolder holder;
		// With no view to reuse, the row layout is inflated and all eleven child views are looked
		// up once and stored in the holder.
		if (convertView == null) {
			holder = new ProcurementViewHolder();
			convertView = inflater.inflate(R.layout.item_listview_procuement, null);
			holder.brand = (TextView) convertView.findViewById(R.id.text_brand);
			holder.typeName = (TextView) convertView.findViewById(R.id.text_type_name);
			holder.weight = (TextView) convertView.findViewById(R.id.text_weight);
			holder.price = (TextView) convertView.findViewById(R.id.text_price);
			holder.weightNum = (TextView) convertView.findViewById(R.id.text_weight_num);
			holder.weightUnit = (TextView) convertView.findViewById(R.id.text_weight_unit);
			holder.format = (TextView) convertView.findViewById(R.id.text_format);
			holder.province = (TextView) convertView.findViewById(R.id.text_province);
			holder.city = (TextView) convertView.findViewById(R.id.text_city);
			holder.jumpLayout = (LinearLayout) convertView.findViewById(R.id.linearlayout_jump);
			holder.backgroundLayout = (LinearLayout)convertView.findViewById(R.id.linearLaout_bg);
			convertView.setTag(holder);
		} else {
			holder = (ProcurementViewHolder) convertView.getTag();
		}
		
		ProcurementBean bean = getItem(position);
		
		holder.brand.setText(bean.getBrand_name());
		holder.typeName.setText(bean.getType_name());
		holder.weight.setText(bean.getWeight());
		// Shows the price as the number from NumberFormatUtils, a slash, and then the weight unit.
		// The price is first turned into a string because the formatter takes text.
		holder.price.setText(NumberFormatUtils.formatNumber(bean.getPrice()+"")+"/"+bean.getWeight_unit());
		holder.price.getPaint().setFakeBoldText(true);//价格加粗
		// The quantity is passed to the same formatter, and its unit is shown in a separate view.
		holder.weightNum.setText(NumberFormatUtils.formatNumber(bean.getWeight_num()));
		holder.weightUnit.setText(bean.getWeight_unit());
		holder.format.setText(bean.getFormat());
		holder.province.setText(bean.getProvince());
		holder.city.setText(bean.getCity());
		// A new listener on each bind ties the tap to the bean at this position, so a recycled row
		// never opens the item it showed before.
		holder.jumpLayout.setOnClickListener(new ProcurementClickListener(this,bean));
		// Even positions get white and odd ones get the title background colour, which gives
		// striped rows. Both branches set a colour, so a recycled row cannot keep the wrong
		// stripe.
		if(position%2==0){
			holder.backgroundLayout.setBackgroundResource(R.color.white);
		}else{
			holder.backgroundLayout.setBackgroundResource(R.color.title_bg);
		}
				
		return convertView;
	}
	
	/**
	 * Keeps the row's child views, including the click area and the background layout, so that
	 * rebinding skips findViewById.
	 */
	class ProcurementViewHolder {
		TextView brand;
		TextView typeName;
		TextView weight;
		TextView price;
		TextView weightNum;
		TextView weightUnit;
		TextView format;
		TextView province;
		TextView city;
		LinearLayout jumpLayout;
		LinearLayout backgroundLayout;
	}
}
