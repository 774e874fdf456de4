/*
 * Callback passed with image loads; several activity implementations hide the loading overlay.
 */
package com.midato.zhenguan.commondetial;

public interface ImageLoadFinishCallBack {
    public void imageLoadFinish(boolean flag);
}
