/*
 * Static helpers for an image detail screen: loading a picture from a URL into an ImageView,
 * keeping a decoded copy in CommonData, saving a bitmap to the device gallery, downloading an
 * image into the public Pictures directory on a background thread, and filling an HTML template.
 * Load results reach callers only through ImageLoadFinishCallBack, while saves report through
 * toasts posted to the UI thread. The loadImage variants start two separate Picasso requests for
 * one URL: one into a static Target that stores the bitmap in CommonData, the other into the view
 * with memory caching turned off. Because one static field holds that target, each newer load
 * replaces the reference to an older pending one.
 */
package com.midato.zhenguan.commondetial;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class CommonDetialManager {
    public static void saveBitmapToGallery(Bitmap bitmap, Activity activity) {


        // The toasts are posted with runOnUiThread, so this may be called from a worker thread. Any
        // exception, including a failed insert or stream, is printed and shows the failure toast.
        try {
            // Create a file name
            String fileName = "my_image_" + System.currentTimeMillis() + ".jpg";

            // Create a ContentValues object to store the image details
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The resolver creates an empty gallery row and returns its content Uri; the JPEG
            // bytes are written to that Uri next.
            Uri imageUri =         activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageUri == null) {
                throw new IOException("Could not create gallery entry");
            }

            // Save the bitmap to the gallery
            OutputStream outputStream = null;
            // Stays false unless compress, flush and close all succeed; the finally block then
            // deletes the row inserted above, so no empty entry is left in the gallery.
            boolean saved = false;
            try {
                outputStream = activity.getContentResolver().openOutputStream(imageUri);
                // Quality 100 is the highest JPEG setting; compress returns false when it cannot
                // encode, and that is treated like a stream error.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    throw new IOException("Could not compress image");
                }
                outputStream.flush();
                outputStream.close();
                saved = true;
            } finally {
                // outputStream is still null if openOutputStream threw, which closeQuietly
                // accepts; a close error here is only printed, so it does not replace the original
                // exception.
                closeQuietly(outputStream);
                if (!saved) {
                    activity.getContentResolver().delete(imageUri, null, null);
                }
            }
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // 在这里执行需要在 UI 线程中运行的代码
                    CenteredToast.show(activity, "保存成功");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    CenteredToast.show(activity, "保存失败");
                }
            });
        }

    }


    public static void favorite() {

    }

    // Picasso keeps targets weakly, so the pending target is held here until it is called.
    private static com.squareup.picasso.Target commonBitmapTarget;

    /**
     * Null-safe close that prints and swallows IOException, used in finally blocks where the
     * stream may never have been opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void loadImage(String url, ImageView mScaleImageView, ImageLoadFinishCallBack imageLoadFinishCallBack) {
        try {
            // Keep the loaded bitmap in CommonData for later use
            Picasso.get()
                    .load(url)
                    .into(commonBitmapTarget = new com.squareup.picasso.Target() {

                        @Override
                        public void onBitmapLoaded(Bitmap commonBitmap, Picasso.LoadedFrom from) {
                            // Holds the last bitmap delivered to either loader's target; a failed
                            // load leaves the previous value in place.
                            CommonData.commonBitmap = commonBitmap;
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
            // NO_CACHE skips reading Picasso's memory cache and NO_STORE keeps the result out of
            // it, so the view gets a fresh decode every time.
            Picasso.get()
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(mScaleImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (imageLoadFinishCallBack != null) {
                                imageLoadFinishCallBack.imageLoadFinish(true);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (imageLoadFinishCallBack != null) {
                                imageLoadFinishCallBack.imageLoadFinish(false);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the requests are being set up land here; later load
            // failures arrive through onError instead.
            e.printStackTrace();
            if (imageLoadFinishCallBack != null) {
                imageLoadFinishCallBack.imageLoadFinish(false);
            }
        }
    }

    /**
     * Same two requests as loadImage, sharing the same static target and the same CommonData
     * field.
     */
    public static void loadzhuanKeImage(String url, ImageView mScaleImageView, ImageLoadFinishCallBack imageLoadFinishCallBack) {
        try {
            Picasso.get()
                    .load(url)
                    .into(commonBitmapTarget = new com.squareup.picasso.Target() {

                        @Override
                        public void onBitmapLoaded(Bitmap commonBitmap, Picasso.LoadedFrom from) {
                            CommonData.commonBitmap = commonBitmap;
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
            Picasso.get()
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(mScaleImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (imageLoadFinishCallBack != null) {
                                imageLoadFinishCallBack.imageLoadFinish(true);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (imageLoadFinishCallBack != null) {
                                imageLoadFinishCallBack.imageLoadFinish(false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (imageLoadFinishCallBack != null) {
                imageLoadFinishCallBack.imageLoadFinish(false);
            }
        }
    }

    /**
     * A single request with Picasso's default caching; unlike the other loaders, no bitmap copy is
     * stored in CommonData.
     */
    public static void loadHuiHuaImage(Context context, String currentBitmapURL, ImageView mScaleImageView, ImageLoadFinishCallBack imageLoadFinishCallBack) {
        Log.d("zxttag", "loadHuiHuaImage: " + currentBitmapURL);
        Picasso.get().load(currentBitmapURL)
                .into(mScaleImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (imageLoadFinishCallBack != null) {
                            imageLoadFinishCallBack.imageLoadFinish(true);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (imageLoadFinishCallBack != null) {
                            imageLoadFinishCallBack.imageLoadFinish(false);
                        }
                    }
                });
        // Set as soon as the request starts, before the image finishes loading and whatever its
        // outcome.
        CommonData.currentBitmapURL = currentBitmapURL;

    }

    /**
     * Each call starts a new thread and returns at once; the outcome is shown only by a toast on
     * success or a printed stack trace.
     */
    public static void downloadImage(Activity activity, String imageUrl) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream input = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(imageUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    input = connection.getInputStream();
                    // decodeStream returns null when the bytes cannot be decoded as an image; that
                    // is turned into an IOException, so no file is written.
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    if (bitmap == null) {
                        throw new IOException("Could not decode image");
                    }

                    // Save the image to external storage
                    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    // The name comes from the current time in milliseconds, so 1234 gives
                    // image_1234.jpg.
                    File imageFile = new File(storageDir, "image_" + System.currentTimeMillis() + ".jpg");
                    fos = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                    // Notify the gallery to scan the saved image
                    MediaScannerConnection.scanFile(activity.getBaseContext(), new String[]{imageFile.getAbsolutePath()}, null, null);

                    // Display a toast message to indicate successful saving
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // 在这里执行需要在 UI 线程中运行的代码
                            CenteredToast.show(activity.getBaseContext(), "保存成功");
                        }
                    });
                } catch (IOException e) {
                // A failure here is only printed; no failure toast is shown.
                e.printStackTrace();
                } finally {
                    // Streams closed above are closed again here without harm, and a null stream
                    // from an early failure is skipped.
                    closeQuietly(input);
                    closeQuietly(fos);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

        });
        thread.start();
    }

    /**
     * Placeholders are replaced everywhere they occur. Each keyword becomes a tag-button anchor
     * followed by a space, so ["a","b"] gives two anchors, each ending in a space. A null argument
     * makes replace or size() throw, which the catch turns into an empty string.
     */
    public static String getReplaceLabelData(String sourceData, String title, String marquee, List<String> keywordsList, String text, Activity activity) {
        try {
            String html = sourceData.replace("#TITLE#", title);
            html = html.replace("#SUBTITLE#", marquee);
            html = html.replace("#CONTENT#", text);
            String biaoqianText = "";
            for (int i = 0; i < keywordsList.size(); i++) {
                biaoqianText += "<a class=\"tag-button\" href=\"#\">" + keywordsList.get(i) + "</a> ";
            }
            html = html.replace("#BIAOQIAN#", biaoqianText);
            // Size placeholders are filled only on tablets, with ZgyUtils.dpToPx results for 18
            // and 14; otherwise they stay in the output as written. The patterns hold no regex
            // metacharacters, so replaceAll acts as a literal replace.
            if (ZGYApplication.getInstance().isTablet()) {
                html = html.replaceAll("#TITLE_SIZE#", String.valueOf(ZgyUtils.dpToPx(activity, 18)));
                html = html.replaceAll("#SUBTITLE_SIZE#", String.valueOf(ZgyUtils.dpToPx(activity, 14)));
                html = html.replaceAll("#CONTENT_SIZE#", String.valueOf(ZgyUtils.dpToPx(activity, 18)));
                html = html.replaceAll("#BIAOQIAN_SIZE#", String.valueOf(ZgyUtils.dpToPx(activity, 14)));
            }
            return html;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
