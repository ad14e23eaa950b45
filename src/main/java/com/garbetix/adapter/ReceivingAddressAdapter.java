/*
 * Lists the user's receiving addresses, and each row shows the name, the phone, a combined address
 * and a default marker, plus edit and delete buttons. Each bind attaches listeners for its own
 * row: edit opens the address form for that position, and delete asks for confirmation. A
 * confirmed delete sends a request whose result arrives on this adapter's handler.
 */
package com.garbetix.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.ReceivingAddressBean;

import java.util.List;

public class ReceivingAddressAdapter extends ArrayAdapter<ReceivingAddressBean>{

	/**
	 * One handler serves every delete from this list; it receives the request results and shows
	 * the outcome.
	 */
	Handler handler = new ReceivingAddressHandler(this);
	private List<ReceivingAddressBean> items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that the edit, delete and handler classes can use it for dialogs,
	 * activities, toasts and broadcasts.
	 */
	Context context;
	private ListView listView;

	public ReceivingAddressAdapter(Context context, List<ReceivingAddressBean> items,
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
		ReceivingAddressViewHolder holder;
		// With no view to reuse, the row layout is inflated and its six child views are cached in
		// a new holder.
		if (convertView == null) {
			holder = new ReceivingAddressViewHolder();
			convertView = inflater.inflate(R.layout.item_listview_receiving_address, null);
			holder.defaultFlag = (TextView) convertView.findViewById(R.id.textView_defult);
			holder.address = (TextView) convertView.findViewById(R.id.textView_address);
			holder.name = (TextView) convertView.findViewById(R.id.textView_name);
			holder.phone = (TextView) convertView.findViewById(R.id.textView_phone);
			holder.editButton = (TextView) convertView.findViewById(R.id.textView_edit);
			holder.deleteButton = (TextView) convertView.findViewById(R.id.textView_delete);
			convertView.setTag(holder);
		} else {
			holder = (ReceivingAddressViewHolder) convertView.getTag();
		}
		
		final ReceivingAddressBean bean = getItem(position);
		
		// Province, region and street address are joined with no separator between them.
		holder.address.setText(bean.getProvince_name()+bean.getRegion_name()+bean.getAddress());
		holder.name.setText(bean.getName());
		holder.phone.setText(bean.getMobile());
		// The status string "1" marks the default address. Any other value hides the flag, which
		// also clears it on recycled rows.
		if(bean.getStatus().equals("1")){
			holder.defaultFlag.setVisibility(View.VISIBLE);
		}else{
			holder.defaultFlag.setVisibility(View.GONE);
		}
		// The edit listener keeps only the position and looks the bean up when clicked, while the
		// delete listener holds the bean itself.
		holder.editButton.setOnClickListener(new ReceivingAddressEditListener(this,position));
		holder.deleteButton.setOnClickListener(new ReceivingAddressDeleteListener(this,bean));
		return convertView;
	}
	
	class ReceivingAddressViewHolder {
		private TextView defaultFlag;
		private TextView address;
		private TextView name;
		private TextView phone;
		private TextView editButton;
		private TextView deleteButton;
	}

}
