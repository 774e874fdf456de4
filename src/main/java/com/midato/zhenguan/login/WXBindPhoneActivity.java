/*
 * Reuses the login screen to bind a phone after a first WeChat login. The inherited buttons call
 * the overridden code request and submit, which send the binding SMS code and register with the
 * wxInfoKey extra. After that the user is logged in and this page closes itself.
 */
package com.midato.zhenguan.login;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

/**
 * 微信首次登录绑定手机号：沿用登录页布局，隐藏协议和微信入口；注册成功后登录并关闭本页
 */
public class WXBindPhoneActivity extends LoginActivity {

    @Override
    protected void init() {
        // super.init runs first because it sets the title and the listeners that the lines below
        // then override or hide.
        super.init();
        setTitle("绑定手机号");
        binding.btnLogin.setText("绑定并登录");
        binding.cbAgree.setVisibility(View.GONE);
        binding.tvAgree.setVisibility(View.GONE);
        binding.ivWeixinLogin.setVisibility(View.GONE);
    }

    /**
     * 协议已在登录页勾选过
     */
    @Override
    protected boolean checkedAgree() {
        return true;
    }

    @Override
    protected void requestSmsCode(String phone, ObserverListener<JSONObject> listener) {
        CoreRequest.sendSmsCode4wxBindMobile(phone, listener);
    }

    @Override
    protected void submit(String phone, String code) {
        CoreRequest.wxRegister(phone, code, getExtraString("wxInfoKey"), new ObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                AliOneKeyWrap.getInstance().loginSuccess(result);
                finish();
            }
        });
    }
}
