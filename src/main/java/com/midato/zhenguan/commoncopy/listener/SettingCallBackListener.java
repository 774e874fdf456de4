package com.midato.zhenguan.commoncopy.listener;

/**
 * Callbacks that carry setting choices; the implementer defines what each int means.
 */
public interface SettingCallBackListener {
    void setGexian(int res,int disc);
    void transparency(int res);
    void settingPen(int index,int screenPosition);
    void styleSelect(int res);
}
