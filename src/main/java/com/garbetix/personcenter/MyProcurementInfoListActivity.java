/*
 * Shows the details of one procurement request and, below them, a list of companies loaded for it.
 * The request arrives as a MyProcurementBean in the intent extras. onCreate reads the bean before
 * initViews, because initViews fills every label from it. It then binds an empty company list to a
 * CompanyAdapter, shows the loading dialog, and calls ApiRequests.getCompanyList with the
 * request's paper type, brand, format, weight, province and region. A ProcurementInfoListHandler
 * built with this activity receives the result.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.CompanyAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.bean.CompanyBean;
import com.garbetix.bean.MyProcurementBean;
import com.garbetix.utlis.DateFormatter;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.NumberFormatUtils;
import com.garbetix.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的采购信息列表
 */
public class MyProcurementInfoListActivity extends AppBaseActivity{

	private Context context;
	private TextView pageTypeText;
	private TextView brandText;
	private TextView weightText;
	private TextView formatText;
	private TextView rankText;
	private TextView provinceText;
	private TextView cityText;
	private TextView weightNumText;
	private TextView weightUnitText;
	private TextView priceText;
	private TextView provinceLabel;
	private TextView unitText;
	private TextView descText;
	private TextView serialNumberText;
	private TextView statusText;
	private TextView timeText;
	TextView noManText;
    MyListView listView;
    List<CompanyBean> companies;
    CompanyAdapter adapter;
    LoadingDialog loadingDialog;

	private MyProcurementBean procurementBean;
	Handler handler=new ProcurementInfoListHandler(MyProcurementInfoListActivity.this);

	private TextView titleText;
	private LinearLayout headerLayout;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myp_info_list);
		context=this;
        setTitleWithBack(titleText,"我的采购", headerLayout);
		
        Bundle bundle=this.getIntent().getExtras();
        // The launching intent must carry extras with a Serializable MyProcurementBean under
        // "MyProcurementBean"; without extras the bundle is null and this line fails.
        procurementBean=(MyProcurementBean)bundle.getSerializable("MyProcurementBean");
        initViews();
        initListeners();
        
        // The list starts empty, and the adapter is built only now because listView is assigned in
        // initViews.
        companies=new ArrayList<CompanyBean>();
        adapter=new CompanyAdapter(context, companies, listView);
        listView.setAdapter(adapter);
    	// loadingDialog is created at the start of initViews, so it exists by the time it is shown
    	// here.
    	loadingDialog.show();
    	ApiRequests.getCompanyList(procurementBean.getPage_type(), procurementBean.getBrand_id(), procurementBean.getFormat(), procurementBean.getWeight(), procurementBean.getProvince_id(),procurementBean.getRegion_id(),handler);
    }
	
	public void initViews() {
		loadingDialog=LoadingDialog.create(MyProcurementInfoListActivity.this);
		pageTypeText=(TextView)findViewById(R.id.text_pager_type);
		brandText=(TextView)findViewById(R.id.text_brand);
		weightText=(TextView)findViewById(R.id.text_weight);
		formatText=(TextView)findViewById(R.id.text_format);
		rankText=(TextView)findViewById(R.id.text_rank);
		provinceText=(TextView)findViewById(R.id.text_provice);
		cityText=(TextView)findViewById(R.id.text_city);
		weightNumText=(TextView)findViewById(R.id.text_weight_num);
		weightUnitText=(TextView)findViewById(R.id.text_weight_unit);
		priceText=(TextView)findViewById(R.id.text_price);
		unitText=(TextView)findViewById(R.id.text_pae);
		provinceLabel=(TextView)findViewById(R.id.textView1);
		descText=(TextView)findViewById(R.id.text_user_desc);
		serialNumberText=(TextView)findViewById(R.id.tv_serial_number);
		statusText=(TextView)findViewById(R.id.tv_status);
		timeText=(TextView)findViewById(R.id.tv_time);
		noManText=(TextView)findViewById(R.id.tv_noman);
		listView=(MyListView)findViewById(R.id.my_list);
		
		pageTypeText.setText(procurementBean.getType_name());
		brandText.setText(procurementBean.getBrand_name());
		weightText.setText(procurementBean.getWeight());
		formatText.setText(procurementBean.getFormat());
		rankText.setText(procurementBean.getRank());
		// Trimming calls a method on getDesc(), so the description must not be null.
		descText.setText(procurementBean.getDesc().trim());
		// The province label and value are hidden only when the province is the literal text
		// "null"; any other value shows both.
		if("null".equals(procurementBean.getProvince())){
			provinceLabel.setVisibility(View.GONE);
			provinceText.setVisibility(View.GONE);
		}else{
			provinceLabel.setVisibility(View.VISIBLE);
			provinceText.setVisibility(View.VISIBLE);
			provinceText.setText(procurementBean.getProvince());
		}
		cityText.setText(procurementBean.getCity());
		weightNumText.setText(NumberFormatUtils.formatNumber(procurementBean.getWeight_num()+""));
		weightUnitText.setText(procurementBean.getWeight_unit());
		priceText.setText(NumberFormatUtils.formatNumber(procurementBean.getPrice()+""));
		// The price unit reuses the weight unit, so a weight unit of "吨" shows "元/吨".
		unitText.setText("元/"+procurementBean.getWeight_unit());
		serialNumberText.setText(procurementBean.getSerial_number());
		// Status codes map to labels: "0" unreviewed, "1" matching, "3" distorted, "4" trade
		// succeeded. Any other code, "2" included, leaves the label as inflated. getStatus() must
		// be non-null because equals is called on it.
		if(procurementBean.getStatus().equals("0")){
			statusText.setText("未审核");
		}else if(procurementBean.getStatus().equals("1")){
			statusText.setText("撮合中");
		}else if(procurementBean.getStatus().equals("3")){
			statusText.setText("失真");
		}else if(procurementBean.getStatus().equals("4")){
			statusText.setText("交易成功");
		}
		timeText.setText(DateFormatter.formatDate(procurementBean.getCreate_time()));
		
	}
	
	public void initListeners() {
	}
}
