/*
 * Passes the application context, not the caller's, to PicassoManager.getInstance, so any Context
 * works as the argument.
 */
package com.midato.zhenguan.util;

import android.content.Context;

import com.midato.zhenguan.util.http.PicassoManager;

/**
 * 配置全局 Picasso（OkHttp 下载 + 内存缓存）。可以多次调用，只在第一次生效。
 */
public class PicassoSetting {
    public static void settingPicasso(Context context) {
        PicassoManager.getInstance(context.getApplicationContext());
    }
}
