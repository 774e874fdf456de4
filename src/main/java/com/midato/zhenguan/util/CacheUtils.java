/*
 * Measures and deletes the app's cache folders: internal cache, external cache when storage is
 * mounted, and a webview folder next to the cache dir. The size is returned as megabytes with two
 * decimals. Clearing runs on a new single-thread executor and reports the result through
 * CacheClearCallback from that worker thread, not the main thread.
 */
package com.midato.zhenguan.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheUtils {
    public interface CacheClearCallback {
        void onCacheCleared(boolean success);
    }

    /**
     * Sums file lengths recursively across the three locations; the webview folder is looked up in
     * the parent of getCacheDir, not inside it.
     */
    public static String getCacheSize(Context context) {
        long cacheSize = 0;
        // 1. 计算内部缓存
        cacheSize += getFolderSize(context.getCacheDir());
        // 2. 计算外部缓存（如果存在）
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cacheSize += getFolderSize(externalCacheDir);
            }
        }
        // 3. 计算 WebView 缓存（如果存在）
        File webViewCache = new File(context.getCacheDir().getParent(), "webview");
        if (webViewCache.exists()) {
            cacheSize += getFolderSize(webViewCache);
        }
        // 格式化为 MB
        return formatSize(cacheSize);
    }

    public static void clearAllCache(Context context, CacheClearCallback callback) {
        // A fresh executor is created for every call; shutdown below still lets the task already
        // queued run to the end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // 1. 清理内部缓存
                deleteDir(context.getCacheDir());
                // 2. 清理外部缓存
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        deleteDir(externalCacheDir);
                    }
                }
                // 3. 清理 WebView 缓存
                File webViewCache = new File(context.getCacheDir().getParent(), "webview");
                if (webViewCache.exists()) {
                    deleteDir(webViewCache);
                }
                // 4. 清理 Glide 缓存
                clearGlideCache(context);
                if (callback != null) {
                    // This runs on the executor thread; a callback that touches views must switch
                    // to the main thread itself.
                    callback.onCacheCleared(true);
                }
            } catch (Exception e) {
                Log.e("CacheUtils", "清理缓存时发生异常！", e);
                if (callback != null) {
                    callback.onCacheCleared(false);
                }
            }
        });
        executor.shutdown();
    }

    // 格式化文件大小为 MB 并保留两位小数
    private static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);

        // Bytes are divided by 1,048,576; 5,767,168 bytes is 5.5 and is formatted as 5.50 with
        // HALF_UP rounding.
        double sizeInMB = size / (1024.0 * 1024.0);
        return df.format(sizeInMB);
    }

    // 递归计算文件夹大小
    private static long getFolderSize(File directory) {
        // A null path adds nothing; a plain file gives its length, and a directory gives the sum
        // over its children.
        if (directory == null) return 0;
        long size = 0;
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            // listFiles returns null when the folder cannot be read, and such a folder is counted
            // as 0.
            if (files != null) {
                for (File file : files) {
                    size += getFolderSize(file);
                }
            }
        } else {
            size = directory.length();
        }
        return size;
    }

    // 递归删除文件夹
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        deleteDir(file);
                    }
                }
            }
            return dir.delete();
        }
        return false;
    }

    // 清理 Glide 缓存
    private static void clearGlideCache(Context context) {
        try {
            File glideCache = new File(context.getCacheDir(), "image_manager_disk_cache");
            if (glideCache.exists()) {
                deleteDir(glideCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
