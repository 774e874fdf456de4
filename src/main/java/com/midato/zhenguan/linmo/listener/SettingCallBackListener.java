/*
 * Callback contract a caller implements to receive changed line, transparency, pen and style
 * settings.
 */
package com.midato.zhenguan.linmo.listener;

public interface SettingCallBackListener {
    void setGexian(int gexianImageId,int opacityPercent);//格线图片及其不透明度
    void transparency(int percent);//设置临摹图片的透明度
    void settingPen(int color,int width);//设置笔的颜色和粗细
    void styleSelect(int styleType);//类型选择
}
