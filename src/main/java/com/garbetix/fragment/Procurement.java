/*
 * Shows a paged list of purchase listings fetched from a remote API, adding each new page to the
 * rows already shown and letting the user open a listing. onCreateView creates LvAdapter and then
 * calls initData, which requests page 1 and adds a footer whose click requests the next page.
 * ProcurementAsyncTask downloads the bytes off the main thread, decodes them as UTF-8 and parses
 * them with SpecialPaperJson, then appends the rows to the adapter. Each row's button reads a
 * stored login state and opens either the detail screen with the row's "id" or the login screen.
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
import com.garbetix.activity.SpotDetailsActivity;
import com.garbetix.utlis.CustomProgressDialog;
import com.garbetix.utlis.Http;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 采购现货
 * 
 */
public class Procurement extends Fragment {
	private ListView list_procurement;
	/**
	 * Holds only the most recently parsed page, not every row. It is null until a page parses, and
	 * null again after a page that parses to null; onPreExecute shows the loading dialog only
	 * while it is null.
	 */
	private List<Map<String, String>> list;
	private CustomProgressDialog dialog;
	private LvAdapter adapter;
	private LinearLayout linearlayout_many;
	private TextView text_many;
	/**
	 * 1-based page number appended to the request URL. Starts at 1 and is incremented before each
	 * footer request.
	 */
	private int page;
	/**
	 * Last position passed to getView. It is restored with setSelection after each page, so the
	 * list stays near the rows the user was viewing.
	 */
	private int listview_position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_procurement, null);
		// Must exist before initData, because the first request's onPostExecute appends to it.
		adapter = new LvAdapter(getActivity());
		initData(view);
		return view;
	}

	public void initData(View view) {
		dialog = CustomProgressDialog.createDialog(getActivity());
		list_procurement = (ListView) view.findViewById(R.id.list_procurement);
		// The counter is reset before the first request so that the first URL ends in "/p/1".
		page = 1;
		new ProcurementAsyncTask().execute("http://www.paperhub.example/Api/Purchase/getPurchaseList/order/1/p/" + page);
		Log.e("new ProcurementAsyncTask()---》》", "http://www.paperhub.example/Api/Purchase/getPurchaseList/order/1/p/" + page);
		
		View footViewLayout = LayoutInflater.from(getActivity()).inflate(R.layout.listview_footer_view, null);
		linearlayout_many = (LinearLayout) footViewLayout.findViewById(R.id.linearlayout_many);
		text_many = (TextView) footViewLayout.findViewById(R.id.text_many);
		// The footer is added here, before any adapter is set on the list.
		list_procurement.addFooterView(footViewLayout);
		linearlayout_many.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The counter is not rolled back when a request returns nothing, so the next click
				// asks for the page after it. For example, clicks after page 1 request pages 2,
				// then 3, whatever page 2 returned.
				page = page + 1;
				new ProcurementAsyncTask().execute("http://www.paperhub.example/Api/Purchase/getPurchaseList/order/1/p/" + page);
				Log.e("new ProcurementAsyncTask()---》》", "http://www.paperhub.example/Api/Purchase/getPurchaseList/order/1/p/" + page);
			}
		});
	}

	/**
	 * 获取网络数据
	 * 
	 */
	class ProcurementAsyncTask extends AsyncTask<String, Void, byte[]> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading dialog is shown only for the first load. Later pages load without it
			// while list holds data.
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
			// A null result means Http.getData returned nothing. The dialog is closed and the rows
			// already shown stay unchanged.
			if (result == null) {
				dialog.dismiss();
				return;
			}
			String str = null;
			try {
				// The response body is decoded as UTF-8 before it is parsed.
				str = new String(result, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Log.e("===个人中心==>>>", str);
			// Replaces list with this page's rows, or with null when the parser returns nothing.
			list = SpecialPaperJson.getSpecialPaperJson(str);
			if (list != null) {
				Log.e("list--->>", list.size() + "");
				adapter.addData(list);
				// setAdapter is called again on every page, which resets the scroll position.
				// setSelection then moves the list back to listview_position.
				list_procurement.setAdapter(adapter);
				// Transcript mode is disabled so that adding rows does not scroll the list to the
				// bottom.
				list_procurement.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
				list_procurement.setSelection(listview_position);
				adapter.notifyDataSetChanged();
				Log.e("-setSelection(listview_position);--->", listview_position + "");
			} else {
				// A null parse is treated as the end of the data, and a toast tells the user so.
				Toast.makeText(getActivity(), "亲，没有数据了！",
						Toast.LENGTH_SHORT).show();
			}
			dialog.dismiss();
		}
	}

	/**
	 * Accumulates the rows of every loaded page in its own list, which is separate from the
	 * fragment's list field.
	 */
	class LvAdapter extends BaseAdapter {
		private Context context;
		private List<Map<String, String>> list;

		public LvAdapter(Context context) {
			Log.e("111111", "11111--->>");
			this.list = new ArrayList<Map<String, String>>();
			this.context = context;

		}
		/**
		 * Appends the page without removing duplicates, so rows the server repeats on two pages
		 * appear twice.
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
			// Row ids are list positions, not the listing's "id" value.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Because getView runs for each row drawn, this ends up holding the last row rendered,
			// not a row the user chose.
			listview_position = position;
			Log.e("-getView(listview_position);--->", listview_position + "");
			Log.e("111111", "222222--->>");
			// The id is captured here so that the click listener opens the row it was bound for.
			final String id = list.get(position).get("id");
			ViewShortHolder viewShortHolder;
			// Views are recycled, and the holder keeps the child views so findViewById runs once
			// per inflated row.
			if (convertView == null) {
				viewShortHolder = new ViewShortHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_listview_procuement, null);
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
			// The listener is set again on every bind, so a recycled row never keeps an earlier
			// row's id.
			viewShortHolder.button_procuement
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferenceHelper helper_login = new SharedPreferenceHelper(
									getActivity(), "login_state");
							String login_state = (String) helper_login.getLoginState()
									.get("login_state");
							// The user counts as logged in only when the stored value equals the
							// text "login_state". Any other value opens the login screen.
							if(login_state.equals("login_state")){
								Intent intent = new Intent(getActivity(), SpotDetailsActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("id", id);
								intent.putExtras(bundle);
								startActivity(intent);
								Log.e("跳轉----》》", id);
								Log.e("--login_state.equals()-->>", login_state);
							}else{
								Intent intent = new Intent(getActivity(), LoginActivity.class);
								startActivity(intent);
							}

						}
					});
			return convertView;
		}

		/**
		 * Caches the child views of one inflated row, and is stored in that row's tag.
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
