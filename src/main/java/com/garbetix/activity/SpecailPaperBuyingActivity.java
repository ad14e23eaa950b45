/*
 * Shows one spot purchase listing's details fetched by id and lets the user post a purchase
 * request against it. onCreate binds the views and listeners in initData, reads the id extra, then
 * starts SpecialPaperBuyingAsyncTask. That task downloads the detail off the main thread and fills
 * the text views in onPostExecute. The minus and add buttons step the quantity text in
 * edit_weight_num. Submit checks that quantity and, if it is positive, posts it with the id,
 * username and description through upSpecailPaperBuying.
 */
package com.garbetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garbetix.Json.SpecialPaperJson;
import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.CloseAllActivity;
import com.garbetix.utlis.Http;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题纸的采购信息
 */
public class SpecailPaperBuyingActivity extends Activity {

	
	private ImageButton imageButton_exit;
	private TextView text_pager_type;
	private TextView text_brand;
	private TextView text_weight;
	private TextView text_format;
	private TextView text_rank;
	private TextView text_provice;
	private TextView text_city;
	private TextView text_price;
	private EditText edit_weight_num;
	private Button button_submit;
	private Button button_minus;
	private Button button_add;
	private EditText edit_des;
	/**
	 * Set from the starting intent's extras in onCreate; used both in the detail URL and as the
	 * "pid" body parameter on submit.
	 */
	private String id;
	/**
	 * Scratch state shared by the minus and add listeners: the last parsed quantity here and its
	 * string form in num.
	 */
	private int count;
	private String num;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_specail_paper_buying);
		// Registers this activity with the shared CloseAllActivity instance.
		CloseAllActivity.getInstance().addActivity(this);
		
		// Must run after setContentView so findViewById finds the views, and before the task
		// starts, because onPostExecute writes into the text view fields assigned here.
		initData();
		
		//获取上个界面传值过来的Id
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Expects the intent to carry an "id" extra, which is appended to the detail path; for
		// example, id "12" makes the path end in "/id/12".
		id = bundle.getString("id");
		
		new SpecialPaperBuyingAsyncTask().execute("http://www.papertrade.example/Api/Activity/getActivityDetail/id/"+id);
		Log.e("asynctask---->>>", "http://www.papertrade.example/Api/Activity/getActivityDetail/id/"+id);
	}
	
	public void initData()
	{
		imageButton_exit = (ImageButton)findViewById(R.id.imageButton_exit);
		text_pager_type = (TextView)findViewById(R.id.text_pager_type);
		text_brand = (TextView)findViewById(R.id.text_brand);
		text_weight = (TextView)findViewById(R.id.text_weight);
		text_format = (TextView)findViewById(R.id.text_format);
		text_rank = (TextView)findViewById(R.id.text_rank);
		text_provice = (TextView)findViewById(R.id.text_provice);
		text_city = (TextView)findViewById(R.id.text_city);
		text_price = (TextView)findViewById(R.id.text_price);
		edit_weight_num = (EditText)findViewById(R.id.edit_weight_num);
		button_submit = (Button)findViewById(R.id.button_submit);
		button_minus = (Button)findViewById(R.id.button_minus);
		button_add = (Button)findViewById(R.id.button_add);
		edit_des = (EditText)findViewById(R.id.edit_des);
		
		// Empty or non-numeric text parses as 0 and only shows a toast, so the quantity never goes
		// below 0. For example, "1" becomes "0" and "5" becomes "4".
		button_minus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				String str = edit_weight_num.getText().toString();
				try {
					count = Integer.parseInt(str);
				} catch (NumberFormatException e) {
					count = 0;
				}
				if(count<=0)
				{
					Toast.makeText(getApplicationContext(), "非法字符，请从新输入", Toast.LENGTH_SHORT).show();
				}
				else
				{
					count--;
					num = Integer.toString(count);//将int转化为String
					Log.e("final String num -->>", num);
					edit_weight_num.setText(num);
				}
			}
		});
		
		// There is no upper limit. Text that parseInt rejects, including numbers outside int
		// range, shows a toast and leaves the field unchanged; "4" becomes "5".
		button_add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String str = edit_weight_num.getText().toString();
				try {
					count = Integer.parseInt(str);
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(), "非法字符，请从新输入", Toast.LENGTH_SHORT).show();
					return;
				}
				count++;
				num = Integer.toString(count);//将int转化为String
				Log.e("final String num -->>", num);
				edit_weight_num.setText(num);
			}
		});
		
		imageButton_exit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
		
		button_submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//获取个人信息缓存
				SharedPreferenceHelper helper = new SharedPreferenceHelper(getApplicationContext(), "username");
				Map<String,String> map = (Map) helper.getUsernameMessge();
				String username = MyApplication.getInstance().getUserBean().getUser_user();
				Log.e("---httpResetPassword--->>", username);
				
				// The body is built before the quantity check, and "num" is sent as the raw field
				// text rather than the parsed int.
				RequestParams params = new RequestParams();
				params.addBodyParameter("pid", id);
				params.addBodyParameter("username", username);
				params.addBodyParameter("content", edit_des.getText().toString());
				params.addBodyParameter("num", edit_weight_num.getText().toString());
				
				//判断采购数量
				String str = edit_weight_num.getText().toString();
				// This local num shadows the field of the same name and serves only this check.
				// For "3" the request is sent; for "", "abc" or "0" a toast appears and nothing is
				// sent.
				int num;
				try {
					num = Integer.parseInt(str);
				} catch (NumberFormatException e) {
					num = 0;
				}
				if(num<=0)
				{
					Toast.makeText(getApplicationContext(), "您输入的购买数量不正确，请从新输入！", Toast.LENGTH_SHORT).show();
				}
				else
				{	
					upSpecailPaperBuying(params,"http://www.papertrade.example/Api/Activity/addBuyInfo");
				}
			}
		});
	}
	
	/**
	 * 发布专题纸的采购信息的网络请求(addBuyInfo)
	 */
	public void upSpecailPaperBuying(RequestParams params,String uploadHost)
	{
		// Sends the POST asynchronously through xUtils HttpUtils; the outcome arrives in the
		// callback below, which shows toasts and may start MainActivity.
		HttpUtils http = new HttpUtils();

		http.send(HttpRequest.HttpMethod.POST, uploadHost, params, new RequestCallBack<String>() {

			
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				String json = responseInfo.result;

				Log.e("=====onSuccess=====>>>>", json);
				
				JSONObject j = null;

				try {

					// The reply must be a JSON object with "status" and "message". Malformed text
					// or a missing key throws JSONException, which the catch turns into an error
					// toast.
					j = new JSONObject(json);

					int register_status = j.getInt("status");
					String message = j.getString("message");
					// The server message is shown for every status. Only status 10002 also opens
					// MainActivity with "jump" set to "specailpaper", and this activity is left
					// open beneath it.
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					if (register_status == 10002) 
					{
						Intent intent = new Intent(getApplicationContext(),MainActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("jump", "specailpaper");
						intent.putExtras(bundle);
						startActivity(intent);
						
					} 

				} catch (JSONException e) {

					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "服务器返回数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				
				// Covers network or HTTP failure: logs the exception code with the message and
				// asks the user to retry.
				Log.e("=====onFailure=====>>>>", error.getExceptionCode()+":"+msg);
				Toast.makeText(getApplicationContext(), "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			}
		});

	}
	
	/**
	 * Loads the detail for id. doInBackground fetches raw bytes with Http.getData on a worker
	 * thread, and onPostExecute decodes them on the main thread and fills the text views.
	 */
	class SpecialPaperBuyingAsyncTask extends AsyncTask<String, Void, byte[]>
	{

		@Override
		protected byte[] doInBackground(String... params) {
			
			byte[] data = Http.getData(params[0]);
			if(data != null)
			{
				
			}
			else
			{
				data = null;
			}
			return data;
		}
		
		@Override
		protected void onPostExecute(byte[] result) {
			
			super.onPostExecute(result);
			// A null download leaves the views as the layout defines them.
			if (result == null) {
				return;
			}
			String json = null;
			try {
				
				json = new String(result,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			Log.e("===个人中心==>>>", json);
			
			// SpecialPaperJson turns the detail JSON into a map keyed by field names such as
			// "type_name" and "price". A null map leaves the views unchanged.
			Map<String,String> list = SpecialPaperJson.getSpecialPaperDetailsJson(json);
			
			if(list!=null)
			{
				Log.e("list--->>", list.size()+"");
				text_pager_type.setText(list.get("type_name"));//纸种
				text_brand.setText(list.get("brand_name"));//品牌
				text_weight.setText(list.get("weight"));//克重
				text_format.setText(list.get("format"));//规格（幅宽）
				text_rank.setText(list.get("rank"));//纸张级别
				text_provice.setText(list.get("province"));//省
				text_city.setText(list.get("city"));//市
				text_price.setText(list.get("price"));//供货价格
			}
			
		}
		
	}
	
	//用于触摸EditText之外当地方，软件盘消失
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			
			// onTouchEvent receives only touches that no child view handled, so this runs for taps
			// outside input fields. With no focused view the default handling applies; otherwise
			// it hides the soft keyboard and returns whether hiding succeeded.
			InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			View focus = getCurrentFocus();
			if (focus == null) {
				return super.onTouchEvent(event);
			}
			return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	
	
}
