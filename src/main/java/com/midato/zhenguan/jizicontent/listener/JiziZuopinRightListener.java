/*
 * Single-method callback that hands a selected JSON object to its receiver.
 */
package com.midato.zhenguan.jizicontent.listener;

import com.alibaba.fastjson.JSONObject;

public interface JiziZuopinRightListener {

    void zuopinRightSelectCallBack(JSONObject jsonObject);
}
