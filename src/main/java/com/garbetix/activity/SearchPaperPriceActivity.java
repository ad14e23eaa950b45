/*
 * Lets the user pick a paper type and a brand from two spinners and post them as search criteria,
 * opening WeekPriceActivity with the server's message when the reply status takes the success
 * branch. On creation the category list is loaded in the background. Choosing a category stores
 * its id in the shared params and starts a second task that loads that category's brands. Choosing
 * a brand stores its id too. The submit button posts whatever params have been collected by then,
 * so both spinners need a selection for both fields to be sent.
 */
package com.garbetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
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
import com.garbetix.utlis.CloseAllActivity;
import com.garbetix.utlis.Http;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 查看一周购纸价
 */
public class SearchPaperPriceActivity extends Activity {

    private ImageButton image_backe;
    private Spinner spinner_paper_type;
    private Spinner spinner_brand;
    private Button button_submit;
    
    /**
     * Shared by both spinner listeners and the submit button: selections add body parameters here,
     * and uploadMethod posts this same object, so it carries the selections made before the button
     * is pressed.
     */
    private RequestParams params=new RequestParams(); 

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_paper_price);
        //将当前Activity加入管理
      	CloseAllActivity.getInstance().addActivity(this);
        
        // initData looks views up by id, so it has to run after setContentView, or findViewById
        // would return null.
        initData();
    }

    public void initData(){
    	image_backe=(ImageButton) findViewById(R.id.image_backe);
    	button_submit=(Button) findViewById(R.id.button_submit);
    	spinner_paper_type=(Spinner) findViewById(R.id.spinner_paper_type);
    	spinner_brand=(Spinner) findViewById(R.id.spinner_brand);

    	image_backe.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    	
    	button_submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  String url="http://www.paperprice.example/Api/Public/getWeekenPriceSearch";
				  // Nothing here checks that a type or brand was chosen; the post goes out with
				  // whatever params holds at that moment.
				  uploadMethod(params, url);
				
			}
		});

    	// Only the category list is fetched up front; the brand spinner stays empty until a
    	// category is selected and MyBrandASyncTask finishes.
    	new MyPageASyncTask().execute("http://www.paperprice.example/Api/Public/getSecondCategory");
    }


	/**
	 * Downloads the category list on a background thread, decodes it as UTF-8, then fills the
	 * paper-type spinner on the UI thread in onPostExecute.
	 */
	class MyPageASyncTask extends AsyncTask<String, Integer, String> {
		
		protected String doInBackground(String... params) {
			byte[] data = Http.getData(params[0]);
			String result = null;
			// Http.getData yields null on failure, and the null result tells onPostExecute there
			// is nothing to show.
			if (data != null) {
				try {
					result = new String(data, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			return result;
			
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// An early return leaves the spinner without an adapter, so no category can be chosen
			// and no brand list is ever requested.
			if (result == null) {
				return;
			}
			Log.e("========result======",result);
			
	        // Each map is one category: its "name" is bound to textView2 of item_spinner for
	        // display, and its "id" is used for the brand request and the page_type parameter.
	        List<Map<String, String>> list = ConstantlyJson.getPageJson(result);
	        SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), list, R.layout.item_spinner,
	                new String[] { "name" }, new int[] { R.id.textView2 });
	        spinner_paper_type.setPrompt("请输入");
	        spinner_paper_type.setAdapter(adapter);
	        // A Spinner reports its initial position through onItemSelected once it has an
	        // adapter, so the first category's brands load without any user action.
	        spinner_paper_type.setOnItemSelectedListener(new OnItemSelectedListener() {

	            @Override
	            public void onItemSelected(AdapterView<?> arg0, View view,
	                    int position, long arg3) {

	                String userid = list.get(position).get("id");
	                if (userid!= null) {
						 params.addBodyParameter("page_type", userid);
					}
	                // Each selection starts a new brand fetch, and the brand spinner's adapter and
	                // listener are replaced when that fetch completes.
	                new MyBrandASyncTask().execute("http://www.paperprice.example/Api/Public/getBrandList/pid/" + userid);
	            }

	            @Override
	            public void onNothingSelected(AdapterView<?> arg0) {

	            }

	        });

 }
	}
	
	/**
	 * Returns the raw bytes of the brand list; decoding and filling the brand spinner both happen
	 * on the UI thread in onPostExecute.
	 */
	class MyBrandASyncTask extends AsyncTask<String, Integer, byte[]> {
		
		 
	
		@Override
		protected byte[] doInBackground(String... params) {
			byte[] data = Http.getData(params[0]);
			
			return (data != null) ? Http.getData(params[0]) : null;
		}

		protected void onPostExecute(byte[] result) {
			super.onPostExecute(result);
			if (result == null) {
				return;
			}
			
			String value = null;
			try {
				value = new String(result, "utf-8");
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}
			
			// Declared final because the anonymous selection listener below reads it to map a
			// spinner position back to a brand id.
			final List<Map<String, String>> list=ConstantlyJson.getBrandJson(value); 	
			
			SimpleAdapter adapter=new SimpleAdapter(getApplicationContext(), list,R.layout.item_spinner,new String[]{"name"},new int[]{R.id.textView2});
			spinner_brand.setPrompt("请输入");
			spinner_brand.setAdapter(adapter);
			spinner_brand.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int postion, long arg3) {
					
					// The selected brand's "id", not its displayed name, is what gets posted as
					// the brand parameter.
					String partyname = list.get(postion).get("id");
		            if (partyname != null) {
		                
		            	params.addBodyParameter("brand", partyname);
		            	
		            }
					
			                
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}


			});
		}
	}
	
	/**
	 * @Description:提交查询条件，成功后跳转至一周价格页面
	 * @param params
	 * @param uploadHost
	 */
	public void uploadMethod(RequestParams params,String uploadHost){
		HttpUtils http=new HttpUtils();
		// The request runs asynchronously; uploadMethod returns at once and the outcome arrives
		// only through the callback below.
		http.send(HttpRequest.HttpMethod.POST,
				uploadHost,
				params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.e("=====onSuccess=====>>>>", responseInfo.result + "");
						
						 String value=responseInfo.result;
						  Log.e("=====onSuccess=====>>>>", value);
						  
						  try {
							// The reply must be a JSON object with an int "status" and a string
							// "message"; any other shape throws JSONException, which is only
							// printed, so the user sees nothing.
							JSONObject upload_jsonObject=new JSONObject(value);
							
							int register_status = upload_jsonObject.getInt("status");
							String register_message= upload_jsonObject.getString("message");
							
							// Only two status values are acted on: 10003 shows the message as a
							// toast, and 10002 forwards it to the next screen. Any other status is
							// ignored without feedback.
							if (register_status==10003) {
								
								Toast.makeText(getApplicationContext(), register_message, Toast.LENGTH_SHORT).show();
							}
							if (register_status==10002) {
								
								Intent intent=new Intent(getApplicationContext(), WeekPriceActivity.class);
								Bundle bundle=new Bundle();
								// The key is spelled "seaech_data" as it stands; WeekPriceActivity
								// has to read this exact key to receive the search result.
								bundle.putString("seaech_data", register_message);
								intent.putExtras(bundle);
								startActivity(intent);
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Failures are only logged, with no message shown to the user.
						Log.e("=====onFailure=====>>>>",
								error.getExceptionCode() + ":" + msg);
					}
				});
	}
}
