/*
 * Shows the purchase listings of the user stored under username in shared preferences as an
 * expandable list. A footer button pages in more rows, and clicking a row loads the offers
 * matching that row as its children. Each load runs an AsyncTask whose background step only builds
 * POST parameters and hands them to an xUtils request. The request callback forwards the raw JSON
 * through a Handler, which parses it and feeds the adapter. Parent rows build up across pages in
 * the adapter, while one shared child list is filled on one click and cleared on the next.
 */
package com.garbetix.fragment;

import android.annotation.SuppressLint;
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
import com.garbetix.constant.Constant;
import com.garbetix.utlis.CustomProgressDialog;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采购列表
 * 
 */
@SuppressLint("InflateParams")
public class Checking extends Fragment {
	private ExpandableListView expandableListView_my_purchase;
	private MyProcurementtAdapter adapter;
	/**
	 * Result of parsing only the most recent list response, replaced on each page; it stays null
	 * until the first parse succeeds, which is what limits the loading dialog to the first load.
	 */
	private List<Map<String, String>> parent_list;
	private LinearLayout linearlayout_many;
	private String data;
	/**
	 * Toggle for group clicks: true means the next click fetches children, false means it clears
	 * them.
	 */
	private Boolean CLICK = true;
	/**
	 * Page last requested; initData sets 1 and each footer click adds one before sending, so
	 * successive clicks ask for pages 2, 3 and so on.
	 */
	private int currentPage;
	/**
	 * This and the next five fields copy the clicked row's values so ShowProcurementASyncTask can
	 * post them from its background thread.
	 */
	private String weight;
	private String format;
	private String brand_id;
	private String page_type;
	private String province_id;
	private String region_id;
	/**
	 * Created in initData before any task starts, because MyProcurementASyncTask shows it and the
	 * list handler dismisses it.
	 */
	private CustomProgressDialog dialog;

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
	 * Wires the list, footer and click handling, then creates the adapter and starts the page-1
	 * request; the adapter must exist before the first response arrives, since the handler appends
	 * to it.
	 */
	@SuppressLint("UseValueOf")
	public void initData(View view) {
		dialog = CustomProgressDialog.createDialog(getActivity());
		expandableListView_my_purchase = (ExpandableListView) view.findViewById(R.id.expandableListView_my_purchase);
		// Removes the built-in expand arrow; getGroupView draws its own through image_ooo instead.
		expandableListView_my_purchase.setGroupIndicator(null);
		View footViewLayout = LayoutInflater.from(getActivity()).inflate(R.layout.listview_footer_view,null);
		linearlayout_many = (LinearLayout) footViewLayout.findViewById(R.id.linearlayout_many);
		expandableListView_my_purchase.addFooterView(footViewLayout);
		linearlayout_many.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentPage = currentPage + 1;
				// Requests the next page; its rows are appended to the rows already shown, because
				// the handler adds them to the adapter's list rather than replacing it.
				new MyProcurementASyncTask().execute(Constant.ADDRESS
						+ Constant.MY_PRODUCT_INFORMATION + currentPage);
				Log.e("---------=-=-=-=", currentPage + "");
			}
		});
		expandableListView_my_purchase.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				Log.e("----setOnGroupClickListener---->>>>", groupPosition + "");
				
				// The first click on a row fetches its offers and flips CLICK; the next click on
				// any row clears the shared children and flips it back. Example: clicking row 2
				// loads and expands it, and clicking row 2 again clears and collapses it.
				if (CLICK) {
					// group positions index every loaded page, so read from the adapter's list
					weight = adapter.parent_list.get(groupPosition).get("weight");
					format = adapter.parent_list.get(groupPosition).get("format");

					Log.e("formatformatformat++====>>>", format);

					brand_id = adapter.parent_list.get(groupPosition).get("brand_id");
					page_type = adapter.parent_list.get(groupPosition).get("page_type");
					province_id = adapter.parent_list.get(groupPosition).get("province_id");
					region_id = adapter.parent_list.get(groupPosition).get("region_id");
					
					// The six fields are set before execute, so the background step reads this
					// row's values.
					new ShowProcurementASyncTask().	execute(Constant.ADDRESS + Constant.SHOW_PRODUCT_INFORMATION);
					Log.e("ShowProcurementASyncTask()-->>", Constant.ADDRESS	+ Constant.SHOW_PRODUCT_INFORMATION);
					CLICK = false;
				} else {
					Log.e("---CLICK--", "lailema ???");
					// Clears the children of every group at once, since all groups share one child
					// list.
					adapter.removeChidList();
					CLICK = true;
				}
				adapter.notifyDataSetChanged();
				// Returning false leaves the default expand or collapse to the list view after
				// this handling.
				return false;
			}
		});
		
		adapter = new MyProcurementtAdapter(getActivity());
		currentPage = 1;
		new MyProcurementASyncTask().execute(Constant.ADDRESS+ Constant.MY_PRODUCT_INFORMATION + currentPage);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Handles the list response tagged 4099 by httpProcurement; it is bound to the looper
			// of the thread that constructs the fragment.
			if (msg.what == 4099) {
				data = (String) msg.obj;
				Log.e("---handleMessage--->.", data);
				// Overwrites the fragment's parent_list with just this page, so a non-null value
				// here also stops later loads from showing the dialog.
				parent_list = MyProcurementJson.getMyProcurementJson(data);
				if (parent_list != null) {
					Log.e("--66--list--->>", parent_list.size() + "");
					adapter.addParentList(parent_list);
					adapter.notifyDataSetChanged();
					
					// The list gets its adapter only here, once the first response has parsed, and
					// it is set again after each later page.
					expandableListView_my_purchase.setAdapter(adapter);
				}
				// Dismissed whether or not parsing produced a list, so a failed parse still closes
				// the loading dialog.
				dialog.dismiss();
			}
		}
	};
	Handler handler_show = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Handles the offers response tagged 4100; a null parse leaves the child list
			// unchanged.
			if (msg.what == 4100) {
				data = (String) msg.obj;
				Log.e("---handleMessage--->.", data);
				List<Map<String, String>> list = MyProcurementJson.getShowProcurementJson(data);
				if (list != null) {
					Log.e("--getShowProcurementJson-list--->>", list.size()	+ "");
					// Adds to the shared child list rather than replacing it; the next group click
					// clears it.
					adapter.addChidList(list);
					adapter.notifyDataSetChanged();
				}
			}
		}
	};

	/**
	 * Posts the list request; the callback shows a toast in the no-more-data case and forwards the
	 * raw body to handler either way.
	 */
	public void httpProcurement(RequestParams params, String uploadHost) {

		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, uploadHost, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(
							final ResponseInfo<String> responseInfo) {
						Log.e("==onSuccess===str=====>>>>", "" + responseInfo.result);
						String str = responseInfo.result;
						try {
							// getInt and getString throw JSONException on bad JSON or a missing
							// key, which skips the toast but not the message sent below.
							JSONObject jsonObject = new JSONObject(str);
							int register_status = jsonObject.getInt("status");
							jsonObject.getString("message");
							// Status 10003 triggers the no-more-data toast; any other status is
							// left to the parser.
							if (register_status == 10003) {
								Toast.makeText(getActivity(), "亲，别点了，没有数据了！",Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Sent even when the body failed to parse above, so the handler still runs
						// and dismisses the dialog.
						Message message = Message.obtain();
						message.what = 4099;
						message.obj = str;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Log.e("=====onFailure=====>>>>", msg);
					}
				});
	}

	/**
	 * Same flow as httpProcurement for the offers request, but its message is tagged 4100 and goes
	 * to handler_show.
	 */
	public void httpShowProcurement(RequestParams params, String uploadHost) {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, uploadHost, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(
							final ResponseInfo<String> responseInfo) {
						Log.e("==onSuccess===str=====>>>>",
								"" + responseInfo.result);
						String str = responseInfo.result;
						try {
							JSONObject jsonObject = new JSONObject(str);
							int register_status = jsonObject.getInt("status");
							jsonObject
									.getString("message");
							if (register_status == 10003) {
								Toast.makeText(getActivity(), "亲，别点了，没有数据了！",Toast.LENGTH_SHORT).show();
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
	 * Loads one page of the user's purchase listings; the URL passed to execute already carries
	 * the page number.
	 */
	class MyProcurementASyncTask extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the dialog only before the first page has parsed, so later page loads run
			// without it.
			if (parent_list == null) {
				dialog.setMessage("拼命加载中。。。");
				dialog.setCancelable(true);
				dialog.show();
			}
		}
		/**
		 * Runs off the main thread but only builds parameters; xUtils sends the request and the
		 * answer comes back through the callback, so this returns without waiting.
		 */
		@Override
		protected Void doInBackground(String... params) {
			RequestParams requestParams = new RequestParams();
			SharedPreferenceHelper helper = new SharedPreferenceHelper(
					getActivity(), "username");
			String phone = (String) helper.getUsernameMessge().get("username");
			Log.e("---httpResetPassword--->>", phone);
			requestParams.addBodyParameter("username", phone);

			// model and status are fixed, so only username and the page number in the URL change
			// between requests.
			requestParams.addBodyParameter("model", "purchase");
			requestParams.addBodyParameter("status", "2");
			httpProcurement(requestParams, params[0]);
			return null;
		}
	}

	/**
	 * Adapter whose groups are the purchase rows from all loaded pages and whose children come
	 * from one list shared by every group.
	 */
	class MyProcurementtAdapter extends BaseExpandableListAdapter {
		private Context context;
		private List<Map<String, String>> parent_list;
		private List<Map<String, String>> child_list;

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
		 * Ignores groupPosition: the same child entries are returned under any group.
		 */
		public Object getChild(int groupPosition, int childPosition) {
			child_list.get(childPosition);
			return child_list.get(childPosition);
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			Log.e("--getChildView-->>", "oooo");
			ChildViewHolider childViewHolider;
			// Inflates the row and caches its four views in a holder only for a fresh row; a
			// recycled convertView reuses the holder in its tag.
			if (convertView == null) {
				childViewHolider = new ChildViewHolider();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_expandablelistview_my_procurement_chid,null);
				childViewHolider.text_company = (TextView) convertView.findViewById(R.id.text_company);
				childViewHolider.text_weight = (TextView) convertView.findViewById(R.id.text_weight);
				childViewHolider.text_weight_unit = (TextView) convertView.findViewById(R.id.text_weight_unit);
				childViewHolider.text_price = (TextView) convertView.findViewById(R.id.text_price);
				convertView.setTag(childViewHolider);
			} else {
				childViewHolider = (ChildViewHolider) convertView.getTag();
			}
			childViewHolider.text_company.setText(child_list.get(childPosition).get("user_company"));
			childViewHolider.text_weight.setText(child_list.get(childPosition).get("weight_num"));
			childViewHolider.text_weight_unit.setText(child_list.get(childPosition).get("weight_unit"));
			childViewHolider.text_price.setText(child_list.get(childPosition).get("price"));
			return convertView;
		}

		/**
		 * Every group reports the size of the shared child list, so whichever group is expanded
		 * shows the loaded offers; the count is zero before any fetch and after a clear.
		 */
		public int getChildrenCount(int groupPosition) {
			return child_list.size();
		}

		public Object getGroup(int groupPosition) {
			return parent_list.get(groupPosition);
		}

		public int getGroupCount() {
			return parent_list.size();
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ParenViewHolider parenViewHolider;
			if (convertView == null) {
				parenViewHolider = new ParenViewHolider();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_expandablelistview_my_procurement_parent, null);
				parenViewHolider.text_number = (TextView) convertView.findViewById(R.id.text_number);
				parenViewHolider.text_date = (TextView) convertView.findViewById(R.id.text_date);
				parenViewHolider.text_state = (TextView) convertView.findViewById(R.id.text_state);
				parenViewHolider.text_price = (TextView) convertView.findViewById(R.id.text_price);
				parenViewHolider.text_pager_brand = (TextView) convertView.findViewById(R.id.text_pager_brand);
				parenViewHolider.text_weight = (TextView) convertView.findViewById(R.id.text_weight);
				parenViewHolider.text_purchase_number = (TextView) convertView.findViewById(R.id.text_purchase_number);
				parenViewHolider.text_weight_unit = (TextView) convertView.findViewById(R.id.text_weight_unit);
				parenViewHolider.text_province = (TextView) convertView.findViewById(R.id.text_province);
				parenViewHolider.text_city = (TextView) convertView.findViewById(R.id.text_city);
				parenViewHolider.text_quoted_price = (TextView) convertView.findViewById(R.id.text_quoted_price);
				parenViewHolider.image_ooo = (ImageView) convertView.findViewById(R.id.image_ooo);
				convertView.setTag(parenViewHolider);
			} else {
				parenViewHolider = (ParenViewHolider) convertView.getTag();
			}
			parenViewHolider.text_number.setText(parent_list.get(groupPosition).get("serial_number"));
			parenViewHolider.text_date.setText(parent_list.get(groupPosition).get("create_time"));
			parenViewHolider.text_state.setText(parent_list.get(groupPosition).get("is_check"));
			parenViewHolider.text_pager_brand.setText(parent_list.get(groupPosition).get("brand_name"));
			parenViewHolider.text_weight.setText(parent_list.get(groupPosition).get("weight"));
			parenViewHolider.text_price.setText(parent_list.get(groupPosition).get("price"));
			parenViewHolider.text_purchase_number.setText(parent_list.get(groupPosition).get("weight_num"));
			parenViewHolider.text_weight_unit.setText(parent_list.get(groupPosition).get("weight_unit"));
			parenViewHolider.text_province.setText(parent_list.get(groupPosition).get("province"));
			parenViewHolider.text_city.setText(parent_list.get(groupPosition).get("city"));
			parenViewHolider.text_quoted_price.setText(parent_list.get(groupPosition).get("count"));
			// Resets the arrow for recycled views, then the branch below sets it from isExpanded:
			// downd when open, click when closed.
			parenViewHolider.image_ooo.setBackgroundResource(R.drawable.click);
			Log.e("----你点了-------", groupPosition + "行");
			if (isExpanded) {
				parenViewHolider.image_ooo.setBackgroundResource(R.drawable.downd);
				Log.e("---isExpanded--", "isExpanded ???");
			} else {
				parenViewHolider.image_ooo.setBackgroundResource(R.drawable.click);
				Log.e("---isExpanded--", "NONONOOOExpanded ???");
			}
			return convertView;
		}

		public boolean hasStableIds() {
			return false;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		class ParenViewHolider {
			private TextView text_number;
			private TextView text_date;
			private TextView text_state;
			private TextView text_price;
			private TextView text_pager_brand;
			private TextView text_purchase_number;
			private TextView text_weight;
			private TextView text_weight_unit;
			private TextView text_province;
			private TextView text_city;
			private TextView text_quoted_price;
			private ImageView image_ooo;
		}

		class ChildViewHolider {
			private TextView text_company;
			private TextView text_weight;
			private TextView text_weight_unit;
			private TextView text_price;
		}
	}

	/**
	 * Posts the clicked row's six stored field values to fetch matching offers; unlike the list
	 * task it shows no dialog.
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
			httpShowProcurement(requestParams, params[0]);
			return null;
		}
	}
}
