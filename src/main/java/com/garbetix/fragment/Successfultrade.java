/*
 * Shows the member's purchase records as a paged expandable list and, when a group is tapped,
 * loads a matching listing to show under it. Each load runs through an AsyncTask whose
 * doInBackground builds the form fields and calls httpProcurement or httpShowProcurement. Those
 * send the POST with xUtils HttpUtils and pass the raw response string to a Handler as a Message
 * tagged 4099 or 4100. The handlers parse it with MyProcurementJson and feed the shared adapter.
 * The group-click listener and the child request share state: the copied group fields and the
 * CLICK toggle.
 */
package com.garbetix.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garbetix.Json.MyProcurementJson;
import com.garbetix.R;
import com.garbetix.utlis.CustomProgressDialog;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields weight through region_id are written by the group-click listener and read by
 * ShowProcurementASyncTask on its background thread, so they must be set before that task is
 * executed.
 */
public class Successfultrade extends Fragment {

	private String weight;
	private String brand_id;

	private String page_type;
	private String format;
	private String province_id;
	private String region_id;
	/**
	 * Set to 1 in initData; each footer tap increments it before building the URL, so the first
	 * tap requests page 2.
	 */
	private int currentPage;
	/**
	 * Holds the raw body of whichever response was handled last; both handlers overwrite it.
	 */
	private String data;

	private ExpandableListView expandableListView_my_purchase;
	private LinearLayout linearlayout_many;
	/**
	 * Holds only the most recently parsed page, not the accumulated rows, which live in the
	 * adapter. It stays null until a parse succeeds, and MyProcurementASyncTask.onPreExecute uses
	 * that to show the dialog.
	 */
	private List<Map<String, String>> parent_list;


	private MyProcurementtAdapter adapter;
	
	/**
	 * One toggle for the whole list, not per group: true makes the next group tap fetch child
	 * rows, false makes it clear them.
	 */
	private Boolean CLICK=true;

	private CustomProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_tacking, null);
		initData(view);
		return view;
	}

	/**
	 * The dialog must exist before the first MyProcurementASyncTask runs, because its onPreExecute
	 * shows it. The footer is added here, while setAdapter is only called later from handler.
	 */
	public void initData(View view) {
		dialog = CustomProgressDialog.createDialog(getActivity());
		expandableListView_my_purchase = (ExpandableListView) view
				.findViewById(R.id.expandableListView_my_purchase);

		// 取消组前的图标
		expandableListView_my_purchase.setGroupIndicator(null);

		// expandableListview的FooterView
		View footViewLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.listview_footer_view, null);
		linearlayout_many = (LinearLayout) footViewLayout
				.findViewById(R.id.linearlayout_many);
		// The footer's linearlayout_many acts as a load-more button for the next page.
		expandableListView_my_purchase.addFooterView(footViewLayout);

		linearlayout_many.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Pages accumulate in the adapter, so the new request appends rows rather than
				// replacing them.
				currentPage++;
				new MyProcurementASyncTask()
						.execute("http://www.paper-market.example/Api/Member/getMemberProductList/p/"
								+ currentPage);
				Log.e("---------=-=-=-=", currentPage + "");
			}
		});

		// 查询信息点击查询出Show
		expandableListView_my_purchase
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					// parent 被点击的ExpandableListView
					// v 被点击的view
					// groupPosition 点击的组的位置
					// id 被点击的行的id
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {

						Log.e("----setOnGroupClickListener---->>>>", groupPosition + "");
						//展开
						if(CLICK){
							// 适配器保存了所有已加载页的组数据
							@SuppressWarnings("unchecked")
							Map<String, String> group = (Map<String, String>) adapter.getGroup(groupPosition);
							// Copies the tapped group's filter values into fragment fields,
							// because ShowProcurementASyncTask takes no arguments besides the URL
							// and reads them from there.
							weight = group.get("weight");
							format = group.get("format");
							Log.e("formatformatformat++====>>>", format);
							brand_id = group.get(
									"brand_id");
							page_type = group.get(
									"page_type");
							province_id = group.get(
									"province_id");
							region_id = group.get(
									"region_id");
							// Returns at once. The child rows arrive later through handler_show,
							// so the notifyDataSetChanged below runs before they exist.
							new ShowProcurementASyncTask()
							.execute("http://www.paper-market.example/Api/Purchase/showPurchaseList");
							Log.e("ShowProcurementASyncTask()-->>", "http://www.paper-market.example/Api/Purchase/showPurchaseList");
							CLICK=false;
						}else{
							Log.e("---CLICK--", "lailema ???");
							//合并
							adapter.removeChidList();
							// After clearing, getChildrenCount returns 0 for every group, so the
							// next tap starts a fresh fetch.
							CLICK=true;
						}

					

				
						// Redraws the groups so the expanded or collapsed icon updates. Returning
						// false lets the list perform its default expand or collapse as well.
						adapter.notifyDataSetChanged();

						// 返回false 时，点击事件才会触发
						return false;
					}
				});

		// 设置适配器
		adapter = new MyProcurementtAdapter(getActivity());

		// The initial load of page 1. The adapter was created just above because handler uses it
		// when the response arrives.
		currentPage = 1;
		new MyProcurementASyncTask()
				.execute("http://www.paper-market.example/Api/Member/getMemberProductList/p/"
						+ currentPage);

	}

	/**
	 * A Handler created with no Looper binds to the thread constructing the fragment, so
	 * handleMessage runs there and can touch the list views.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// 4099 is the what value set in httpProcurement; other messages are ignored.
			if (msg.what == 4099) {
				data = (String) msg.obj;
				Log.e("---handleMessage--->.", data);
				// When parsing returns null, the adapter is left unchanged, but the dialog is
				// still dismissed below.
				parent_list = MyProcurementJson.getMyProcurementJson(data);
				if(parent_list!=null){
					Log.e("--66--list--->>", parent_list.size()+"");
					adapter.addParentList(parent_list);
					adapter.notifyDataSetChanged();
					// The list gets its adapter here rather than in initData, so it shows no rows
					// until the first page parses.
					expandableListView_my_purchase.setAdapter(adapter);
				}
				dialog.dismiss();
			}

		}
	};

	Handler handler_show = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// 4100 matches httpShowProcurement; unlike handler, this one never touches the dialog.
			if (msg.what == 4100) {
				data = (String) msg.obj;
				Log.e("---handleMessage--->.", data);
				List<Map<String, String>> list = MyProcurementJson.getShowProcurementJson(data); 
				if(list!=null){
					Log.e("--getShowProcurementJson-list--->>", list.size()+"");
					// Appends rather than replaces. Rows from an earlier fetch are removed only by
					// the collapse branch of the click listener.
					adapter.addChidList(list);
					adapter.notifyDataSetChanged();
				}
			
			}

		}
	};

	/**
	 * Keeps one list of group rows and one list of child rows. Every group reports the same
	 * children, which are those fetched for the most recently expanded group.
	 */
	class MyProcurementtAdapter extends BaseExpandableListAdapter {

		private List<Map<String, String>> parent_list;

		private List<Map<String, String>> child_list;

		private Context context;

		public MyProcurementtAdapter(Context context) {
			this.context = context;
			parent_list = new ArrayList<Map<String, String>>();
			child_list = new ArrayList<Map<String, String>>();

		}

		public void addChidList(List<Map<String, String>> child_list) {
			this.child_list.addAll(child_list);
		}
		public void addParentList(List<Map<String, String>> parent_list) {
			this.parent_list.addAll(parent_list);
		}
		public void removeChidList() {
			this.child_list.clear();
		}

		/**
		 * 
		 * 获取与给定分组中给定子选项关联的数据 参数groupPosition:父选项 childPosititon ：子选项
		 * 
		 */

		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			child_list.get(childPosititon);
			// groupPosition is ignored; the child is looked up only by its index in the shared
			// child list.
			return child_list.get(childPosititon);
		}

		/**
		 * 获取给定分组中给定子选项的ID 参数groupPosition:父选项 childPosition；子选项
		 */

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions, which matches hasStableIds returning false.
			return childPosition;
		}

		/**
		 * 为给定分组和子选项 groupPosition 要获取子选项视图的组的位置 childPosition 组内要获取子选项视图的位置
		 * isLastChild：子选项是否处于组中的最后一个 convertView： 重用已有的视图(View)对象 parent： 返回的视图(View)对象始终依附于的视图组
		 * 也就是ListView 返回 一个组下的对应的视图。 getChildView
		 */

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			Log.e("--getChildView-->>", "oooo");
			ChildViewHolider childViewHolider;
			// A new row is inflated only when no recycled view is passed in; the holder is stored
			// as the view's tag for reuse.
			if (convertView == null) {
				// 2.通过布局初始化器和xml布局来创建一个view
				childViewHolider = new ChildViewHolider();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_expandablelistview_my_procurement_chid,
						null);
				childViewHolider.text_company = (TextView) convertView
						.findViewById(R.id.text_company);
				childViewHolider.text_weight = (TextView) convertView
						.findViewById(R.id.text_weight);
				childViewHolider.text_weight_unit = (TextView) convertView
						.findViewById(R.id.text_weight_unit);
				childViewHolider.text_price = (TextView) convertView
						.findViewById(R.id.text_price);

				// 可以让我们的ViewHolder封装到view中
				convertView.setTag(childViewHolider);
			} else {
				// view是可以复用
				// 5.复用历史缓存的view对象可以防止listview在fling滑动的时候卡顿 convertView已经重用View
				childViewHolider = (ChildViewHolider) convertView.getTag();
			}
			// Values come from the child map keys user_company, weight_num, weight_unit and price.
			childViewHolider.text_company.setText(child_list.get(
					childPosition).get("user_company"));

			childViewHolider.text_weight.setText(child_list.get(
					childPosition).get("weight_num"));

			childViewHolider.text_weight_unit
					.setText(child_list.get(childPosition)
							.get("weight_unit"));

			childViewHolider.text_price.setText(child_list.get(
					childPosition).get("price"));

			return convertView;
		}

		/**
		 * 
		 * 获取给定分组中包含的子选项数量 group 子选项数目
		 */
		@Override
		public int getChildrenCount(int groupPosition) {
			// The same count is returned for any group, so every expanded group shows the whole
			// shared child list.
			return child_list.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return parent_list.get(groupPosition);
		}

		/**
		 * 
		 * 获取组的数量 group 分组的数目
		 */

		@Override
		public int getGroupCount() {
			return parent_list.size();
		}

		/**
		 * 
		 * 获取指定组位置的ID，这个组ID必须是唯一的 group 分组的ID
		 */

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/**
		 * 为父部分获取对应的view布局了 groupPosition 组的位置 isExpanded： 组是否处于展开状态还是闭合状态
		 * convertView 重用已有的视图(View)对象 parent 返回的视图(View)对象始终依附于的视图组
		 * getGroupView
		 */

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ParenViewHolider parenViewHolider;
			if (convertView == null) {
				// 2.通过布局初始化器和xml布局来创建一个view
				parenViewHolider = new ParenViewHolider();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_expandablelistview_my_procurement_parent,
						null);
				parenViewHolider.text_number = (TextView) convertView
						.findViewById(R.id.text_number);

				parenViewHolider.text_date = (TextView) convertView
						.findViewById(R.id.text_date);

				parenViewHolider.text_state = (TextView) convertView
						.findViewById(R.id.text_state);

				parenViewHolider.text_price = (TextView) convertView
						.findViewById(R.id.text_price);

				parenViewHolider.text_pager_brand = (TextView) convertView
						.findViewById(R.id.text_pager_brand);

				parenViewHolider.text_weight = (TextView) convertView
						.findViewById(R.id.text_weight);

				parenViewHolider.text_purchase_number = (TextView) convertView
						.findViewById(R.id.text_purchase_number);

				parenViewHolider.text_weight_unit = (TextView) convertView
						.findViewById(R.id.text_weight_unit);

				parenViewHolider.text_province = (TextView) convertView
						.findViewById(R.id.text_province);

				parenViewHolider.text_city = (TextView) convertView
						.findViewById(R.id.text_city);

				parenViewHolider.text_quoted_price = (TextView) convertView
						.findViewById(R.id.text_quoted_price);

				parenViewHolider.image_ooo = (ImageView) convertView
						.findViewById(R.id.image_ooo);

				// 可以让我们的ViewHolder封装到view中
				convertView.setTag(parenViewHolider);
			} else {
				// view是可以复用
				// 5.复用历史缓存的view对象可以防止listview在fling滑动的时候卡顿 convertView已经重用View
				parenViewHolider = (ParenViewHolider) convertView.getTag();
			}

			// Each field reads one key of the group map; a missing key yields null from Map.get.
			parenViewHolider.text_number.setText(parent_list.get(groupPosition)
					.get("serial_number"));

			parenViewHolider.text_date.setText(parent_list.get(groupPosition)
					.get("create_time"));

			parenViewHolider.text_state.setText(parent_list.get(groupPosition)
					.get("is_check"));

			parenViewHolider.text_pager_brand.setText(parent_list.get(
					groupPosition).get("brand_name"));

			parenViewHolider.text_weight.setText(parent_list.get(groupPosition)
					.get("weight"));

			parenViewHolider.text_price.setText(parent_list.get(groupPosition)
					.get("price"));

			parenViewHolider.text_purchase_number.setText(parent_list.get(
					groupPosition).get("weight_num"));

			parenViewHolider.text_weight_unit.setText(parent_list.get(
					groupPosition).get("weight_unit"));

			parenViewHolider.text_province.setText(parent_list.get(
					groupPosition).get("province"));

			parenViewHolider.text_city.setText(parent_list.get(groupPosition)
					.get("city"));

			// The quoted-price field shows the group map's count entry.
			parenViewHolider.text_quoted_price.setText(parent_list.get(
					groupPosition).get("count"));

			// 根据组是否展开切换图标
			parenViewHolider.image_ooo.setBackgroundResource(R.drawable.click);
			Log.e("----你点了-------", groupPosition + "行");
			// Both branches set the icon because a recycled row may carry the other state's
			// drawable.
			if (isExpanded) {
				parenViewHolider.image_ooo
						.setBackgroundResource(R.drawable.downd);
				Log.e("---isExpanded--", "isExpanded ???");
			} else {
				parenViewHolider.image_ooo.setBackgroundResource(R.drawable.click);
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
			// Child rows are display only.
			return false;
		}

		/**
		 * Caches the group row's subviews so getGroupView skips findViewById on recycled rows.
		 */
		class ParenViewHolider {

			private TextView text_number;

			private TextView text_date;
			private TextView text_state;
			private TextView text_price;
			private TextView text_pager_brand;
			private TextView text_weight;
			private TextView text_purchase_number;
			private TextView text_weight_unit;
			private TextView text_province;
			private TextView text_city;
			private TextView text_quoted_price;
			private ImageView image_ooo;

		}

		/**
		 * Caches the child row's four TextViews for the same reuse.
		 */
		class ChildViewHolider {

			private TextView text_company;

			private TextView text_weight;
			private TextView text_weight_unit;

			private TextView text_price;

		}

	}

	/**
	 * Requests one page of group rows. onPreExecute runs on the UI thread. doInBackground only
	 * starts the xUtils request, so it returns before the response arrives.
	 */
	class MyProcurementASyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog appears only while no page has parsed successfully, so later footer loads
			// run without it.
			if (parent_list == null) {
				dialog.setMessage("拼命加载中。。。");
				dialog.setCancelable(true);
				dialog.show();
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			RequestParams requestParams = new RequestParams();
			SharedPreferenceHelper helper = new SharedPreferenceHelper(
					getActivity(),
					"username");
			// The username stored under the username preference is sent as the username form
			// field.
			String phone = (String) helper.getUsernameMessge().get("username");
			Log.e("---httpResetPassword--->>", phone);
			requestParams.addBodyParameter("username", phone);
			requestParams.addBodyParameter("model", "purchase");
			requestParams.addBodyParameter("status", "5");
			// params[0] is the page URL built by the caller with currentPage appended.
			httpProcurement(requestParams, params[0]);

			return null;
		}

	}

	/**
	 * Creates a new HttpUtils for each call. The response is not used here; it is passed to
	 * handler as a Message.
	 */
	public void httpProcurement(RequestParams params, String uploadHost) {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, uploadHost, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("==onSuccess===str=====>>>>", responseInfo.result
								+ "");
						String str = responseInfo.result;
						try {
							JSONObject json = new JSONObject(str);
							// getInt throws JSONException when status is missing or not numeric.
							// The catch below only prints it, and the message is still sent.
							int register_status = json.getInt("status");
							// The value is discarded. Its only effect is to throw when message is
							// absent, which skips the status check.
							json.getString("message");

							// On status 10003 a short toast is shown, and the body is still
							// forwarded to handler for parsing.
							if (register_status == 10003) {
								Toast.makeText(getActivity(),
										"亲，别点了，没有数据了！", Toast.LENGTH_SHORT)
										.show();
							}

						} catch (JSONException e) {

							e.printStackTrace();
						}

						// Message.obtain takes a pooled Message instead of allocating one.
						Message message = Message.obtain();
						message.what = 4099;
						message.obj = str;
						handler.sendMessage(message);

					}

					@Override
					public void onFailure(HttpException exception, String msg) {

						Log.e("=====onFailure=====>>>>", msg);

					}
				});
	}

	/**
	 * Fetches the child rows for the tapped group, using the six filter fields copied in the click
	 * listener. It has no onPreExecute, so no dialog is shown.
	 */
	class ShowProcurementASyncTask extends AsyncTask<String, Void, Void> {



		@Override
		protected Void doInBackground(String... params) {
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter("page_type", page_type);
			requestParams.addBodyParameter("brand_id", brand_id);
			requestParams.addBodyParameter("format", format);
			requestParams.addBodyParameter("weight", weight);
			requestParams.addBodyParameter("province_id", province_id);
			requestParams.addBodyParameter("region_id", region_id);
			Log.e("page_type", page_type);
			Log.e("brand_id", brand_id);
			Log.e("format", format);
			Log.e("weight", weight);
			Log.e("province_id", province_id);
			Log.e("region_id", region_id);
			// params[0] is the fixed listing URL passed by the click listener.
			httpShowProcurement(requestParams, params[0]);

			return null;
		}

	}

	/**
	 * Works the same way as httpProcurement, but tags the message 4100 and sends it to
	 * handler_show.
	 */
	public void httpShowProcurement(RequestParams params, String uploadHost) {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, uploadHost, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("==onSuccess===str=====>>>>", responseInfo.result
								+ "");
						String str = responseInfo.result;
						try {
							JSONObject json = new JSONObject(str);
							int register_status = json.getInt("status");
							json.getString("message");

							// The same status check as in httpProcurement; the body is forwarded
							// whatever the status.
							if (register_status == 10003) {
								Toast.makeText(getActivity(),
										"亲，别点了，没有数据了！", Toast.LENGTH_SHORT)
										.show();
							}

						} catch (JSONException e) {

							e.printStackTrace();
						}

						Message message = Message.obtain();
						message.what = 4100;
						message.obj = str;
						handler_show.sendMessage(message);

					}

					// Only logs, so any rows from an earlier fetch remain in the shared child
					// list.
					@Override
					public void onFailure(HttpException exception, String msg) {

						Log.e("=====onFailure=====>>>>", msg);

					}
				});
	}

}
