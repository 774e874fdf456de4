/*
 * Loads a URL into an ImageView through the application's Picasso instance and stores the URL in
 * the view's tag to skip loading the same URL again. An empty URL is ignored and the current image
 * stays.
 */
package com.midato.zhenguan.util.http;

import android.widget.ImageView;

import com.midato.zhenguan.ZGYApplication;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class PicassoWrapper {
    public static void loadPic(ImageView imageView, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        String str = Objects.nonNull(imageView.getTag()) ? imageView.getTag().toString() : null;
        if (StringUtils.equals(str, url)) {
            return;
        }
        ZGYApplication.getInstance().getPicasso().load(url).into(imageView);
        imageView.setTag(url);
    }
}
