/*
 * Shows the member's purchases as an expandable list whose group rows are purchase records and
 * whose child rows are fetched on demand. Loading runs through AsyncTasks that build POST
 * parameters and hand them to xUtils HttpUtils; the callbacks forward the raw JSON as Handler
 * messages to listHandler and purchaseHandler. GroupClickListener and LoadMoreClickListener2
 * trigger the later requests, passing state through the package-visible fields page, expanded and
 * the six filter strings. initViews requests page 1 as soon as the view is created.
 */
package com.garbetix.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProcurementFragment extends Fragment{

	ExpandableListView listView;
	LoadingDialog loadingDialog;
	/**
	 * One toggle for the whole list, starting true: true means the next group tap fetches
	 * children, false means it clears them.
	 */
	Boolean expanded = true;
	ProcurementAdapter adapter;
	
	/**
	 * Last raw purchase-list response, stored by PurchaseListHandler.
	 */
	String response;
	/**
	 * Checked for null only in ProductListTask.onPreExecute, to decide whether to show the loading
	 * dialog.
	 */
	List<Map<String, String>> products;

	private LinearLayout footerLayout;
	/**
	 * Page of the product list last requested; set to 1 in initViews and incremented by
	 * LoadMoreClickListener2 before each further request.
	 */
	int page;
	
	/**
	 * These six filter values are copied from the tapped group's map by GroupClickListener and
	 * sent as body parameters by PurchaseListTask.
	 */
	String pageType;
	String brandId;
	String format;
	String weight;
	String provinceId;
	String regionId;
	
	public ProcurementFragment() {
		super();
	}
	
	/** 商品列表 Handler */
	Handler listHandler = new ProcurementFragmentListHandler(this);
	
	/** 采购列表 Handler */
	Handler purchaseHandler = new PurchaseListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View v =inflater.inflate(R.layout.fragment_tacking, null);

		initViews(v);

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("Distortio");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("Distortio");
	}
		
	public void initViews(View v){
		
		loadingDialog = LoadingDialog.create(getActivity());

		// 初始化列表
		listView = (ExpandableListView) v.findViewById(R.id.expandableListView_my_purchase);
		// Hides the built-in group indicator; getGroupView draws its own arrow image instead.
		listView.setGroupIndicator(null);
		
		// 初始化加载更多布局
		View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_footer_view, null);
		footerLayout = (LinearLayout) footerView.findViewById(R.id.linearlayout_many);
		listView.addFooterView(footerView);
		
		// 加载更多点击事件
		footerLayout.setOnClickListener(new LoadMoreClickListener2(this));
		
		// GroupClickListener reads adapter, which is assigned just below; a tap can only arrive
		// after initViews returns.
		listView.setOnGroupClickListener(new GroupClickListener(this));

		adapter = new ProcurementAdapter(getActivity());
		
		// 初始化数据
		page = 1;
		// Initial request for page 1, using the same URL pattern LoadMoreClickListener2 uses for
		// later pages.
		new ProductListTask().execute("http://www.papermarket.example/Api/Member/getMemberProductList/p/" + page);
		
	}
	
	/**
	 * 我的商品列表
	 */
	class ProductListTask extends AsyncTask<String, Integer, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog appears only while products is null; once it is set, later pages load
			// without it.
			if (products == null){
				loadingDialog.setLoadingMessage("拼命加载中。。。");
				loadingDialog.show();
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			RequestParams requestParams = new RequestParams();
			// Sends the logged-in user's name with a fixed model and status, so only the page
			// number in the URL changes between requests.
			requestParams.addBodyParameter("username", MyApplication.getInstance().getUserBean().getUser_user());
			requestParams.addBodyParameter("model", "purchase");
			requestParams.addBodyParameter("status", "3");
			// Runs on the worker thread, but postProducts hands off to the asynchronous
			// HttpUtils.send and returns, so the task ends before the response arrives.
			postProducts(requestParams, params[0]);
			return null;
		}
	}

	/**
	 * Posts to url with a fresh HttpUtils; ProductListCallback forwards the response to
	 * listHandler as message 4099.
	 */
	public void postProducts(RequestParams requestParams, String url){

		HttpUtils httpUtils = new HttpUtils();

		// 发送请求
		httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new ProductListCallback(this));
	}

	/**
	 * 我的采购列表
	 */
	class PurchaseListTask extends AsyncTask<String, Integer, Void>{

		@Override
		protected Void doInBackground(String... params) {
			RequestParams requestParams = new RequestParams();
			// Each value comes from the group GroupClickListener copied just before starting this
			// task.
			requestParams.addBodyParameter("page_type", pageType);
		    requestParams.addBodyParameter("brand_id", brandId);
			requestParams.addBodyParameter("format", format);
		    requestParams.addBodyParameter("weight", weight);
			requestParams.addBodyParameter("province_id", provinceId);
			requestParams.addBodyParameter("region_id", regionId);

			Log.e("page_type", pageType);
			Log.e("brand_id", brandId);
			Log.e("format", format);
			Log.e("weight", weight);
			Log.e("province_id", provinceId);
			Log.e("region_id", regionId);
			postPurchases(requestParams, params[0]);
			return null;
		}
	}

	/**
	 * Same pattern as postProducts, but the response reaches purchaseHandler as message 4100 via
	 * PurchaseListCallback2.
	 */
	public void postPurchases(RequestParams requestParams, String url){

		HttpUtils httpUtils = new HttpUtils();

		httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new PurchaseListCallback2(this));
	}

	/**
	 * 可折叠列表 ---------------------------------------------------------------------
	 */
	class ProcurementAdapter extends BaseExpandableListAdapter {
		
		private Context context;
		/**
		 * Group rows, only ever appended to through addGroups.
		 */
		private List<Map<String, String>> groups;
		/**
		 * One child list shared by every group: getChild and getChildrenCount ignore
		 * groupPosition, so any open group shows the same rows, e.g. 3 fetched children appear
		 * under each expanded group.
		 */
		private List<Map<String, String>> children;


		public void addChildren(List<Map<String, String>> children) {
			// Appends, so a second fetch without clearChildren in between would repeat rows;
			// GroupClickListener clears on the alternate tap.
			this.children.addAll(children);
		}

		public void addGroups(List<Map<String, String>> groups) {
			this.groups.addAll(groups);
		}

		public void clearChildren() {
			this.children.clear();
		}
		
		public ProcurementAdapter(Context context){
			this.context = context;

			groups = new ArrayList<Map<String,String>>();
			children = new ArrayList<Map<String,String>>();
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			children.get(childPosition);
			return children.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions, which shift as rows are added or cleared.
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			ChildViewHolder holder;
			
			Log.e("--getChildView-->>", "oooo");
			
			// 缓存
			if(convertView == null)
			{
				// Inflates a row only when there is no recycled view, caching the looked-up
				// TextViews in the view's tag so recycled rows skip findViewById.
				holder = new ChildViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_expandablelistview_my_procurement_chid, null);
				holder.companyText = (TextView)convertView.findViewById(R.id.text_company);
				holder.weightText = (TextView)convertView.findViewById(R.id.text_weight);
				holder.weightUnitText = (TextView)convertView.findViewById(R.id.text_weight_unit);
				holder.priceText = (TextView)convertView.findViewById(R.id.text_price);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ChildViewHolder) convertView.getTag();
			}
			
			// 绑定数据
			holder.companyText.setText(children.get(childPosition).get("user_company"));
			holder.weightText.setText(children.get(childPosition).get("weight_num"));
			holder.weightUnitText.setText(children.get(childPosition).get("weight_unit"));
			holder.priceText.setText(children.get(childPosition).get("price"));

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return children.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {

			GroupViewHolder holder;
			
			// 缓存
			if(convertView == null){
				holder = new GroupViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_expandablelistview_my_procurement_parent, null);
				holder.numberText = (TextView)convertView.findViewById(R.id.text_number);
				holder.dateText = (TextView)convertView.findViewById(R.id.text_date);
				holder.stateText = (TextView)convertView.findViewById(R.id.text_state);
				holder.priceText = (TextView)convertView.findViewById(R.id.text_price);
				holder.brandText = (TextView)convertView.findViewById(R.id.text_pager_brand);
				holder.weightText = (TextView)convertView.findViewById(R.id.text_weight);
				holder.purchaseNumberText = (TextView)convertView.findViewById(R.id.text_purchase_number);
				holder.weightUnitText = (TextView)convertView.findViewById(R.id.text_weight_unit);
				holder.provinceText = (TextView)convertView.findViewById(R.id.text_province);
				holder.cityText = (TextView)convertView.findViewById(R.id.text_city);
				holder.quotedPriceText = (TextView)convertView.findViewById(R.id.text_quoted_price);
				holder.arrowImage = (ImageView)convertView.findViewById(R.id.imageview_indicator);
				convertView.setTag(holder);
			}else{
				holder = (GroupViewHolder) convertView.getTag();
			}

			//填充数据
			holder.numberText.setText(groups.get(groupPosition).get("serial_number"));
			// Each field comes from the group's map by key; a missing key yields null, which
			// TextView shows as empty text.
			holder.dateText.setText(groups.get(groupPosition).get("create_time"));
			holder.stateText.setText(groups.get(groupPosition).get("is_check"));
			holder.brandText.setText(groups.get(groupPosition).get("brand_name"));
			holder.weightText.setText(groups.get(groupPosition).get("weight"));
			holder.priceText.setText(groups.get(groupPosition).get("price"));
			holder.purchaseNumberText.setText(groups.get(groupPosition).get("weight_num"));
			holder.weightUnitText.setText(groups.get(groupPosition).get("weight_unit"));
			holder.provinceText.setText(groups.get(groupPosition).get("province"));
			holder.cityText.setText(groups.get(groupPosition).get("city"));
			// The quoted-price field shows the map's count value.
			holder.quotedPriceText.setText(groups.get(groupPosition).get("count"));
			
			holder.arrowImage.setBackgroundResource(R.drawable.click);

			Log.e("----你点了-------", "" + groupPosition + "行");
			// isExpanded reflects ExpandableListView's own state, toggled because
			// GroupClickListener returns false, not the fragment's expanded flag.
			if(isExpanded)//展开时切换背景
			{
				holder.arrowImage.setBackgroundResource(R.drawable.downd);
				Log.e("---isExpanded--", "isExpanded ???");
			}
			else
			{
				holder.arrowImage.setBackgroundResource(R.drawable.click);
				Log.e("---isExpanded--", "NONONOOOExpanded ???");
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// Positions are used as ids and change when rows are added or cleared.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Child rows do not respond to taps.
			return false;
		}


		/**
		 * Holds one group row's views so getGroupView looks them up once per inflated row.
		 */
		class GroupViewHolder
		{
			//声明控件
			private TextView numberText;//编号
			private TextView dateText;
			private TextView stateText;
			private TextView priceText;
			private TextView brandText;
			private TextView weightText;
			private TextView purchaseNumberText;
			private TextView weightUnitText;
			private TextView provinceText;
			private TextView cityText;
			private TextView quotedPriceText;
			private ImageView arrowImage;
		}
		
		class ChildViewHolder
		{
			private TextView companyText;
			private TextView weightText;
			private TextView weightUnitText;
			private TextView priceText;
		}

	}
	
}
