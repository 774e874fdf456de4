/*
 * Base for fragments: onCreateView stores the host activity and the shared application services in
 * fields, asks the subclass for its root view and runs init before returning that view.
 */
package com.midato.zhenguan.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.ZGYPreference;
import com.midato.zhenguan.util.ToastUtils;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected ZGYApplication zgyApplication;
    protected ZGYPreference zgyPreference;
    protected ActivityManager activityManager;
    protected ToastUtils toastUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        mActivity = (AppCompatActivity) getActivity();
        // Called before the application fields below are set, so getRootView must not use them;
        // init runs after all of them.
        View rootView = getRootView();
        zgyApplication = ZGYApplication.getInstance();
        zgyPreference = zgyApplication.getMSP();
        toastUtils = zgyApplication.getToastUtils();
        activityManager = zgyApplication.getActivityManager();
        init();
        return rootView;
    }

    protected abstract void init(); //  处理子类对象的初始化

    protected abstract View getRootView(); // 获取根视图的方法

    protected void startOneActivity(Class<?> clazz) { // 替代startActivity
        Intent intent = new Intent(mContext, clazz);
        // Launched from the most recently registered activity in ActivityManager, which need not
        // be this fragment's host.
        activityManager.startActivity(intent);
    }

    public void showLoading(boolean show) {
        zgyApplication.showLoading(show);
    }


}
