/*
 * Menu tap callback carrying the item's type and JSON, or -1 with null.
 */
package com.midato.zhenguan.jizicontent.listener;

import com.alibaba.fastjson.JSONObject;

public interface JiziMenuListener {

    void menuSelectCallBack(int menuType, JSONObject jsonObject);
}
