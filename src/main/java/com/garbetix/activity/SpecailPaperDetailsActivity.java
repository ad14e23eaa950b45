/*
 * Shows one special-price paper listing, passed as a SpecialPaperBean under "SpecialPaperBean" in
 * the intent extras. onCreate publishes itself in the static instance, reads the bean, then runs
 * initViews. initViews fills the text views, formats weight and price through NumberFormatUtils
 * and wires the buy and contact buttons. onDestroy clears instance only when it still points at
 * this screen. Server replies go to SpecialPaperDetailsHandler through handler.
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
import com.garbetix.bean.SpecialPaperBean;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.NumberFormatUtils;

public class SpecailPaperDetailsActivity extends AppBaseActivity {

    private LinearLayout titleLeftLayout;
    private TextView titleText;

    /**
     * Holds the most recently created screen until that screen is destroyed.
     */
    public static SpecailPaperDetailsActivity instance = null;
    /**
     * Set to this screen in onCreate before initViews uses it to create the dialog.
     */
    Context context;

    SpecialPaperBean specialPaper;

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

    Handler handler = new SpecialPaperDetailsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specail_paper_details);
        context = this;
        // Set before the views are built, so other code can reach this screen through instance
        // from creation on.
        instance = this;

        setTitleWithBack(titleText, "特价纸", titleLeftLayout);

        Bundle bundle = getIntent().getExtras();
        specialPaper = (SpecialPaperBean) bundle.getSerializable("SpecialPaperBean");

        initViews();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer screen's reference when an older screen is destroyed
        // after the newer one was created.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void initViews(){
        // Created first, so code given this screen can show it; onCreate itself never shows it.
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

        // Type and brand show the bean's name fields.
        pagerTypeText.setText(specialPaper.getType_name());
        brandText.setText(specialPaper.getBrand_name());
        weightText.setText(specialPaper.getWeight());
        formatText.setText(specialPaper.getFormat());
        rankText.setText(specialPaper.getRank());

        // A null description throws here, before the province and price fields are filled.
        descText.setText(specialPaper.getDesc().trim());

        // Only the literal text "null" hides the province row; a real null reference goes to the
        // else branch.
        if("null".equals(specialPaper.getProvince())){
            provinceLabel.setVisibility(View.GONE);
            provinceText.setVisibility(View.GONE);
        }else{
            provinceLabel.setVisibility(View.VISIBLE);
            provinceText.setVisibility(View.VISIBLE);
            provinceText.setText(specialPaper.getProvince());
        }

        cityText.setText(specialPaper.getCity());
        // Appending "" turns the weight into a String before formatting, whatever its declared
        // type.
        weightNumText.setText(NumberFormatUtils.format(specialPaper.getWeight_num() + ""));
        weightUnitText.setText(specialPaper.getWeight_unit());
        // Price goes through the same string conversion before formatting.
        priceText.setText(NumberFormatUtils.format(specialPaper.getPrice() + ""));
        // For example, a unit of kg shows 元/kg beside the price.
        paeText.setText("元/" + specialPaper.getWeight_unit());

        companyText.setText(specialPaper.getUser_company());
        addressText.setText(specialPaper.getUser_address());

        procurementButton.setOnClickListener(new SpecialPaperDetailsBuyClickListener(this));

        final String tel = specialPaper.getTelephone();
        // The telephone is placed after "tel:" unchanged; null yields tel:null.
        final String telUri = "tel:" + tel;
        contactButton.setOnClickListener(new SpecialPaperDetailsContactClickListener(this, telUri));
    }
}
