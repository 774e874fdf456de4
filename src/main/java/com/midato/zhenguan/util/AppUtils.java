/*
 * Static helpers that convert between dp and px using the display density, and read the screen
 * size in pixels from the WindowManager.
 */
package com.midato.zhenguan.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {
    /**
     * 功能描述：dp--->px,</p>
     *
     * @param dpValue dp的值
     * @return 返回结果值，单位：px
     */
    public static int dp2px(Context context, float dpValue) {
        float density = 0f;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If resources cannot be read, the input is returned unchanged, as if the density were
            // 1.
            return (int) dpValue;
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel; 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28.0, so 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 功能描述：px--->dp</p>
     *
     * @param pxValue 像素值
     * @return 返回结果值，单位：dp
     */
    public static int px2dp(Context context, float pxValue) {
        float density = 0f;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // Same rounding in the other direction; 100 px at density 3 is 33.33, plus 0.5 cut to an
        // int gives 33 dp.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 功能描述：获取手机的宽px</p>
     *
     * @return 返回结果值，单位：px
     */
    public static int getPhoneWidthPixels(Context context) {
        int mScreenWidthPixels = 0;// 屏幕宽px
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // When there is no WindowManager, dm is never filled and its width stays 0, so 0 is
        // returned.
        mScreenWidthPixels = dm.widthPixels;
        return mScreenWidthPixels;
    }

    /**
     * 功能描述：获取手机的高px</p>
     *
     * @return 返回结果值，单位：px
     */
    public static int getPhoneHeightPixels(Context context) {
        int mScreenHeightPixels = 0;// 屏幕高px
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        // Same as the width helper: the result is 0 when no WindowManager is available.
        mScreenHeightPixels = dm.heightPixels;
        return mScreenHeightPixels;
    }
}
