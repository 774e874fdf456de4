/*
 * Shared constants: the value meaning a switch is on, and a photo zoom factor.
 */
package com.midato.zhenguan.common;

public class CommonConst {

    /**
     * 开关 开启值
     */
    public static final String SWITCH_ON = "1";

    public static final float PHOTO_ZOOM_SCALE = 0.3f;
}
