/*
 * Process-wide counterpart to ToastUtil: one lazily created singleton shows toasts with the
 * application context and cancels its previous toast before each new one.
 */
package com.midato.zhenguan.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.midato.zhenguan.ZGYApplication;

import org.apache.commons.lang3.StringUtils;

/**
 * 全局提示，同一时间只显示一条，新的替换旧的。可在任意线程调用。
 */
public class ToastUtils {
    private static ToastUtils instance;
    private Toast toast;

    private ToastUtils() {
    }

    /**
     * Synchronized so two threads racing on the first call cannot create two instances with
     * separate toast fields.
     */
    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void showToast(String msg) {
        // Null and "" are dropped silently; whitespace-only text is still shown.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Runnable show = () -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(ZGYApplication.getInstance(), msg, Toast.LENGTH_SHORT);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
