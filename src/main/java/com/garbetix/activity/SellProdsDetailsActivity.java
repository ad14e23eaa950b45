/*
 * Shows the details of one sale listing passed in the intent as a SellProdsBean: paper attributes,
 * location, quantity, price, description and the seller's company and address. initViews fills
 * every view from the bean and wires an order button and a contact button; the contact listener
 * receives a tel: URI built from the seller's telephone. The handler is built at field
 * initialization, before onCreate.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.bean.SellProdsBean;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.NumberFormatUtils;

public class SellProdsDetailsActivity extends AppBaseActivity {
	/**
	 * Assigned in onCreate and cleared in onDestroy, so it is null while no details screen exists.
	 */
	public static SellProdsDetailsActivity instance = null;
	
	Context context;
	// 标题栏
	private TextView titleText;
	private LinearLayout titleBar;
	// 纸种
	private TextView typeText;
	private TextView brandText;
	private TextView weightText;
	private TextView formatText;
	private TextView rankText;
	private TextView provinceText;
	private TextView cityText;
	private TextView weightNumText;
	private TextView weightUnitText;
	private TextView priceText;
	private TextView unitPriceText;
	private TextView provinceLabel;
	
	private TextView descText;
	private TextView companyText;
	private TextView addressText;
	private Button procurementButton;
	private Button contactButton;
	
	private String text;
	
	SellProdsBean sellProds;
	
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sell_prods_details);
		instance = this;
		context = this;
		setTitleWithBack(titleText, "我要采购", titleBar);
		// The bean must be present, because initViews reads it for every field without a check.
		sellProds = (SellProdsBean)getIntent().getExtras().getSerializable(
				"SellProdsBean");
		initViews();
	}
	
	/**
	 * 初始化界面
	 */
	public void initViews(){
		loadingDialog = LoadingDialog.create(context);
		typeText = (TextView)this.findViewById(R.id.text_pager_type);
		brandText = (TextView)this.findViewById(R.id.text_brand);
		weightText = (TextView)this.findViewById(R.id.text_weight);
		formatText = (TextView)this.findViewById(R.id.text_format);
		rankText = (TextView)this.findViewById(R.id.text_rank);
		provinceText = (TextView)this.findViewById(R.id.text_provice);
		cityText = (TextView)this.findViewById(R.id.text_city);
		weightNumText = (TextView)this.findViewById(R.id.text_weight_num);
		weightUnitText = (TextView)this.findViewById(R.id.text_weight_unit);
		priceText = (TextView)this.findViewById(R.id.text_price);
		unitPriceText = (TextView)this.findViewById(R.id.text_pae);
		provinceLabel = (TextView)this.findViewById(R.id.textView1);
		
		descText = (TextView)this.findViewById(R.id.text_user_desc);
		companyText = (TextView)this.findViewById(R.id.text_user_company);
		addressText = (TextView)this.findViewById(R.id.text_user_adr);
		procurementButton = (Button)this.findViewById(R.id.button_procurement);
		contactButton = (Button)this.findViewById(R.id.button_contact_trader);
		
		typeText.setText(sellProds.getType_name());
		brandText.setText(sellProds.getBrand_name());
		weightText.setText(sellProds.getWeight());
		formatText.setText(sellProds.getFormat());
		rankText.setText(sellProds.getRank());
		// This compares against the four-letter text "null", not a null reference; on a match both
		// the province label and its value are hidden, and any other string, even an empty one,
		// shows them.
		if("null".equals(sellProds.getProvince())){
			provinceLabel.setVisibility(View.GONE);
			provinceText.setVisibility(View.GONE);
		}else{
			provinceLabel.setVisibility(View.VISIBLE);
			provinceText.setVisibility(View.VISIBLE);
			provinceText.setText(sellProds.getProvince());
		}
		cityText.setText(sellProds.getCity());
		// Quantity and price go through NumberFormatUtils.formatNumber before display; the other
		// text fields are shown as they arrive.
		weightNumText.setText(NumberFormatUtils.formatNumber(sellProds.getWeight_num()));
		weightUnitText.setText(sellProds.getWeight_unit()); 	
		priceText.setText(NumberFormatUtils.formatNumber(sellProds.getPrice()));
		// The unit-price label reuses the weight unit, so a unit of 吨 gives 元/吨.
		unitPriceText.setText("元/"+sellProds.getWeight_unit());
		// trim removes leading and trailing whitespace, so getDesc must not return null here.
		descText.setText(sellProds.getDesc().trim());
		companyText.setText(sellProds.getUser_company());
		addressText.setText(sellProds.getUser_address());
		// 采购按钮
		procurementButton.setOnClickListener(new SellProdsOrderClickListener(this));
		// 联系商家按钮
		String tel ="tel:"+sellProds.getTelephone();
		// The URI is tel: followed by the telephone text, so 123 becomes tel:123; a null telephone
		// becomes tel:null through string concatenation.
		contactButton.setOnClickListener(new SellProdsContactClickListener(this, tel));
	}

	Handler handler = new SellProdsSubmitHandler(this);

	@Override
	protected void onDestroy() {
		// The field is cleared only if it still points at this screen, so a newer details screen
		// created before this one is destroyed keeps its reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
