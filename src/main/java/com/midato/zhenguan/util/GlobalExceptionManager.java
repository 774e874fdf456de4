/*
 * Installs a process-wide uncaught-exception handler that builds a text crash report with time,
 * thread, app version, OS version, device model and stack trace. Registered CrashHandler callbacks
 * receive that report on a single background thread, in the order they were added. Afterwards the
 * handler that was installed before this one is called. initialize must be called once before
 * getInstance, otherwise getInstance throws.
 */
package com.midato.zhenguan.util;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局异常管理器
 * 功能：捕获未处理异常、可扩展处理接口
 */
public class GlobalExceptionManager {
    // region 静态常量
    private static final String LOG_DIR = "crash_logs";
    private static final int MAX_LOG_FILES = 10;
    private static final String TAG = "CrashTracker";
    // endregion

    // region 单例实现
    private static volatile GlobalExceptionManager instance;

    private final Application app;
    /**
     * The handler that was in place before this class installed its own; it is called after the
     * custom handlers so the usual crash behaviour still happens.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final List<CrashHandler> crashHandlers = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private GlobalExceptionManager(Application app) {
        this.app = app;
        // This must be read before setupExceptionHandler replaces the default; read afterwards, it
        // would point back to this class's own handler.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        setupExceptionHandler();
    }

    /**
     * Double-checked locking on the volatile instance; a later call with a different Application
     * is ignored and keeps the first one.
     */
    public static void initialize(Application app) {
        if (instance == null) {
            synchronized (GlobalExceptionManager.class) {
                if (instance == null) {
                    instance = new GlobalExceptionManager(app);
                }
            }
        }
    }

    public static GlobalExceptionManager getInstance() {
        // Calling this before initialize throws IllegalStateException.
        if (instance == null) throw new IllegalStateException("Must initialize first");
        return instance;
    }
    // endregion

    /**
     * 可扩展的异常处理接口
     */
    public interface CrashHandler {
        void onExceptionCaught(Thread thread, Throwable ex, String crashLog);
    }

    /**
     * 添加自定义异常处理器
     */
    public void addCrashHandler(CrashHandler handler) {
        // Handlers added after a crash has been queued are still seen if they are added before the
        // loop reaches them.
        crashHandlers.add(handler);
    }

    // region 核心逻辑
    private void setupExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            // The report is built on the crashing thread before the work is handed to the
            // executor.
            String crashLog = collectCrashInfo(thread, ex);

            // 异步执行自定义处理
            executor.execute(() -> {
                try {
                    for (CrashHandler handler : crashHandlers) {
                        try {
                            handler.onExceptionCaught(thread, ex, crashLog);
                        } catch (Exception e) {
                            Log.e(TAG, "Crash handler failed", e);
                        }
                    }
                } finally {
                    // In the finally block, so the previous handler runs even if the loop is
                    // stopped by an Error.
                    if (defaultHandler != null) {
                        defaultHandler.uncaughtException(thread, ex);
                    }
                }
            });
        });
    }

    private String collectCrashInfo(Thread thread, Throwable ex) {
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));

        return "Crash Time: " + getCurrentTime() + "\n" +
                "Thread: " + thread.getName() + "\n" +
                "App Version: " + getVersionName() + "\n" +
                "OS Version: " + Build.VERSION.RELEASE + "\n" +
                "Device Model: " + Build.MODEL + "\n" +
                "\nStack Trace:\n" + sw.toString();
    }
    // endregion

    // region 工具方法
    private String getCurrentTime() {
        // Local-time timestamp with milliseconds, such as 2024-01-31 13:05:09.042 in this pattern.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                .format(new Date());
    }

    private String getVersionName() {
        try {
            // If the package info cannot be read, the report shows unknown as the version.
            return app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "unknown";
        }
    }
    // endregion
}
