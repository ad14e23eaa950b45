/*
 * Shows a form for publishing a supply listing and submits it to the server as a POST. On start it
 * fetches category and province lists in the background and loads them into spinners. Picking a
 * category fetches its brand list, and picking a province fetches its city list. Each spinner
 * listener stores the chosen id in a field, and addParams reads those fields together with the
 * saved location and the logged-in user's name to build the request body. uploadMethod sends that
 * body and turns the server's status code into a toast or a move to MySupplyActivity.
 */
package com.garbetix.personcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garbetix.Json.ConstantlyJson;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.CloseAllActivity;
import com.garbetix.utlis.Http;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseSupplyActivity extends Activity {

	private Spinner spinner_page_type, spinner_brand_id;
	private EditText edit_weight, edit_weight_num;
	private Spinner spinner_weight_unit, spinner_format, spinner_rank;
	private Spinner spinner_province_id, spinner_city_id;
	private EditText edit_price, edit_desc;
	private ImageButton imageButton_exit;
	private Button button_submit;

	/**
	 * Rebuilt by addParams on every submit, so the instance created in initData is replaced before
	 * anything is sent.
	 */
	private RequestParams params;// xUtils设置
	/**
	 * Set only by the spinner listeners; each stays null until a list loads and an item with a
	 * non-null id is selected.
	 */
	private String pageType, brandId, provinceId, regionId;// 下拉框选中的id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.activity_release_supply);
		CloseAllActivity.getInstance().addActivity(this);

		// initData calls findViewById, so it must run after setContentView or every lookup returns
		// null.
		initData();
	}

	public void initData() {

		params = new RequestParams();// xUtils设置参数

		spinner_page_type = (Spinner) findViewById(R.id.spinner_page_type);
		spinner_brand_id = (Spinner) findViewById(R.id.spinner_brand_id);
		edit_weight = (EditText) findViewById(R.id.edit_weight);
		edit_weight_num = (EditText) findViewById(R.id.edit_weight_num);
		spinner_weight_unit = (Spinner) findViewById(R.id.spinner_weight_unit);
		spinner_format = (Spinner) findViewById(R.id.spinner_format);
		spinner_rank = (Spinner) findViewById(R.id.spinner_rank);

		spinner_province_id = (Spinner) findViewById(R.id.spinner_province_id);
		spinner_city_id = (Spinner) findViewById(R.id.spinner_city_id);
		edit_price = (EditText) findViewById(R.id.edit_price);
		edit_desc = (EditText) findViewById(R.id.edit_desc);
		imageButton_exit = (ImageButton) findViewById(R.id.imageButton_exit);
		button_submit = (Button) findViewById(R.id.button_submit);

		imageButton_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		button_submit.setOnClickListener(new View.OnClickListener() {// 提交按钮

					@Override
					public void onClick(View v) {
						// addParams has to run first: uploadMethod sends whatever params holds,
						// and addParams is what refreshes it from the current selections and text.
						addParams();// 方法POST的请求参数
						uploadMethod(params,
								"http://www.supply-market.example/Api/Product/releaseStockInfo");// 上传方法
					}
				});

		// 页面类型
		new MyPageASyncTask()
				.execute("http://www.supply-market.example/Api/Public/getSecondCategory");

		// 省份
		new MyProviceASyncTask()
				.execute("http://www.supply-market.example/Api/Public/getProvinveList");

	}

	/**
	 * Collects every POST field from three sources: the "LocationState" preferences for longitude
	 * and latitude, the application's user bean for the username, and the form itself.
	 */
	public void addParams() {
		/* 获取发布信息用户定位数据 */
		SharedPreferenceHelper mLocation = new SharedPreferenceHelper(
				getApplicationContext(), "LocationState");
		Map<String, Object> locationState = mLocation.getLocationState();

		// The cast assumes the helper stored both coordinates as Strings; any other type throws
		// ClassCastException here.
		String Longitude = (String) locationState.get("Longitude");
		String Latitude = (String) locationState.get("Latitude");
		Log.e("Longitude-->>", Longitude);
		Log.e("Latitude-->>", Latitude);

		/* 获取发布信息的用户名 */
		SharedPreferenceHelper username = new SharedPreferenceHelper(
				getApplicationContext(), "username");
		String uname = MyApplication.getInstance().getUserBean().getUser_user();

		Log.e("username-->>", uname);

		/* 添加POST参数 */
		params = new RequestParams();
		// Spinner ids are only sent when set; for example, if the province list never loaded,
		// provinceId is null and no province_id field is added.
		if (pageType != null)
			params.addBodyParameter("page_type", pageType);
		if (brandId != null)
			params.addBodyParameter("brand_id", brandId);
		if (provinceId != null)
			params.addBodyParameter("province_id", provinceId);
		if (regionId != null)
			params.addBodyParameter("region_id", regionId);
		params.addBodyParameter("username", uname);// 发布者
		params.addBodyParameter("longitude", Longitude);
		params.addBodyParameter("latitude", Latitude);
		
		// Text fields are sent exactly as typed, so a blank field goes out as an empty string and
		// is left to the server to reject.
		params.addBodyParameter("weight", edit_weight.getText().toString());//重量Edittext
		// Format, rank and weight unit are sent as the selected item's display text, not as an id.
		params.addBodyParameter("format", spinner_format.getSelectedItem().toString());//规格
		params.addBodyParameter("rank", spinner_rank.getSelectedItem().toString());//等级
		params.addBodyParameter("weight_unit", spinner_weight_unit.getSelectedItem().toString());//重量单位
		params.addBodyParameter("weight_num", edit_weight_num.getText().toString());//回收数量
		params.addBodyParameter("price", edit_price.getText().toString());//期望价格
		params.addBodyParameter("desc", edit_desc.getText().toString());//物品描述
	}

	/**
	 * Sends params to uploadHost through xUtils and handles the reply in the callback, not in the
	 * return value.
	 */
	public void uploadMethod(RequestParams params, String uploadHost) {

		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, uploadHost, params,

		new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 请求成功
						// 输出下返回数据
						Log.e("=====onSuccess=====>>>>",
								"" + responseInfo.result);

						String data = responseInfo.result;
						JSONObject jsonDatas;
						try {
							if (data != null) {
								jsonDatas = new JSONObject(data);
								// A reply without an integer "status" throws JSONException here;
								// it is caught below and the user sees no toast.
								int status = jsonDatas.getInt("status");
								Log.e("-----status----->>", "" + status);
								Log.e("-----status---if-->>", "" + status);
								// Handled codes are 10002 success, 10001 failure, 10003 incomplete
								// input and 10005 duplicate; any other code produces no feedback.
								if (status == 10002) {// 提交成功
									Intent intent = new Intent(
											getApplicationContext(),
											MySupplyActivity.class);
									// This form is not finished, so it stays on the back stack
									// beneath MySupplyActivity.
									startActivity(intent);
									Toast.makeText(getApplicationContext(),
											"提交成功！", Toast.LENGTH_SHORT).show();
								}
								else if (status == 10001) {// 提交失败
									Toast.makeText(getApplicationContext(),
											"亲，提交失败！", Toast.LENGTH_SHORT).show();
								}
								else if (status == 10003) {// 信息填入不完整
									Toast.makeText(getApplicationContext(),
											"亲，信息填入不完整!", Toast.LENGTH_SHORT).show();
								}
								else if (status == 10005) {// 数据已存在
									Toast.makeText(getApplicationContext(),
											"亲，数据已经存在!", Toast.LENGTH_SHORT).show();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// 请求失败
						Log.e("=====onFailure=====>>>>", error.getExceptionCode()
								+ ":" + msg);
						// Network or HTTP errors show the same message as server status 10001.
						Toast.makeText(getApplicationContext(),
								"亲，提交失败！", Toast.LENGTH_SHORT).show();

					}
				});
	}

	/**
	 * Receives only touches that no child view consumed, so tapping empty space hides the
	 * keyboard. Returns false when nothing has focus, leaving the event unhandled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击空白处，隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View focus = ReleaseSupplyActivity.this.getCurrentFocus();
		if (focus == null) {
			return false;
		}
		return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	// 页面类型
	class MyPageASyncTask extends AsyncTask<String, Integer, String> {
		/**
		 * Downloads the category list off the main thread and decodes it as UTF-8; a null download
		 * returns null and onPostExecute stops early.
		 */
		@Override
		protected String doInBackground(String... params) {
			// 开始请求数据
			byte[] b = Http.getData(params[0]);
			String result = null;
			// 请求数据成功
			if (b != null) {
				try {
					result = new String(b, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				return result;
			}
			return null;
		}

		// 在主线程
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// On a failed fetch the category spinner stays empty and no brand request is ever
			// made.
			if (result == null)
				return;
			Log.e("========result======", result);
			// 解析数据 list map类型
			final List<Map<String, String>> list = ConstantlyJson
					.getPageJson(result);// 页面类型

			// 初始化spinner单元格
			final SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(), list, R.layout.item_spinner,
					new String[] { "name" }, new int[] { R.id.textView2, });
			// 加载spinner适配器(存放适配器的数组)
			spinner_page_type.setAdapter(adapter);
			// 设置提示字符
			spinner_page_type.setPrompt("请输入");
			// 设置监听器
			spinner_page_type
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						// 选中后触发的
						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							// arg2 is the position in list, which matches the adapter order.
							// Setting a non-empty adapter makes the spinner select position 0, so
							// the brand list for the first category loads without any tap.
							String id = list.get(arg2).get("id");
							if (id != null)
								pageType = id;
							// 选中后选择获取品牌列表
							new MyBrandASyncTask()
									.execute("http://www.supply-market.example/Api/Public/getBrandList/pid/" + id);

						}
						// 没选中的
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});

		}
	}

	// 品牌
	class MyBrandASyncTask extends AsyncTask<String, Integer, byte[]> {
		/**
		 * Fetches the URL and, when that result is non-null, fetches it a second time and returns
		 * the second result; otherwise returns null.
		 */
		@Override
		protected byte[] doInBackground(String... params) {
			// 开始请求数据
			return Http.getData(params[0]) != null ? Http.getData(params[0])
					: null;
		}

		// 在主线程
		@Override
		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			String s = null;
			// 请求数据成功
			if (result == null)
				return;
			try {
				s = new String(result, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Brands are parsed by the same parser as categories, so each entry is read through
			// its "id" and "name" keys.
			final List<Map<String, String>> list = ConstantlyJson
					.getPageJson(s);// 解析Json

			final SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(), list, R.layout.item_spinner,
					new String[] { "name" }, new int[] { R.id.textView2, });

			// Every category change starts a new task that replaces this adapter and listener, and
			// the new first item's id overwrites brandId.
			spinner_brand_id.setAdapter(adapter);
			spinner_brand_id.setPrompt("请输入");
			spinner_brand_id
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							String id = list.get(arg2).get("id");
							if (id != null)
								brandId = id;

						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}

					});

		}
	}

	// 省份
	class MyProviceASyncTask extends AsyncTask<String, Integer, String> {
		/**
		 * Same download-and-decode flow as the category task, applied to the province list.
		 */
		@Override
		protected String doInBackground(String... params) {
			// 开始请求数据
			byte[] b = Http.getData(params[0]);
			String result = null;
			// 请求数据成功
			if (b != null) {
				try {
					result = new String(b, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				return result;
			}
			return null;
		}

		// 在主线程
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result == null)
				return;
			Log.e("========result======", result);
			// 解析数据 list map类型
			final List<Map<String, String>> list = ConstantlyJson
					.getProviceJson(result);// 省份

			// Logs the number of provinces parsed, which shows an empty list at a glance.
			Log.e("spinner_province_id.setAdapter(adapter);",
					list.size() + "");
			// 初始化spinner单元格
			final SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(), list, R.layout.item_spinner,
					new String[] { "region_name" }, new int[] { R.id.textView2, });
			// 加载spinner适配器(存放适配器的数组)
			spinner_province_id.setAdapter(adapter);
			// 设置提示字符
			spinner_province_id.setPrompt("请输入");
			// 设置监听器
			spinner_province_id
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						// 选中后触发的
						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							// A province's region_id is both the province_id sent on submit and
							// the pid used to request its cities.
							String id_city = list.get(arg2).get("region_id");// 省份id，城市选择用此作为pid

							if (id_city != null)
								provinceId = id_city;
							// 选中后获取城市列表
							new MyCityASyncTask()
									.execute("http://www.supply-market.example/Api/Public/getCityList/pid/" + id_city);

						}

						// 没选中的
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});

		}
	}

	// 城市
	class MyCityASyncTask extends AsyncTask<String, Integer, byte[]> {
		/**
		 * Same double fetch as the brand task: a successful first download is followed by a
		 * second, and the second result is returned.
		 */
		@Override
		protected byte[] doInBackground(String... params) {
			// 开始请求数据
			return Http.getData(params[0]) != null ? Http.getData(params[0])
					: null;
		}

		// 在主线程
		@Override
		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			String s = null;
			// 请求数据成功
			if (result == null)
				return;
			try {
				s = new String(result, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Cities use their own parser but share the province key names, so the adapter reads
			// "region_name" and the listener reads "region_id".
			final List<Map<String, String>> list = ConstantlyJson
					.getCityJson(s);
			final SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(), list, R.layout.item_spinner,
					new String[] { "region_name" }, new int[] { R.id.textView2, });

			spinner_city_id.setAdapter(adapter);
			spinner_city_id.setPrompt("请输入");
			spinner_city_id
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							// The chosen city's region_id is what addParams later sends as
							// region_id, replacing any city picked before.
							String id_city = list.get(arg2).get("region_id");
							if (id_city != null)
								regionId = id_city;

						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}

					});

		}
	}
}
