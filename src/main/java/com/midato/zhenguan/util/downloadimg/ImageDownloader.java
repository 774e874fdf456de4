/*
 * Puts storage work behind the WRITE_EXTERNAL_STORAGE permission and downloads an image into the
 * device album. checkPermission runs the given continuation at once on Android Q and above, or
 * when the permission is already held; otherwise it shows a rationale dialog. downloadImage shows
 * a similar dialog until the user confirms it once, tracked by the static isHasShow flag. It then
 * fetches the URL asynchronously with OkHttp and writes the body to a uniquely named file in
 * internal storage. It passes that path to PictureUtils.saveImgToAlbum, deletes the file and
 * reports 0 or 1 to the DownloadFinish callback.
 */
package com.midato.zhenguan.util.downloadimg;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midato.zhenguan.util.PictureUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageDownloader {
    /**
     * Request code passed to ActivityCompat.requestPermissions; the Activity receives the user's
     * answer in onRequestPermissionsResult under this code.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Static, so it lasts for the whole process; once true, later downloadImage calls skip the
     * dialog and go straight to the download whatever the permission state, while Cancel leaves it
     * false.
     */
    private static boolean isHasShow = false;
    /**
     * Calls nextT with 1 when no runtime grant is needed (API 29 and up) or the grant is held;
     * otherwise neither dialog button calls nextT, so the caller must act again after the
     * permission result arrives.
     */
    public static void checkPermission(Activity mActivity, Consumer<Object> nextT) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            nextT.accept(1);
        }else if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // 已获得存储权限

            nextT.accept(1);
        } else {
            // 提醒用户请求权限，给出合适的理由
            AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity);
            builder2.setMessage("为了让您保存集字作品到本地相册，我们需要使用您的照片库权限。这将允许我们将这些作品保存到您的设备相册中，以供您随时欣赏、分享和保留。我们十分重视您的个人隐私和数据安全，我们承诺不会访问或使用您的照片作为其他任何目的。");

            // 设置 "确定" 按钮的点击事件
            builder2.setPositiveButton("确定", (dialog, which) -> {
                // 请求存储权限
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            });

            // 设置 "取消" 按钮的点击事件
            builder2.setNegativeButton("取消", null);
            // 显示对话框
            AlertDialog dialog2 = builder2.create();
            dialog2.show();
        }
    }

    /**
     *
     * @param downloadFinish  0 成功 ，1 失败
     */
    public static void downloadImage(Context context, String imageUrl, DownloadFinish downloadFinish) {
        // When the dialog is shown, context must be an Activity, because the confirm handler casts
        // it to one to request the permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !isHasShow) {
            // 提醒用户请求权限，给出合适的理由
            AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
            builder2.setMessage("为了让您保存用户选择的书法或绘画作品到本地相册，我们需要使用您的照片库权限。这将允许我们将这些作品保存到您的设备相册中，以供您随时欣赏、分享和保留。我们十分重视您的个人隐私和数据安全，我们承诺不会访问或使用您的照片作为其他任何目的。");

            // 设置 "确定" 按钮的点击事件
            builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 请求存储权限后继续下载
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE_EXTERNAL_STORAGE);
                    // Setting the flag before recursing stops a loop: the recursive call skips the
                    // dialog and starts the download at once, without waiting for the user's
                    // answer to the system prompt.
                    isHasShow = true;
                    downloadImage(context, imageUrl, downloadFinish);
                }
            });

            // 设置 "取消" 按钮的点击事件
            builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel reports failure (1) and leaves isHasShow false, so the next call
                    // shows the dialog again.
                    downloadFinish.downloadFinish(1);
                }
            });
            // 显示对话框
            AlertDialog dialog2 = builder2.create();
            dialog2.show();
            // The download starts only from the confirm handler's recursive call.
            return ;
        }
        // A new client is built on every call, each with its own connection pool and dispatcher.
        OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                    .url(imageUrl)
                    .build();

                // enqueue returns at once; both callbacks, and so downloadFinish, run on an OkHttp
                // background thread, so a caller that updates views must switch to the main thread
                // itself.
                client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadFinish.downloadFinish(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful means a 2xx status; any other status closes the response and
                // reports 1.
                if (response.isSuccessful()) {
                    try {
                        InputStream inputStream = response.body().byteStream();
                        File filesDir = context.getFilesDir(); // 获取应用程序的内部存储目录
                        // The random UUID in the name keeps two downloads running at the same time
                        // from writing to the same file.
                        File imageFile = new File(filesDir, "image" + UUID.randomUUID() + ".jpg"); // 创建下载文件
                        FileOutputStream outputStream = new FileOutputStream(imageFile);
                        try {
                            // Copies 1 KB at a time until read returns -1 at end of stream.
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }

                            outputStream.flush();
                        } finally {
                            // Closing in finally releases both streams even when the copy throws;
                            // that exception then reaches the outer catch and is reported as 1.
                            outputStream.close();
                            inputStream.close();
                        }
                        // Runs only after the file is complete and closed, and the file is deleted
                        // right after it returns, so saveImgToAlbum must finish reading it before
                        // returning.
                        PictureUtils.saveImgToAlbum(context,imageFile.getPath());
                        // 图片下载成功
                        // 删除文件

                            imageFile.delete();
                        // 0 is reported whether or not the delete worked, since its boolean result
                        // is ignored.
                        downloadFinish.downloadFinish(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception from reading, writing or saving ends here and is reported
                        // as failure.
                        response.close();
                        downloadFinish.downloadFinish(1);
                    }
                } else {
                    response.close();
                    downloadFinish.downloadFinish(1);
                }
            }
        });

    }
}
