package com.garbetix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.db.CityDatabaseHelper;
import com.garbetix.db.PaperDatabaseHelper;

import java.util.Timer;

/**
 * 启动页. Fills the city and paper databases from the server when they are empty, logs in again
 * with the stored session, and opens MainActivity once: after a successful auto login or when
 * the splash time is over, whichever comes first.
 */
public class StartPageActivity extends AppBaseActivity {

    Context context;

    CityDatabaseHelper cityDb;
    PaperDatabaseHelper paperDb;

    /**
     * Set by navigateToMain, so MainActivity is started only once.
     */
    boolean navigated = false;

    Timer splashTimer;

    Handler loginHandler = new LoginHandler(this);
    Handler provinceHandler = new ProvinceListHandler(this);
    Handler paperTypeHandler = new PaperTypeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        context = this;
        cityDb = new CityDatabaseHelper(context);
        paperDb = new PaperDatabaseHelper(context);

        // 城市数据库为空时从服务器获取
        if (cityDb.queryProvinces().size() == 0) {
            ApiRequests.getProvinceList(provinceHandler);
        }

        // 纸种数据库为空时从服务器获取
        if (paperDb.queryTypes().size() == 0) {
            ApiRequests.getPaperTypeList(paperTypeHandler);
        }

        // 自动登录. Posted to a plain Handler: loginHandler overrides dispatchMessage and would
        // drop a Runnable.
        if (MyApplication.getInstance().isLoggedIn()) {
            new Handler().post(new AutoLoginTask(this));
        }

        // 启动页停留3秒
        splashTimer = new Timer();
        splashTimer.schedule(new SplashTimeoutTask(this), 3000);
    }

    @Override
    protected void onDestroy() {
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called on the main thread by LoginHandler and on the Timer thread by SplashTimeoutTask; the
     * start itself runs on the main thread.
     */
    synchronized void navigateToMain() {
        if (!navigated) {
            navigated = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
