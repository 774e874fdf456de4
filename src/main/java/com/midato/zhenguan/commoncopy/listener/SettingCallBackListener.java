/*
 * Callback for settings changes: image with opacity, transparency, pen color and width, and style.
 */
package com.midato.zhenguan.commoncopy.listener;

public interface SettingCallBackListener {
    void setGexian(int gexianImageId,int opacityPercent);
    void transparency(int percent);
    void settingPen(int color,int width);
    void styleSelect(int styleType);
}
