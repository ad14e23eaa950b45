/*
 * Shows the details of one spot listing, passed as a ShopInfoBean under "ShopInfoBean" in the
 * intent extras. onCreate reads the bean before initViews, which looks up every text view, copies
 * the bean's fields into them and wires the two buttons. The buy button gets
 * ShopSellProdsBuyClickListener. The contact button gets a listener given a tel: URI built from
 * the bean's telephone. Server replies for this screen go to ShopSellProdsDetailsHandler through
 * handler.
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
import com.garbetix.bean.ShopInfoBean;
import com.garbetix.utlis.LoadingDialog;

/**
 * description：现货信息详情
 */
public class ShopSellProdsDetailsActivity extends AppBaseActivity {

    private LinearLayout titleLeftLayout;
    private TextView titleText;

    Context context;

    ShopInfoBean shopInfo;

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

    Handler handler = new ShopSellProdsDetailsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_sell_prods_details);
        context = this;

        setTitleWithBack(titleText, "现货详情", titleLeftLayout);

        Bundle bundle = getIntent().getExtras();
        // initViews reads shopInfo straight away, so the bean must be in the extras before this
        // screen starts.
        shopInfo = (ShopInfoBean) bundle.getSerializable("ShopInfoBean");

        initViews();
    }

    public void initViews(){
        // The loading dialog is created here, but onCreate never shows it.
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

        pagerTypeText.setText(shopInfo.getPage_type());
        brandText.setText(shopInfo.getBrand_id());
        weightText.setText(shopInfo.getWeight());
        formatText.setText(shopInfo.getFormat());
        rankText.setText(shopInfo.getRank());

        // A province equal to the literal text "null" hides both the label and the value; a real
        // null reference does not match and reaches setText.
        if("null".equals(shopInfo.getProvince())){
            provinceLabel.setVisibility(View.GONE);
            provinceText.setVisibility(View.GONE);
        }else{
            // Both views are set visible explicitly, so the else branch does not depend on the
            // layout's defaults.
            provinceLabel.setVisibility(View.VISIBLE);
            provinceText.setVisibility(View.VISIBLE);
            provinceText.setText(shopInfo.getProvince());
        }

        cityText.setText(shopInfo.getCity());
        weightNumText.setText(shopInfo.getWeight_num());
        weightUnitText.setText(shopInfo.getWeight_unit());
        priceText.setText(shopInfo.getPrice());
        // The unit label is 元/ followed by the weight unit; for example, a unit of kg gives 元/kg.
        paeText.setText("元/"+shopInfo.getWeight_unit());

        // trim strips leading and trailing whitespace; a null description would throw here.
        descText.setText(shopInfo.getDesc().trim());
        companyText.setText(shopInfo.getUser_company());
        addressText.setText(shopInfo.getUser_address());

        procurementButton.setOnClickListener(new ShopSellProdsBuyClickListener(this));

        final String tel = shopInfo.getTelephone();
        // The number goes after "tel:" unchanged, so 12345 becomes tel:12345, and a null telephone
        // gives tel:null.
        final String telUri = "tel:" + tel;
        contactButton.setOnClickListener(new ShopSellProdsContactClickListener(this, telUri));
    }
}
