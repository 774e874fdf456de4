/*
 * Single-method callback, cancelDialogTip, taking no arguments and returning nothing.
 */
package com.midato.zhenguan.jizicontent.listener;

public interface JiziDialogTipListener {

    public void cancelDialogTip();
}
