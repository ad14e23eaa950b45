/*
 * Shows and edits the signed-in user's profile. On creation it posts the username to the base-info
 * endpoint, and a handler fills six text views from the parsed reply. Tapping a row opens a dialog
 * whose confirm button sends one change through upCompany, which toasts the server message and, on
 * status 10002, reopens this screen through flash. The main-business and address dialogs are
 * filled by chained async tasks: picking a paper type loads brands, and picking a province loads
 * cities. Each pick adds its id to the shared params_main or params_addr, which are only posted
 * when the matching dialog is confirmed.
 */
package com.garbetix.personcenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.garbetix.Json.ConstantlyJson;
import com.garbetix.Json.PersonDataJson;
import com.garbetix.Json.ProviceCityJson;
import com.garbetix.MainActivity;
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

public class MyDataActivity extends Activity{
	private ImageButton image_backe;//返回
	private RelativeLayout relativelayout_user_user;
	private RelativeLayout relativelayout_company;//公司名字
	private RelativeLayout relativelayout_name;//名字
	private RelativeLayout relativelayout_company_business;//公司主营
	private RelativeLayout relativelayout_company_addr;//公司地址
	private RelativeLayout relativelayout_company_type;//公司类型
	private TextView text_user_user;
	private TextView text_company;//公司名字
	private TextView text_name;//名字
	private TextView text_paper_brand;//公司主营
	private TextView text_city;//所在城市
	private TextView text_company_type;//公司类型
	/**
	 * Collects the address change across several callbacks: the province and city spinners add
	 * their ids as the user picks, and the confirm button adds username, field and address text.
	 * It is created once per activity and never replaced, so anything added in an earlier dialog
	 * is still in it at later submissions.
	 */
	public RequestParams params_addr=new RequestParams();
	/**
	 * Same shared collecting for the main-business change: the paper-type and brand spinners add
	 * page_type and brand_id, the confirm button adds username, and then the object is posted to
	 * modifyCompanyMain.
	 */
	public RequestParams params_main=new RequestParams();
	/**
	 * These four spinner fields are assigned only when the matching dialog is inflated in click.
	 * The async tasks set adapters on whatever spinner the field holds when they finish, so a task
	 * must start after its case has set the field.
	 */
	private Spinner spinner_page_type; // 品种id
	private Spinner spinner_brand_id; // 品牌id
	private Spinner spinner_province_id; // 省id
	private Spinner spinner_city_id; // 城市id
	/**
	 * Created during field initialisation, so it is bound to the thread that builds the activity,
	 * where the text views may be updated from the HTTP reply's message.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// 4097 is the same value as 0x1001, the code httpPersonData sets, so only those
			// messages are handled.
			if (msg.what==4097) {
				String data=(String) msg.obj;
				Log.e("---handleMessage--->.",data);
				// The parser's map keys decide what each row shows; a null map leaves the views as
				// they were.
				Map<String, String> map=PersonDataJson.getPersonDataJson(data);
				if (map!=null) {
					Log.e("----map--->>",map.size()+"");
					text_user_user.setText(map.get("user_user"));
					text_company.setText(map.get("user_company"));
					text_name.setText(map.get("user_name"));
					text_paper_brand.setText(map.get("main"));
					text_city.setText(map.get("city"));
					text_company_type.setText(map.get("user_mode"));
				}
			}
		}
		};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can only be requested before
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.activity_my_data);
		CloseAllActivity.getInstance().addActivity(this);
		// Has to run before the task starts, since the handler later writes into the text views
		// looked up here.
		initData();
		MyDataASyncTask asyncasyncTask =new MyDataASyncTask();
		// The task only builds the request; the reply arrives later through httpPersonData's
		// callback and the handler.
		asyncasyncTask.execute("http://www.paper-trade.example/Api/Member/getBaseInfo");
		
		
	}

	public void initData() {
		image_backe=(ImageButton) findViewById(R.id.image_backe);
		relativelayout_user_user=(RelativeLayout) findViewById(R.id.relativelayout_user_user);
		relativelayout_company=(RelativeLayout) findViewById(R.id.relativelayout_company);
		relativelayout_name=(RelativeLayout) findViewById(R.id.relativelayout_name);
		relativelayout_company_business=(RelativeLayout) findViewById(R.id.relativelayout_company_business);
		relativelayout_company_addr=(RelativeLayout) findViewById(R.id.relativelayout_company_addr);
		relativelayout_company_type=(RelativeLayout) findViewById(R.id.relativelayout_company_type);
		text_user_user=(TextView) findViewById(R.id.text_user_user);
		text_company=(TextView) findViewById(R.id.text_company);
		text_name=(TextView) findViewById(R.id.text_name);
		text_paper_brand=(TextView) findViewById(R.id.text_paper_brand);
		text_city=(TextView) findViewById(R.id.text_city);
		text_company_type=(TextView) findViewById(R.id.text_company_type);
		
	}

	/**
	 * Single click entry for every row. Each tap first reads the username from the application's
	 * user bean, and the dialogs' confirm buttons capture it as phone. Ids that are not listed
	 * fall to default and do nothing.
	 */
	public void click(View v){
		SharedPreferenceHelper sph=new SharedPreferenceHelper(getApplicationContext(), "username");
		Map<String, Object> map = sph.getUsernameMessge();
		final String phone=MyApplication.getInstance().getUserBean().getUser_user();
		final String phoneTophone="/username/"+phone;
		Log.e("----/username/ + phone;---->>",phoneTophone);
		switch (v.getId()) {
		case R.id.image_backe://返回
			// Opens MainActivity with the extra jump=jump; this screen is not finished.
			Intent intent2 = new Intent(getApplicationContext(),MainActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("jump", "jump");
			intent2.putExtras(bundle);
			startActivity(intent2);
			break;
		case R.id.relativelayout_company://公司名字
			AlertDialog.Builder builder1 = new AlertDialog.Builder(MyDataActivity.this);
			builder1.setTitle("请输入公司名字");
			LayoutInflater inflater1= getLayoutInflater();
			final View view_company=inflater1.inflate(R.layout.item_dialog_company, null);
			final EditText edit_company=(EditText) view_company.findViewById(R.id.editText1);
			builder1.setView(view_company);
			builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					RequestParams requestParams=new RequestParams();
					String company=edit_company.getText().toString();
					// Each text dialog sends the same three-part request to modifyUserInfo:
					// username, the column name in field, and the new text in value. An empty
					// entry is sent unchanged.
					requestParams.addBodyParameter("username", phone);
					requestParams.addBodyParameter("field","user_company");
					requestParams.addBodyParameter("value",company);
					Log.e("----company---->>", company);
					upCompany(requestParams, "http://www.paper-trade.example/Api/Member/modifyUserInfo");
					Log.e("----Constant---->>", "http://www.paper-trade.example/Api/Member/modifyUserInfo");
				}
			});
			builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder1.create().show();
			break;
		case R.id.relativelayout_name://名字
			AlertDialog.Builder builder2 = new AlertDialog.Builder(MyDataActivity.this);
			builder2.setTitle("请输入您的称呼");
			LayoutInflater inflater2= getLayoutInflater();
			final View view_name=inflater2.inflate(R.layout.item_dialog_name, null);
			final EditText edit_name=(EditText) view_name.findViewById(R.id.editText1);
			builder2.setView(view_name);
			builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					RequestParams requestParams=new RequestParams();
					String name=edit_name.getText().toString();
					requestParams.addBodyParameter("username", phone);
					// Same request as the company dialog; only field differs.
					requestParams.addBodyParameter("field","user_name");
					requestParams.addBodyParameter("value",name);
					Log.e("----name---->>", name);
					upCompany(requestParams, "http://www.paper-trade.example/Api/Member/modifyUserInfo");
					Log.e("----Constant---->>", "http://www.paper-trade.example/Api/Member/modifyUserInfo");
				}
			});
			builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder2.create().show();
			break;
		case R.id.relativelayout_company_business://公司主营品种
			AlertDialog.Builder builder5 = new AlertDialog.Builder(MyDataActivity.this);
			builder5.setTitle("请修改公司主营");
			LayoutInflater inflater5= getLayoutInflater();
			View view_main=inflater5.inflate(R.layout.item_dialog_company_main, null);
			// Replaces the spinner fields with this dialog's views, so a task still running from
			// an earlier dialog will fill these ones instead.
			spinner_page_type=(Spinner) view_main.findViewById(R.id.spinner_page_type);
			spinner_brand_id= (Spinner) view_main.findViewById(R.id.spinner_brand_id);
			builder5.setView(view_main);
			// Starts loading paper types before the dialog is shown. When they arrive, picking a
			// type starts MyBrandASyncTask, which fills the second spinner.
			MyPageASyncTask asyncasyncTask1 =new MyPageASyncTask();
			asyncasyncTask1.execute("http://www.paper-trade.example/Api/Public/getSecondCategory"); 
			builder5.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// params_main already holds page_type and brand_id from the spinner listeners;
					// only username is added here before posting.
					params_main.addBodyParameter("username", phone);
					upCompany(params_main, "http://www.paper-trade.example/Api/Member/modifyCompanyMain");
					Log.e("----Constant---->>","http://www.paper-trade.example/Api/Member/modifyCompanyMain");
				}
			});
			builder5.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder5.create().show();
			break;
		case R.id.relativelayout_company_addr://公司地址
			AlertDialog.Builder builder4 = new AlertDialog.Builder(MyDataActivity.this);
			builder4.setTitle("请修改地址");
			LayoutInflater inflater4= getLayoutInflater();
			View view_addr=inflater4.inflate(R.layout.item_dialog_addr, null);
			spinner_province_id=(Spinner) view_addr.findViewById(R.id.spinner_province_id);
			spinner_city_id= (Spinner) view_addr.findViewById(R.id.spinner_city_id);
			final EditText editText_addr=(EditText) view_addr.findViewById(R.id.editText_addr);
			builder4.setView(view_addr);
			// Starts the province list; picking a province then loads its cities into
			// spinner_city_id through MyCityASyncTask.
			MyProviceASyncTask asyncTask=new MyProviceASyncTask();
			asyncTask.execute("http://www.paper-trade.example/Api/Public/getProvinveList"); // 得到省的json数据
			builder4.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// These parameters are added before the empty check, so a rejected submit
					// still leaves them in params_addr for the next confirm.
					params_addr.addBodyParameter("username", phone);
					params_addr.addBodyParameter("field", "address");
					params_addr.addBodyParameter("user_address", editText_addr.getText().toString());
					// An empty detail address stops the request with a toast; province and city
					// are not checked here.
					if (editText_addr.getText().toString().equals("")) {
						Toast.makeText(getApplicationContext(), "提交失败，详细地址不能为空！", Toast.LENGTH_SHORT).show();
					}else{
						upCompany(params_addr, "http://www.paper-trade.example/Api/Member/modifyUserInfo");
						Log.e("----Constant---->>", "http://www.paper-trade.example/Api/Member/modifyUserInfo");
					}
				}
			});
			builder4.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder4.create().show();
			break;
		case R.id.relativelayout_company_type://公司类型
			AlertDialog.Builder builder6 = new AlertDialog.Builder(MyDataActivity.this);
			builder6.setTitle("请输入公司类型");
			LayoutInflater inflater6= getLayoutInflater();
			View view_company_type=inflater6.inflate(R.layout.item_dialog_company_type, null);
			// This local Spinner hides the TextView field of the same name inside this case, so
			// the field is not touched.
			final Spinner text_company_type=(Spinner) view_company_type.findViewById(R.id.spinner_type);
			builder6.setView(view_company_type);
			builder6.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					RequestParams requestParams=new RequestParams();
					// The chosen item's text is sent as value, so the server receives the label
					// shown in the spinner.
					String name=text_company_type.getSelectedItem().toString();
					requestParams.addBodyParameter("username", phone);
					requestParams.addBodyParameter("field", "user_mode");
					requestParams.addBodyParameter("value",name);
					Log.e("----name---->>", name);
					upCompany(requestParams, "http://www.paper-trade.example/Api/Member/modifyUserInfo");
					Log.e("----Constant---->>", "http://www.paper-trade.example/Api/Member/modifyUserInfo");
				}
			});
			builder6.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder6.create().show();
			break;
		default:
			break;
		}
	}
	/**
	 * doInBackground runs on a worker thread, but only to read the username and hand off to
	 * httpPersonData, whose HttpUtils call delivers the reply by callback.
	 */
	class MyDataASyncTask extends AsyncTask<String, Void, Void>{
		@Override
		protected Void doInBackground(String... params) {
			RequestParams requestParams=new RequestParams();
			SharedPreferenceHelper sph=new SharedPreferenceHelper(getApplicationContext(), "username");
			Map<String, Object> map = sph.getUsernameMessge();
			String phone=MyApplication.getInstance().getUserBean().getUser_user();//用户名
			Log.e("---httpResetPassword--->>",phone);
			requestParams.addBodyParameter("username", phone);
			httpPersonData(requestParams, params[0]);
			return null;
		}
	}
	/**
	 * Posts the params to url. On success the raw body goes to the handler whatever its status,
	 * because the status and message read from it are discarded and a JSON parse error is only
	 * printed.
	 */
	public void httpPersonData(RequestParams requestParams,String url){
		HttpUtils httpUtils=new HttpUtils();
		httpUtils.send(HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Log.e("==onSuccess===str=====>>>>", ""+arg0.result);
				String str=arg0.result;
				try {
					JSONObject json=new JSONObject(str);
					json.getInt("status");
					json.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String result=arg0.result;
				Message message=Message.obtain();
				// 0x1001 equals 4097, the value handleMessage checks.
				message.what=0x1001;
				message.obj=result;
				handler.sendMessage(message);
			}
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Log.e("=====onFailure=====>>>>",arg1);
			}
		});
	}
	
	/**
	 * Shared by every edit dialog: posts, then shows the server's message as a toast. A reply that
	 * is not JSON, or that lacks status or message, is only printed and shows no toast.
	 */
	public void upCompany(RequestParams requestParams,String url){
		HttpUtils httpUtils=new HttpUtils();
		httpUtils.send(HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String str=arg0.result;
				Log.e("=====onSuccess=====>>>>",str);
				try {
					JSONObject json=new JSONObject(str);
					int register_status=json.getInt("status");
					String message=json.getString("message");
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					// Only status 10002 reloads the screen; any other status leaves the old values
					// showing, with the toast.
					if (register_status==10002) {
						flash();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Log.e("=====onFailure=====>>>>",arg0.getExceptionCode()+":"+arg1);
			}
		});
	}
	public void flash(){
		// Starts a fresh copy of this activity, so its onCreate fetches the profile again; the
		// current instance is not finished and stays beneath it.
		Intent intent=new Intent(MyDataActivity.this,MyDataActivity.class);
		startActivityForResult(intent, 0);
	}
	
	/**
	 * 获取品牌<br>
	 * 获取品牌的数据<br>
	 * 显示到item_spinner中<br>
	 */
	class MyBrandASyncTask extends AsyncTask<String, Integer, byte[]>{

		@Override
		protected byte[] doInBackground(String... params) {
			// Http.getData is called once for the null test and again for the bytes, so a non-null
			// result makes two requests.
			byte[] bytes=null;
			if (Http.getData(params[0])!=null) {
				bytes=Http.getData(params[0]);
			}
			return bytes;
		}

		@Override
		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			// A null download leaves the brand spinner as it was.
			if (result==null) {
				return;
			}
			String string = null;
			// UTF-8 is a charset every Java platform must support, so the catch is not expected to
			// run.
			try {
				string=new String(result,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Final so the listener can map the selected position back to a row; the adapter shows
			// each row's name key in textView2 of item_spinner.
			final List<Map<String, String>> jsonData = ConstantlyJson.getBrandJson(string);
			SimpleAdapter adapter=new SimpleAdapter(MyDataActivity.this.getApplicationContext(),
					jsonData, R.layout.item_spinner, 
					new String[]{"name"}, new int[]{R.id.textView2});
			spinner_brand_id.setPrompt("请输入");
			spinner_brand_id.setAdapter(adapter);
			spinner_brand_id.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// position indexes the same list the adapter was built from, so it picks the
					// row shown.
					String brand_id = jsonData.get(position).get("id");
					if (brand_id != null) {
						params_main.addBodyParameter("brand_id", brand_id);
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
		}
	}

	/**
	 * 根据省份的id访问网络,取得城市的数据<br>
	 * 显示到item_spinner中<br>
	 */
	class MyCityASyncTask extends AsyncTask<String, Integer, byte[]> {
		@Override
		protected byte[] doInBackground(String... params) {
			byte[] bytes = null;
			// Same double fetch as MyBrandASyncTask: a non-null result costs two requests.
			if (Http.getData(params[0]) != null) {
				bytes = Http.getData(params[0]);
			}
			return bytes;
		}
		@Override
		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			// A failed download leaves the city spinner unchanged.
			if (result==null) {
				return;
			}
			String string=null;
			try {
				string=new String(result,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// City rows use region_name for the text and region_id for the id.
			final List<Map<String, String>> jsonData = ProviceCityJson
					.getCityJson(string);
			SimpleAdapter adapter = new SimpleAdapter(MyDataActivity.this,
					jsonData, 
					R.layout.item_spinner, 
					new String[] { "region_name" },
					new int[] {R.id.textView2});
			spinner_city_id.setAdapter(adapter);
			spinner_city_id.setPrompt("请输入");
			spinner_city_id.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {//用户城市id
					String city_id = jsonData.get(position).get("region_id");
					if (city_id != null) {
						// city_id goes into params_addr, the object the address dialog later
						// posts.
						params_addr.addBodyParameter("city_id", city_id);
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}

	/**
	 * 获取纸品种<br>
	 * 获取公司主营的品种<br>
	 * 显示到item_spinner中<br>
	 * 
	 */
	class MyPageASyncTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			// Unlike the brand and city tasks, this one fetches once and decodes on the worker
			// thread, returning null for a failed download.
			byte[] data=Http.getData(params[0]);
			String res = null;
			if (data!=null) {
				try {
					res = new String(data,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			return res;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null result leaves the paper-type spinner empty, and so no brand load is ever
			// started.
			if (result==null) {
				return;
			}
			Log.e("========result======",result);
			// Paper types are read with ConstantlyJson; each row needs a name to show and an id to
			// send.
			final List<Map<String, String>> jsonData = ConstantlyJson.getPageJson(result);
			SimpleAdapter adapter=new SimpleAdapter(MyDataActivity.this.getApplicationContext(),
					jsonData, R.layout.item_spinner, 
					new String[]{"name"}, new int[]{R.id.textView2});
			spinner_page_type.setPrompt("请输入");
			spinner_page_type.setAdapter(adapter);
			spinner_page_type.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// The chosen type's id feeds both params_main and the brand URL below.
					String id_page = jsonData.get(position).get("id");
					if (id_page != null) {
						params_main.addBodyParameter("page_type", id_page);
					}
					//根据品种的id访问品牌数据
					MyBrandASyncTask asyncasyncTask1 =new MyBrandASyncTask();
					asyncasyncTask1.execute("http://www.paper-trade.example/Api/Public/getBrandList/pid/"+id_page); 
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}
	
	/**
	 * 获取省份<br>
	 * 获取省份的数据<br>
	 * 显示到item_spinner中<br>
	 * 
	 */
	class MyProviceASyncTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			// Same fetch-and-decode as MyPageASyncTask, with null standing for a failed download.
			byte[] data=Http.getData(params[0]);
			String res = null;
			if (data!=null) {
				try {
					res = new String(data,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			return res;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result==null) {
				return;
			}
			Log.e("========result======",result);
			// Province rows come from ProviceCityJson and use the same region_name and region_id
			// keys as the cities.
			final List<Map<String, String>> jsonData = ProviceCityJson.getProviceJson(result);
			SimpleAdapter adapter = new SimpleAdapter(MyDataActivity.this,
					jsonData, 
					R.layout.item_spinner, 
					new String[] { "region_name" },
					new int[] {R.id.textView2});
			spinner_province_id.setAdapter(adapter);
			spinner_province_id.setPrompt("请输入");
			spinner_province_id.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					String id_city = jsonData.get(position).get("region_id");
					if (id_city != null) {
						// The province row's id goes in as province_id, and the same value becomes
						// the pid of the city URL.
						params_addr.addBodyParameter("province_id", id_city);
					}
	                //获取省份对应的市
					MyCityASyncTask asyncTask1=new MyCityASyncTask();
					asyncTask1.execute("http://www.paper-trade.example/Api/Public/getCityList/pid/"+id_city); // 查出市
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}
	
}
