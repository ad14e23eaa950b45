/*
 * Backs a form that publishes a special-price paper offer. onCreate wires the buttons and starts
 * two background loads that fill the paper-type and province spinners. Choosing a paper type then
 * loads its brands, and choosing a province loads its cities, so these spinners fill in a chain.
 * On submit, addParams rebuilds the shared params from the spinner selections, the typed fields,
 * the stored location and the logged-in username. uploadMethod then POSTs them and reacts to the
 * numeric status in the JSON reply.
 */
package com.garbetix.personcenter;

import android.app.Activity;
import android.content.Context;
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

/**
 * 发布特价纸
 */
public class ReleaseSpecialPaperActivity extends Activity {
	/**
	 * Replaced on each submit. addParams rebuilds it from the current page_type, brand_id,
	 * province_id and region_id selections and the typed fields.
	 */
	private RequestParams params;
	/**
	 * Paper type, brand, province and city are filled from the server with Map rows and sent by id
	 * through addSelectedId. Weight unit, format and rank are sent as the toString of their
	 * selected item.
	 */
	private Spinner spinner_page_type,
	spinner_brand_id,
	spinner_weight_unit,
	spinner_format,
	spinner_rank,
	spinner_province_id,
	spinner_city_id;
	/**
	 * Sent exactly as typed, with no checks here; empty text is posted as an empty string, and
	 * incomplete input is left to the server's status 10003 reply.
	 */
	private EditText edit_weight,
	edit_weight_num,
	edit_price,
	edit_desc;
	private ImageButton imageButton_exit;
	private Button button_submit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_release_special_paper);
		// initData must follow setContentView, since every findViewById in it depends on the
		// inflated layout.
		CloseAllActivity.getInstance().addActivity(this);
		initData();
	}
	
	/**
	* @Title: initData 
	* @Description: TODO(初始化数据，包括spinner) 
	* @return void    返回类型 
	 */
	public void initData() {
		// 初始化
		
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
		// If submit is pressed before a spinner load finishes, that spinner has no adapter and
		// getSelectedItem returns null, so addSelectedId leaves its id out of the request.
		button_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addParams();
				// addParams runs first so params holds the text fields, location and current
				// spinner ids before the POST.
				uploadMethod(params, "http://www.paper-market.example/Api/Activity/releaseActivityInfo");
			}
		});
		// 初始化spinner，纸张类型
		new MyPageASyncTask()
		.execute("http://www.paper-market.example/Api/Public/getSecondCategory");
		// 初始化spinner，省市
		new MyProviceASyncTask()
		.execute("http://www.paper-market.example/Api/Public/getProvinveList");
		
	}
	
	/**
	* @Title: addParams 
	* @Description: TODO(得到所有的参数) 
	* @return void    返回类型 
	 */
	public void addParams() {
		// Location is read from the "LocationState" preference file; the username is the logged-in
		// user's.
		SharedPreferenceHelper sharedPreferenceHelper_LocationState = new SharedPreferenceHelper(getApplicationContext(), "LocationState");
		// Both values are cast to String, so the stored location entries must be strings.
		Map<String, Object> map = sharedPreferenceHelper_LocationState.getLocationState();
		String Longitude = (String) map.get("Longitude");
		String Latitude = (String) map.get("Latitude");
		Log.e("Longitude-->>", Longitude);
		Log.e("Latitude-->>", Latitude);
		SharedPreferenceHelper sharedPreferenceHelper_username = new SharedPreferenceHelper(getApplicationContext(), "username");
		// The username comes from the application-wide user bean, not from a preference file.
		String username = MyApplication.getInstance().getUserBean().getUser_user();
		Log.e("username-->>", username);
		
		// A fresh RequestParams on each submit keeps repeated taps from piling up duplicate body
		// parameters.
		params = new RequestParams();
		addSelectedId(spinner_page_type, "id", "page_type");
		addSelectedId(spinner_brand_id, "id", "brand_id");
		// Province and city rows carry their id under region_id; the city's id is posted under the
		// name region_id and the province's under province_id.
		addSelectedId(spinner_province_id, "region_id", "province_id");
		addSelectedId(spinner_city_id, "region_id", "region_id");
		params.addBodyParameter("username", username);
		params.addBodyParameter("longitude", Longitude);
		params.addBodyParameter("latitude", Latitude);
		params.addBodyParameter("weight", edit_weight.getText().toString());
		// These three spinners must have a selected item, because toString is called on it with no
		// null check.
		params.addBodyParameter("format", spinner_format.getSelectedItem().toString());
		params.addBodyParameter("rank", spinner_rank.getSelectedItem().toString());
		params.addBodyParameter("weight_unit", spinner_weight_unit.getSelectedItem().toString());
		params.addBodyParameter("weight_num", edit_weight_num.getText().toString());
		params.addBodyParameter("price", edit_price.getText().toString());
		params.addBodyParameter("desc", edit_desc.getText().toString());

	}

	/**
	 * Reads one id out of the selected Map row. For example, a selected row {id=12, name=...} with
	 * key "id" and name "page_type" adds page_type=12. A row that is not a Map, or that lacks the
	 * key, adds nothing.
	 */
	private void addSelectedId(Spinner spinner, String key, String name) {
		Object item = spinner.getSelectedItem();
		if (item instanceof Map) {
			Object id = ((Map<?, ?>) item).get(key);
			if (id != null) {
				params.addBodyParameter(name, id.toString());
			}
		}
	}

	/**
	* @Title: uploadMethod 
	* @Description: TODO(提交数据至服务器) 
	* @param @param params
	* @param @param uploadHost
	* @return void    返回类型 
	 */
    public void uploadMethod(RequestParams params, String uploadHost) {  
	   // A new HttpUtils is made on each call; send returns at once and the result arrives in the
	   // callback below.
	   HttpUtils http = new HttpUtils();
        //first:RequestMethod second: url third:post请求回调
		http.send(HttpRequest.HttpMethod.POST, uploadHost,
				params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("=====onSuccess=====>>>>", "" + responseInfo.result);
						String data = responseInfo.result;
						try {
							if (data != null) {
								// A reply with no status field, or one that is not JSON, throws
								// JSONException and ends in the failure toast below.
								int status = new JSONObject(data)
										.getInt("status");
								Log.e("-----status----->>", status + "");
								Log.e("-----status---if-->>", status + "");
								// 10001 means failure, 10002 means success and opens
								// MySpecialPaperActivity, 10003 means incomplete input and 10005
								// means the entry already exists. Any other status shows nothing.
								if (status == 10001) {
									Toast.makeText(getApplicationContext(), "亲，提交失败！",
											Toast.LENGTH_SHORT).show();
								} else if (status == 10002) {
									// 页面跳转
									Intent intent = new Intent(getApplicationContext(),
											MySpecialPaperActivity.class);
									// This form is not finished, so it stays on the back stack
									// under the list screen.
									startActivity(intent);
									Toast.makeText(getApplicationContext(), "提交成功！", Toast.LENGTH_SHORT).show();
								} else if (status == 10003) {
									Toast.makeText(getApplicationContext(), "亲，信息填入不完整!",
											Toast.LENGTH_SHORT).show();
								}else if(status==10005){
									Toast.makeText(getApplicationContext(), "亲，数据已经存在!", Toast.LENGTH_SHORT).show();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "亲，提交失败！",
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Network failures are logged and reported with a toast.
						Log.e("=====onFailure=====>>>>", error.getExceptionCode()+":"+msg);
						Toast.makeText(getApplicationContext(), "亲，提交失败！",
								Toast.LENGTH_SHORT).show();
					}
				});
	}
	
    /**
    * @Title: onTouchEvent 
    * @Description: TODO(非软键盘区域，点击隐藏软键盘) 
    * @param @param event
    * @param @return
    * @return boolean    返回类型 
     */
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		// onTouchEvent only gets touches that no child view consumed, so a tap on empty space
		// hides the keyboard. The return value is whether hiding happened.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view there is no window token to use, so the touch gets the default
		// handling.
		if (getCurrentFocus() == null) {
			return super.onTouchEvent(event);
		}
		boolean isClose = imm.hideSoftInputFromWindow(
				getCurrentFocus().getWindowToken(), 0);
		return isClose;
	}
	/**
	 * Fetches the paper-type list off the main thread and decodes it as UTF-8. onPostExecute runs
	 * on the UI thread and builds the spinner. A failed fetch yields null, and the spinner stays
	 * empty.
	 */
	class MyPageASyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			byte[] b = Http.getData(params[0]);
			if (b != null) {
				try {
					result = new String(b, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result == null)
				return;
			Log.e("========result======", result);
			final List<Map<String, String>> list = ConstantlyJson
					.getPageJson(result);
			// Each row's "name" is shown in textView2. The same row maps are what getSelectedItem
			// returns, which addSelectedId relies on for the "id" key.
			SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(), list,
					R.layout.item_spinner, new String[] { "name" },
					new int[] { R.id.textView2 });
			spinner_page_type.setAdapter(adapter);
			spinner_page_type.setPrompt("请输入");
			spinner_page_type
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						// Spinner also reports its first selection once an adapter is set, so
						// brands load for the first paper type with no tap needed.
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long rowId) {
							// The selected row's id is appended to the path as the parent for the
							// brand list.
							String id = list.get(position).get("id");
							// 根据纸张类型加载品牌
							new MyBrandASyncTask()
							.execute("http://www.paper-market.example/Api/Public/getBrandList/pid/"+id);
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}

	}
	
	/**
	 * Returns the raw bytes and decodes them on the UI thread in onPostExecute; a null fetch
	 * result leaves the brand spinner as it was.
	 */
	class MyBrandASyncTask extends AsyncTask<String, Integer, byte[]> {
		@Override
		protected byte[] doInBackground(String... params) {
			byte[] b = Http.getData(params[0]);
			if (b != null) {
				b = Http.getData(params[0]);
			}

			return b;
		}

		@Override
		protected void onPostExecute(byte[] result1) {
			super.onPostExecute(result1);
			if (result1 == null)
				return;
			String result = null;
			try {
				// If decoding fails, result stays null and that null is handed to getPageJson.
				result = new String(result1, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// Brands are parsed with the same getPageJson as paper types, so their rows use the
			// same "id" and "name" keys that the adapter and addSelectedId read.
			final List<Map<String, String>> list = ConstantlyJson
					.getPageJson(result);
			SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(), list,
					R.layout.item_spinner, new String[] { "name" },
					new int[] { R.id.textView2 });
			spinner_brand_id.setAdapter(adapter);
			spinner_brand_id.setPrompt("请输入");
			// The listener does nothing; the brand selection is only read at submit time.
			spinner_brand_id
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long rowId) {
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}

	}

	/**
	 * Loads provinces the same way as paper types. getProviceJson yields rows keyed region_id and
	 * region_name.
	 */
	class MyProviceASyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {

			String result = null;
			byte[] b = Http.getData(params[0]);
			if (b != null) {
				try {
					result = new String(b, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result == null)
				return;

			Log.e("========result======", result);
			final List<Map<String, String>> list = ConstantlyJson
					.getProviceJson(result);
			Log.e("spinner_province_id.setAdapter(adapter);", list.size() + "");
			SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(), list,
					R.layout.item_spinner, new String[] { "region_name" },
					new int[] { R.id.textView2 });
			spinner_province_id.setAdapter(adapter);
			spinner_province_id.setPrompt("请输入");
			spinner_province_id
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, final int position, long rowId) {
							// Each province selection starts a new city load, keyed by that
							// province's region_id.
							String id_city = list.get(position).get("region_id");
							// 根据省份加载城市
							new MyCityASyncTask()
							.execute("http://www.paper-market.example/Api/Public/getCityList/pid/"+id_city);
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}

	}

	/**
	 * Mirrors the brand task: bytes are fetched in the background, then decoded and parsed with
	 * getCityJson on the UI thread.
	 */
	class MyCityASyncTask extends AsyncTask<String, Integer, byte[]> {
		@Override
		protected byte[] doInBackground(String... params) {
			byte[] b = Http.getData(params[0]);
			if (b != null) {
				b = Http.getData(params[0]);
			}

			return b;
		}

		@Override
		protected void onPostExecute(byte[] result1) {
			super.onPostExecute(result1);
			if (result1 == null)
				return;
			String result = null;
			try {
				result = new String(result1, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			final List<Map<String, String>> list = ConstantlyJson
					.getCityJson(result);
			SimpleAdapter adapter = new SimpleAdapter(
					getApplicationContext(), list,
					R.layout.item_spinner, new String[] { "region_name" },
					new int[] { R.id.textView2 });
			// Setting a new adapter replaces the previous province's cities and drops any city
			// chosen before.
			spinner_city_id.setAdapter(adapter);
			spinner_city_id.setPrompt("请输入");
			spinner_city_id
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long rowId) {
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}

	}
}
