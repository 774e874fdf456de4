/*
 * Calls UMConfigure.init with the given application, a fixed app key and channel, the phone device
 * type and an empty push secret.
 */
package com.midato.zhenguan;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟正式初始化，用户同意隐私协议后由 ZGYApplication.init3rd 调用（预初始化已在 onCreate 完成）。
 */
public class UmInitConfig {
    public static void umInit(Application application) {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "zgy_umeng_android_cid", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
