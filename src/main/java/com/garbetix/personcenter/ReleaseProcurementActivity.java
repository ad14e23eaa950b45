/*
 * Lets the user fill in a purchase listing and post it to a server. On creation the views are
 * bound and two background downloads fill the category and province spinners. Picking a category
 * or a province starts another download that fills the brand or city spinner, so those two lists
 * depend on earlier choices. On submit, addParams builds a form body from the spinners, text
 * fields, stored coordinates and the logged-in user name into the params field, and uploadMethod
 * posts it and reacts to the numeric status in the JSON reply.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
 * 去发布工页面
 */
public class ReleaseProcurementActivity extends Activity {
	private EditText edit_weight;//重量
	private EditText edit_weight_num;//重量单位的数值
	private EditText edit_price;//价格
	private EditText edit_desc;//描述
	
	private ImageButton imageButton_exit;//返回按钮
	private Button button_submit;//提交按钮
	/**
	 * The page type, brand, province and city spinners get SimpleAdapters built from lists of
	 * maps, so their selected items are maps that addSelectedId reads ids from.
	 */
	private Spinner spinner_page_type;//二级分类页面
	private Spinner spinner_brand_id;//品牌
	private Spinner spinner_weight_unit;//单位
	private Spinner spinner_format;//规格
	private Spinner spinner_rank;//等级
	private Spinner spinner_province_id;//省
	private Spinner spinner_city_id;//市

	/**
	 * Replaced on each submit. addParams rebuilds it from the current page_type, brand_id,
	 * province_id and region_id selections and the remaining fields, so both sets travel in one
	 * request.
	 */
	private RequestParams params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call must stay above the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_release_purchase);
		CloseAllActivity.getInstance().addActivity(ReleaseProcurementActivity.this);
		// initData looks views up with findViewById, which only finds them once the layout above
		// has been set.
		initData();
	}
	/**
	 * 初始化页面
	 */
	public void initData(){

		spinner_page_type=(Spinner)findViewById(R.id.spinner_page_type);
		spinner_brand_id=(Spinner)findViewById(R.id.spinner_brand_id);
        edit_weight=(EditText)findViewById(R.id.edit_weight);
		edit_weight_num=(EditText)findViewById(R.id.edit_weight_num);
		spinner_weight_unit=(Spinner)findViewById(R.id.spinner_weight_unit);
		spinner_format=(Spinner)findViewById(R.id.spinner_format);
		spinner_rank=(Spinner)findViewById(R.id.spinner_rank);
		spinner_province_id=(Spinner)findViewById(R.id.spinner_province_id);
		spinner_city_id=(Spinner)findViewById(R.id.spinner_city_id);
		edit_price=(EditText)findViewById(R.id.edit_price);
		edit_desc=(EditText)findViewById(R.id.edit_desc);
		
		
		imageButton_exit=(ImageButton)findViewById(R.id.imageButton_exit);
		button_submit=(Button)findViewById(R.id.button_submit);
		
		imageButton_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ReleaseProcurementActivity.this.finish();
			}
		});
		//提交按钮监听
		button_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// addParams replaces the params field before it is passed on, so each press sends
				// a freshly built request rather than one with fields from an earlier press.
				addParams();
				//post提交
				uploadMethod(params,"http://www.paperapp.example/Api/Purchase/releasePurchaseInfo");
			}
		});

		// These two downloads run independently and may finish in either order; brand and city
		// lists are not loaded here but from the selection listeners these tasks install.
		new MyPageASyncTask().execute("http://www.paperapp.example/Api/Public/getSecondCategory");
		new MyProviceASyncTask().execute("http://www.paperapp.example/Api/Public/getProvinveList");
	}
	/**
	 * 添加参数
	 */
	public void addParams(){
		//读取缓存内定位信息
		SharedPreferenceHelper sharedPreferenceHelper_LocationState=new SharedPreferenceHelper(getApplicationContext(), "LocationState");
		Map<String, Object> map_LocationState=sharedPreferenceHelper_LocationState.getLocationState();
		// Coordinates are read from preferences on each submit, so a location saved elsewhere is
		// picked up on the next submit.
		String Longitude=(String)map_LocationState.get("Longitude");//经度
		String Latitude=(String)map_LocationState.get("Latitude");//纬度
		Log.e("Longitude-->>", Longitude);
		Log.e("Latitude-->>", Latitude);

		SharedPreferenceHelper helper_username=new SharedPreferenceHelper(getApplicationContext(), "username");
		Map<String, Object> helper_username_map=helper_username.getUsernameMessge();
		// The user name that is sent comes from the application's user bean, not from the
		// preferences read on the line above.
		String username=MyApplication.getInstance().getUserBean().getUser_user();
		Log.e("username-->>", username);
		
		// A new RequestParams each time keeps body fields from a previous submit out of this one.
		params=new RequestParams();
		// If a list has not loaded yet, its spinner has no selected item and addSelectedId adds
		// nothing, so that field is simply absent from the body.
		addSelectedId(spinner_page_type, "id", "page_type");
		addSelectedId(spinner_brand_id, "id", "brand_id");//品牌id
		addSelectedId(spinner_province_id, "region_id", "province_id");
		addSelectedId(spinner_city_id, "region_id", "region_id");//城市id
		params.addBodyParameter("username", username);//用户昵称
		params.addBodyParameter("longitude", Longitude);//经度
		params.addBodyParameter("latitude", Latitude);//纬度
		
		params.addBodyParameter("weight", edit_weight.getText().toString());//重量
		// getSelectedItem is used directly here, so the format, rank and unit spinners need a
		// selected item when submit is pressed.
		params.addBodyParameter("format", spinner_format.getSelectedItem().toString());//规格
		params.addBodyParameter("rank", spinner_rank.getSelectedItem().toString());//等级
		params.addBodyParameter("weight_unit", spinner_weight_unit.getSelectedItem().toString());//单位
		params.addBodyParameter("weight_num", edit_weight_num.getText().toString());//单位的数值
		params.addBodyParameter("price", edit_price.getText().toString());//价格
		params.addBodyParameter("desc", edit_desc.getText().toString());//描述

	}
	/**
	 * SimpleAdapter hands back the map for the selected row. For example, a province row holding
	 * region_id "5", read with idKey "region_id" and name "province_id", adds province_id=5. A
	 * null item, a non-map item or a missing key adds no parameter.
	 */
	private void addSelectedId(Spinner spinner, String idKey, String name){
		Object item=spinner.getSelectedItem();
		if(item instanceof Map){
			Object id=((Map<?, ?>)item).get(idKey);
			if(id!=null){
				params.addBodyParameter(name, id.toString());
			}
		}
	}
	/**
	 * 发布方法
	 */
	public void uploadMethod(RequestParams params,String uploadHost){
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST,
				uploadHost,
		    params,
		    new RequestCallBack<String>() {

		        @Override
		        public void onSuccess(ResponseInfo<String> responseInfo) {
		        	Log.e("=====onSuccess=====>>>>", responseInfo.result+"");
		        	String	result=responseInfo.result;
		        	try {
						if(result!=null){
							JSONObject json=new JSONObject(result);
							// getInt throws JSONException when status is missing or not numeric;
							// that case ends in the catch below.
							int status=json.getInt("status");
							Log.e("-----status----->>", status+"");
							Log.e("-----status---if-->>", status+"");
							// 10002 opens MyProcurementActivity and shows a success toast, while
							// 10001, 10003 and 10005 each show their own toast. Any other status
							// gives no visible feedback, and this activity is not finished in any
							// branch.
							if(status==10002){
								//提交成功
								//跳转到我的采购  页面
								Intent  intent=new Intent(getApplicationContext(), MyProcurementActivity.class);
								startActivity(intent);
								Toast.makeText(getApplicationContext(), "提交成功！", Toast.LENGTH_SHORT).show();
							}else if(status==10001){
								//提交失败
								Toast.makeText(getApplicationContext(), "亲，提交失败！", Toast.LENGTH_SHORT).show();
							}else if(status==10003){
								//信息不完整
								Toast.makeText(getApplicationContext(), "亲，信息填入不完整!", Toast.LENGTH_SHORT).show();
							}else if(status == 10005){
								//数据已经存在
								Toast.makeText(getApplicationContext(), "亲，数据已经存在!", Toast.LENGTH_SHORT).show();
							}
						
						}
					} catch (JSONException e) {
						// An unparsable reply is only printed, so the user sees no message.
						e.printStackTrace();
					}
		        	
		        }
		        


				@Override
		        public void onFailure(HttpException error, String msg) {
					// Network failures are logged and reported with a toast.
					Log.e("=====onFailure=====>>>>", error.getExceptionCode()+":"+msg);
					Toast.makeText(getApplicationContext(), "亲，提交失败！", Toast.LENGTH_SHORT).show();
		        }

		});
	}
	/**
	 * Touches that no child view consumes reach this method. With a focused view, the keyboard is
	 * hidden and hideSoftInputFromWindow's result becomes the consumed flag. Without focus, the
	 * default handling applies.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		if(getCurrentFocus()==null){
			return super.onTouchEvent(event);
		}
	    return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
	}

	/**
	 * 根据一级页面 获得 二级分类页面
	 */
	class MyPageASyncTask extends AsyncTask<String, Integer, String>{
		@Override
		protected String doInBackground(String... params) {
			// Yields null when the download fails, and onPostExecute then leaves the spinner as it
			// is.
			byte[] b = Http.getData(params[0]);
			// Decoding happens here on the background thread, so onPostExecute only has to parse.
			String result = null;
			if (b != null) {
				try {
					result = new String(b, "utf-8");
				} catch (UnsupportedEncodingException e) {
					// Java requires every platform to support UTF-8, so this catch is not reached
					// in practice.
					e.printStackTrace();
				}
			}

			return result;
		}
		@Override
		protected void onPostExecute(String result) {
		
			super.onPostExecute(result);
			if(result==null){
				return;
			}
			String result2=result;

			Log.e("========result======", result2);

			// getPageJson yields maps with "id" and "name" keys. The adapter shows "name" in
			// textView2, and addSelectedId later reads "id".
			final List<Map<String, String>> list= ConstantlyJson.getPageJson(result2);
			SimpleAdapter adapter=new SimpleAdapter(getApplicationContext(), list,R.layout.item_spinner, new String[]{"name"}, new int[]{R.id.textView2});
			spinner_page_type.setAdapter(adapter);
			spinner_page_type.setPrompt("请输入");
			// Spinner reports its initial selection once it is laid out, so the brand list for the
			// first category loads without the user touching this spinner.
			spinner_page_type.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// arg2 is the position in list, which matches the adapter order, so the
					// selected category's id is appended to the brand request path.
					String id=list.get(arg2).get("id");
					//得到品牌
					new MyBrandASyncTask().execute("http://www.paperapp.example/Api/Public/getBrandList/pid/"+id);
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
	}

	/**
	 * 得到品牌
	 */
	class MyBrandASyncTask extends AsyncTask<String, Integer, byte[]>{
		@Override
		protected byte[] doInBackground(String... params) {
			// Returns the raw bytes, or null on failure. Here decoding is left to onPostExecute on
			// the UI thread.
			return Http.getData(params[0])!=null?Http.getData(params[0]):null;
		}
		@Override
		protected void onPostExecute(byte[] result) {
		
			super.onPostExecute(result);
			if(result==null){
				return;
			}
			String result2=null;
			try {
				// If decoding failed, result2 would stay null and be handed to the parser below.
				result2 = new String(result,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// Brands go through the same parser as categories, so their rows also carry the "id"
			// key that addSelectedId reads for brand_id.
			final List<Map<String, String>> list= ConstantlyJson.getPageJson(result2);
			SimpleAdapter adapter=new SimpleAdapter(getApplicationContext(), list,R.layout.item_spinner, new String[]{"name"}, new int[]{R.id.textView2});
			spinner_brand_id.setAdapter(adapter);
			spinner_brand_id.setPrompt("请输入");
			// Selecting a brand triggers nothing; its id is read only when the form is submitted.
			spinner_brand_id.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
	}
	
	/**
	 * 得到省
	 */
	class MyProviceASyncTask extends AsyncTask<String, Integer, String>{
		@Override
		protected String doInBackground(String... params) {
			byte[] b = Http.getData(params[0]);
			String result = null;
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
			if(result==null){
				return;
			}
			String result2=result;

			Log.e("========result======", result2);
			
			// Province rows are keyed "region_id" and "region_name"; the name is displayed and the
			// id is sent as province_id.
			final List<Map<String, String>> list= ConstantlyJson.getProviceJson(result2);
			Log.e("spinner_province_id.setAdapter(adapter);", list.size()+"");
			SimpleAdapter adapter=new SimpleAdapter(getApplicationContext(), list,R.layout.item_spinner, new String[]{"region_name"}, new int[]{R.id.textView2});
			spinner_province_id.setAdapter(adapter);
			spinner_province_id.setPrompt("请输入");
			spinner_province_id.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// The chosen province's region_id is appended to the city request path, so the
					// city list always follows the province selection.
					String id_city=list.get(arg2).get("region_id");
					//得到市
					new MyCityASyncTask().execute("http://www.paperapp.example/Api/Public/getCityList/pid/"+id_city);
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
	}
	
	
	/**
	 * 得到市
	 */
	class MyCityASyncTask extends AsyncTask<String, Integer, byte[]>{
		@Override
		protected byte[] doInBackground(String... params) {
			// Same download pattern as the brand task, with the bytes decoded later in
			// onPostExecute.
			return Http.getData(params[0])!=null?Http.getData(params[0]):null;
		}
		@Override
		protected void onPostExecute(byte[] result) {
		
			super.onPostExecute(result);
			if(result==null){
				return;
			}
			String result2=null;
			try {
				result2 = new String(result,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// City rows use the same "region_id" key, which addParams sends under the field name
			// region_id.
			final List<Map<String, String>> list= ConstantlyJson.getCityJson(result2);
			SimpleAdapter adapter=new SimpleAdapter(getApplicationContext(), list,R.layout.item_spinner, new String[]{"region_name"}, new int[]{R.id.textView2});
			spinner_city_id.setAdapter(adapter);
			spinner_city_id.setPrompt("请输入");
			// Selecting a city triggers nothing; its id is read only at submit.
			spinner_city_id.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}
	}
}
