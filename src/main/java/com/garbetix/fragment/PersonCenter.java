/*
 * Shows the personal center screen and loads the user's profile. onCreateView reads the saved
 * username, initData finds the views and hides the profile rows when the user is not logged in,
 * and RelativeLayoutListener wires each row; an AsyncTask then posts the username to the profile
 * endpoint. The HTTP success callback hands the raw body to the handler as message 0x1001, and the
 * handler parses it with PersonDataJson, fills the text views and saves trader details and mid to
 * preferences. Those saved values are read later by the phone row here and by Home's banner.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garbetix.Json.PersonDataJson;
import com.garbetix.R;
import com.garbetix.activity.LoginActivity;
import com.garbetix.personcenter.MyDataActivity;
import com.garbetix.personcenter.MyProcurementActivity;
import com.garbetix.personcenter.MySpecialPaperActivity;
import com.garbetix.personcenter.MySupplyActivity;
import com.garbetix.personcenter.SetActivity;
import com.garbetix.personcenter.WeixinActivity;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonCenter extends Fragment {

	private TextView text_username, text_trader_name, text_trader_phone;
	private TextView text_company;
	private TextView text_no_login;
	private RelativeLayout relativelayout_login, relativelayout_supply,
			relativelayout_purchase, relativelayout_specialpaper,
			relativelayout_weixin, relativelayout_set, relativelayout_phone;

	private List<Map<String, String>> list;
	/**
	 * Username read from preferences in onCreateView; the background task reads its own copy
	 * rather than using this field.
	 */
	private String phone;
	private View view_phone_up, view_phone_downd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_person_center, null);
		// initData must run before RelativeLayoutListener, because the listeners are attached to
		// the fields it assigns.
		initData(view);
		SharedPreferenceHelper helper = new SharedPreferenceHelper(
				getActivity(), "username");
		phone = (String) helper.getUsernameMessge().get("username");
		Log.e("---PersonCenter--->>", phone);
		Log.e("---PersonCenter--->>", "sdhgfhakjfha");

		RelativeLayoutListener();
		// The profile request is started last, after the views and listeners exist, so the handler
		// has views to fill when the reply arrives.
		new MyPersonDataASyncTask().execute(new String[] { "http://www.papertrade.example/Api/Member/getBaseInfo" });

		return view;
	}

	public void initData(View view) {
		relativelayout_login = (RelativeLayout) view
				.findViewById(R.id.relativelayout_login);
		relativelayout_supply = (RelativeLayout) view
				.findViewById(R.id.relativelayout_supply);
		relativelayout_purchase = (RelativeLayout) view
				.findViewById(R.id.relativelayout_purchase);
		relativelayout_specialpaper = (RelativeLayout) view
				.findViewById(R.id.relativelayout_specialpaper);
		relativelayout_weixin = (RelativeLayout) view
				.findViewById(R.id.relativelayout_weixin);
		relativelayout_set = (RelativeLayout) view
				.findViewById(R.id.relativelayout_set);
		relativelayout_phone = (RelativeLayout) view
				.findViewById(R.id.relativelayout_phone);

		text_username = (TextView) view.findViewById(R.id.text_username);
		text_company = (TextView) view.findViewById(R.id.text_company);
		text_trader_name = (TextView) view.findViewById(R.id.text_trader_name);
		text_trader_phone = (TextView) view
				.findViewById(R.id.text_trader_phone);
		text_no_login = (TextView) view.findViewById(R.id.text_no_login);

		view_phone_up = (View) view.findViewById(R.id.view_phone_up);
		view_phone_downd = (View) view.findViewById(R.id.view_phone_downd);

		SharedPreferenceHelper helper_login = new SharedPreferenceHelper(
				getActivity(), "login_state");
		String login_state = (String) helper_login.getLoginState().get(
				"login_state");
		// Logged in: hide the "no login" text. Otherwise hide the username, company, phone row and
		// the view_phone_up and view_phone_downd views.
		if (login_state.equals("login_state")) {
			text_no_login.setVisibility(View.GONE);
		} else {
			text_username.setVisibility(View.GONE);
			text_company.setVisibility(View.GONE);
			relativelayout_phone.setVisibility(View.GONE);
			view_phone_up.setVisibility(View.GONE);
			view_phone_downd.setVisibility(View.GONE);
		}

	}

	// 网络请求，获取我的信息
	class MyPersonDataASyncTask extends AsyncTask<String, Void, Void> {

		/**
		 * Reads the username from preferences again and sends it as the POST body parameter
		 * "username" to the URL in params[0]; the result comes back through the HttpUtils
		 * callback, not through this return value.
		 */
		@Override
		protected Void doInBackground(String... params) {
			RequestParams requestParams = new RequestParams();
			SharedPreferenceHelper helper = new SharedPreferenceHelper(
					getActivity(), "username");
			String phone = (String) helper.getUsernameMessge().get(
					"username");
			Log.e("---httpResetPassword--->>", phone);

			requestParams.addBodyParameter("username", phone);
			httpPersonData(requestParams, params[0]);
			return null;
		}

	}

	/** 使用Handler分发消息 */
	Handler handler = new Handler() {
		// The no-argument Handler is bound to the looper of the thread that built the fragment, so
		// profile data is applied to the views here rather than inside the network callback.
		@Override
		public void handleMessage(Message msg) {
			// 0x1001 is the what value set in onSuccess; any other message is ignored.
			if (msg.what == 0x1001) {
				String data = (String) msg.obj;
				Log.e("---handleMessage--->.", data);
				Map<String, String> map = PersonDataJson.getPersonDataJson(data);
				// A null map means PersonDataJson produced nothing, and the views keep whatever
				// they showed before.
				if (map != null) {
					Log.e("----map--->>", map.size() + "");
					text_username.setText(map.get("user_user"));
					text_company.setText(map.get("user_company"));
					text_trader_name.setText(map.get("trader"));
					text_trader_phone.setText(map.get("trader_phone"));
					SharedPreferenceHelper helper_trader = new SharedPreferenceHelper(
							getActivity(), "trader");
					// The trader name and phone saved here are what the phone row's click handler
					// later reads to dial.
					helper_trader.saveTraderMessage(map.get("trader"),
							map.get("trader_phone"));
					Log.e("---SharedPreferenceHelper---->>", map.get("trader"));

					SharedPreferenceHelper helper_mid = new SharedPreferenceHelper(
							getActivity(), "mid");
					// mid is stored for Home's banner, which appends it as user_id when opening
					// the activity page.
					helper_mid.saveMidMessge(map.get("mid"));
					Log.e("---SharedPreferenceHelper--mid-->>", map.get("mid"));
				}

			}

		};
	};

	// 连接http
	public void httpPersonData(RequestParams params, String uploadHost) {
		// A new HttpUtils is created per request; send posts the params to uploadHost and reports
		// back through the callback.
		HttpUtils http = new HttpUtils();
		// 发送请求
		http.send(HttpRequest.HttpMethod.POST, uploadHost, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 返回数据
						Log.e("==onSuccess===str=====>>>>", responseInfo.result
								+ "");
						// 转换/传递给主线程
						String strr = responseInfo.result;
						try {
							JSONObject o;
							o = new JSONObject(strr);
							int status = o.getInt("status");
							String message = o.getString("message");
							
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						// The full response body is forwarded unchanged whether or not the JSON
						// parse above succeeded; the handler does the real parsing.
						String str = responseInfo.result;
						// Message.obtain takes a message from the global pool instead of
						// allocating one each time.
						Message mes = Message.obtain();
						mes.what = 0x1001;
						mes.obj = str;
						// 发送消息
						handler.sendMessage(mes);
						
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {

						// Failures are only logged, so the text views keep their layout defaults.
						Log.e("=====onFailure=====>>>>", arg1);
					}
				});

	}

	/** 设置按钮点击动作 */
	public void RelativeLayoutListener() {
		// login_state is read once when the listeners are wired and captured as final, so a later
		// login is not seen by these handlers until the view is created again.
		SharedPreferenceHelper helper_login = new SharedPreferenceHelper(
				getActivity(), "login_state");
		final String login_state = (String) helper_login.getLoginState().get(
				"login_state");
		if (login_state != null) {
			Log.e("--RelativeLayoutListener-->>", login_state);
		}

		relativelayout_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logged-in users open their profile data screen; anyone else is sent to
				// LoginActivity. The supply, purchase and special-paper rows follow the same
				// pattern.
				if (login_state.equals("login_state")) {
					Intent intent = new Intent(getActivity(),
							MyDataActivity.class);
					startActivity(intent);
					Log.e("--login_state.equals()-->>", login_state);
				} else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		relativelayout_supply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (login_state.equals("login_state")) {
					Intent intent = new Intent(getActivity(),
							MySupplyActivity.class);
					startActivity(intent);
					Log.e("--login_state.equals()-->>", login_state);
				} else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
		});

		relativelayout_purchase.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (login_state.equals("login_state")) {
					Intent intent = new Intent(getActivity(),
							MyProcurementActivity.class);
					startActivity(intent);
					Log.e("--login_state.equals()-->>", login_state);
				} else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
		});

		relativelayout_specialpaper
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (login_state.equals("login_state")) {
							Intent intent = new Intent(getActivity(),
									MySpecialPaperActivity.class);
							startActivity(intent);
							Log.e("--login_state.equals()-->>", login_state);
						} else {
							Intent intent = new Intent(getActivity(), LoginActivity.class);
							startActivity(intent);
						}
					}
				});

		relativelayout_weixin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The weixin and settings rows open without any login check.
				Intent intent = new Intent(getActivity(), WeixinActivity.class);
				startActivity(intent);
			}
		});

		relativelayout_set.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SetActivity.class);
				startActivity(intent);
			}
		});

		relativelayout_phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferenceHelper helper_trader = new SharedPreferenceHelper(
						getActivity(), "trader");
				// The trader values come from what the handler saved after the profile loaded;
				// when the map is null, the click does nothing.
				Map<String, Object> map = helper_trader.getTraderMessage();
				if (map != null) {
					String phone = "tel:" + map.get("trader_phone");
					// ACTION_DIAL opens the dialer with the trader's number filled in and leaves
					// placing the call to the user.
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(phone));
					startActivity(intent);
				} 
			}
		});
	}
}
