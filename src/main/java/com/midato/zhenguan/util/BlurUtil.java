/*
 * Produces a blurred copy of a drawable using the RenderScript blur intrinsic. A colour fill is
 * first drawn onto a 1000x1000 bitmap; a bitmap drawable has its bitmap used directly. The blur
 * reads from the source bitmap and writes into a mutable copy, so the caller's bitmap is left
 * untouched. All RenderScript objects are destroyed before returning.
 */
package com.midato.zhenguan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtil {
    /**
     * @param context      传入上下文对象
     * @param drawable     需要模糊的图片
     * @param blurRadiusPx 模糊度
     * @return BitmapDrawable
     */
    public static Drawable getBlurBackground(Context context, Drawable drawable, float blurRadiusPx) {
        Bitmap sentBitmap = null;
        if (drawable instanceof ColorDrawable) {
            // A ColorDrawable has no bitmap of its own, so it is drawn onto a fixed 1000x1000
            // ARGB_8888 canvas to get pixels to blur.
            Bitmap createBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            sentBitmap = createBitmap;
        } else {
            // Any drawable that is neither a ColorDrawable nor a BitmapDrawable fails this cast
            // with a ClassCastException.
            sentBitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        // A mutable copy receives the blurred output, so the source bitmap is never written.
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, sentBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 is four unsigned bytes per pixel, which matches ARGB_8888; the intrinsic accepts a
        // radius greater than 0 and up to 25.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(blurRadiusPx);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        rs.destroy();
        // The single-argument BitmapDrawable constructor does not take the resources' density into
        // account when sizing the image.
        return new BitmapDrawable(bitmap);
    }
}
