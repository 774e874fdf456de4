/*
 * Echo bridge: asyn completes the page's callback with the argument unchanged, and syn returns the
 * argument as the synchronous result.
 */
package com.midato.zhenguan.h5;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

import wendu.dsbridge.CompletionHandler;

public class JsEchoApi {
    @JavascriptInterface     //异步调用本地的，原样回传参数
    public void asyn(Object info, CompletionHandler handler) {
// 异步调用必须有结束回调
        handler.complete(info);
    }

    @JavascriptInterface     //同步调用本地的，必须有返回值
    public Object syn(Object msg) throws JSONException {
        return msg;
    }
}
