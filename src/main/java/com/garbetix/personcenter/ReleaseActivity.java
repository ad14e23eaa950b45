/*
 * Form for publishing a listing whose kind comes from the type string extra: "1" is spot goods,
 * "2" is purchase, and anything else is special-price paper, which decides the title. initViews
 * looks up every input and creates a paper type/brand picker and a region picker. bindListeners
 * attaches one listener to each selectable row and to the submit button, each built with this
 * activity. needsRefresh is static, so MySupplyActivity can read and reset it after this screen is
 * used.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.bean.CityBean;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.dialog.RegionPickerDialog;
import com.garbetix.dialog.TypeBrandPickerDialog;
import com.garbetix.utlis.LoadingDialog;

/**
 * 描述：现货单发布
 */
public class ReleaseActivity extends AppBaseActivity {
    Context context;
    LoadingDialog loadingDialog;
    /**
     * Static and shared across screens: MySupplyActivity reloads its list on resume when this is 1
     * and then sets it to 0.
     */
    public static int needsRefresh = 0; //是否需要刷新的标志
    TypeBrandPickerDialog paperPicker; //纸张选择器
    RegionPickerDialog addressPicker; //地址选择器
    /**
     * These selection fields and the two below are declared without a value, so they stay null
     * until code in this package assigns them.
     */
    PaperTyprBean paperType; //纸张类型
    PaperBrandBean paperBrand; //纸张品牌
    ProvinceBean province; //省份
    CityBean city; //城市
    private ScrollView scrollView; //整体视图
    private LinearLayout backLayout; //返回
    private TextView titleText; //标题
    private LinearLayout paperTypeLayout; //纸张类型框
    TextView paperTypeText; //纸张类型文本框
    private LinearLayout paperBrandLayout; //纸张品牌
    TextView paperBrandText; //纸张品牌文本框
    private LinearLayout formatLayout; //纸张规格
    TextView formatText; //纸张规格文本框
    private LinearLayout rankLayout; //纸张等级
    TextView rankText; //纸张等级文本框
    private LinearLayout provinceLayout; //省 布局
    TextView provinceText; //省 文本
    private LinearLayout cityLayout; //城市布局
    TextView cityText; //城市文本框
    private LinearLayout unitLayout; //单位布局
    TextView unitText; //单位文本框
    EditText weightEdit; //纸张克重
    EditText numEdit; //纸张数量
    EditText priceEdit; //纸张单价
    EditText remarksEdit; //备注
    EditText lengthEdit; //纸张长度
    EditText widthEdit; //纸张宽度
    private Button okButton; //确定
    /**
     * The empty default is replaced in onCreate by the intent extra before any check reads it.
     */
    String type = ""; //现货单类型(1：现货,2：采购,其他：特价纸)
    /**
     * Built with this activity when the object is constructed, before onCreate runs.
     */
    Handler handler = new ReleaseResultHandler(ReleaseActivity.this);

    /**
     * 方法：创建
     * @param savedInstanceState 参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_procurement);
        //隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        context = this;
        // getStringExtra returns null when type is missing, and the equals call below then throws,
        // so callers must always pass it.
        type = getIntent().getStringExtra("type");
        // Example: type "2" gives the title 发布采购, while "3" or any other value falls through to
        // 发布特价纸.
        if(type.equals("1")){
            setTitleWithBack(titleText,"发布现货",backLayout);

        }else if(type.equals("2")){
            setTitleWithBack(titleText,"发布采购",backLayout);
        }else{
            setTitleWithBack(titleText,"发布特价纸",backLayout);
        }
        initViews();
        bindListeners();
    }

    /**
     * 方法：初始化界面
     */
    private void initViews(){
        // Created with context, which onCreate set before calling initViews.
        loadingDialog = LoadingDialog.create(context); //创建加载对话框
        scrollView = (ScrollView) findViewById(R.id.ly_all);
        paperTypeLayout = (LinearLayout) findViewById(R.id.ly_papertype);
        paperBrandLayout = (LinearLayout) findViewById(R.id.ly_paperbrand);
        formatLayout = (LinearLayout) findViewById(R.id.ly_format);
        rankLayout = (LinearLayout) findViewById(R.id.ly_rank);
        provinceLayout = (LinearLayout) findViewById(R.id.ly_province);
        cityLayout = (LinearLayout) findViewById(R.id.ly_city);
        unitLayout = (LinearLayout) findViewById(R.id.ly_unit);
        paperTypeText = (TextView) findViewById(R.id.tv_papertype);
        paperBrandText = (TextView) findViewById(R.id.tv_paperbrand);
        formatText = (TextView) findViewById(R.id.tv_format);
        rankText = (TextView) findViewById(R.id.tv_rank);
        provinceText = (TextView) findViewById(R.id.tv_province);
        cityText = (TextView) findViewById(R.id.tv_city);
        unitText = (TextView) findViewById(R.id.tv_unit);
        weightEdit = (EditText) findViewById(R.id.et_weight);
        numEdit = (EditText) findViewById(R.id.et_num);
        priceEdit = (EditText) findViewById(R.id.et_price);
        remarksEdit = (EditText) findViewById(R.id.et_remarks);
        lengthEdit = (EditText) findViewById(R.id.et_length);
        widthEdit = (EditText) findViewById(R.id.et_width);
        okButton = (Button) findViewById(R.id.btn_ok);
        //初始化纸张选择器和地址选择器
        paperPicker = new TypeBrandPickerDialog(context);
        addressPicker = new RegionPickerDialog(context);

    }

    /**
     * 方法：绑定监听器
     */
    private void bindListeners(){
        //纸张类型选择监听
        paperTypeLayout.setOnClickListener(new ReleasePaperPickClickListener(this));
        //纸张品牌选择监听
        paperBrandLayout.setOnClickListener(new ReleaseBrandPickClickListener(this));
        //省份选择监听
        provinceLayout.setOnClickListener(new ReleaseProvincePickClickListener(this));
        //城市选择监听
        cityLayout.setOnClickListener(new ReleaseCityPickClickListener(this));
        //纸张规格选择监听
        formatLayout.setOnClickListener(new ReleaseSpecPickClickListener(this));
        //纸张等级选择监听
        rankLayout.setOnClickListener(new ReleaseRankPickClickListener(this));
        //单位选择监听
        unitLayout.setOnClickListener(new ReleaseUnitPickClickListener(this));
        //提交监听
        okButton.setOnClickListener(new ReleaseSubmitClickListener(this));
    }
}
