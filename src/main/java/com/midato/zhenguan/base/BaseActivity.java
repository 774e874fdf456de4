/*
 * Base for activities that build their own root view: after BaseTempActivity's setup it installs
 * that view, takes the shared toast helper and calls init, and it routes launches and finishing
 * through the shared ActivityManager.
 */
package com.midato.zhenguan.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midato.zhenguan.R;
import com.midato.zhenguan.util.ToastUtils;

public abstract class BaseActivity extends BaseTempActivity {

    protected ToastUtils toastUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRootView runs after super.onCreate, so it may use the application fields; init runs
        // after the view is set, so subclasses can look up views.
        setContentView(getRootView());
        toastUtils = zgyApplication.getToastUtils();
        init();
   }

    protected abstract void init(); // 处理子类对象的初始化

    protected abstract View getRootView(); // 获取根视图的方法

    protected String getExtraString(String name) {
        return getIntent().getStringExtra(name);
    }

    protected Boolean getExtraBoolean(String name) {
        // A missing extra reads as false.
        return getIntent().getBooleanExtra(name, false);
    }

    protected void setTitle(String title) {
        // The layout must contain singletitle and back_btn; the back button is wired to finish.
        TextView titleTxt = findViewById(R.id.singletitle);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        titleTxt.setVisibility(View.VISIBLE);
        titleTxt.setText(title);
    }

    // 标题栏返回按钮：关闭当前页面
    protected void bindBackButton(View backBtn) {
        backBtn.setOnClickListener(v -> finish());
    }


    // 替代startActivity
    protected void startOneActivity(Class<?> clazz) {
        activityManager.startActivity(BaseActivity.this, clazz);
    }

    public void finishActivity() {
        activityManager.finishActivity(BaseActivity.this);
    }

    public void startOneActivity(Intent intent) {
        activityManager.startActivity(BaseActivity.this, intent);
    }

    public void showLoading(boolean show) {
        zgyApplication.showLoading(show);
    }

    protected int getFragmentLayoutViewId() {
        return 0;
    }

}
