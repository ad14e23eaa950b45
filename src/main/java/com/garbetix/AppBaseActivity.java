package com.garbetix;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garbetix.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for app screens. It locks portrait, makes back finish the screen, hides the keyboard on
 * taps outside a focused EditText, and keeps a static list of opened activities so they can be
 * closed together.
 */
public class AppBaseActivity extends BaseActivity {

    /**
     * Static and shared by every subclass. It stays null until the first addActivity and goes back
     * to null in finishAllActivities. In this class, entries are removed only by the close
     * methods, not when an activity finishes by itself.
     */
    public static List<Activity> activityStack = null;

    /**
     * Set by the first back press and cleared by ExitResetTask after 2000 ms. A second press
     * within that window exits.
     */
    Boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * txtview and layout are ignored. The title and back area are looked up by id in the current
     * content view.
     */
    public void setTitleWithBack(TextView txtview, String title, LinearLayout layout) {
        TextView title_txt = (TextView) findViewById(R.id.tar_title);
        title_txt.setText(title);

        LinearLayout ll_left = (LinearLayout) findViewById(R.id.title_ll_left);
        ll_left.setOnClickListener(new TitleBackListener(this));
    }

    public void setTitleText(TextView txtview, String title) {
        TextView title_txt = (TextView) findViewById(R.id.tar_title);
        title_txt.setText(title);
    }

    public void setBackButton(LinearLayout layout) {
        LinearLayout ll_left = (LinearLayout) findViewById(R.id.title_ll_left);
        ll_left.setOnClickListener(new LeftBackListener(this));
    }

    /*
     * short descr.: Sobre-escreve onKeyDown do BaseActivity para terminar ao
     * pressionar o back
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 把Activity压入Activity堆栈
     * 
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (activityStack == null)
            activityStack = new ArrayList<Activity>();
        activityStack.add(activity);
    }

    /**
     * 判断某个Activity是否已经开启了
     */
    public boolean isActivityRunning(String desActivity) {
        boolean ret = false;
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                // getLocalClassName drops the package prefix, so desActivity must be given in that
                // form, e.g. "MainActivity" or "activity.LoginActivity".
                if (activityStack.get(i).getLocalClassName().equals(desActivity)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                activityStack.get(i).finish();
            }
            activityStack.clear();
            activityStack = null;
        }
    }

    /**
     * 关闭指定名称的Activity
     */
    public void closeActivityByName(String desActivity) {
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i).getLocalClassName().equals(desActivity)) {
                    activityStack.get(i).finish();
                    // Stepping i back after remove keeps the index on the element that shifted
                    // into slot i, so adjacent matches are not skipped.
                    activityStack.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * The first press shows a toast and arms a reset timer. The second press finishes every listed
     * activity and this one, then ends the process with System.exit(0). The list is cleared but
     * not set to null.
     */
    public void exitOnBackPressed() {
        if (exitPending == false) {
            exitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

            // Each first press starts a new Timer thread. ExitResetTask writes exitPending from
            // that thread.
            final Timer timer = new Timer();
            final TimerTask ttExitAplication = new ExitResetTask(this);

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ttExitAplication.run();
                    timer.cancel();
                }
            }, 2000);

        } else {
            if (activityStack != null) {
                for (int i = 0; i < activityStack.size(); i++) {
                    activityStack.get(i).finish();
                }
                activityStack.clear();
            }
            this.finish();
            com.umeng.analytics.MobclickAgent.onKillProcess(this);

            System.exit(0);
        }
    }

    /**
     * Returns true only when v is an EditText and the touch is outside its window bounds. The
     * bounds are strict: with left 100 and width 200, only x from 101 to 299 counts as inside, so
     * x = 100 hides the keyboard.
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = new int[2];
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();

            if ((event.getX() > left && event.getX() < right) && (event.getY() > top && event.getY() < bottom)) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * 重写dispatchTouchEvent，点击EditText控件外让控件隐藏软键盘
     * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN goes through super. Other actions go straight to the window and then to
        // onTouchEvent. Any exception is swallowed and the event is reported as not handled.
        boolean ret = false;
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (shouldHideKeyboard(v, ev)) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (mInputMethodManager != null)
                        mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                ret = super.dispatchTouchEvent(ev);
            } else {
                if (getWindow().superDispatchTouchEvent(ev)) {
                    ret = true;
                } else {
                    ret = onTouchEvent(ev);
                }
            }
        } catch (Exception ex) {

        }
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();

        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        com.umeng.analytics.MobclickAgent.onPause(this);
    }

}
