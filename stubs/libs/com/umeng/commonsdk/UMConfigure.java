// Stand-in for com.umeng.commonsdk.UMConfigure (analytics SDK, not served by the registries here), written
// from the app's calls: nothing is sent anywhere; the device id is made once and kept in the app's preferences,
// and events are recorded locally by MobclickAgent.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static volatile boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channel) {
        if (logEnabled) {
            Log.i(TAG, "preInit appkey=" + appkey + " channel=" + channel);
        }
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i(TAG, "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }

    /** This install's device id: a random id made on first use and kept. */
    public static synchronized String getUMIDString(Context context) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("umid", id).apply();
        }
        return id;
    }
}
