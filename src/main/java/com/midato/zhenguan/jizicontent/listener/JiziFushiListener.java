/*
 * Style panel callback: the close button was tapped, or a preview was requested with the selected
 * JSON.
 */
package com.midato.zhenguan.jizicontent.listener;

import com.alibaba.fastjson.JSONObject;

public interface JiziFushiListener {

    void fushiCacel();
    void fushiDisplaySelectItem(JSONObject jsonObject);
}
