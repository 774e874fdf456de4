/*
 * Shows short toasts through a context held by one instance, cancelling only that instance's
 * previous toast. All toast work runs on the main thread: callers already there run it directly
 * and others post it, so the toast field is never touched concurrently.
 */
package com.midato.zhenguan.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 页面自己的提示，新提示替换本页上一条。下载回调等后台线程也可调用。
 */
public class ToastUtil {
    private final Context context;
    private Toast toast;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public void showTip(String msg) {
        Runnable show = () -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
