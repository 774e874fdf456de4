/*
 * Shows a short toast whose view is the inflated custom_toast layout, centred on screen. Like the
 * other toast helpers, it runs on the main thread and posts there when called from elsewhere.
 * Unlike them, it cancels nothing, so successive calls queue up.
 */
package com.midato.zhenguan.util.viewutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.midato.zhenguan.databinding.CustomToastBinding;

/**
 * 屏幕中间显示的提示（custom_toast 布局）。可在任意线程调用。
 */
public class CenteredToast {
    public static void show(Context context, String msg) {
        Runnable show = () -> {
            CustomToastBinding binding = CustomToastBinding.inflate(LayoutInflater.from(context));
            binding.text.setText(msg);
            Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setView(binding.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
