/*
 * Shows a paged list of product listings for sale from a remote API, adding each new page to the
 * rows already shown. onCreateView creates SellProdsAdapter and then calls initData, which adds a
 * footer and requests page 1; each footer click requests the next page. SellProdsAsyncTask
 * downloads the bytes in the background, decodes and parses them, and appends the rows to the
 * adapter. Each row's button opens SellProdsDetailsActivity with the row's "id" when the stored
 * login state matches, and the login screen otherwise.
 */
package com.garbetix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garbetix.Json.SpecialPaperJson;
import com.garbetix.R;
import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.SellProdsDetailsActivity;
import com.garbetix.utlis.CustomProgressDialog;
import com.garbetix.utlis.Http;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SellProds extends Fragment {
	private ListView list_procurement;
	/**
	 * Holds only the last parsed page. It is null before the first successful parse and after a
	 * failed parse, and onPreExecute uses it to decide whether to show the loading dialog.
	 */
	private List<Map<String, String>> list;
	private CustomProgressDialog dialog;
	private SellProdsAdapter adapter;
	private LinearLayout linearlayout_many;
	private TextView text_many;
	/**
	 * 1-based page number appended to the request URL.
	 */
	private int page;
	/**
	 * Last position drawn by getView, restored after each page so the list does not jump back to
	 * the top.
	 */
	private int listview_position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sellprods, null);
		// Created before initData because onPostExecute appends to it.
		adapter = new SellProdsAdapter(getActivity());
		initData(view);
		return view;
	}

	/**
	 * 初始化数据
	 * 
	 */
	public void initData(View view) {
		dialog = CustomProgressDialog.createDialog(getActivity());
		list_procurement = (ListView) view.findViewById(R.id.list_procurement);
		View footViewLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.listview_footer_view, null);
		linearlayout_many = (LinearLayout) footViewLayout
				.findViewById(R.id.linearlayout_many);
		text_many = (TextView) footViewLayout.findViewById(R.id.text_many);
		// The footer is added before the first request, so it is in place when the adapter is set.
		list_procurement.addFooterView(footViewLayout);
		page = 1;
		new SellProdsAsyncTask().execute("http://www.paperhub.example/Api/Product/getProductList/order/1/p/" + page);
		Log.e("new ProcurementAsyncTask()---》》", "http://www.paperhub.example/Api/Product/getProductList/order/1/p/" + page);
		linearlayout_many.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Incremented even if the previous page failed, so the next request always moves
				// one page on.
				page = page + 1;
				new SellProdsAsyncTask().execute("http://www.paperhub.example/Api/Product/getProductList/order/1/p/" + page);
				Log.e("new ProcurementAsyncTask()---》》", "http://www.paperhub.example/Api/Product/getProductList/order/1/p/" + page);
			}
		});
	}

	/**
	 * 获取网络内容
	 * 
	 */
	class SellProdsAsyncTask extends AsyncTask<String, Void, byte[]> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog appears only while no page has parsed yet.
			if (list == null) {
				dialog.setMessage("拼命加载中。。。");
				dialog.setCancelable(true);
				// 显示
				dialog.show();
			}
		}

		@Override
		protected byte[] doInBackground(String... params) {
			// 自定义网络请求方法
			byte[] b = Http.getData(params[0]);
			if (b == null) {
				b = null;
			}
			return b;
		}

		@Override
		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			String str = null;
			try {
				// A null result is skipped here rather than returned early, so str stays null and
				// the flow falls through to the no-data toast.
				if (result != null) {
					str = new String(result, "utf-8");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Log.e("===个人中心==>>>", str + "");
			// No parse is attempted without a response. Both a failed download and an empty parse
			// leave list null.
			list = str == null ? null : SpecialPaperJson.getSpecialPaperJson(str);
			if (list != null) {
				Log.e("list--->>", list.size() + "");
				adapter.addData(list);
				// Setting the adapter again resets the scroll position, which setSelection then
				// restores.
				list_procurement.setAdapter(adapter);
				list_procurement
						.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
				adapter.notifyDataSetChanged();
				// This runs after notifyDataSetChanged, so the selection is applied once the new
				// row count is known.
				list_procurement.setSelection(listview_position);
				Log.e("-setSelection(listview_position);--->",
						listview_position + "");
			} else {
				// A toast reports that there is no more data, and the existing rows stay.
				Toast.makeText(getActivity(), "亲，没有数据了！", Toast.LENGTH_SHORT)
						.show();
			}
			// The dialog is dismissed on every path, including when it was never shown.
			dialog.dismiss();
		}
	}

	/**
	 * Keeps the rows of all loaded pages in its own list. addData is the only way rows are added.
	 */
	class SellProdsAdapter extends BaseAdapter {
		private Context context;
		private List<Map<String, String>> list;

		public SellProdsAdapter(Context context) {
			Log.e("111111", "11111--->>");
			this.list = new ArrayList<Map<String, String>>();
			this.context = context;

		}

		/**
		 * Appends in the order received, with no de-duplication.
		 */
		public void addData(List<Map<String, String>> list) {
			this.list.addAll(list);
			Log.e("00000000000", this.list.size() + "");
		}

		@Override
		public int getCount() {
			return this.list.size();
		}

		@Override
		public Object getItem(int position) {
			return this.list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Written on every bind, so it tracks the most recently rendered row.
			listview_position = position;
			Log.e("111111", "222222--->>");
			// Captured as a final local so the click handler sends this row's id.
			final String id = list.get(position).get("id");
			ViewShortHolder viewShortHolder;
			// The holder pattern inflates item_listview_sell only when no recycled view is
			// supplied.
			if (convertView == null) {
				viewShortHolder = new ViewShortHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_listview_sell, null);
				viewShortHolder.text_brand = (TextView) convertView
						.findViewById(R.id.text_brand);
				viewShortHolder.text_type_name = (TextView) convertView
						.findViewById(R.id.text_type_name);
				viewShortHolder.text_weight = (TextView) convertView
						.findViewById(R.id.text_weight);
				viewShortHolder.text_price = (TextView) convertView
						.findViewById(R.id.text_price);
				viewShortHolder.button_procuement = (Button) convertView
						.findViewById(R.id.button_procuement);
				convertView.setTag(viewShortHolder);
			} else {
				viewShortHolder = (ViewShortHolder) convertView.getTag();
			}
			viewShortHolder.text_brand.setText(list.get(position).get(
					"brand_name"));
			viewShortHolder.text_type_name.setText(list.get(position).get(
					"type_name"));
			viewShortHolder.text_weight.setText(list.get(position)
					.get("weight"));
			viewShortHolder.text_price.setText(list.get(position).get("price"));
			// The listener is replaced on each bind so recycled rows target the current position's
			// id.
			viewShortHolder.button_procuement
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferenceHelper helper_login = new SharedPreferenceHelper(
									getActivity(), "login_state");
							String login_state = (String) helper_login.getLoginState()
									.get("login_state");
							// Only the exact stored value "login_state" opens the details screen;
							// otherwise the user is sent to log in.
							if (login_state.equals("login_state")) {
								Intent intent = new Intent(getActivity(),
										SellProdsDetailsActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("id", id);
								intent.putExtras(bundle);
								startActivity(intent);
								Log.e("跳轉----》》", id);
								Log.e("--login_state.equals()-->>", login_state);
							} else {
								Intent intent = new Intent(getActivity(),
										LoginActivity.class);
								startActivity(intent);
							}

						}
					});
			return convertView;
		}

		/**
		 * Child views of one sell row, kept in the row's tag for reuse.
		 */
		class ViewShortHolder {
			private TextView text_brand;
			private TextView text_type_name;
			private TextView text_weight;
			private TextView text_price;
			private Button button_procuement;
		}
	}
}
