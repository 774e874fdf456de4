/*
 * Turns the WeChat open SDK's authorization callback into a login. onCreate passes the launching
 * intent to the application's API object, which calls back onResp here. On success the auth code
 * goes to the server through CoreRequest.wxLogin. The reply either opens WXBindPhoneActivity with
 * a wxInfoKey or logs in with the returned access token.
 */
package com.fenrivio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.login.WXBindPhoneActivity;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.apache.commons.lang3.StringUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 接收数据 并交由handleIntent处理
        ZGYApplication.getInstance().getApi().handleIntent(getIntent(), this);
    }
    /**
     * Incoming requests are ignored; only responses drive this screen.
     */
    @Override
    public void onReq(BaseReq req) {
    }
    /**
     * 授权成功时用返回的code登录，之后关闭当前Activity
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types, and auth results with any errCode other than ERR_OK, skip the
        // request and go straight to finish().
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The callback may run after finish() below, so it starts screens from the
                // activity ActivityManager reports as front, not from this one.
                CoreRequest.wxLogin(resp.code, new ObserverListener<JSONObject>(){
                    @Override
                    public void onSuccess(JSONObject result) {
                        JSONObject data = result.getJSONObject("data");
                        String isExist = data.getString("isExist");
                        ActivityManager instance = ActivityManager.getInstance();
                        // StringUtils.equals is null-safe, so a missing isExist takes the else
                        // branch as an already registered account.
                        if (StringUtils.equals(isExist, "0")) {
                            String wxInfoKey = data.getString("wxInfoKey");
                            Activity frontActivity = instance.getFrontActivity();
                            Intent intent = new Intent(frontActivity, WXBindPhoneActivity.class);
                            intent.putExtra("wxInfoKey", wxInfoKey);
                            instance.startActivity(frontActivity, intent);
                        } else {
                            JSONObject tokenInfo = data.getJSONObject("tokenInfo");
                            String accessToken = tokenInfo.getString("access_token");
                            //已注册 登录
                            ZGYApplication.getInstance().login(accessToken, null);
                        }


                    }
                });
            }
        }
        // Reached for every response, so this screen always closes without waiting for the server
        // reply.
        finish();
    }
}
