/*
 * Callbacks from the author menu: close it, or pick a tagged id.
 */
package com.midato.zhenguan.zhuankedetial.listener;

public interface SearchMenuListener {
    void onClose();
    void onSelected(String tag);
}
