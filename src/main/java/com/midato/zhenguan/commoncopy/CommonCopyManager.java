/*
 * Loads an image from a path into an ImageView with Picasso, and saves a bitmap to the device
 * gallery as a JPEG through MediaStore. The two static helpers share no state with each other.
 * When a load succeeds, the decoded bitmap is also stored in the static CommonData.commonBitmap so
 * that other code can read it.
 */
package com.midato.zhenguan.commoncopy;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.midato.zhenguan.commondetial.CommonData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.io.OutputStream;

public class CommonCopyManager {
    /** Picasso keeps only a weak reference to a Target; this one is held until its bitmap arrives. */
    private static Target target;

    /**
     * Picasso scales the image to fit inside 1440x3200 while keeping its aspect ratio. Each call
     * replaces the held Target, so only the latest request's target stays strongly referenced.
     */
    public static void loadImage(String imagePath, ImageView imageView){
        Log.d("zxttag", "loadImage: "+imagePath);
        Log.d("zxttag", "Picasso: "+(Picasso.get()==null));
        // 使用Picasso异步加载图片
        Picasso.get()
                .load(imagePath)
                .resize(1440, 3200) // 限制图片尺寸，你可以根据需要调整这些值
                .centerInside()
                .into(target = new Target() {
                    // Picasso calls this on the main thread, so the view can be updated directly.
                    // The shared field is set before the view shows the bitmap.
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // 加载完成后将Bitmap设置到ImageView上，并在此处回传
                        CommonData.commonBitmap = bitmap;
                        imageView.setImageBitmap(bitmap);
                    }

                    // On failure the stack trace is printed, and both the ImageView and
                    // CommonData.commonBitmap keep whatever they held before.
                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // 加载失败时的处理
                        e.printStackTrace();
                    }

                    // No placeholder is shown while loading.
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });

    }

    /**
     * Adds a new gallery entry whose name includes the current time in milliseconds, then writes
     * the bitmap into it as a JPEG. A toast appears only on success; a failure is printed and passed
     * on to the caller.
     */
    public static void saveBitmapToGallery(Bitmap bitmap, Activity activity) {
        // The millisecond timestamp makes the name differ between saves, unless two saves happen
        // within the same millisecond.
        String fileName = "my_image_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        Uri uri = activity.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        OutputStream outputStream = null;
        try {
            // Quality 100 gives the largest JPEG. The stream is flushed and closed before the
            // toast, so success is only reported once the data is written.
            outputStream = activity.getContentResolver().openOutputStream(uri);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                throw new IOException("compress failed");
            }
            outputStream.flush();
            outputStream.close();

            // 保存成功
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The toast is posted through runOnUiThread, so this method may be called from
                    // a background thread.
                    Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // On any failure the stream is closed quietly and the half-written gallery entry is
            // deleted, so no empty image is left behind; the error is then rethrown unchecked.
            e.printStackTrace();
            // 保存失败
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (uri != null) {
                activity.getContentResolver().delete(uri, null, null);
            }
            throw new RuntimeException(e);
        }
    }

}
