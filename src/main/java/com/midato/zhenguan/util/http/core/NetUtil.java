/*
 * Reports whether the device has an active, connected network, using the application context so
 * callers need not pass one.
 */
package com.midato.zhenguan.util.http.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.midato.zhenguan.ZGYApplication;

/**
 * 网络状态
 */
public class NetUtil {
    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) ZGYApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service and the absence of an active network both give false.
        return info != null && info.isConnected();
    }
}
