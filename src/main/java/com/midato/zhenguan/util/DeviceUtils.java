/*
 * Decides whether the device counts as a tablet and reports its screen details. isTablet and
 * getDeviceType use only the smallest-width test against 600 dp. The physical-size and layout-size
 * tests are alternative checks that the other two methods do not call. Screen inches come from the
 * real display metrics, which include the system bars.
 */
package com.midato.zhenguan.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DeviceUtils {

    // 最小宽度阈值：最小宽度在 600 DP 以上的设备视为平板
    public static final int SW_DP = 600;

    // 判断当前设备是否为平板（根据最小宽度）
    public static boolean isTablet(Context context) {
        // Only the smallest-width rule decides the result here; neither the diagonal nor the
        // layout-size test is consulted.
        if (isTabletByMinWidth(context)) {
            return true;
        }
        return false;
    }

    // 判断设备是否为平板（根据屏幕尺寸）
    public static boolean isTabletByScreenSize(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        if (metrics == null) return false;
        // 计算屏幕的物理尺寸（英寸）
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        // 对角线长度（勾股定理）
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        // 对角线长度大于等于 7.8 英寸，判定为平板
        return diagonalInches >= 7.8;
    }

    // 判断是否是平板（根据布局大小）
    public static boolean isTabletByConfiguration(Context context) {
        // Masking with 0xF keeps only the screen-size bits of screenLayout, the same bits as
        // SCREENLAYOUT_SIZE_MASK.
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // 屏幕布局尺寸为 LARGE 或 XLARGE，判定为平板
        return (screenLayout & 0xF) == android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
                || (screenLayout & 0xF) == android.content.res.Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    // 判断是否是平板（根据最小宽度）
    public static boolean isTabletByMinWidth(Context context) {
        // smallestScreenWidthDp does not change with rotation, so the answer is the same in
        // portrait and landscape.
        int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        // 设备屏幕宽度大于等于 SW 阈值，判定为平板
        return smallestScreenWidthDp >= SW_DP;
    }

    // 获取设备的显示度量信息
    private static DisplayMetrics getDisplayMetrics(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return null;
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics 获取实际的设备尺寸，getMetrics 获取去除状态栏和导航栏后的尺寸
            display.getRealMetrics(metrics);
            return metrics;
        } catch (Exception e) {
            // Failures are printed and null is returned; each caller checks for null before using
            // the metrics.
            e.printStackTrace();
        }
        return null;
    }

    // 判断设备类型并返回字符串
    public static String getDeviceType(Context context) {
        // 如果是平板设备，返回 "Tablet"
        if (isTablet(context)) {
            return "平板 (Tablet)";
        } else {
            // 否则返回 "Phone" 表示普通手机
            return "手机 (Phone)";
        }
    }

    // 获取屏幕尺寸、分辨率、DPI 和密度信息
    public static String getScreenDetails(Context context) {
        // Uses the same real metrics and diagonal formula as isTabletByScreenSize, then formats
        // the values to two decimals.
        DisplayMetrics metrics = getDisplayMetrics(context);
        if (metrics == null) {
            return "无法获取屏幕信息";
        }
        // 计算屏幕的物理尺寸（英寸）
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        // 返回屏幕尺寸、分辨率、DPI 和密度的详细信息
        return String.format(
                "屏幕尺寸: %.2f 英寸\n" +
                        "分辨率: %d x %d\n" +
                        "DPI: %.2f x %.2f\n" +
                        "密度: %.2f",
                diagonalInches,
                metrics.widthPixels, metrics.heightPixels,
                metrics.xdpi, metrics.ydpi,
                metrics.density
        );
    }
}
