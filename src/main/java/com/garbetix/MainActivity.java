package com.garbetix;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbetix.activity.LoginActivity;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.db.PaperDatabaseHelper;
import com.garbetix.fragment.FastReleaseFragment;
import com.garbetix.fragment.HomeFragment;
import com.garbetix.fragment.PersonCenterFragment;
import com.garbetix.fragment.SellProdsFragment;
import com.garbetix.fragment.SellSelectFragment;
import com.garbetix.utlis.DateUtil;
import com.garbetix.utlis.LocationHelper;
import com.garbetix.utlis.PrefsStore;

import java.util.List;

/**
 * Host screen with a bottom tab bar. Each tab shows one fragment in linearlayout_container, and
 * each fragment is found again by one of the tag strings below.
 */
public class MainActivity extends AppBaseActivity implements
        RadioGroup.OnCheckedChangeListener, FastReleaseFragment.ReleaseCallback, HomeFragment.OnAdvertisementListener,
        HomeFragment.OnProcurementSelectedListener, HomeFragment.OnSellGoodsSelectedListener,
        HomeFragment.OnPurchaseSelectedListener {

    /**
     * Shared static flag. onResume reloads the city label only when it is "1", then resets it to
     * "0", so each request causes exactly one reload.
     */
    public static String refreshCity = "0";
    public static String cityCode = "0";
    public static String areaCode = "0";
    public static String typeCode = "0";

    private HomeFragment homeFragment;
    private SellSelectFragment procurementFragment; // 供货选择
    private FastReleaseFragment fastReleaseFragment; // 快速发布
    private SellProdsFragment sellProdsFragment;
    private PersonCenterFragment personCenterFragment; // 个人中心

    /**
     * These tags are the lookup keys in the fragment manager, so they must stay distinct.
     * switchFragment, showFragment and updateTitle all compare against them with equals.
     */
    private final String homeTag = "frag_Home";
    private final String procurementTag = "frag_Procurement";
    private final String fastReleaseTag = "frag_FastRelease";
    private final String sellProdsTag = "frag_SellProds";
    private final String personCenterTag = "frag_PersonCenter";
    /**
     * Tag of the fragment on screen. onCreate sets it to homeTag before any tab callback can run,
     * so switchFragment always gets a tag that matches a fragment already in the container.
     */
    private String currentTag = "";
     

    private LinearLayout containerLayout;
    RadioGroup bottomRadioGroup;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    Context context;
    private PrefsStore prefsStore;

    private LocationHelper locationUpdater;

    PaperDatabaseHelper paperDb;

    /**
     * Both handlers read this activity's paperDb, context, paperHandler and bottomRadioGroup
     * fields.
     */
    Handler versionHandler = new VersionHandler(this);
    Handler paperHandler = new PaperListHandler(this);

    private RelativeLayout switchCityLayout;
    private TextView cityText;
    private TextView titleText;

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Order matters here. initViews must run before cityText is used and before tab callbacks can
     * fire. The home fragment is added under homeTag so that currentTag matches the fragment in
     * the container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        addActivity(this);
        context = this;
        paperDb = new PaperDatabaseHelper(context);
        locationUpdater = new LocationHelper();

        prefsStore = new PrefsStore(context);

        initViews();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        homeFragment = new HomeFragment();

        currentTag = homeTag;
        fragmentTransaction.add(R.id.linearlayout_container, homeFragment, currentTag);
        fragmentTransaction.commit();

        // The version reply goes to versionHandler, which may also request the paper type list,
        // with the result going to paperHandler.
        ApiRequests.checkVersion(versionHandler);

        // 获取定位
        locationUpdater.startLocation(getApplicationContext(), cityText);

        cityText.setText(MyApplication.getInstance().getUsername());

        setSwipeBackEnabled(false);

    }

    /**
     * The back branch does not call super, so the base class's finish-on-back is bypassed. Back goes
     * to the double-press exit, and other keys are passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按下BACK，是否退出应用程序
            flag = false;
            exitOnBackPressed();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        locationUpdater.stopLocation();
        super.onDestroy();
    }

    /**
     * Location is stopped whenever the screen stops. onResume does not start it again, so it only
     * runs from onCreate until the first onStop.
     */
    @Override
    protected void onStop() {
        locationUpdater.stopLocation();
        super.onStop();
    }

    @Override
    public void onResume() {

        // One-shot refresh: the city comes from prefsStore only while the flag is "1".
        if (refreshCity.equals("1")) {
            // 刷新城市
            cityText.setText(prefsStore.getCity());

            refreshCity = "0";
        }
        super.onResume();
    }

    public void initViews() {
        // 显示内容的容器
        containerLayout = (LinearLayout) this.findViewById(R.id.linearlayout_container);

        // 底部标签
        bottomRadioGroup = (RadioGroup) findViewById(R.id.bottomRg);
        bottomRadioGroup.setOnCheckedChangeListener(MainActivity.this);

        switchCityLayout = (RelativeLayout) this.findViewById(R.id.relativelayout_switch_city);
        cityText = (TextView) this.findViewById(R.id.text_city);
        titleText = (TextView) this.findViewById(R.id.text_title);

        switchCityLayout.setOnClickListener(new CitySwitchListener(this));

    }

    /**
     * Creates a new fragment for the tag and adds it under that same tag, so later switches find
     * it through the manager and reuse it. An unknown tag adds nothing.
     */
    private void showFragment(String tag, FragmentTransaction ft) {

        if (tag.equals(homeTag)) {
            homeFragment = new HomeFragment();
            ft.add(R.id.linearlayout_container, homeFragment, tag);

        } else if (tag.equals(procurementTag)) {
            // 供货选择
            procurementFragment = new SellSelectFragment();
            ft.add(R.id.linearlayout_container, procurementFragment, tag);

        }  else if (tag.equals(fastReleaseTag)) {
            // 快速发布
            fastReleaseFragment = new FastReleaseFragment();
            ft.add(R.id.linearlayout_container, fastReleaseFragment, tag);

        }  else if (tag.equals(sellProdsTag)) {
            sellProdsFragment = new SellProdsFragment();
            ft.add(R.id.linearlayout_container, sellProdsFragment, tag);

        } else if (tag.equals(personCenterTag)) {
            // 个人中心
            personCenterFragment = new PersonCenterFragment();
            ft.add(R.id.linearlayout_container, personCenterFragment, tag);

        }

    }

    /**
     * The city switcher is INVISIBLE rather than GONE on the release and person center tabs, so
     * the title bar keeps its layout. An unknown tag leaves the title unchanged.
     */
    private void updateTitle(String tag) {

        if (tag.equals(homeTag)) {
            titleText.setText("示例平台");
            switchCityLayout.setVisibility(View.VISIBLE);

        } else if (tag.equals(sellProdsTag)) {
            titleText.setText("我要采购");
            switchCityLayout.setVisibility(View.VISIBLE);
            
        }  else if (tag.equals(fastReleaseTag)) {
            // 快速发布
            titleText.setText("快速发布");
            switchCityLayout.setVisibility(View.INVISIBLE);

        } else if (tag.equals(procurementTag)) {
            titleText.setText("我要供货");
            switchCityLayout.setVisibility(View.VISIBLE);
            
        } else if (tag.equals(personCenterTag)) {
            // 个人中心
            titleText.setText("个人中心");
            switchCityLayout.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Switching to the current tag does nothing. Otherwise the target fragment is created on its
     * first visit and looked up by tag after that. Title and currentTag change only after ft.commit().
     */
    private void switchFragment(String fromTag, String toTag) {

        if (!fromTag.equals(toTag)) {

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.hide(fragmentManager.findFragmentByTag(fromTag));

            if (fragmentManager.findFragmentByTag(toTag) == null) {
                showFragment(toTag, ft);
            } else {
                ft.show(fragmentManager.findFragmentByTag(toTag));
            }
            ft.commit();

            updateTitle(toTag);
            currentTag = toTag;
        }

    }

    

    /**
     * Child indexes 0 to 4 must match the RadioButtons in tab order: home, purchase, release,
     * supply, person center. Checking one fires onCheckedChanged again, which is then a no-op
     * because currentTag already equals the target.
     */
    @Override
    public void onProcurementSelected() {
        switchFragment(currentTag, sellProdsTag);
        ((RadioButton) bottomRadioGroup.getChildAt(1)).setChecked(true);
    }

    @Override
    public void onAdvertisementSelected() {
        switchFragment(currentTag, fastReleaseTag);
        ((RadioButton) bottomRadioGroup.getChildAt(2)).setChecked(true);
    }

    @Override
    public void onSellGoodsSelected() {
        switchFragment(currentTag, procurementTag);
        ((RadioButton) bottomRadioGroup.getChildAt(3)).setChecked(true);
    }

    @Override
    public void onPurchaseSelected() {
        switchFragment(currentTag, personCenterTag);
        ((RadioButton) bottomRadioGroup.getChildAt(4)).setChecked(true);
    }

    /**
     * Saves a downloaded type list to paperDb off the main thread. Only typeList[0] is used.
     */
    class SaveCityTask extends AsyncTask<List<PaperTyprBean>, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            // 在后台任务开始执行之间调用，在主线程执行
        }

        @Override
        protected Boolean doInBackground(List<PaperTyprBean>... typeList) {
            // 在后台执行，处理复杂计算等任务，不能执行UI更新操作
            return saveCityList(typeList[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // 在doInBackground执行完毕后，自动调用，在主线程执行
            // 显示任务执行的结果

            onSaveDone(result);
        }
    }

    /**
     * Runs on the background thread. Each type is inserted before its brands. Any child that is
     * not a PaperBrandBean throws ClassCastException, which aborts the save before the update time
     * is written.
     */
    private Boolean saveCityList(List<PaperTyprBean> typeList) {
        // 保存类别，要先删除原先的，防止不同步
        paperDb.clearAll();

        for (int i = 0; i < typeList.size(); i++) {
            Log.d("kkkkkkk", typeList.get(i).getName());

            paperDb.insertType(typeList.get(i));
            for (int j = 0; j < typeList.get(i).getChild().size(); j++) {
                Log.d("kkkkkkk", ((PaperBrandBean) typeList.get(i).getChild().get(j)).getName());

                paperDb.insertBrand((PaperBrandBean) typeList.get(i).getChild().get(j));
            }
        }

        // 最后更新时间
        paperDb.insertTime(DateUtil.currentDateTime());

        return false;
    }

    protected void onSaveDone(Boolean Result) {
        
    }

    /**
     * Maps tab ids to tags. The release tab needs a login. Without one, the login screen opens
     * with the "fast" extra and the first tab is re-checked. That re-check calls back here with
     * main1 and switches to home, whichever tab was showing before.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.main1:
                switchFragment(currentTag, homeTag);
                break;
            case R.id.main2:
                switchFragment(currentTag, sellProdsTag);
                break;
            case R.id.main3:
                if (MyApplication.getInstance().isLoggedIn()) {
                    switchFragment(currentTag, fastReleaseTag);
                } else {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fast", "fast");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    
                    ((RadioButton) bottomRadioGroup.getChildAt(0)).setChecked(true);
                }
                
                break;
            case R.id.main4:
                switchFragment(currentTag, procurementTag);
                break;
            case R.id.main5:
                switchFragment(currentTag, personCenterTag);
                break;
            default:
                break;
        }

    }

    /**
     * After a release is submitted, return to home and re-check the first tab. The check callback
     * then finds currentTag already home and does nothing.
     */
    @Override
    public void onReleaseSubmitted() {
        switchFragment(currentTag, homeTag);
        ((RadioButton) bottomRadioGroup.getChildAt(0)).setChecked(true);
    }

}
