/*
 * Binds special-offer paper listings to a list, one row per SpecialPaperBean, with brand, type,
 * weight, a bold formatted price and a buy button. Rows are recycled through a holder in the view
 * tag. The button's text, background and listener depend on is_sold. Only 0 gives a live buy
 * button, wired to a SpecialPaperClickListener that reads this adapter's package-visible context
 * to start activities.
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
import com.garbetix.bean.SpecialPaperBean;
import com.garbetix.utlis.NumberFormatUtils;

import java.util.List;

/**
 * 
* className: SpecialPaperListAdapter 
 * 
 */
public class SpecialPaperListAdapter extends ArrayAdapter<SpecialPaperBean> {
	/**
	* 上下文
	 */
	Context context;

	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;
	/**
	 * listView控件
	 */
	private ListView listView;
	/**
	 * 专拍信息列表
	 */
	private List<SpecialPaperBean> paperList;

	/**
	 * @param context 上下文
	 * @param paperList 专拍信息列表
	 * @param listView 	ListView控件
	 */
	public SpecialPaperListAdapter(Context context,
			List<SpecialPaperBean> paperList, ListView listView) {
		// Resource 0 is never used for inflation since getView inflates its own row; getItem reads
		// from the list given here.
		super(context, 0, paperList);
		this.context = context;// 初始化
		this.listView = listView;// 初始化
		this.paperList = paperList;// 初始化
		// 实例化布局填充器
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Price text is built by appending an empty string to the price before formatting. Fake bold
	 * is reapplied on every bind because the paint belongs to the reused TextView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 专拍信息对象
		SpecialPaperViewHolder specialPaperViewHolder;
		// On first use of a row, inflate it and cache all five child views in a new holder.
		if (convertView == null) {
			specialPaperViewHolder = new SpecialPaperViewHolder();
			convertView = inflater.inflate(
					R.layout.item_listview_special_paper, null);
			// 品牌名
			specialPaperViewHolder.brandView = (TextView) convertView
					.findViewById(R.id.text_brand);
			// 纸种
			specialPaperViewHolder.typeView = (TextView) convertView
					.findViewById(R.id.text_type_name);
			// 重量
			specialPaperViewHolder.weightView = (TextView) convertView
					.findViewById(R.id.text_weight);
			// 价格
			specialPaperViewHolder.priceView = (TextView) convertView
					.findViewById(R.id.text_price);
			// 购买按钮
			specialPaperViewHolder.buyButton = (Button) convertView
					.findViewById(R.id.button_procuement);
			// 创建一个tag，并且将其绑到转化的view上
			convertView.setTag(specialPaperViewHolder);
		} else {
			specialPaperViewHolder = (SpecialPaperViewHolder) convertView
					.getTag();
		}
		// 获取paper一项
		SpecialPaperBean paper = getItem(position);
		// 品牌名set
		specialPaperViewHolder.brandView.setText(paper.getBrand_name());
		// 纸种类型set
		specialPaperViewHolder.typeView.setText(paper.getType_name());
		// 重量set
		specialPaperViewHolder.weightView.setText(paper.getWeight());
		// 价格set
		specialPaperViewHolder.priceView.setText(NumberFormatUtils.formatPrice(paper
				.getPrice() + ""));
		// 价格加粗
		specialPaperViewHolder.priceView.getPaint().setFakeBoldText(true);
		// 如果未售出，则可以点击
		if (paper.getIs_sold() == 0) {
			// 显示抢购
			specialPaperViewHolder.buyButton.setText("抢购");
			// For an available row, a new listener is bound with the current paper each time, so a
			// recycled button never opens the bean of its previous row.
			specialPaperViewHolder.buyButton
					.setBackgroundResource(R.drawable.bule_button);
			// 设置按钮的点击监听
			specialPaperViewHolder.buyButton
					.setOnClickListener(new SpecialPaperClickListener(this, paper));
		} else {
			// 显示已售罄
			specialPaperViewHolder.buyButton.setText("已售罄");
			// Any is_sold other than 0, such as 1 or -1, is shown as sold out.
			specialPaperViewHolder.buyButton
					.setBackgroundResource(R.drawable.bule_cancel_button2);
			// A recycled row must not keep the buy listener of the row it showed before.
			specialPaperViewHolder.buyButton.setOnClickListener(null);
		}

		return convertView;
	}

	/**
	 * 
	* 专拍信息对象
	* className: SpecialPaperViewHolder 
	* 
	 *
	 */
	class SpecialPaperViewHolder {
		/**
		 * 专拍品牌名
		 */
		TextView brandView;
		/**
		 * 纸种名称
		 */
		TextView typeView;
		/**
		 * 重量
		 */
		TextView weightView;
		/**
		 * 价格
		 */
		TextView priceView;
		/**
		 * 购买按钮
		 */
		Button buyButton;
	}
}
