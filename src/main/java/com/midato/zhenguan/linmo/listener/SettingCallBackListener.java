/*
 * Callback contract a caller implements to receive changed line, transparency, pen and style
 * settings.
 */
package com.midato.zhenguan.linmo.listener;

public interface SettingCallBackListener {
    void setGexian(int line,int type);//line 画的竖线的粗细
    void transparency(int color);//设置临摹图片的透明度
    void settingPen(int type,int brushline);//设置笔的粗细,type  brush line
    void styleSelect(int type);//类型选择
}
