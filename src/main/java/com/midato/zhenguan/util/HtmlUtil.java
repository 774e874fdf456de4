/*
 * Reads one HTML file from the app's assets as a string, choosing info_pad.html on tablets and
 * info.html otherwise. Any IOException is printed and an empty string is returned.
 */
package com.midato.zhenguan.util;

import android.content.Context;

import com.midato.zhenguan.ZGYApplication;

import java.io.IOException;
import java.io.InputStream;

public class HtmlUtil {
    public static String getHTMLContext(Context context) {
        String result = "";
        InputStream in;
        try {
            boolean isPad = ZGYApplication.getInstance().isTablet();
            String fileName = isPad ? "info_pad.html" : "info.html";
            in = context.getAssets().open(fileName);
            // available() is used as the total file size and a single read fills the buffer, so
            // the result holds only as many bytes as that one read returns.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            // Bytes are decoded with the platform default charset.
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
