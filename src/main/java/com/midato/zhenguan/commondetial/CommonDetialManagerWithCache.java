/*
 * Loads an image URL into an ImageView through the Picasso instance held by ZGYApplication, with
 * no memory policy override and no copy kept in CommonData, and reports success or failure through
 * ImageLoadFinishCallBack.
 */
package com.midato.zhenguan.commondetial;

import android.util.Log;
import android.widget.ImageView;

import com.midato.zhenguan.ZGYApplication;
import com.squareup.picasso.Callback;

public class CommonDetialManagerWithCache {
    public static void loadImage(String url, ImageView mScaleImageView, ImageLoadFinishCallBack imageLoadFinishCallBack) {
        try {
            // 使用 Picasso 加载图片
            ZGYApplication.getInstance().getPicasso().load(url)
                    .into(mScaleImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The callback may be null; success and failure are each reported at
                            // most once per load.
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
            // An exception thrown while starting the load is logged and reported to the
            // callback as a failure.
            Log.e("CommonDetialManagerWithCache", "loadImage 发生异常！", e);
            if (imageLoadFinishCallBack != null) {
                imageLoadFinishCallBack.imageLoadFinish(false);
            }
        }
    }
}
