/*
 * Reads one string preference through the ZGYPreference singleton, passing the key and fallback
 * straight to it.
 */
package com.midato.zhenguan.util;

import android.content.Context;

import com.midato.zhenguan.ZGYPreference;

/**
 * 读取偏好设置。与 ZGYPreference 用同一个文件（"midato"），登录 token 才读得到。
 */
public class SharedPreferencesUtil {
    public static String getString(Context context, String key, String defaultValue) {
        return ZGYPreference.getInstance(context).getString(key, defaultValue);
    }
}
