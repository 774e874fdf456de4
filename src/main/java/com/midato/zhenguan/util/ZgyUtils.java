/*
 * Collects helpers used across screens: a shared background executor (also used by WeChatUtils),
 * argument checks that throw the app's own exceptions, and screen helpers that delegate to
 * AppUtils. It also provides lunar-date text, version lookup, the app-store launch, system bar and
 * orientation control, and a retryer factory. No state is kept apart from the executor.
 */
package com.midato.zhenguan.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.github.rholder.retry.Retryer;
import com.github.rholder.retry.RetryerBuilder;
import com.github.rholder.retry.StopStrategies;
import com.github.rholder.retry.WaitStrategies;
import com.midato.zhenguan.common.execeptions.FatalErrorException;
import com.midato.zhenguan.common.execeptions.ParamException;
import com.nlf.calendar.Lunar;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * 通用工具
 */
public class ZgyUtils {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so tasks never wait in a queue
     * and a burst of tasks means a burst of threads.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * 后台线程执行
     */
    public static void asynExecute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * 为空白时抛出 ParamException，消息为 String.format(msg, args)，点击监听里会以提示显示
     */
    public static void checkNotBlank(String value, String msg, Object... args) {
        // msg is a format string, so a literal "%" must be written "%%"; for example, ("Enter %s",
        // "title") gives "Enter title".
        if (StringUtils.isBlank(value)) {
            throw new ParamException(String.format(msg, args));
        }
    }

    /**
     * 为 null 时抛出 FatalErrorException（程序错误）
     */
    public static void checkNotNull(Object value, String msg) {
        if (value == null) {
            throw new FatalErrorException(msg);
        }
    }

    public static int dpToPx(Context context, int dp) {
        return AppUtils.dp2px(context, dp);
    }

    /**
     * 屏幕可用高度（px）
     */
    public static int getScreenHeight(Activity activity) {
        return AppUtils.getPhoneHeightPixels(activity);
    }

    /**
     * 今天的农历，如 "乙巳年 冬月廿七"
     */
    public static String getTodayLunar() {
        // Uses the device clock and default time zone, so the lunar day turns over at local
        // midnight.
        Lunar lunar = Lunar.fromDate(new Date());
        return lunar.getYearInGanZhi() + "年 " + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * 本应用的版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            // defaultString turns a null versionName into "", matching the not-found branch.
            return StringUtils.defaultString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ZgyUtils", "getVersionName", e);
            return "";
        }
    }

    /**
     * 打开应用市场本应用的页面
     */
    public static void goToAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.getInstance().showToast("未找到应用市场");
        }
    }

    /**
     * 非空且全是汉字
     */
    public static boolean isAllChinese(String str) {
        // Compares the Chinese-character count with the code point count, so any other character
        // makes them differ: "兰亭" gives 2 and 2, so true, while "兰 亭" gives 2 and 3, so false.
        // Null and "" are false before counting.
        return StringUtils.isNotEmpty(str) && StringUtil.getTruelyLenth(str) == str.codePointCount(0, str.length());
    }

    /**
     * 全屏：隐藏状态栏和导航栏，从边缘滑动时临时显示
     */
    public static void hideSystemUI(Activity activity) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        // With this behaviour, a swipe from the edge shows the bars briefly, and they hide again
        // by themselves.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public static void showSystemUI(Activity activity) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .show(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * landscape 为 true 时横屏，否则竖屏
     */
    public static void setScreenOrientation(Activity activity, boolean landscape) {
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 横竖屏互换
     */
    public static void toggleScreenOrientation(Activity activity) {
        // Only a current landscape configuration switches to portrait; portrait, square or
        // undefined configurations switch to landscape.
        setScreenOrientation(activity, activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * 重试器：出异常时最多共试 3 次，每次间隔 2 秒（在后台线程调用）
     */
    /** 失败重试：最多 3 次，间隔 2 秒 */
    public static Retryer<Object> getNewRetryer() {
        // Each call builds a new retryer. Any exception triggers a retry after a fixed 2 s sleep
        // on the calling thread. After the third failed attempt, call throws RetryException, so
        // the worst case blocks about 4 s plus the three attempts themselves.
        return RetryerBuilder.<Object>newBuilder()
                .retryIfException()
                .withWaitStrategy(WaitStrategies.fixedWait(2, TimeUnit.SECONDS))
                .withStopStrategy(StopStrategies.stopAfterAttempt(3))
                .build();
    }
}
