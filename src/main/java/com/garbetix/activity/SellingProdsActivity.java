/*
 * Shows one product's details, fetched by the id passed in the launching Intent, and lets the user
 * set a quantity and a note and post a purchase request. onCreate wires the views first, then
 * reads the id and starts SellingProdsAsyncTask, which fills the text views from the parsed detail
 * map. The minus and add buttons parse the quantity field and write the stepped value back. Submit
 * builds a fresh parameter set from the product id, the current user's name from MyApplication,
 * the note and the quantity, and calls upSellingProds only when the quantity parses to a positive
 * number. A reply status of 10002 opens MainActivity.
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

public class SellingProdsActivity extends Activity {

    private TextView text_pager_type;
    private TextView text_brand;
    private TextView text_weight;
    private TextView text_format;
    private TextView text_rank;
    private TextView text_provice;
    private TextView text_city;
    private TextView text_price;
    private EditText edit_des;

    private EditText edit_weight_num;
    private ImageButton imageButton_exit;
    private Button button_submit;
    private Button button_minus;
    private Button button_add;
    /**定义一个接收id值的参数*/
    private String id;
    
    
    /**
     * Scratch value for the step buttons. Each click reparses it from the field text, so it
     * carries no state between clicks.
     */
    private int i;
    /**
     * Text of the last stepped quantity. The submit handler declares its own local num, which
     * shadows this field.
     */
    private String num;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_selling_prods);
        //将当前Activity加入管理
      	CloseAllActivity.getInstance().addActivity(this);
        
        initData();
        
        Intent intent =getIntent();
        // getExtras() is null when the Intent carries no extras, so this activity has to be
        // started with a bundle that contains "id".
        String intent_url=intent.getExtras().getString("id");
        id=intent_url;
        
        
        // The detail URL is the product path with the id appended; the same id is later sent as
        // pid when buying.
        new SellingProdsAsyncTask().execute("http://www.paperprice.example/Api/Product/getProductDetail/id/"
                + intent_url);
        
        Log.e("asynctask---->>>", "http://www.paperprice.example/Api/Product/getProductDetail/id/"
                + intent_url);

    }

    public void initData(){

    	imageButton_exit=(ImageButton) findViewById(R.id.imageButton_exit);
    	text_pager_type=(TextView) findViewById(R.id.text_pager_type);
    	text_brand=(TextView) findViewById(R.id.text_brand);
    	text_weight=(TextView) findViewById(R.id.text_weight);
    	text_format=(TextView) findViewById(R.id.text_format);
    	text_rank=(TextView) findViewById(R.id.text_rank);
    	text_provice=(TextView) findViewById(R.id.text_provice);
    	text_city=(TextView) findViewById(R.id.text_city);
    	text_price=(TextView) findViewById(R.id.text_price);
    	edit_weight_num=(EditText) findViewById(R.id.edit_weight_num);
    	button_submit=(Button) findViewById(R.id.button_submit);
    	button_minus=(Button) findViewById(R.id.button_minus);
    	button_add=(Button) findViewById(R.id.button_add);
    	edit_des=(EditText) findViewById(R.id.edit_des);

    	button_minus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String string = edit_weight_num.getText().toString();
		        try {
		            i = Integer.parseInt(string);
		        } catch (NumberFormatException e) {
		            i = 0;
		        }

		        // Text that fails to parse counts as 0, and anything at or below 0 shows the
		        // invalid-input toast instead of stepping, so this button never takes the field
		        // below 0. For example "3" becomes "2", while "0" or "abc" only shows the toast.
		        if (i <= 0) {
		        	Toast.makeText(getApplicationContext(), "非法字符，请从新输入", Toast.LENGTH_SHORT).show();
		        } else {
		            i--;
		            num = Integer.toString(i);

		            Log.e("final String num -->>", num);

		            edit_weight_num.setText(num);
		        }				
			}
		});
    	
    	button_add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String string = edit_weight_num.getText().toString();
		        try {
		            i = Integer.parseInt(string);
		        } catch (NumberFormatException e) {
		            // Unlike minus, a parse failure here shows the toast and returns without
		            // touching the field, and a negative value is still stepped up, e.g. "-2"
		            // becomes "-1".
		            Toast.makeText(getApplicationContext(), "非法字符，请从新输入", Toast.LENGTH_SHORT).show();
		            return;
		        }
		        i++;
		        num = Integer.toString(i);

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
				
				SharedPreferenceHelper helper=new SharedPreferenceHelper(getApplicationContext(), "username");
				Map<String, String> map = (Map) helper.getUsernameMessge();
				// The user name comes from the user bean held by MyApplication and is sent as the
				// username parameter.
				String demo_id=MyApplication.getInstance().getUserBean().getUser_user();
				
				Log.e("---httpResetPassword--->>", demo_id);
				
				String url="http://www.paperprice.example/Api/Product/addBuyInfo";
				
				// A new RequestParams is built on every tap, so repeated submits do not carry
				// fields over from earlier attempts.
				RequestParams params=new RequestParams();
				
				params.addBodyParameter("pid", id);
				params.addBodyParameter("username", demo_id);
				params.addBodyParameter("content", edit_des.getText().toString());
				params.addBodyParameter("num", edit_weight_num.getText().toString());
				
				// The quantity is validated after the params are filled, but they are only sent
				// when it parses to a value above 0. An empty field or "0" shows the toast and
				// posts nothing.
				String demo=edit_weight_num.getText().toString();
				int num;
				try {
					num=Integer.parseInt(demo);
				} catch (NumberFormatException e) {
					num=0;
				}
				
				if (num<=0) {
					Toast.makeText(getApplicationContext(), "您输入的购买数量不正确，请从新输入！", Toast.LENGTH_SHORT).show();
				
				}else{
					upSellingProds(params,url);
				}
				
				
			}
		});
    	
    
    }
    

    /**
     * Fetches the product detail bytes in the background; decoding and filling the views happen on
     * the UI thread in onPostExecute.
     */
    class SellingProdsAsyncTask extends AsyncTask<String, Void, byte[]> {
 

        @Override
        protected byte[] doInBackground(String... values) {
            byte[] data = Http.getData(values[0]);
            return (data != null) ? data : null;
        }

        protected void onPostExecute(byte[] result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            String value = null;
            try {
                value = new String(result, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Log.e("===个人中心==>>>", value);
            
            // Returns one map for the product, keyed by field names such as type_name, brand_name
            // and price, or null when nothing was parsed.
            Map<String, String> list = SpecialPaperJson.getSpecialPaperDetailsJson(value);
            /**
             * 填充数据
             * */
            if (list!= null) {
				Log.e("list--->>", list.size()+"");
				
				 // When the map is null, this block is skipped and the views keep whatever text
				 // the layout gave them.
				 text_pager_type.setText(list.get("type_name"));
				 text_brand.setText(list.get("brand_name"));
				 text_weight.setText(list.get("weight"));
				 text_format.setText(list.get("format"));
				 text_rank.setText(list.get("rank"));
				 text_provice.setText(list.get("province"));
				 text_city.setText(list.get("city"));
				 text_price.setText(list.get("price"));

			}
            
        }
    }
    
    

	/**
	 * @Description:提交购买信息，成功后返回主页面
	 * @param params
	 * @param uploadHost
	 */
	public void upSellingProds(RequestParams params,String uploadHost){
		HttpUtils http=new HttpUtils();
		// The call is asynchronous; upSellingProds returns immediately and the result is handled
		// in the callback.
		http.send(HttpRequest.HttpMethod.POST,
				uploadHost,
				params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						
						  String value=responseInfo.result;
						  Log.e("=====onSuccess=====>>>>", value);
						  
						  try {
							JSONObject login_jsonObject=new JSONObject(value);
							
							int register_status = login_jsonObject.getInt("status");
							String register_message= login_jsonObject.getString("message");
							
							// The server message is shown for every parsed reply, whatever the
							// status; only status 10002 goes on to navigate.
							Toast.makeText(getApplicationContext(), register_message, Toast.LENGTH_SHORT).show();
							
							
							if (register_status==10002) {
								// MainActivity is started with the extra jump set to sellprods;
								// finish is not called on this activity here.
								Intent intent=new Intent(getApplicationContext(), MainActivity.class);
								Bundle bundle=new Bundle();
								bundle.putString("jump", "sellprods");
								intent.putExtras(bundle);
								startActivity(intent);
								
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Log.e("=====onFailure=====>>>>",
								error.getExceptionCode() + ":" + msg);
						// Network or HTTP failures are logged and also reported to the user with a
						// toast.
						Toast.makeText(getApplicationContext(), "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * A touch that no child view consumes hides the soft keyboard of the focused view, and
	 * hideSoftInputFromWindow's result is returned as the handled flag. With nothing focused, the
	 * default handling applies.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		InputMethodManager imm = (InputMethodManager) getSystemService(SellingProdsActivity.this.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus == null) {
			return super.onTouchEvent(event);
		}
		return imm.hideSoftInputFromWindow(focus.getWindowToken(),
				0);

	}
}
