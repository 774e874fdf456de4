/*
 * Stores a bitmap in the shared image collection as a JPEG. It inserts a MediaStore row with a
 * timestamped name and the JPEG MIME type, opens an output stream on the returned Uri, compresses
 * into it, and posts a success toast through the activity's UI thread, so it can be called from a
 * worker thread.
 */
package com.midato.zhenguan.linmo;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;

public class LinMoManager {

  private static final String TAG = "LinMoManager";

  public static void saveBitmapToGallery(final Bitmap bitmap, final Activity activity) {
    // A millisecond timestamp keeps the names of successive saves distinct.
    String displayName = "my_image_" + System.currentTimeMillis() + ".jpg";
    ContentValues contentValues = new ContentValues();
    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    Uri imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

    OutputStream outputStream = null;
    try {
      outputStream = activity.getContentResolver().openOutputStream(imageUri);
      // Quality 100 is the highest JPEG setting Bitmap.compress accepts.
      if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
        throw new IOException("compress failed");
      }
      outputStream.flush();

      // 弹出保存成功的 Toast
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        }
      });

    } catch (Exception e) {
      // Failures are logged, the inserted row is removed, and the error goes on to the caller,
      // which shows the failure toast.
      Log.e(TAG, "saveBitmapToGallery", e);
      if (imageUri != null) {
        try {
          activity.getContentResolver().delete(imageUri, null, null);
        } catch (Exception deleteError) {
          Log.e(TAG, "delete imageUri failed", deleteError);
        }
      }
      throw new RuntimeException(e);
    } finally {
      // Runs on both success and failure, so the stream is closed either way.
      try {
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (Exception e) {
        Log.e(TAG, "close outputStream failed", e);
      }
    }
  }

}
