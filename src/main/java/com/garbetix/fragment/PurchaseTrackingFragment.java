/*
 * Shows the member's purchase records in an expandable list: each group is one record, and the
 * children come from a separate list of company weights. On view creation it loads page 1 through
 * ProductListTask, which posts with xUtils HttpUtils and hands the reply to
 * CheckingRefreshCallback. The footer row loads further pages the same way. ProductListHandler and
 * ProcurementListHandler, created here, fill the adapter from replies with what 4099 and 4100.
 * Several package-visible fields are shared with those helper classes. ProcurementSubmitTask
 * instead posts the filter fields and reports through CheckingLoadMoreCallback.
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
import com.umeng.analytics.MobclickAgent;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PurchaseTrackingFragment extends Fragment {

	ExpandableListView listView;
	/**
	 * Raw JSON of the latest reply; either handler writes it here before parsing it.
	 */
	String responseJson;
	/**
	 * The last parsed page of records. It stays null until the first reply, which is why
	 * ProductListTask shows the loading dialog only for the first load.
	 */
	List<Map<String, String>> records;
	ProcurementAdapter adapter;
	private LinearLayout moreLayout;
	/**
	 * Page of the member product list. initView sets it to 1, and LoadMoreClickListener increments
	 * it before each further request.
	 */
	int pageNo;

	/**
	 * Filter values that ProcurementSubmitTask posts and logs.
	 */
	String pageType;
	String brandId;
	String formatFilter;
	String weightFilter;
	String provinceId;
	String regionId;

	Boolean firstLoad = true;

	/**
	 * Created in initView. ProductListTask shows it, and ProductListHandler dismisses it after a
	 * 4099 reply.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Both handlers are built by field initialisers with the no-argument Handler constructor. They
	 * are therefore bound to the looper of the thread that constructs the fragment.
	 */
	Handler productHandler = new ProductListHandler(this);
	Handler procurementHandler = new ProcurementListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout params from the XML are not applied.
		View parentView = inflater.inflate(R.layout.fragment_tacking, null);
		initView(parentView);
		return parentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts Umeng analytics page tracking; the matching end call is in onPause.
		MobclickAgent.onPageStart("Successfultrade");

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Successfultrade");
	}

	/**
	 * Builds the list, its footer and the adapter, then starts the first page load. loadingDialog
	 * is created first because ProductListTask.onPreExecute shows it.
	 */
	public void initView(View parentView) {
		loadingDialog = LoadingDialog.create(getActivity());
		listView = (ExpandableListView) parentView
				.findViewById(R.id.expandableListView_my_purchase);
		// Passing null removes the default group arrow; getGroupView draws its own indicator
		// instead.
		listView.setGroupIndicator(null);

		View footerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.listview_footer_view, null);
		moreLayout = (LinearLayout) footerView
				.findViewById(R.id.linearlayout_many);
		// The footer is added before any adapter is set, which older Android versions require for
		// footer views.
		listView.addFooterView(footerView);

		moreLayout.setOnClickListener(new LoadMoreClickListener(this));

		// / 一级列表点击事件

		listView.setOnGroupClickListener(new CheckingGroupClickListener(this));

		// The adapter is not attached here; ProductListHandler sets it on the list once the first
		// records arrive.
		adapter = new ProcurementAdapter(getActivity());
		pageNo = 1;
		// The page number is appended to the member product list URL, and the task passes that URL
		// on as params[0].
		new ProductListTask()
				.execute("http://www.papermarket.example/Api/Member/getMemberProductList/p/" + pageNo);

	}

	/**
	 * Posts asynchronously through xUtils, so the method returns at once. The reply reaches
	 * CheckingRefreshCallback, not the caller.
	 */
	public void requestProductList(RequestParams params, String urlString) {

		HttpUtils http = new HttpUtils();
		// 请求链接，参数，回调
		http.send(HttpRequest.HttpMethod.POST, urlString, params,
				new CheckingRefreshCallback(this));

	}

	/**
	 * Works like requestProductList, but the reply goes to CheckingLoadMoreCallback.
	 */
	public void requestProcurementList(RequestParams params, String urlString) {

		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, urlString, params,
				new CheckingLoadMoreCallback(this));

	}

	class ProductListTask extends AsyncTask<String, Integer, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Only the first load, before any records have been parsed, shows the dialog; later
			// pages load without it.
			if (records == null) {
				loadingDialog.setLoadingMessage("拼命加载中。。。");
				loadingDialog.show();
			}
		}

		/**
		 * Returns null at once because the reply arrives through the HTTP callback, not through
		 * onPostExecute.
		 */
		protected Void sendRequest(String... params) {
			RequestParams rparams = new RequestParams();

			// This needs a logged-in user bean on the application object. The body also fixes
			// model to purchase and status to 4.
			rparams.addBodyParameter("username", MyApplication.getInstance()
					.getUserBean().getUser_user());
			rparams.addBodyParameter("model", "purchase");
			rparams.addBodyParameter("status", "4");

			requestProductList(rparams, params[0]);
			return null;
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

	}

	/**
	 * Posts the six filter fields to the URL in params[0] and hands the reply to
	 * CheckingLoadMoreCallback.
	 */
	class ProcurementSubmitTask extends AsyncTask<String, Integer, Void> {

		protected Void sendRequest(String... params) {
			// ///增加请求参数
			RequestParams rparams = new RequestParams();
			rparams.addBodyParameter("page_type", pageType);
			rparams.addBodyParameter("brand_id", brandId);
			rparams.addBodyParameter("format", formatFilter);
			rparams.addBodyParameter("weight", weightFilter);
			rparams.addBodyParameter("province_id", provinceId);
			rparams.addBodyParameter("region_id", regionId);

			Log.e("page_type", pageType);
			Log.e("brand_id", brandId);
			Log.e("format", formatFilter);
			Log.e("weight", weightFilter);
			Log.e("province_id", provinceId);
			Log.e("region_id", regionId);
			requestProcurementList(rparams, params[0]);
			return null;
		}

		@Override
		protected Void doInBackground(String... params) {

			return sendRequest(params);
		}

	}

	/**
	 * Two flat lists back the expandable list. groupItems is indexed by group position, while
	 * childItems is one list shared by every group, so each expanded group shows all children in
	 * the same order.
	 */
	class ProcurementAdapter extends BaseExpandableListAdapter {

		private Context context;
		private List<Map<String, String>> groupItems, childItems;

		public ProcurementAdapter(Context context) {
			this.context = context;
			groupItems = new ArrayList<Map<String, String>>();
			childItems = new ArrayList<Map<String, String>>();
		}

		/**
		 * Appends to the existing children instead of replacing them; clearChildItems is the only
		 * way to drop them.
		 */
		public void addChildItems(List<Map<String, String>> childItems) {
			this.childItems.addAll(childItems);
		}

		public void addGroupItems(List<Map<String, String>> groupItems) {

			this.groupItems.addAll(groupItems);

		}

		public void clearChildItems() {
			childItems.clear();
		}

		/**
		 * groupPosition is ignored because all groups share the same children.
		 */
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			
			
			 childItems.get(childPosition);
			return childItems.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * Reuses convertView through its holder tag, so findViewById runs only when a row is first
		 * inflated. It then fills four fields from the child map; a missing key gives null, which
		 * TextView shows as empty.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			ChildViewHolder holder;
			Log.e("--getChildView-->>", "oooo");

			if (convertView == null) {
				holder = new ChildViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_expandablelistview_my_procurement_chid,
						null);
				holder.companyText = (TextView) convertView
						.findViewById(R.id.text_company);
				holder.weightText = (TextView) convertView
						.findViewById(R.id.text_weight);
				holder.unitText = (TextView) convertView
						.findViewById(R.id.text_weight_unit);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.text_price);
				convertView.setTag(holder);
			} else {
				holder = (ChildViewHolder) convertView.getTag();
			}
			holder.companyText.setText(childItems.get(childPosition).get(
					"user_company"));
			holder.weightText.setText(childItems.get(childPosition).get(
					"weight_num"));
			holder.unitText.setText(childItems.get(childPosition).get(
					"weight_unit"));
			holder.priceText.setText(childItems.get(childPosition).get("price"));

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Every group reports the same count because all groups share childItems.
			return childItems.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupItems.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupItems.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/**
		 * Uses the same holder reuse as getChildView, binds the record map's fields and sets the
		 * indicator image from the expansion state.
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupViewHolder holder;
			if (convertView == null) {
				holder = new GroupViewHolder();
				convertView = LayoutInflater
						.from(getActivity())
						.inflate(
								R.layout.item_expandablelistview_my_procurement_parent,
								null);
				holder.numberText = (TextView) convertView
						.findViewById(R.id.text_number);
				holder.dateText = (TextView) convertView
						.findViewById(R.id.text_date);
				holder.stateText = (TextView) convertView
						.findViewById(R.id.text_state);

				holder.priceText = (TextView) convertView
						.findViewById(R.id.text_price);
				holder.brandText = (TextView) convertView
						.findViewById(R.id.text_pager_brand);
				holder.weightText = (TextView) convertView
						.findViewById(R.id.text_weight);
				holder.purchaseNumberText = (TextView) convertView
						.findViewById(R.id.text_purchase_number);
				holder.unitText = (TextView) convertView
						.findViewById(R.id.text_weight_unit);
				holder.provinceText = (TextView) convertView
						.findViewById(R.id.text_province);
				holder.cityText = (TextView) convertView
						.findViewById(R.id.text_city);
				holder.quotedPriceText = (TextView) convertView
						.findViewById(R.id.text_quoted_price);
				holder.indicator = (ImageView) convertView.findViewById(R.id.imageview_indicator);

				convertView.setTag(holder);
			} else {
				holder = (GroupViewHolder) convertView.getTag();

			}

			holder.numberText.setText(groupItems.get(groupPosition).get(
					"serial_number"));
			holder.dateText.setText(groupItems.get(groupPosition).get(
					"create_time"));
			holder.stateText.setText(groupItems.get(groupPosition).get(
					"is_check"));
			holder.brandText.setText(groupItems.get(groupPosition).get(
					"brand_name"));

			holder.weightText.setText(groupItems.get(groupPosition)
					.get("weight"));

			holder.priceText.setText(groupItems.get(groupPosition).get("price"));

			holder.purchaseNumberText.setText(groupItems.get(groupPosition).get(
					"weight_num"));

			holder.unitText.setText(groupItems.get(groupPosition).get(
					"weight_unit"));

			holder.provinceText.setText(groupItems.get(groupPosition).get(
					"province"));

			holder.cityText
					.setText(groupItems.get(groupPosition).get("city"));

			// The quoted price column shows the map's count value.
			holder.quotedPriceText.setText(groupItems.get(groupPosition).get(
					"count"));
			holder.indicator.setBackgroundResource(R.drawable.click);
			Log.e("----你点了-------", groupPosition + "行");
			// Both states set the image explicitly, so a recycled row never keeps the arrow from
			// its previous state.
			if (isExpanded) {
				holder.indicator.setBackgroundResource(R.drawable.downd);
				Log.e("---isExpanded--", "isExpanded ???");
			} else {
				holder.indicator.setBackgroundResource(R.drawable.click);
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
			// Returning false means taps on child rows do not fire child click events.
			return false;
		}

		/**
		 * Holds one group row's views so rebinding a recycled row skips the view lookups.
		 */
		class GroupViewHolder {
			private TextView numberText;
			private TextView dateText;
			private TextView stateText;
			private TextView priceText;
			private TextView brandText;
			private TextView weightText;
			private TextView purchaseNumberText;
			private TextView unitText;
			private TextView provinceText;
			private TextView cityText;
			private TextView quotedPriceText;
			private ImageView indicator;
		}

		/**
		 * Holds one child row's views so rebinding a recycled row skips the view lookups.
		 */
		class ChildViewHolder {
			private TextView companyText;
			private TextView weightText;
			private TextView unitText;
			private TextView priceText;
		}

	}

}
