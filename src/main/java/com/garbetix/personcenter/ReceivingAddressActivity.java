/*
 * Lists the user's receiving addresses in a pull-to-refresh list. When it is opened with where set
 * to "1", a tap on a row returns the chosen address to the caller. Page 1 is requested through
 * ApiRequests with the shared handler on create, on resume when AppConstants.isLoading is set, and
 * whenever an ADDRESS_DEL_ACTION broadcast arrives. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it only reloads while the activity exists.
 */
package com.garbetix.personcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshListView;
import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.adapter.ReceivingAddressAdapter;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.AppConstants;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：收货地址
 */
public class ReceivingAddressActivity extends AppBaseActivity implements AdapterView.OnItemClickListener {
    private LinearLayout backLayout; //返回
    private TextView titleText; //标题
    private Button addButton; //添加收货地址按钮
    LinearLayout emptyLayout; //空数据提示图片
    PullToRefreshListView pullListView;
    private ListView listView;
    LoadingDialog loadingDialog;
    Context context;
    /**
     * Page number sent with each address request; every reload path sets it back to 1 first.
     */
    int pageIndex = 1;
    List<ReceivingAddressBean> addressList;
    ReceivingAddressAdapter addressAdapter;
    UserBean user;
    /**
     * Only "1" turns on selection; the value from the intent replaces this default in onCreate.
     */
    private String source = "0"; //来源，1：选择地址并返回
    Handler handler = new AddressListHandler(ReceivingAddressActivity.this);
    AddressRefreshReceiver refreshReceiver;

    /**
     * 方法：创建
     * @param savedInstanceState 参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_address);
        //设置标题栏为返回模式
        setTitleWithBack(titleText,"收货地址管理",backLayout);
        context = this;
        // The caller must pass the where extra: with no extras getExtras() is null and this line
        // throws, and with no where value the equals calls on source throw.
        source = getIntent().getExtras().getString("where");
        // initViews reads source and sets user, so it must run after source is read and before the
        // request below uses user.
        initViews();
        bindListeners();
        loadingDialog.show();
        pageIndex = 1;
        ApiRequests.getAllUserAddress(user.getUser_user(),pageIndex,handler);
        //注册广播接收
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.ADDRESS_DEL_ACTION);
        refreshReceiver = new AddressRefreshReceiver();
        // Paired with unregisterReceiver in onDestroy; a receiver that is never unregistered is
        // leaked when the activity is destroyed.
        registerReceiver(refreshReceiver,filter);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The flag is cleared before reloading, so setting it once causes exactly one reload on
        // the next resume.
        if(AppConstants.isLoading){
            AppConstants.isLoading = false;
            loadingDialog.show();
            pageIndex = 1;
            ApiRequests.getAllUserAddress(user.getUser_user(),pageIndex,handler);
        }
    }

    @Override
    public void onDestroy(){
        // Removes the same receiver instance that onCreate stored and registered.
        unregisterReceiver(refreshReceiver); //注销广播接收
        super.onDestroy();
    }

    /**
     * 方法：初始化界面
     */
    public void initViews(){
        user = MyApplication.getInstance().getUserBean();
        loadingDialog = LoadingDialog.create(context); //初始化等待提示框
        addButton = (Button) findViewById(R.id.bt_add_addrees);
        emptyLayout = (LinearLayout) findViewById(R.id.ly_no); //空数据
        pullListView = (PullToRefreshListView) findViewById(R.id.listview_address);
        listView = pullListView.getRefreshableView();
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        //初始化地址列表适配器
        addressList = new ArrayList<>();
        addressAdapter = new ReceivingAddressAdapter(context,addressList,listView);
        //设置地址列表数据
        listView.setAdapter(addressAdapter);
        // Item clicks are only listened for in selection mode; otherwise this activity does not
        // respond to taps on rows.
        if(source.equals("1")){
            listView.setOnItemClickListener(this);
        }

    }

    /**
     * 方法：绑定监听器
     */
    public void bindListeners(){
        //添加收货地址监听
        addButton.setOnClickListener(new AddAddressClickListener(this));
        //刷新监听
        pullListView.setOnRefreshListener(new AddressListRefreshListener(this));
        //数据空白箭头监听
        emptyLayout.setOnClickListener(new ReceivingAddressClickListener(this));
    }

    @Override
    public  void onItemClick(AdapterView<?> parent, View view, int position, long id){
        if(source.equals("1")){
            ReceivingAddressBean address = (ReceivingAddressBean) parent.getItemAtPosition(position);
            //返回所选地址
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ReceivingAddressBean",address);
            intent.putExtras(bundle);
            // The calling screen gets result code 900, with the chosen address in the extras under
            // the key ReceivingAddressBean.
            setResult(900, intent);
            finish();
        }
    }

    /**
     * 类：地址管理广播接收者
     */
    public class AddressRefreshReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context,Intent intent){
            Log.d("kkkkkkk","接收广播成功============");
            loadingDialog.show();
            pageIndex = 1;
            ApiRequests.getAllUserAddress(user.getUser_user(),pageIndex,handler);
        }
    }

}
