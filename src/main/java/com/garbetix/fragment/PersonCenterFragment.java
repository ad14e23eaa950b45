/*
 * Builds the person center screen. It shows either a login row or the user's info, plus rows that
 * open other screens. onCreateView binds the views, attaches one listener per row, and then picks
 * the logged-in or logged-out layout. onResume polls three static string flags on MainActivity,
 * acts on each one set to "1" and resets it to "0". priceLayout, loadingDialog and handler are
 * package-private so that PriceClickListener and PersonCenterHandler can share them.
 */
package com.garbetix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.LoadingDialog;

public class PersonCenterFragment extends Fragment {
    private LinearLayout loginLayout;
    private LinearLayout userInfoLayout;
    private LinearLayout supplyLayout;
    private LinearLayout procurementLayout;
    private LinearLayout specialLayout;
    private LinearLayout orderLayout;
    private LinearLayout weixinLayout;
    private LinearLayout settingLayout;
    private LinearLayout phoneLayout;
    private LinearLayout pointsLayout;
    private TextView usernameText;
    private TextView companyText;
    private TextView traderNameText;
    private TextView traderPhoneText;
    private TextView pointsText;
    private TextView extraText;
    private View loginDivider;
    private View userDivider;
    /**
     * The view that PersonCenterHandler anchors its confirm dialogs to.
     */
    LinearLayout priceLayout;
    /**
     * Created in bindViews, shown by PriceClickListener and dismissed by PersonCenterHandler,
     * which keeps the reference so the same dialog is shown again on later taps.
     */
    LoadingDialog loadingDialog;
    /**
     * Built around this fragment. It is the handler passed with the quotation request.
     */
    Handler handler = new PersonCenterHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // areaCode "1" switches to the logged-out layout and cityCode "1" to the logged-in one.
        // Because cityCode is checked second, when both are "1" the logged-in layout is what
        // remains.
        if (MainActivity.areaCode.equals("1")) {
            updateLoginState(false);
            MainActivity.areaCode = "0";
        }

        if (MainActivity.cityCode.equals("1")) {
            updateLoginState(true);
            MainActivity.cityCode = "0";
        }

        // typeCode "1" only refreshes the user info texts; it does not change which layout is
        // visible.
        if (MainActivity.typeCode.equals("1")) {
            refreshUserInfo();
            MainActivity.typeCode = "0";
        }

        // Points are refreshed on every onResume() call, whether or not any flag was set.
        pointsText.setText(MyApplication.getInstance().getUserBean().getScore() + "");

        super.onResume();
        // This page-start call pairs with the onPageEnd call in onPause.
        com.umeng.analytics.MobclickAgent.onPageStart("PersonCenter");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("PersonCenter");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        View layout = inflater.inflate(R.layout.fragment_person_center, null);

        // bindViews must run before setListeners and updateLoginState, which use the fields it
        // fills. It also needs getActivity() to be non-null for the loading dialog.
        bindViews(layout);
        setListeners();

        // The layout follows the login flag at view creation. Later logins and logouts arrive
        // through the onResume flags.
        if (MyApplication.getInstance().isLoggedIn()) {
            updateLoginState(true);
            refreshUserInfo();
        } else {
            updateLoginState(false);
        }

        return layout;
    }

    private void refreshUserInfo() {
        UserBean user = new UserBean();
        user = MyApplication.getInstance().getUserBean();
        usernameText.setText(user.getUser_user());
        companyText.setText(user.getUser_company());
        traderNameText.setText(user.getTrader());
        traderPhoneText.setText(user.getTrader_phone());
        // Appending "" hands setText a String. If getScore() returns an int, a bare int would be
        // taken as a string resource id.
        pointsText.setText(user.getScore() + "");
    }

    /**
     * true shows the user info and phone rows and hides the login row; false does the reverse. 0
     * is View.VISIBLE and 8 is View.GONE. The true branch refreshes the texts first.
     */
    private void updateLoginState(Boolean isTravlogin) {
        if (isTravlogin) {
            refreshUserInfo();
            userInfoLayout.setVisibility(0);
            loginLayout.setVisibility(8);
            phoneLayout.setVisibility(0);
        } else {
            userInfoLayout.setVisibility(8);
            loginLayout.setVisibility(0);
            phoneLayout.setVisibility(8);
        }
    }

    public void bindViews(View layout) {
        loadingDialog = LoadingDialog.create(this.getActivity());
        loginLayout = (LinearLayout) layout.findViewById(R.id.ly_login);
        userInfoLayout = (LinearLayout) layout.findViewById(R.id.ly_to_userinfo);
        supplyLayout = (LinearLayout) layout.findViewById(R.id.ly_mysupply);
        procurementLayout = (LinearLayout) layout.findViewById(R.id.ly_mypurchasing);
        specialLayout = (LinearLayout) layout.findViewById(R.id.ly_myspecial);
        orderLayout = (LinearLayout) layout.findViewById(R.id.ly_myorder);
        weixinLayout = (LinearLayout) layout.findViewById(R.id.ly_wx);
        settingLayout = (LinearLayout) layout.findViewById(R.id.ly_setting);
        phoneLayout = (LinearLayout) layout.findViewById(R.id.ly_phone);
        pointsLayout = (LinearLayout) layout.findViewById(R.id.ly_mypoints);
        priceLayout = (LinearLayout) layout.findViewById(R.id.ly_to_price);
        usernameText = (TextView) layout.findViewById(R.id.text_username);
        companyText = (TextView) layout.findViewById(R.id.text_company);
        traderNameText = (TextView) layout.findViewById(R.id.text_trader_name);
        traderPhoneText = (TextView) layout.findViewById(R.id.text_trader_phone);
        pointsText = (TextView) layout.findViewById(R.id.tv_point);
    }

    /**
     * Each listener keeps this fragment so it can call startActivity and read the shared fields,
     * so every row must already be bound.
     */
    public void setListeners() {
        loginLayout.setOnClickListener(new LoginClickListener(this));
        userInfoLayout.setOnClickListener(new UserInfoClickListener(this));
        supplyLayout.setOnClickListener(new MySupplyClickListener(this));
        procurementLayout.setOnClickListener(new MyProcurementClickListener(this));
        specialLayout.setOnClickListener(new MySpecialPaperClickListener(this));
        orderLayout.setOnClickListener(new OrderAdministrationClickListener(this));
        pointsLayout.setOnClickListener(new MyPointsClickListener(this));
        priceLayout.setOnClickListener(new PriceClickListener(this));
        weixinLayout.setOnClickListener(new WeixinClickListener(this));
        settingLayout.setOnClickListener(new SettingClickListener(this));
        // The dialer row is visible only while logged in, per updateLoginState.
        phoneLayout.setOnClickListener(new DialClickListener(this));
    }
}
