/*
 * Shows a paged list of paper activity entries downloaded over HTTP, with a footer that loads the
 * next page. onCreateView creates the adapter and then calls initData, which requests page 1 and
 * wires the footer to request later pages. Each SpecialPaperAsyncTask downloads bytes in the
 * background, then parses them with SpecialPaperJson on the UI thread and appends the rows to the
 * adapter. A row's button checks the stored login state and opens either the details screen with
 * that row's id or the login screen.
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
import com.garbetix.activity.SpecailPaperDetailsActivity;
import com.garbetix.utlis.CustomProgressDialog;
import com.garbetix.utlis.Http;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpecialPaper extends Fragment {
	private ListView list_procurement;
	private SpecialPaperAdapter adapter;
	/**
	 * Holds only the most recently parsed page, not every row, and is null until a page parses.
	 * onPreExecute shows the progress dialog only while this is null.
	 */
	private List<Map<String, String>> list;
	/**
	 * Set to the last position rendered by getView, and used by onPostExecute to scroll back after
	 * new rows are added.
	 */
	private int listview_position;
	/**
	 * Appended to the request path. It starts at 1 and each footer click adds one before
	 * requesting, so after two clicks the path ends in /p/3.
	 */
	private int page;
	private LinearLayout linearlayout_many;
	private TextView text_many;
	private CustomProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_special_paper, null);
		// The adapter must exist before initData starts a task, because onPostExecute appends to
		// it.
		adapter = new SpecialPaperAdapter(getActivity());
		initData(view);
		return view;
	}

	public void initData(View view) {
		dialog = CustomProgressDialog.createDialog(getActivity());
		list_procurement = (ListView) view.findViewById(R.id.list_procurement);
		page = 1;
		new SpecialPaperAsyncTask()
				.execute("http://www.paper-market.example/Api/Activity/getActivityList/order/1/p/"
						+ page);
		Log.e("new ProcurementAsyncTask()---》》",
				"http://www.paper-market.example/Api/Product/getProductList/order/1/p/"
						+ page);
		View footViewLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.listview_footer_view, null);
		linearlayout_many = (LinearLayout) footViewLayout
				.findViewById(R.id.linearlayout_many);
		// The footer is added here, before onPostExecute makes any setAdapter call.
		list_procurement.addFooterView(footViewLayout);
		// "load more" footer fetches the next page
		linearlayout_many.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The counter is never lowered, so a failed page is not retried by the next click.
				page++;
				new SpecialPaperAsyncTask()
						.execute("http://www.paper-market.example/Api/Activity/getActivityList/order/1/p/"+ page);
				Log.e("new ProcurementAsyncTask()---》》",
						"http://www.paper-market.example/Api/Activity/getActivityList/order/1/p/"
								+ page);
			}
		});
	}

	class SpecialPaperAdapter extends BaseAdapter {
		private Context context;
		private List<Map<String, String>> list;

		public SpecialPaperAdapter(Context context) {
			Log.e("111111", "11111--->>");
			this.list = new ArrayList<Map<String, String>>();
			this.context = context;
		}

		/**
		 * Appends rather than replaces, so earlier pages stay visible. The caller must call
		 * notifyDataSetChanged afterwards.
		 */
		public void addData(List<Map<String, String>> list) {
			this.list.addAll(list);
			Log.e("00000000000", this.list.size() + "");
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rendering order decides the value: whichever row is drawn last sets it.
			listview_position = position;
			Log.e("111111", "222222--->>");
			final ViewShortHolder viewShortHolder;
			// The id is captured per call, so the listener installed below opens the row now shown
			// even when the view is recycled.
			final String id = list.get(position).get("id");
			if (convertView == null) {
				viewShortHolder = new ViewShortHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_listview_special_paper, null);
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
			viewShortHolder.text_weight.setText(list.get(position).get("weight"));
			viewShortHolder.text_price.setText(list.get(position).get("price"));
			viewShortHolder.button_procuement
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferenceHelper helper_login = new SharedPreferenceHelper(
									getActivity(), "login_state");
							String login_state = (String) helper_login.getLoginState()
									.get("login_state");
							// Login is read at click time. Only the exact value "login_state"
							// opens the details screen; any other value sends the user to login.
							if (login_state.equals("login_state")) {
								Intent intent = new Intent(getActivity(),
										SpecailPaperDetailsActivity.class);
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

		class ViewShortHolder {
			private TextView text_brand, text_type_name, text_weight,
					text_price;
			private Button button_procuement;
		}
	}

	/**
	 * doInBackground runs off the UI thread, while onPreExecute and onPostExecute run on it and
	 * may touch views.
	 */
	class SpecialPaperAsyncTask extends AsyncTask<String, Void, byte[]> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (list == null) {
				dialog.setMessage("拼命加载中。。。");
				dialog.setCancelable(true);
				dialog.show();
			}
		}

		@Override
		protected byte[] doInBackground(String... params) {
			byte[] b = Http.getData(params[0]);
			if (b == null) {
				b = null;
			}
			return b;
		}

		@Override
		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			// A null download shows a short toast only if the fragment is still attached, since
			// getActivity() is then non-null. The dialog is still dismissed.
			if (result == null) {
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "亲，没有数据了！", Toast.LENGTH_SHORT)
							.show();
				}
				dialog.dismiss();
				return;
			}
			String str = null;
			try {
				// UTF-8 is a charset every Java platform must support, so this catch is not
				// expected to run.
				str = new String(result, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Log.e("===个人中心==>>>", str);
			list = SpecialPaperJson.getSpecialPaperJson(str);
			if (list != null) {
				Log.e("list--->>", list.size() + "");
				adapter.addData(list);
				// setAdapter is called on every page, which resets the scroll position. Transcript
				// mode is disabled so new rows do not force a jump to the bottom, and setSelection
				// then returns to the last rendered row.
				list_procurement.setAdapter(adapter);
				list_procurement.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
				adapter.notifyDataSetChanged();
				list_procurement.setSelection(listview_position);
			} else if (getActivity() != null) {
				Toast.makeText(getActivity(), "亲，没有数据了！", Toast.LENGTH_SHORT)
						.show();
			}
			dialog.dismiss();
		}
	}
}
