/*
 * Shows a buyer's procurement screen: a row of four status tabs, the assigned trader's name and
 * phone, and a fragment container that starts with a TrackingFragment. Tab styling works in two
 * steps. setUnselectedStyles paints all four tabs white with blue text and first-state icons, then
 * one select method repaints a single tab blue with white text and second-state icons. The reset
 * must therefore run before each select. Tab clicks go to four separate listener classes built
 * with this activity, and the header's right button goes to a ReleaseClickListener. On creation a
 * background task posts the user's name to a count endpoint, and a ProcurementCountCallback
 * handles the response.
 */
package com.garbetix.personcenter;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.fragment.TrackingFragment;

/**
 * 我的采购
 */
public class MyProcurementActivity extends AppBaseActivity{

    FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

	private RelativeLayout trackingLayout;
	private RelativeLayout checkingLayout;
	private RelativeLayout distortionLayout;
	private RelativeLayout successLayout;
	
	private ImageView talkingImage;
	private ImageView checkingImage;
	private ImageView distortionImage;
	private ImageView successImage;
	
	private TextView talkingTitleText;
	/**
	 * The four middle count labels are package-private, so classes in this package can reach them;
	 * the title and description labels beside them are private.
	 */
	TextView talkingText;
	private TextView talkingDescText;
	private TextView checkingTitleText;
	TextView checkingText;
	private TextView checkingDescText;
	private TextView distortionTitleText;
	TextView distortionText;
	private TextView distortionDescText;
	private TextView successTitleText;
	TextView successText;
	private TextView successDescText;

	private TextView traderNameText;
	private TextView traderPhoneText;
	private RelativeLayout phoneLayout;
	private RelativeLayout callPhoneLayout;
	private LinearLayout boxLayout;

	private LinearLayout titleLayout;
	private LinearLayout rightTitleLayout;
	private TextView titleText;
    
	/**
	 * Built when the activity object is constructed, before onCreate runs, and given a reference
	 * to this activity.
	 */
	Handler handler=new ProcurementStatusHandler(MyProcurementActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_procurement);
        setTitleWithBack(titleText, "我的采购", titleLayout);
		initViews();
		fragmentManager = getFragmentManager();
		// A FragmentTransaction can be committed only once, so this one is used for the single add
		// below and not reused.
		fragmentTransaction = fragmentManager.beginTransaction();
		TrackingFragment trackingFragment=new TrackingFragment();
		// Puts the TrackingFragment into the box container on every onCreate; this class never
		// replaces it afterwards.
		fragmentTransaction.add(R.id.linearlaout_box, trackingFragment);
		fragmentTransaction.commit();
		// All tabs are reset first and then the first is highlighted to match the tracking
		// fragment just added; calling selectTalking alone would leave the other tabs as the
		// layout inflated them.
		setUnselectedStyles();
		selectTalking();
		// initListeners attaches to layout fields that initViews assigned, so it must come after
		// initViews.
		initListeners();
		// The endpoint is passed as the task's first execute argument, which doInBackground casts
		// to String.
		new PurchaseCountTask().execute("http://www.paper-trade.example/Api/Member/getMyPurchaseCount");
	}

	
	public void initViews() {
		rightTitleLayout=(LinearLayout)findViewById(R.id.title_ll_right);
		rightTitleLayout.setVisibility(View.VISIBLE);
		
		traderNameText=(TextView)findViewById(R.id.text_trade_name);
		traderPhoneText=(TextView)findViewById(R.id.text_trade_phone);
		phoneLayout=(RelativeLayout)findViewById(R.id.relativelayout_phone);
		callPhoneLayout=(RelativeLayout)findViewById(R.id.relativelayout_call_phone);
		boxLayout=(LinearLayout)findViewById(R.id.linearlaout_box);
		
		trackingLayout=(RelativeLayout)findViewById(R.id.relative_tacking);
		checkingLayout=(RelativeLayout)findViewById(R.id.relative_checking);
		distortionLayout=(RelativeLayout)findViewById(R.id.relative_distortio);
		successLayout=(RelativeLayout)findViewById(R.id.relative_successfultrade);
		
		talkingImage=(ImageView)findViewById(R.id.image_talking);
		checkingImage=(ImageView)findViewById(R.id.image_checking);
		distortionImage=(ImageView)findViewById(R.id.image_distortio);
		successImage=(ImageView)findViewById(R.id.image_successfultrade);
		
		talkingTitleText=(TextView)findViewById(R.id.text_talking01);
		talkingText=(TextView)findViewById(R.id.text_talking);
		talkingDescText=(TextView)findViewById(R.id.text_talking02);
		checkingTitleText=(TextView)findViewById(R.id.text_checking01);
		checkingText=(TextView)findViewById(R.id.text_checking);
		checkingDescText=(TextView)findViewById(R.id.text_checking02);
		distortionTitleText= (TextView)findViewById(R.id.text_distortio01);
		distortionText=(TextView)findViewById(R.id.text_distortio);
		distortionDescText=(TextView)findViewById(R.id.text_distortio02);
		successTitleText=(TextView)findViewById(R.id.text_successfultrade01);
		successText=(TextView)findViewById(R.id.text_successfultrade);
		successDescText=(TextView)findViewById(R.id.text_successfultrade02);
		
		// The separate call layout is hidden; taps on the phone row are handled by phoneLayout's
		// listener instead.
		callPhoneLayout.setVisibility(View.GONE);
		
		// Trader name and phone come from the logged-in user held by MyApplication, so
		// getUserBean() must return a user before this screen opens.
		traderNameText.setText(MyApplication.getInstance().getUserBean().getTrader());
		traderPhoneText.setText(MyApplication.getInstance().getUserBean().getTrader_phone());
		// The dial URI is the trader phone with a "tel:" prefix, so a phone of 12345 gives
		// "tel:12345", which is handed to the CallPhoneClickListener.
		String telUrl="tel:"+MyApplication.getInstance().getUserBean().getTrader_phone();
		phoneLayout.setOnClickListener(new CallPhoneClickListener(MyProcurementActivity.this,telUrl));
	}
	
	public void initListeners() {
		rightTitleLayout.setOnClickListener(new ReleaseClickListener(MyProcurementActivity.this));
		trackingLayout.setOnClickListener(new ShowFirstTabListener(MyProcurementActivity.this));
		checkingLayout.setOnClickListener(new ShowSecondTabListener(MyProcurementActivity.this));
		distortionLayout.setOnClickListener(new ShowThirdTabListener(MyProcurementActivity.this));
		successLayout.setOnClickListener(new ShowFourthTabListener(MyProcurementActivity.this));
	}
	
	//未选中tab或所有的tab
	public void setUnselectedStyles(){
		// Resets every tab: white background, first-state icon, and holo blue light text on the
		// title, count and description labels of all four. The select methods below undo exactly
		// these settings for one tab.
		trackingLayout.setBackgroundResource(android.R.color.white);
		 checkingLayout.setBackgroundResource(android.R.color.white);
		 distortionLayout.setBackgroundResource(android.R.color.white);
		 successLayout.setBackgroundResource(android.R.color.white);
		
		 talkingImage.setImageResource(R.drawable.talking01);
		 checkingImage.setImageResource(R.drawable.checking01);
		 distortionImage.setImageResource(R.drawable.distortio01);
		 successImage.setImageResource(R.drawable.successfultrade01);
		
		 talkingTitleText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 talkingText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 talkingDescText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 checkingTitleText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 checkingText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 checkingDescText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 distortionTitleText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 distortionText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 distortionDescText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 successTitleText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 successText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
		 successDescText.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
	}


	/** 选中1哥tab */
	public void selectTalking() {
        // Highlights only the first tab: blue background, second-state icon and white text on its
        // three labels. It leaves the other tabs alone, so setUnselectedStyles must run first when
        // switching.
        trackingLayout.setBackgroundResource(android.R.color.holo_blue_light);
        talkingImage.setImageResource(R.drawable.talking02);
        talkingTitleText.setTextColor(getResources().getColor(android.R.color.white));
        talkingText.setTextColor(getResources().getColor(android.R.color.white));
        talkingDescText.setTextColor(getResources().getColor(android.R.color.white));
	}
	
	/** 选中2哥tab */
	public void selectChecking(){
        // Same pattern as selectTalking for the second tab; call it after setUnselectedStyles so
        // only one tab stays highlighted.
        checkingLayout.setBackgroundResource(android.R.color.holo_blue_light);
        checkingImage.setImageResource(R.drawable.checking02);
        checkingTitleText.setTextColor(getResources().getColor(android.R.color.white));
        checkingText.setTextColor(getResources().getColor(android.R.color.white));
        checkingDescText.setTextColor(getResources().getColor(android.R.color.white));
	}
	
	/** 选中3哥tab */
	public void selectDistortion(){
        // Same pattern for the third tab; pair it with a prior setUnselectedStyles call.
        distortionLayout.setBackgroundResource(android.R.color.holo_blue_light);
        distortionImage.setImageResource(R.drawable.distortio02);
        distortionTitleText.setTextColor(getResources().getColor(android.R.color.white));
        distortionText.setTextColor(getResources().getColor(android.R.color.white));
        distortionDescText.setTextColor(getResources().getColor(android.R.color.white));
	}
	
	/** 选中4哥tab */
	public void selectSuccess(){
        // Same pattern for the fourth tab; pair it with a prior setUnselectedStyles call.
        successLayout.setBackgroundResource(android.R.color.holo_blue_light);
        successImage.setImageResource(R.drawable.successfultrade02);
        successTitleText.setTextColor(getResources().getColor(android.R.color.white));
        successText.setTextColor(getResources().getColor(android.R.color.white));
        successDescText.setTextColor(getResources().getColor(android.R.color.white));
	}

	
	/**
	 * Wraps the count request in an AsyncTask. The url arrives as the first execute argument, and
	 * the task's result is always null because requestCount returns null after passing the request
	 * to postData.
	 */
	class PurchaseCountTask extends AsyncTask<Object, Void, Object> {

		protected Object doInBackground(Object... value) {
			return requestCount((String) value[0]);
		}

		protected Void requestCount(String url) {
			RequestParams param = new RequestParams();
			// The only body parameter is the logged-in user's username, read from MyApplication's
			// user bean.
			param.addBodyParameter("username",MyApplication.getInstance().getUserBean().getUser_user());
			postData(param, url);
			return null;
		}
	}
	
	public void postData(RequestParams param, String url) {
		// A new HttpUtils is created for each call, and the response goes to a
		// ProcurementCountCallback holding this activity rather than back through the AsyncTask.
		HttpUtils http = new HttpUtils();
		http.send(HttpMethod.POST, url, param, new ProcurementCountCallback(MyProcurementActivity.this));
	}
	
}
