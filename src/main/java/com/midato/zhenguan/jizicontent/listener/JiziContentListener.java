/*
 * Callback reporting a chosen entry's text, author, image URL and JSON.
 */
package com.midato.zhenguan.jizicontent.listener;

import com.alibaba.fastjson.JSONObject;

public interface JiziContentListener {

    void callbackSelect(String text,String auctor,String imgurl,JSONObject contentData);
}
