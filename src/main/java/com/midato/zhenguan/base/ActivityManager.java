/*
 * Keeps a process-wide stack of live activities and sends page launches through it. Activities
 * register on creation and unregister on destruction (see BaseTempActivity), so the top of the
 * stack is the most recently registered one. That top activity launches an Intent when no caller
 * activity is passed. The web helpers build an Intent for WebActivity carrying the URL, title and
 * full-screen extras, then go through startActivity. Any exception is logged and reported with an
 * error dialog instead of propagating.
 */
package com.midato.zhenguan.base;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.util.http.core.URLConstant;
import com.midato.zhenguan.view.CommonDialog;

import java.util.Stack;

public class ActivityManager {

    private static final String TAG = "ActivityManager";
    /**
     * Created on the first call to getInstance; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    private static ActivityManager instance;
    /**
     * Activities in registration order; peek gives the last one pushed, and references stay until
     * removeActivity, finishActivity or finishAllActivities drops them.
     */
    private Stack<Activity> activityStack;

    private ActivityManager() {
        activityStack = new Stack<>();
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        Log.d(TAG, "addActivity: " + activity.getClass() + "activityStack=" + activityStack);
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        Log.d(TAG, "removeActivity: " + activity.getClass());
        if (activityStack != null) {
            // Removes the first matching entry; an activity that was never registered leaves the
            // stack unchanged.
            activityStack.remove(activity);
        }
    }

    public Activity getFrontActivity() {
        Log.d(TAG, "getFrontActivity: " + activityStack.capacity());
        // Returns null for an empty stack rather than letting peek throw EmptyStackException.
        if (activityStack == null || activityStack.isEmpty()) return null;
        return activityStack.peek();
    }

    // 常见操作的快捷方法，减少重复代码
    public void startWebActivity(Activity activity, String url) {
        // The URL goes through URLConstant.getUrl, FULL_SCREEN is true and no title is set.
        try {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("callNativeUrl", URLConstant.getUrl(url));
            intent.putExtra("FULL_SCREEN", true);
            startActivity(activity, intent);
        } catch (Exception e) {
            handleException(activity, e, "startWebActivity");
        }
    }

    public void startWebActivityWithToken(Activity activity, String url) {
        // Asks for login and bearer token with fullScreen false, which the 7-argument overload
        // stores as FULL_SCREEN true.
        startWebActivity(activity, url, null, false, true, true);
    }

    public void startWebActivityWithTokenDeviceID(Activity activity, String url) {
        try {
            // Same as the token variant, but URLConstant.getUrl is also asked to add the device
            // id.
            startWebActivity(activity, url, null, false, true, true, true);
        } catch (Exception e) {
            handleException(activity, e, "startWebActivityWithTokenDeviceID");
        }
    }

    public void startWebActivityWithReload(Activity activity, String url) {
        try {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("callNativeUrl", URLConstant.getUrl(url));
            intent.putExtra("FULL_SCREEN", true);
            // NEED_RELOAD is the only extra beyond the one-argument startWebActivity.
            intent.putExtra("NEED_RELOAD", true);
            startActivity(activity, intent);
        } catch (Exception e) {
            handleException(activity, e, "startWebActivityWithReload");
        }
    }

    public void startWebActivityWithTitle(Activity activity, String url, String title) {
        try {
            Intent intent = new Intent(activity, WebActivity.class);
            // Unlike the other helpers, the URL is passed as given, not through
            // URLConstant.getUrl.
            intent.putExtra("callNativeUrl", url);
            intent.putExtra("webTitle", title);
            intent.putExtra("FULL_SCREEN", false);
            startActivity(activity, intent);
        } catch (Exception e) {
            handleException(activity, e, "startWebActivityWithTitle");
        }
    }

    public void startWebActivity(Activity activity, String url, String title, boolean fullScreen, boolean needLogin, boolean needBearToken) {
        try {
            startWebActivity(activity, url, title, fullScreen, needLogin, needBearToken, false);
        } catch (Exception e) {
            handleException(activity, e, "startWebActivity(6参数)");
        }
    }

    public void startWebActivity(Activity activity, String url, String title, boolean fullScreen, boolean needLogin, boolean needBearToken, boolean needDeviceID) {
        try {
            Intent intent = new Intent(activity, WebActivity.class);
            // Stored inverted: fullScreen false puts FULL_SCREEN true, matching the one-argument
            // helpers.
            intent.putExtra("FULL_SCREEN", !fullScreen);
            intent.putExtra("webTitle", title);
            if (needLogin) {
                // The page opens only if showLoginDialog returns true; otherwise nothing starts
                // and no error is shown.
                if (ZGYApplication.getInstance().showLoginDialog(activity)) {
                    intent.putExtra("callNativeUrl", URLConstant.getUrl(url, needBearToken, true, needDeviceID));
                    startActivity(activity, intent);
                }
            } else {
                intent.putExtra("callNativeUrl", URLConstant.getUrl(url, needBearToken, false, needDeviceID));
                startActivity(activity, intent);
            }
        } catch (Exception e) {
            handleException(activity, e, "startWebActivity(7参数)");
        }
    }

    public void finishAllActivities() {
        if (activityStack != null) {
            // Each entry is asked to finish, then the stack is emptied at once rather than waiting
            // for each onDestroy to remove it.
            for (Activity activity : activityStack) {
                if (activity != null) {
                    activity.finish();
                }
            }
            activityStack.clear();
        }
    }

    public void startActivity(Activity activity, Class<?> clazz) {
        try {
            activity.startActivity(new Intent(activity, clazz));
        } catch (Exception e) {
            handleException(activity, e, "startActivity(Class)");
        }
    }

    public void startActivity(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            handleException(activity, e, "startActivity(Intent)");
        }
    }

    public void startActivity(Intent intent) {
        try {
            // The most recently registered activity launches the Intent; with none registered, the
            // failure is reported like an exception with a null activity.
            Activity topActivity = getFrontActivity();
            if (topActivity != null) {
                topActivity.startActivity(intent);
            } else {
                handleException(null, new NullPointerException("前台Activity为null"), "startActivity(Intent)");
            }
        } catch (Exception e) {
            handleException(null, e, "startActivity(Intent)");
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            // Removed right after finish so the stack stops counting it before its onDestroy runs.
            removeActivity(activity);
        }
    }

    public void removeActivityByClass(Class<?> clazz) {
        Log.d(TAG, "removeActivityByClass: " + clazz.getName());
        if (activityStack != null && !activityStack.isEmpty()) {
            // Walks from the top down because finishActivity removes entries, which keeps the
            // indices of entries not yet visited valid. Matching is by exact class, here and in
            // hasActivity, so subclasses are ignored.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity.getClass().equals(clazz)) {
                    finishActivity(activity);
                }
            }
        }
    }

    public boolean hasActivity(Class<?> clazz) {
        if (activityStack == null || activityStack.isEmpty()) {
            return false;
        }

        for (Activity activity : activityStack) {
            if (activity != null && activity.getClass().equals(clazz)) {
                return true;
            }
        }

        return false;
    }

    private void handleException(Activity activity, Exception e, String methodName) {
        // Every wrapped failure ends here: logged with its stack trace, then an error dialog is
        // requested for the given activity, which may be null.
        Log.e(TAG, methodName + " 发生异常: " + e.getMessage(), e);
        CommonDialog.showErrorDialog(activity);
    }

}
