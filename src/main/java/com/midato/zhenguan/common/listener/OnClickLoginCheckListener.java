/*
 * Click listener that runs onWClick only for a logged-in user. Each click passes the front
 * activity to the application's showLoginDialog, and a false result drops the click without
 * calling onWClick.
 */
package com.midato.zhenguan.common.listener;

import android.app.Activity;
import android.view.View;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.ActivityManager;

/**
 * 带状态检查点击事件
 */
public abstract class OnClickLoginCheckListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Activity activity = ActivityManager.getInstance().getFrontActivity();
        boolean isLogin = ZGYApplication.getInstance().showLoginDialog(activity);
        if (isLogin) {
            onWClick(view);
        }
    }

    public abstract void onWClick(View view);
}
