/*
 * Copies an image file into the shared DCIM/<app name>/ album folder without touching the source.
 * On Android 10 and later it inserts a MediaStore row with a relative path and streams the bytes
 * into the returned URI. On older releases it writes a file into the public DCIM directory and
 * asks the media scanner to index it. Both branches go through copy, which owns only the input
 * stream.
 */
package com.midato.zhenguan.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.midato.zhenguan.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册相关
 */
public class PictureUtils {
    /**
     * 把图片文件复制进系统相册 DCIM/应用名/，原文件不动。失败抛 IOException。
     */
    public static void saveImgToAlbum(Context context, String filePath) throws IOException {
        File source = new File(filePath);
        String appName = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上：通过 MediaStore 写入公共目录
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, source.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + appName + "/");
            // A null URI means the provider refused the row; nothing has been written yet, so the
            // method fails before opening any stream.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("相册写入失败");
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("相册写入失败");
                }
                copy(source, out);
            }
        } else {
            // Android 9 及以下：复制到公共 DCIM 目录后通知媒体库
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), appName);
            // Checking exists first stops an existing folder from counting as a failure, since
            // mkdirs returns false when the directory is already there.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("无法创建目录 " + dir);
            }
            // The copy keeps the source name, so an earlier file with the same name is overwritten
            // by FileOutputStream.
            File target = new File(dir, source.getName());
            try (OutputStream out = new FileOutputStream(target)) {
                copy(source, out);
            }
            // Without the scan the file sits on disk but the gallery does not list it; the call
            // returns at once and scanning happens asynchronously.
            MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, new String[]{"image/jpeg"}, null);
        }
    }

    /**
     * Streams the file in 8 KB chunks until read returns -1, then closes only the input and leaves
     * the output to the caller's try-with-resources. A missing source surfaces as
     * FileNotFoundException, which is an IOException.
     */
    private static void copy(File source, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
