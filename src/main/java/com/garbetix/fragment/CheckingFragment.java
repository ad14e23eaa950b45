/*
 * Shows the current user's purchase records in an expandable list, one group row per record, with
 * expanded rows drawn from one detail list shared by all groups. initView builds the list and its
 * footer, then starts CheckingRefreshTask for page 1, which posts the username, model and status
 * "1" through postRefresh to a callback holding this fragment. The package-visible fields
 * (pageNumber, items, adapter, firstLoad, the six filter strings, the two handlers) can be reached
 * by the listener, callback and handler objects built with this fragment. CheckingDetailTask posts
 * the filter strings through postLoadMore, so they must be set before it runs.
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
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckingFragment extends Fragment {
	String json;
	// 控件
	CheckingProcurementAdapter adapter;
	ExpandableListView listView;
	/**
	 * Starts true and is neither read nor changed inside this class.
	 */
	Boolean firstLoad = true;
	/**
	 * Set to 1 by initView and appended to the list request URL; it is package-visible, so it can
	 * be advanced from outside.
	 */
	int pageNumber;
	/**
	 * Stays null until some code stores a parsed list here; CheckingRefreshTask shows the loading
	 * dialog only while it is null, so once it is set, later list requests run without the dialog.
	 */
	List<Map<String, String>> items;
	private LinearLayout footerLayout;
	/**
	 * Filter values that CheckingDetailTask posts as body parameters; each must be non-null when
	 * that task runs, because the task logs each one with Log.e, which throws on a null message.
	 */
	String weight, pageType, brandId, format, provinceId, regionId;
	LoadingDialog loadingDialog;
	/**
	 * Each handler receives this fragment from a field initializer, so it holds the instance
	 * before onCreate or initView has run.
	 */
	Handler refreshHandler = new CheckingRefreshHandler(this); // 列表数据
	Handler loadMoreHandler = new ProcurementJsonHandler(this); // 详情数据

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root element's layout attributes from the XML are
		// not applied; initView wires the list before the view goes back to the framework.
		View view = inflater.inflate(R.layout.fragment_tacking, null);
		initView(view);
		return view;
	}
	@Override
	public void onResume() { 
	  // onPageStart here pairs with onPageEnd in onPause under the same page name, so both must
	  // change together.
	  super.onResume();
	  //友盟页面统计
	    MobclickAgent.onPageStart("Checking");
	  
	}
	@Override
	public void onPause() {
	  super.onPause();
	
	    MobclickAgent.onPageEnd("Checking");
	  
	}
	public void initView(View view) {
		// Uses getActivity(), so initView must run while the fragment is attached; calling it from
		// onCreateView satisfies that.
		loadingDialog = LoadingDialog.create(getActivity());
		listView = (ExpandableListView) view
				.findViewById(R.id.expandableListView_my_purchase);
		// Turns off the built-in group arrow, since getGroupView draws its own indicator image.
		listView.setGroupIndicator(null);
		View footerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.listview_footer_view, null);
		footerLayout = (LinearLayout) footerView
				.findViewById(R.id.linearlayout_many);
		// The footer is added while no adapter is set on the list, which older platform versions
		// require for addFooterView.
		listView.addFooterView(footerView);
		// The paging click goes to the footer's inner layout, not to the whole footer view.
		footerLayout.setOnClickListener(new MemberProductPageClickListener(
				this));//翻页
		listView.setOnGroupClickListener(new ProcurementListGroupClickListener(
				this));
		// Only created here; this method does not attach it to listView.
		adapter = new CheckingProcurementAdapter(getActivity());

		// Starts at page 1, so the first request URL ends in /p/1.
		pageNumber = 1;
		new CheckingRefreshTask().execute("http://www.trade.example/Api/Member/getMemberProductList/p/" + pageNumber);
	}

	/**
	 * Loads one list page: onPreExecute runs on the UI thread and may show the dialog, then
	 * doInBackground builds the request body and passes it to postRefresh.
	 */
	class CheckingRefreshTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (items == null) {
				loadingDialog.setLoadingMessage("拼命加载中。。。");
				loadingDialog.show();
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			// The task's own result is always null; the list arrives later through the callback
			// that postRefresh attaches, not through onPostExecute.
			fetchFirstPage(params);
			return null;
		}
 

		/**
		 * Posts to params[0] with whatever page number it carries; calling it with no arguments
		 * throws ArrayIndexOutOfBoundsException.
		 */
		protected Void fetchFirstPage(String... params) {
		
			RequestParams requestParams = new RequestParams();
			// getUserBean() must return a non-null bean here, or this background thread throws
			// NullPointerException.
			requestParams.addBodyParameter("username", MyApplication.getInstance().getUserBean().getUser_user());
			requestParams.addBodyParameter("model", "purchase");
			// Sends status "1"; TrackingFragment's list request has the same body except that it
			// sends "0".
			requestParams.addBodyParameter("status", "1");
			postRefresh(requestParams, params[0]);
			return null;
		}

	}

	// 加载详情
	class CheckingDetailTask extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			// Same hand-off as the list task: the request is sent from here, and the reply is
			// handled by the callback, not by this task.
			fetchDetail(params);
			return null;
		}

		/**
		 * Reads the six filter fields when the task runs, not when it is created, so a change
		 * between execute and this point changes what is sent.
		 */
		protected Void fetchDetail(String... params) {
			RequestParams requestParams = new RequestParams();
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

			// Sends through postLoadMore, so the reply goes to a PurchaseJsonCallback.
			postLoadMore(requestParams, params[0]);
			return null;
		}
	}

	/**
	 * Creates a new HttpUtils on every call and sends a POST whose reply goes to a
	 * PurchaseListCallbackAlt holding this fragment; the method returns without waiting for that
	 * reply.
	 */
	public void postRefresh(RequestParams requestParams, String url) {
		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, url, requestParams,
				new PurchaseListCallbackAlt(this));
	}

	public void postLoadMore(RequestParams requestParams, String url) {

		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, url, requestParams,
				new PurchaseJsonCallback(this));
	}

	// 具体采购单加载使用的方法
	class CheckingProcurementAdapter extends BaseExpandableListAdapter {
		/**
		 * Each group row is one entry of groupList, while childList is a single list shared by
		 * every group, so whichever group is expanded shows the same children.
		 */
		private List<Map<String, String>> groupList;// 父布局数据源
		private List<Map<String, String>> childList; // 子布局数据源
		private Context context;

		/**
		 * 在构造方法里面进行数据源的初始化
		 */
		public CheckingProcurementAdapter(Context context) {
			super();
			this.context = context;
			// Both lists start empty, so getGroupCount() returns 0 until addGroups is called.
			groupList = new ArrayList<Map<String, String>>();
			childList = new ArrayList<Map<String, String>>();
		}

		/**
		 * 为子布局添加数据源,扩充原有的数据源集合
		 */
		public void addChildren(List<Map<String, String>> list) {
			// Appends rather than replaces: adding the same detail twice without clearChildren
			// shows every child twice.
			childList.addAll(list);
		}

		/**
		 * 为父布局添加数据源,扩充原有的数据源集合
		 */
		public void addGroups(List<Map<String, String>> list) {
			// Appends, so each list page adds to the rows already shown; the same page added twice
			// lists its rows twice.
			groupList.addAll(list);
		}

		/**
		 * 清空子布局的数据源
		 */
		public void clearChildren() {
			// Must run before another group's detail is added, because children are not kept per
			// group.
			childList.clear();
		}

		/**
		 * groupPosition is ignored; the child is taken from the shared list at childPosition.
		 */
		public Object getChild(int groupPosition, int childPosition) {
			childList.get(childPosition);
			return childList.get(childPosition);
		}

		/**
		 * Ids are plain positions, which is consistent with hasStableIds returning false.
		 */
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			/** 不需要用到数据库，直接返回childPosition */
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			// A recycled convertView carries its holder in its tag, so the findViewById lookups
			// run only when a row is first inflated.
			CheckingChildViewHolder childViewHolder = null;
			Log.e("--getChildView-->>", "oooo");
			if (null == convertView) {
				childViewHolder = new CheckingChildViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_expandablelistview_my_procurement_chid,
						null);

				childViewHolder.companyText = (TextView) convertView
						.findViewById(R.id.text_company);

				childViewHolder.weightText = (TextView) convertView
						.findViewById(R.id.text_weight);

				childViewHolder.unitText = (TextView) convertView
						.findViewById(R.id.text_weight_unit);

				childViewHolder.priceText = (TextView) convertView
						.findViewById(R.id.text_price);
				// 缓存视图
				convertView.setTag(childViewHolder);
			} else {
				childViewHolder = (CheckingChildViewHolder) convertView.getTag();
			}
			// Every field is set on each call because a recycled row still shows its previous
			// values; a key missing from the map gives null, which TextView shows as empty text.
			childViewHolder.companyText.setText(childList.get(childPosition)
					.get("user_company"));

			childViewHolder.weightText.setText(childList.get(childPosition).get(
					"weight_num"));

			childViewHolder.unitText.setText(childList.get(childPosition).get(
					"weight_unit"));

			childViewHolder.priceText.setText(childList.get(childPosition).get(
					"price"));

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Returns the same count for every group, since it is the size of the shared child
			// list.
			return childList.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			/** 直接返回父布局数据源中当前position中的数据即可 */
			return groupList.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			/** 直接返回父布局数据源中的长度 */
			return groupList.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			/** 不需要用到数据库，直接返回groupPosition */
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			CheckingGroupViewHolder groupViewHolder = null;
			// Uses the same holder reuse as getChildView, with eleven text fields and the
			// indicator image.
			if (null == convertView) {
				groupViewHolder = new CheckingGroupViewHolder();
				convertView = LayoutInflater
						.from(getActivity())
						.inflate(
								R.layout.item_expandablelistview_my_procurement_parent,
								null);

				groupViewHolder.numberText = (TextView) convertView
						.findViewById(R.id.text_number);

				groupViewHolder.dateText = (TextView) convertView
						.findViewById(R.id.text_date);

				groupViewHolder.stateText = (TextView) convertView
						.findViewById(R.id.text_state);

				groupViewHolder.priceText = (TextView) convertView
						.findViewById(R.id.text_price);

				/* 采购单信息 */

				groupViewHolder.brandText = (TextView) convertView
						.findViewById(R.id.text_pager_brand);

				groupViewHolder.weightText = (TextView) convertView
						.findViewById(R.id.text_weight);

				groupViewHolder.purchaseNumberText = (TextView) convertView
						.findViewById(R.id.text_purchase_number);

				groupViewHolder.unitText = (TextView) convertView
						.findViewById(R.id.text_weight_unit);

				groupViewHolder.provinceText = (TextView) convertView
						.findViewById(R.id.text_province);

				groupViewHolder.cityText = (TextView) convertView
						.findViewById(R.id.text_city);

				groupViewHolder.quotedPriceText = (TextView) convertView
						.findViewById(R.id.text_quoted_price);
				groupViewHolder.indicatorView = (ImageView) convertView.findViewById(R.id.imageview_indicator);

		
				// 缓存视图
				convertView.setTag(groupViewHolder);
			} else {
				groupViewHolder = (CheckingGroupViewHolder) convertView.getTag();
			}

			// 采购订单
			groupViewHolder.numberText.setText(groupList.get(groupPosition)
					.get("serial_number"));

			// Values are shown exactly as the map holds them; is_check and count are not turned
			// into labels or numbers.
			groupViewHolder.dateText.setText(groupList.get(groupPosition).get(
					"create_time"));

			groupViewHolder.stateText.setText(groupList.get(groupPosition).get(
					"is_check"));

			groupViewHolder.brandText.setText(groupList.get(groupPosition).get(
					"brand_name"));

			groupViewHolder.weightText.setText(groupList.get(groupPosition).get(
					"weight"));

			groupViewHolder.priceText.setText(groupList.get(groupPosition).get(
					"price"));

			groupViewHolder.purchaseNumberText.setText(groupList.get(
					groupPosition).get("weight_num"));

			groupViewHolder.unitText.setText(groupList.get(groupPosition).get(
					"weight_unit"));

			groupViewHolder.provinceText.setText(groupList.get(groupPosition)
					.get("province"));

			groupViewHolder.cityText.setText(groupList.get(groupPosition).get(
					"city"));

			groupViewHolder.quotedPriceText.setText(groupList.get(
					groupPosition).get("count"));

			/**
			 * 在这里更改了indicator的方向，也可以在xml文件中通过更改属性值来修改indicator的方向
			 * （background和state_empty都需要更改）
			 */
			groupViewHolder.indicatorView
					.setBackgroundResource(R.drawable.click);

			Log.e("----你点了-------", groupPosition + "行");

			// isExpanded comes from the list's own state, so the arrow switches between downd and
			// click only when the row is redrawn, for example after notifyDataSetChanged.
			if (isExpanded) {

				/** 已展开，将indicator的方向改为下 */
				groupViewHolder.indicatorView
						.setBackgroundResource(R.drawable.downd);
				Log.e("---isExpanded--", "isExpanded ???");
			} else {

				/** 已关闭，将indicator的方向改为右 */
				groupViewHolder.indicatorView
						.setBackgroundResource(R.drawable.click);

				Log.e("---isExpanded--", "NONONOOOExpanded ???");
			}
			return convertView;

		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			/** 子布局设置为不可点击 */
			return false;
		}

		/**
		 * Holds the views of one group row; getGroupView stores it in the row's tag and reuses it
		 * for recycled rows.
		 */
		class CheckingGroupViewHolder {

			private TextView numberText;
			private TextView dateText;
			private TextView stateText;
			private TextView priceText;
			private TextView brandText; // 品牌名称
			private TextView weightText; // 重量
			private TextView purchaseNumberText;
			private TextView unitText;// 重量单位
			private TextView provinceText;// 省份
			private TextView cityText;// 城市
			private TextView quotedPriceText;// 已有报价数

			private ImageView indicatorView;// 一旁的指示箭头

		}

		/**
		 * Holds the four text views of a child row, reused the same way through the row's tag.
		 */
		class CheckingChildViewHolder {

			private TextView companyText; // 供应商
			private TextView weightText; // 余量
			private TextView priceText; // 单价
			private TextView unitText; // 单位
		}
	}
}
