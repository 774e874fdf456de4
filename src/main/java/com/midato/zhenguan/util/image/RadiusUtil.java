/*
 * Supplies a Picasso transformation that rounds the corners by radius, with margin 0 so the image
 * keeps its full size.
 */
package com.midato.zhenguan.util.image;

import com.squareup.picasso.Transformation;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/**
 * Picasso 圆角变换，半径以图片像素计。
 */
public class RadiusUtil {
    public static Transformation getTransformation(int radius) {
        return new RoundedCornersTransformation(radius, 0);
    }
}
