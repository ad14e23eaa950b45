/*
 * Shows the signed-in member's purchase entries in an expandable list, loaded page by page with
 * POST requests that carry the username from shared preferences. Each request starts in an
 * AsyncTask, goes out through an xUtils HttpUtils POST, and comes back as a Message to one of two
 * Handlers. Those Handlers parse the response with MyProcurementJson and feed the adapter. Tapping
 * the footer appends the next page. Tapping a group copies that row's filter fields, requests
 * matching entries and shows them as children. The adapter keeps one child list, and every group
 * displays it.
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
 * @TODO 跟踪
 */
public class Tacking extends Fragment {

	/**
	 * One toggle shared by all groups, not kept per group. When true, the next group tap fetches
	 * children; when false, the next tap clears them. For example, tapping group 0 and then group
	 * 3 clears the children instead of loading group 3's.
	 */
	private Boolean CLICK = true;

	/**
	 * Shown by MyProcurementASyncTask only while parent_list is still null, and dismissed by
	 * handler once a page response arrives.
	 */
	private CustomProgressDialog dialog;

	private ExpandableListView expandableListView_my_purchase;

	private LinearLayout linearlayout_many;

	/**
	 * Set to 1 before the first request, then raised before each footer request. The first footer
	 * tap asks for /p/2 and the second for /p/3. It is never lowered, even when a request fails or
	 * returns status 10003.
	 */
	private int currentPage;

	/**
	 * Holds the last raw response from either endpoint; each handler overwrites it.
	 */
	private String data;
	private MyProcurementtAdapter adapter;

	/**
	 * Holds only the most recently parsed page, not the accumulated rows in the adapter. It stays
	 * null until the first parse returns a list, and onPreExecute relies on that to decide whether
	 * to show the dialog.
	 */
	private List<Map<String, String>> parent_list;

	/**
	 * Filter values copied from the tapped group's map. ShowProcurementASyncTask sends them as
	 * body parameters, so they must be set before that task runs.
	 */
	private String page_type;
	private String format;
	private String brand_id;
	private String province_id;
	private String region_id;
	private String weight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tacking, null);
		initData(view);
		return view;
	}

	/**
	 * The dialog and the adapter must exist before the first MyProcurementASyncTask runs. Its
	 * onPreExecute uses the dialog, and the handler that receives the response uses the adapter.
	 */
	public void initData(View view) {
		dialog = CustomProgressDialog.createDialog(getActivity());
		expandableListView_my_purchase = (ExpandableListView) view
				.findViewById(R.id.expandableListView_my_purchase);
		// 设置Group前的指示器隐藏
		expandableListView_my_purchase.setGroupIndicator(null);
		// The footer is added here, while setAdapter is only called later in handler. Older
		// ListView versions reject addFooterView once an adapter is set, so this order must be
		// kept.
		View footViewLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.listview_footer_view, null);// 尾部布局
		linearlayout_many = (LinearLayout) footViewLayout
				.findViewById(R.id.linearlayout_many);
		// ——————————————————————添加FootView——————————————————————
		expandableListView_my_purchase.addFooterView(footViewLayout);
		// ——————————————————————添加点击事件——————————————————————
		linearlayout_many.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Raises the page first and then requests it. Each tap appends one more page to
				// the adapter rather than replacing what is shown.
				currentPage++;
				new MyProcurementASyncTask()
						.execute("http://www.paper-trade.example/Api/Member/getMemberProductList/p/"
								+ currentPage);
				Log.e("---------=-=-=-=", currentPage + "");
			}
		});

		expandableListView_my_purchase
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						Log.e("----setOnGroupClickListener---->>>>",
								groupPosition + "");
						// Reads the filters from parent_list by groupPosition and starts the child
						// request. The children arrive later through handler_show.
						if (CLICK) {
							weight = (String) parent_list.get(groupPosition)
									.get("weight");
							format = (String) parent_list.get(groupPosition)
									.get("format");
							Log.e("formatformatformat++====>>>", format);
							brand_id = (String) parent_list.get(groupPosition)
									.get("brand_id");
							page_type = (String) parent_list.get(groupPosition)
									.get("page_type");
							province_id = (String) parent_list
									.get(groupPosition).get("province_id");
							region_id = (String) parent_list.get(groupPosition)
									.get("region_id");
							new ShowProcurementASyncTask()
									.execute("http://www.paper-trade.example/Api/Purchase/showPurchaseList");
							Log.e("ShowProcurementASyncTask()-->>",
									"http://www.paper-trade.example/Api/Purchase/showPurchaseList");
							// From here on, the next tap on any group takes the clearing branch
							// below.
							CLICK = false;
						} else {
							Log.e("---CLICK--", "lailema ???");
							// Empties the single child list, which collapses the content under
							// every group at once.
							adapter.removeChidList();
							CLICK = true;
						}
						// Runs before any child response arrives. In the clearing branch it
						// refreshes the now-empty children; in the fetching branch handler_show
						// refreshes again when the data lands.
						adapter.notifyDataSetChanged();
						// Returning false leaves the tap unconsumed, so ExpandableListView still
						// expands or collapses the group itself.
						return false;
					}
				});
		// ——————————————————————适配器———————————————————————
		adapter = new MyProcurementtAdapter(getActivity());
		currentPage = 1;
		new MyProcurementASyncTask()
				.execute("http://www.paper-trade.example/Api/Member/getMemberProductList/p/"
						+ currentPage);
	}

	/**
	 * 对线网络请求
	 * 
	 * @param requestParams
	 */
	public void httpProcurement(RequestParams requestParams, String uploadHost) {
		// A new HttpUtils is built per call. The POST result is read for its status, and the raw
		// string is always posted to handler, even when JSON parsing fails.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, uploadHost, requestParams,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("==onSuccess===str=====>>>>", ""
								+ responseInfo.result);
						String str = responseInfo.result;
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(str);
							// getString("message") runs before the status check, and its value is
							// discarded. If "message" is missing, the JSONException skips the
							// 10003 check, so no toast is shown.
							int register_status = jsonObject.getInt("status");
							jsonObject.getString("message");
							// Status 10003 shows a toast saying there is no more data. The
							// response is still forwarded below.
							if (register_status == 10003) {
								Toast.makeText(getActivity(), "亲，别点了，没有数据了！",
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Message.obtain reuses a pooled Message. The value 4099 is the code
						// handler checks before acting.
						Message message = Message.obtain();
						message.what = 4099;
						message.obj = str;
						handler.sendMessage(message);

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Only logs the failure. Nothing reaches handler, so the list stays as it
						// was and the progress dialog is not dismissed.
						Log.e("=====onFailure=====>>>>", msg);
					}
				});
	}

	/**
	 * 对线网络请求
	 * 
	 * @param requestParams
	 */
	public void httpShowProcurement(RequestParams requestParams,
			String uploadHost) {
		// Identical to httpProcurement except for the message code 4100 and the target
		// handler_show, which turns the response into child rows.
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, uploadHost, requestParams,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("==onSuccess===str=====>>>>", ""
								+ responseInfo.result);
						String str = responseInfo.result;
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(str);
							int register_status = jsonObject.getInt("status");
							jsonObject.getString("message");
							if (register_status == 10003) {
								Toast.makeText(getActivity(), "亲，别点了，没有数据了！",
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						Message message = Message.obtain();
						message.what = 4100;
						message.obj = str;
						handler_show.sendMessage(message);

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Log.e("=====onFailure=====>>>>", msg);
					}
				});
	}

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that builds
	 * the fragment. This is why adapter and view updates are made here rather than in the network
	 * callback.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 4099) {
				data = (String) msg.obj;
				Log.e("---handleMessage--->.", data);
				// The fragment field is replaced by this page only. If parsing returns null, the
				// adapter is untouched and the dialog is still dismissed.
				parent_list = MyProcurementJson.getMyProcurementJson(data);
				if (parent_list != null) {
					Log.e("--66--list--->>", parent_list.size() + "");
					adapter.addParentList(parent_list);
					adapter.notifyDataSetChanged();
					// setAdapter is called again for every page. It reattaches the same adapter
					// instance, which already holds all pages appended so far.
					expandableListView_my_purchase.setAdapter(adapter);
				}
				dialog.dismiss();
			}
		}
	};

	/**
	 * Handles code 4100 only and appends the parsed entries to the shared child list. It does not
	 * clear that list, so the clearing tap in onGroupClick is what resets it.
	 */
	Handler handler_show = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 4100) {
				data = (String) msg.obj;
				Log.e("---handleMessage--->.", data);
				List<Map<String, String>> child_list = MyProcurementJson
						.getShowProcurementJson(data);
				if (child_list != null) {
					Log.e("--getShowProcurementJson-list--->>",
							child_list.size() + "");
					adapter.addChidList(child_list);
					adapter.notifyDataSetChanged();
				}
			}
		}
	};

	/**
	 * 异步请求数据
	 */
	class MyProcurementASyncTask extends AsyncTask<String, Void, Void> {
		/**
		 * Shows the dialog only for the very first load, because parent_list is null only before
		 * any page has been parsed.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (parent_list == null) {
				dialog.setMessage("拼命加载中。。。");
				dialog.setCancelable(true);
				dialog.show();
			}
		}

		/**
		 * Builds the POST body from the stored username plus fixed "model" and "status" values. It
		 * hands the body and the URL in params[0] to httpProcurement, which does the actual send.
		 */
		@Override
		protected Void doInBackground(String... params) {
			RequestParams requestParams = new RequestParams();
			SharedPreferenceHelper usernamePerferce = new SharedPreferenceHelper(
					getActivity(), "username");
			Map<String, String> hashMap = usernamePerferce.getUsernameMessge();
			String username = hashMap.get("username");
			Log.e("---httpResetPassword--->>", username);
			requestParams.addBodyParameter("username", username);
			requestParams.addBodyParameter("model", "purchase");
			requestParams.addBodyParameter("status", "0");
			httpProcurement(requestParams, params[0]);
			return null;
		}
	}

	/**
	 * 异步请求数据
	 */
	class ShowProcurementASyncTask extends AsyncTask<String, Void, Void> {
		/**
		 * Sends the six filter fields captured from the tapped group to the URL in params[0]. Any
		 * field the group map lacked is passed along as null.
		 */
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
			httpShowProcurement(requestParams, params[0]);
			return null;
		}
	}

	/**
	 * 
	 * @TODO 我的采购
	 */
	class MyProcurementtAdapter extends BaseExpandableListAdapter {

		private Context context;
		/**
		 * Separate from the fragment field of the same name. This list grows with every page
		 * through addParentList, while the fragment field holds only the latest page.
		 */
		private List<Map<String, String>> parent_list;
		/**
		 * One list serves all groups. getChildrenCount and getChild ignore groupPosition, so
		 * whichever group is expanded shows these rows.
		 */
		private List<Map<String, String>> child_list;

		public MyProcurementtAdapter(Context context) {
			this.context = context;
			parent_list = new ArrayList<Map<String, String>>();
			child_list = new ArrayList<Map<String, String>>();
		}

		/**
		 * Appends rather than replaces, so two child responses in a row show both result sets
		 * together.
		 */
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
		 * Ignores groupPosition; childPosition alone indexes the shared list.
		 */
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			child_list.get(childPosition);
			return child_list.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * Reuses convertView when the list supplies one. The holder stored in its tag avoids
		 * repeating findViewById, and the four text fields are rebound from the child map every
		 * time.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			Log.e("--getChildView-->>", "oooo");
			ChildViewHolider childViewHolider;
			if (convertView == null) {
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
				convertView.setTag(childViewHolider);
			} else {
				childViewHolider = (ChildViewHolider) convertView.getTag();
			}
			childViewHolider.text_company.setText(child_list.get(childPosition)
					.get("user_company"));
			childViewHolider.text_weight.setText(child_list.get(childPosition)
					.get("weight_num"));
			childViewHolider.text_weight_unit
					.setText(child_list.get(childPosition).get("weight_unit"));
			childViewHolider.text_price.setText(child_list.get(childPosition)
					.get("price"));
			return convertView;
		}

		class ChildViewHolider {
			private TextView text_company;
			private TextView text_price;
			private TextView text_weight;
			private TextView text_weight_unit;
		}

		/**
		 * Returns the same count for every group. For example, with 5 child rows, any expanded
		 * group shows 5 children.
		 */
		@Override
		public int getChildrenCount(int groupPosition) {
			return child_list.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return parent_list.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return parent_list.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/**
		 * Follows the same holder pattern as getChildView, binding eleven text fields from the
		 * group's map and choosing the arrow image from isExpanded.
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ParenViewHolider parenViewHolider;
			if (convertView == null) {
				parenViewHolider = new ParenViewHolider();
				convertView = LayoutInflater
						.from(getActivity())
						.inflate(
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
						.findViewById(R.id.text_province);// 省份
				parenViewHolider.text_city = (TextView) convertView
						.findViewById(R.id.text_city);// 城市
				parenViewHolider.text_quoted_price = (TextView) convertView
						.findViewById(R.id.text_quoted_price);// 报价数

				parenViewHolider.image_ooo = (ImageView) convertView
						.findViewById(R.id.image_ooo);// 展开图
				convertView.setTag(parenViewHolider);
			} else {
				parenViewHolider = (ParenViewHolider) convertView.getTag();
			}
			parenViewHolider.text_number.setText(parent_list.get(groupPosition)
					.get("serial_number"));
			parenViewHolider.text_date.setText(parent_list.get(groupPosition)
					.get("create_time"));
			parenViewHolider.text_state.setText(parent_list.get(groupPosition)
					.get("is_check"));
			parenViewHolider.text_pager_brand
					.setText(parent_list.get(groupPosition).get("brand_name"));
			parenViewHolider.text_weight.setText(parent_list.get(groupPosition)
					.get("weight"));
			parenViewHolider.text_price.setText(parent_list.get(groupPosition)
					.get("price"));
			parenViewHolider.text_purchase_number
					.setText(parent_list.get(groupPosition).get("weight_num"));
			parenViewHolider.text_weight_unit
					.setText(parent_list.get(groupPosition).get("weight_unit"));
			parenViewHolider.text_province.setText(parent_list
					.get(groupPosition).get("province")); // 省份
			parenViewHolider
					.text_city.setText(parent_list.get(groupPosition).get(
							"city")); // 城市
			parenViewHolider.text_quoted_price.setText(parent_list.get(
					groupPosition).get("count")); // 报价数

			// Sets a default image that the isExpanded branch below always overwrites.
			parenViewHolider.image_ooo.setBackgroundResource(R.drawable.click);
			Log.e("----你点了-------", groupPosition + "行");
			if (isExpanded) {
				// 展开
				parenViewHolider.image_ooo
						.setBackgroundResource(R.drawable.downd);
				Log.e("---isExpanded--", "isExpanded ???");
			} else {
				parenViewHolider.image_ooo
						.setBackgroundResource(R.drawable.click);
				Log.e("---isExpanded--", "NONONOOOExpanded ???");
			}
			return convertView;
		}

		class ParenViewHolider {
			private TextView text_number;
			private TextView text_date;
			private TextView text_state;
			private TextView text_price;
			private TextView text_pager_brand;
			private TextView text_weight;
			private TextView text_purchase_number;
			private TextView text_weight_unit;

			private TextView text_province; // 省份
			private TextView text_city; // 城市
			private TextView text_quoted_price; // 报价数

			private ImageView image_ooo;
		}

		/**
		 * Returns false because the ids are just list positions, which change when pages are
		 * appended.
		 */
		@Override
		public boolean hasStableIds() {
			return false;
		}

		/**
		 * Returns false, so child rows do not respond to taps.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

	}

}
