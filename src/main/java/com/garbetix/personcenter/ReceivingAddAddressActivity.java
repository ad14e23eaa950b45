/*
 * Form for adding a receiving address, or for editing one passed in from the previous screen.
 * onCreate reads the tag and ReceivingAddressBean extras. initViews then builds the region picker
 * and loading dialog and, only when tag is "1", copies the bean into the inputs and into the id
 * and default-flag fields. bindListeners connects the region picker, the default checkbox and the
 * save button to listeners built around this activity. The package-visible fields hold the form
 * state.
 */
package com.garbetix.personcenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.bean.UserBean;
import com.garbetix.dialog.RegionPickerDialog;
import com.garbetix.utlis.LoadingDialog;

/**
 * 描述：添加收货地址
 */
public class ReceivingAddAddressActivity extends AppBaseActivity {
    private LinearLayout backLayout; //返回
    private TextView titleText; //标题
    TextView addressText;//地址选择
    private LinearLayout addressSelectLayout; //地址选择
    EditText nameEdit; //姓名
    EditText phoneEdit; //联系电话
    EditText detailEdit; //详细地址
    EditText postcodeEdit; //邮政编码
    private CheckBox defaultCheckBox; //是否为默认收货地址
    private Button saveButton; //保存
    public UserBean user;
    /**
     * Only the exact string "1" selects edit mode; any other value means add.
     */
    String mode; //操作模式：1：编辑，其他：新增
    Context context; //上下文管理器
    RegionPickerDialog addressPicker; //地址选择器
    ProvinceBean province; //省份
    CityBean city; //城市
    String provinceName;
    String cityName;
    String regionId; //区域编号
    String provinceId; //省份编号
    String receiver;
    String phone;
    String detailAddress;
    String account, postcode; //账号、邮政编码
    String addressId; //地址编号
    private ReceivingAddressBean address;
    /**
     * Kept as the string "1" or "0"; in edit mode it starts in step with the checkbox state set in
     * initViews.
     */
    String defaultFlag = "0";//是否为默认地址

    LoadingDialog loadingDialog; //加载对话框
    Handler handler = new AddAddressHandler(ReceivingAddAddressActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置页面样式
        setContentView(R.layout.activity_edit_receiving_address);
        //设置标题栏为返回模式
        setTitleWithBack(titleText, "编辑/新增收货地址", backLayout);
        context = this;
        //获取从上一页传递过来的数据
        Bundle addressBundle = getIntent().getExtras();
        mode = addressBundle.getString("tag");
        // Only read in edit mode, where it must be non-null.
        address = (ReceivingAddressBean) addressBundle.get("ReceivingAddressBean");
        //初始化控件
        initViews();
        //绑定监听器
        bindListeners();
    }

    /**
     * 方法：初始化控件,初始化地址编辑信息
     */
    public void initViews() {
        nameEdit = (EditText) findViewById(R.id.editText_name);
        phoneEdit = (EditText) findViewById(R.id.editText_phone);
        detailEdit = (EditText) findViewById(R.id.editText_detail_adress);
        postcodeEdit = (EditText) findViewById(R.id.editText_postcode);
        addressText = (TextView) findViewById(R.id.text_adress);
        defaultCheckBox = (CheckBox) findViewById(R.id.checkbox_defult);
        saveButton = (Button) findViewById(R.id.bt_save);
        addressSelectLayout = (LinearLayout) findViewById(R.id.linearlayout_selete_address);
        // context was set in onCreate before initViews ran, so the picker and the dialog are built
        // with this activity.
        addressPicker = new RegionPickerDialog(context);
        loadingDialog = LoadingDialog.create(context); //加载提示框
        //如果是编辑地址模式，初始化地址信息
        if (mode.equals("1")) {
            //设置姓名、联系电话、地址编号、邮政编码、是否为默认收货地址
            nameEdit.setText(address.getName());
            phoneEdit.setText(address.getMobile());
            addressText.setText(address.getProvince_name() + address.getRegion_name());
            detailEdit.setText(address.getAddress());
            //邮政编码为0时置为空
            if (address.getOriginal().equals("0")) {
                postcodeEdit.setText("");
            } else {
                postcodeEdit.setText(address.getOriginal());
            }
            //地区、省份、地址编号
            regionId = address.getRegion_id();
            provinceId = address.getProvince_id();
            // Appending "" turns the id into the String this field holds.
            addressId = address.getId() + "";
            //状态，1：默认，其他：非默认
            if (address.getStatus().equals("1")) {
                //设置默认收货地址
                defaultCheckBox.setChecked(true);
                defaultFlag = "1";
            } else {
                //设置非默认收货地址
                defaultCheckBox.setChecked(false);
                defaultFlag = "0";
            }
        }

    }

    /**
     * 方法：绑定监听器
     */
    public void bindListeners() {
        //地址选择
        addressSelectLayout.setOnClickListener(new AddressPickerClickListener(this));
        //设置默认地址监听
        defaultCheckBox.setOnCheckedChangeListener(new DefaultAddressCheckListener(this));
        //保存
        saveButton.setOnClickListener(new SaveAddressClickListener(this));

    }
}
