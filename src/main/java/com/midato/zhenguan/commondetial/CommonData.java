/*
 * Static fields shared by the detail screen: the popup menu entries, the selected thumbnail index,
 * the current image URLs and the bitmap the download buttons save.
 */
package com.midato.zhenguan.commondetial;

import android.graphics.Bitmap;

import com.midato.zhenguan.commondetial.model.PopMenuModel;

import java.util.ArrayList;
import java.util.List;

public class CommonData {
    public static List<PopMenuModel> popMenuModelList = new ArrayList<>();
    public static String loadurl = "";
    public static int selectMenuItem = 0;
    public static boolean isFromViewPagerSelected = false;
    public static String currentBitmapURL = ""; // 当前显示的图片URL
    public static Bitmap commonBitmap;

}
