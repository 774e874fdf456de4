/*
 * Wraps the same isTablet() check in general choosers for int, float, String and any reference
 * type. It also converts between dp and px using the system display density, and sizes dialogs
 * from the live screen width. getDialogWidthPx combines getScreenWidthPx with the ratio from
 * DeviceAdaptiveConfig, while getDeviceTypeParam and getH5Prefix turn the device type into
 * strings.
 */
package com.midato.zhenguan.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.midato.zhenguan.ZGYApplication;

/**
 * 设备自适应工具类
 * 提供设备类型判断、尺寸计算和配置选择的统一接口
 *
 * 功能说明：
 * 1. 设备类型判断（平板/手机）
 * 2. 根据设备类型选择合适的数值
 * 3. 尺寸单位转换（dp/px）
 * 4. 弹窗尺寸计算
 * 5. H5地址前缀判断
 */
public final class DeviceAdaptiveHelper {

    private static final String DEVICE_TYPE_PAD = "pad";
    private static final String DEVICE_TYPE_PHONE = "phone";

    // 私有构造方法，工具类禁止实例化
    private DeviceAdaptiveHelper() {
    }

    // region 设备类型判断
    /**
     * 是否为平板设备
     */
    public static boolean isTablet() {
        return ZGYApplication.getInstance().isTablet();
    }

    /**
     * 获取设备类型字符串
     * @return "pad" 或 "phone"
     */
    public static String getDeviceTypeParam() {
        // Always returns one of the two constants above and never null.
        return isTablet() ? DEVICE_TYPE_PAD : DEVICE_TYPE_PHONE;
    }
    // endregion

    // region 设备相关数值选择（平板/手机）
    /**
     * 根据设备类型选择对应数值（泛型支持）
     * @param tabletValue 平板数值
     * @param phoneValue 手机数值
     * @param <T> 数值类型
     * @return 对应设备的数值
     */
    @SuppressWarnings("unused")
    public static <T> T choose(T tabletValue, T phoneValue) {
        // The generic version boxes primitive values; chooseInt and chooseFloat avoid that boxing.
        return isTablet() ? tabletValue : phoneValue;
    }

    /**
     * 根据设备类型选择对应整数（避免装箱）
     * @param tabletValue 平板数值
     * @param phoneValue 手机数值
     * @return 对应设备的数值
     */
    public static int chooseInt(int tabletValue, int phoneValue) {
        return isTablet() ? tabletValue : phoneValue;
    }

    /**
     * 根据设备类型选择对应浮点数
     * @param tabletValue 平板数值
     * @param phoneValue 手机数值
     * @return 对应设备的数值
     */
    public static float chooseFloat(float tabletValue, float phoneValue) {
        return isTablet() ? tabletValue : phoneValue;
    }

    /**
     * 根据设备类型选择对应字符串
     * @param tabletValue 平板数值
     * @param phoneValue 手机数值
     * @return 对应设备的数值
     */
    public static String chooseString(String tabletValue, String phoneValue) {
        return isTablet() ? tabletValue : phoneValue;
    }
    // endregion

    // region 屏幕与尺寸计算
    /**
     * 获取屏幕宽度（像素）
     */
    public static int getScreenWidthPx(Activity activity) {
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 根据设备类型获取弹窗宽度（像素）
     */
    public static int getDialogWidthPx(Activity activity) {
        final float ratio = DeviceAdaptiveConfig.getDialogWidthRatio();
        // The cast truncates toward zero. A 1080 px phone screen gives 1080 × 0.85 = 918; a 2560
        // px tablet screen gives 2560 × 0.42 = 1075.2, which is cut to 1075.
        return (int) (getScreenWidthPx(activity) * ratio);
    }

    /**
     * px转dp
     */
    public static int pxToDp(float px) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for non-negative input: at
        // density 2.75, 100 px is 36.36, plus 0.5 gives 36. System-wide resources are used, so no
        // Context is needed.
        return (int) (px / density + 0.5f);
    }

    /**
     * dp转px
     */
    public static int dpToPx(float dp) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the same rounding in the other direction: at density 2.75, 10 dp is 27.5, plus 0.5
        // gives 28 px.
        return (int) (dp * density + 0.5f);
    }
    // endregion

    // region H5地址相关
    /**
     * 获取H5地址前缀（根据设备类型）
     * @return "/sfh5pad/" 或 "/sfh5/"
     */
    public static String getH5Prefix() {
        return isTablet() ? "/sfh5pad/" : "/sfh5/";
    }
    // endregion
}
