package com.garbetix.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.garbetix.R;

/**
 * 所有页面的基类，关联SwipeBackLayout，从左向右滑动关闭页面
 */
public class BaseActivity extends FragmentActivity {

    protected SwipeBackLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.base, null);
        layout.attachToActivity(this);
    }

    /**
     * 开启或关闭滑动返回
     */
    public void setSwipeBackEnabled(boolean enabled) {
        layout.setEnableGesture(enabled);
    }
}
