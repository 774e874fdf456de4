/*
 * Holds two app-wide string constants, a WeChat app id and an Ali secret.
 */
package com.midato.zhenguan.common;

public class ApiConstant {

    /**
     * 应用的唯一标识
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String ALI_SECRET = "YOUR_ALI_SECRET";

}
