/*
 * Runs one-tap login through OneKeyAuth and opens the SMS login page when no token is obtained. A
 * token from onTokenSuccess is exchanged by CoreRequest.oneKeyLogin. That response, like the
 * replies handled by the SMS and WeChat-bind pages, goes through loginSuccess, which reads the
 * access token and hands it with the stored callback to ZGYApplication.login. The single instance
 * keeps one callback, so a second login call replaces the first one's.
 */
package com.midato.zhenguan.login;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.common.ApiConstant;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.util.function.Consumer;

import stubs.onekey.OneKeyAuth;

/**
 * 一键登录封装：本机号码可用时取一键登录token换取用户token；不可用时打开短信登录页
 */
public class AliOneKeyWrap {

    private static AliOneKeyWrap INSTANCE;
    /**
     * login传入的回调，任一方式登录成功后执行一次
     */
    private Consumer<Integer> callback;

    private AliOneKeyWrap() {
    }

    public static synchronized AliOneKeyWrap getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AliOneKeyWrap();
        }
        return INSTANCE;
    }

    public void login(Activity activity, Consumer<Integer> callback) {
        this.callback = callback;
        OneKeyAuth.getInstance(activity, ApiConstant.ALI_SECRET, new OneKeyAuth.Listener() {
            @Override
            public void onTokenSuccess(String token) {
                CoreRequest.oneKeyLogin(token, new ObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        loginSuccess(result);
                    }
                });
            }

            @Override
            public void onTokenFailed(String code, String message) {
                openSmsLogin(activity);
            }
        }).getLoginToken(activity, 5000);
    }

    private void openSmsLogin(Activity activity) {
        // Posted with runOnUiThread so that the activity starts on the main thread, whatever
        // thread delivers onTokenFailed.
        activity.runOnUiThread(() -> ActivityManager.getInstance().startActivity(activity, LoginActivity.class));
    }

    /**
     * 登录接口的返回中取出token登录，并执行login时传入的回调
     */
    public void loginSuccess(JSONObject result) {
        // Expects the reply to have the shape data.tokenInfo.access_token.
        String token = result.getJSONObject("data").getJSONObject("tokenInfo").getString("access_token");
        // The callback is taken and cleared before logging in, so a later loginSuccess without a
        // new login call passes null instead of running the old callback again.
        Consumer<Integer> cb = callback;
        callback = null;
        ZGYApplication.getInstance().login(token, cb);
    }
}
