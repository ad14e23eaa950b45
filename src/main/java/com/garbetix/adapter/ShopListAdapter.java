/*
 * Binds ShopBean rows to a list, showing company name, business mode and a VIP badge. Views are
 * recycled through a ShopViewHolder kept in each row's tag, so binding must set every field on
 * every call.
 */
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
import com.garbetix.bean.ShopBean;

import java.util.List;

/**
 * 
* 商铺列表适配器 
* className: ShopListAdapter 
 * 
 */
public class ShopListAdapter extends ArrayAdapter<ShopBean> {
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;
	/**
	 * ListView控件
	 */
	private ListView listView;
	/**
	 * 商铺列表对象
	 */
	private List<ShopBean> shopList;

	/**
	 * @param context 上下文
	 * @param shopList	商铺列表对象
	 * @param listView ListView控件
	 */
	public ShopListAdapter(Context context, List<ShopBean> shopList,
			ListView listView) {
		// Resource 0 is never used because getView inflates the row itself; getItem reads from
		// this list.
		super(context, 0, shopList);
		this.context = context;// 初始化
		this.listView = listView;// 初始化
		this.shopList = shopList;// 初始化
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));// 实例化
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder shopViewHolder;// 商铺对象
		// There is no recycled view yet, so inflate a row and cache its child lookups.
		if (convertView == null) {
			shopViewHolder = new ShopViewHolder();
			convertView = inflater.inflate(R.layout.item_shop, null);
			// 商铺名称
			shopViewHolder.nameView = ((TextView) convertView.findViewById(R.id.tv_name));
			// 经营模式
			shopViewHolder.modeView = ((TextView) convertView.findViewById(R.id.tv_mode));
			// VIP状态
			shopViewHolder.vipView = ((ImageView) convertView.findViewById(R.id.iv_vip));
			convertView.setTag(shopViewHolder);
		} else {
			shopViewHolder = (ShopViewHolder) convertView.getTag();
		}
		ShopBean shop = (ShopBean) getItem(position);
		shopViewHolder.nameView.setText(shop.getUser_company());
		shopViewHolder.modeView.setText(shop.getUser_mode());
		// Only the exact string 1 shows the badge; 0, 2 or any other value hides it. Both branches
		// set visibility so a recycled row never keeps the previous shop's badge state.
		if (!shop.getVip_sort().equals("1"))
			shopViewHolder.vipView.setVisibility(View.GONE);
		else {
			shopViewHolder.vipView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * 
	* 商铺对象
	 * 
	 */
	class ShopViewHolder {
		/**
		 * Filled once per inflated row and reused across binds.
		 */
		TextView nameView;
		TextView modeView;
		ImageView vipView;

		ShopViewHolder() {
		}
	}
}
