/*
 * Callback through which a style card reports a tap, passing the card itself and its setting JSON.
 */
package com.midato.zhenguan.jizicontent.listener;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.jizicontent.view.JiziFushiItemView;

public interface JiziFushiItemListener {

    void selectCallBackListener(JiziFushiItemView jiziFushiItemView,JSONObject settingData);
}
