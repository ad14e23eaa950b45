/*
 * Shows one procurement request, passed as a ProcurementBean under "ProcurementBean" in the intent
 * extras. onCreate stores itself in the static instance, reads the bean and runs initViews.
 * initViews fills every text view, formats weight and price with NumberFormatUtils and wires the
 * supply and contact buttons. onDestroy clears instance only if it still refers to this screen.
 * Replies go to SpotDetailsHandler through handler.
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
import com.garbetix.bean.ProcurementBean;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.NumberFormatUtils;

/**
 * description：现货信息详情
 */
public class SpotDetailsActivity extends AppBaseActivity {

    private LinearLayout titleLeftLayout;
    private TextView titleText;

    /**
     * Holds the most recently created screen. Cleared when that screen is destroyed.
     */
    public static SpotDetailsActivity instance = null;
    Context context;

    /**
     * Set once in onCreate from the extras and read by initViews.
     */
    ProcurementBean procurement;

    LoadingDialog loadingDialog;

    private TextView pagerTypeText;
    private TextView brandText;
    private TextView weightText;
    private TextView formatText;
    private TextView rankText;
    private TextView provinceText;
    private TextView cityText;
    private TextView weightNumText;
    private TextView weightUnitText;
    private TextView priceText;
    private TextView paeText;
    private TextView provinceLabel;
    private TextView descText;

    private TextView companyText;
    private TextView addressText;

    private Button procurementButton;
    private Button contactButton;

    private String hint;

    Handler handler = new SpotDetailsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_details);
        // Stored before the extras are read, so instance is already set if reading them throws.
        instance = this;
        context = this;

        setTitleWithBack(titleText, "我要卖货", titleLeftLayout);

        // getExtras must not be null; a screen started without extras throws here.
        procurement = (ProcurementBean) getIntent().getExtras().getSerializable("ProcurementBean");

        initViews();
    }

    @Override
    protected void onDestroy() {
        // Comparing with this keeps a newer screen's reference when an older screen is destroyed
        // later.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void initViews(){
        // Created before any listener is attached, so click listeners given this screen find it
        // set.
        loadingDialog = LoadingDialog.create(context);

        pagerTypeText = (TextView) findViewById(R.id.text_pager_type);
        brandText = (TextView) findViewById(R.id.text_brand);
        weightText = (TextView) findViewById(R.id.text_weight);
        formatText = (TextView) findViewById(R.id.text_format);
        rankText = (TextView) findViewById(R.id.text_rank);
        provinceText = (TextView) findViewById(R.id.text_provice);
        cityText = (TextView) findViewById(R.id.text_city);
        weightNumText = (TextView) findViewById(R.id.text_weight_num);
        weightUnitText = (TextView) findViewById(R.id.text_weight_unit);
        priceText = (TextView) findViewById(R.id.text_price);
        paeText = (TextView) findViewById(R.id.text_pae);
        provinceLabel = (TextView) findViewById(R.id.textView1);
        descText = (TextView) findViewById(R.id.text_user_desc);
        companyText = (TextView) findViewById(R.id.text_user_company);
        addressText = (TextView) findViewById(R.id.text_user_adr);

        procurementButton = (Button) findViewById(R.id.button_procurement);
        contactButton = (Button) findViewById(R.id.button_contact_trader);

        pagerTypeText.setText(procurement.getType_name());
        brandText.setText(procurement.getBrand_name());
        weightText.setText(procurement.getWeight());
        formatText.setText(procurement.getFormat());

        rankText.setText(procurement.getRank());

        // Matches the literal text "null" only; then both province views hide, while a real null
        // goes to the else branch.
        if("null".equals(procurement.getProvince())){
            provinceLabel.setVisibility(View.GONE);
            provinceText.setVisibility(View.GONE);
        }else{
            provinceLabel.setVisibility(View.VISIBLE);
            provinceText.setVisibility(View.VISIBLE);
            provinceText.setText(procurement.getProvince());
        }

        cityText.setText(procurement.getCity());
        // Weight and price are passed to NumberFormatUtils directly, without the string conversion
        // the special paper screen uses.
        weightNumText.setText(NumberFormatUtils.format(procurement.getWeight_num()));
        weightUnitText.setText(procurement.getWeight_unit());
        priceText.setText(NumberFormatUtils.format(procurement.getPrice()));
        // For example, a unit of kg shows 元/kg next to the price.
        paeText.setText("元/" + procurement.getWeight_unit());

        // trim runs on getDesc's result, so a null description throws and the fields below stay
        // unset.
        descText.setText(procurement.getDesc().trim());
        companyText.setText(procurement.getUser_company());
        addressText.setText(procurement.getUser_address());

        // Handled by SpotDetailsSupplyClickListener, which receives this screen.
        procurementButton.setOnClickListener(new SpotDetailsSupplyClickListener(this));

        final String tel = procurement.getTelephone();
        // For example, telephone 12345 gives tel:12345; null gives tel:null.
        final String telUri = "tel:" + tel;
        contactButton.setOnClickListener(new SpotDetailsContactClickListener(this, telUri));
    }
}
