/*
 * Base for the gathering screens, which loads the JiziRequest for the GATHER_CODE extra and hands
 * it to the subclass's initByJiziRequest. The request comes from the shared cache or, on a miss,
 * from the server, and the result is cached. Loading runs from init and again on resume while
 * JiziConstant.count is null. A subclass that returns true from isJiziHome skips loading
 * altogether. startOneSingleTaskActivity passes the same gather code on, so the next screen can
 * load it the same way.
 */
package com.midato.zhenguan.jizi.base;

import android.content.Intent;
import android.view.View;

import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.entity.JiziRequest;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.util.Objects;

/**
 * 集字相关的activity基类，抽取重复的逻辑如页面加载，返回按钮等
 */
public abstract class JiziBaseActivity extends BaseActivity {

    protected JiziRequest jiziRequest;
    protected String gatherCode;

    @Override
    protected void init() {
        resumeJiziReq();
        findViewById(R.id.back_btn).setOnClickListener((View v) -> finishActivity());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back empties the whole shared cache, so the next screen to load fetches its
        // request again.
        JiziConstant.jiziRequestCache.invalidateAll();
    }

    protected void resumeJiziReq() {
        if (!isJiziHome()){
            gatherCode = getExtraString("GATHER_CODE");
            // A blank code stops here, before the cache or the server is consulted.
            ZgyUtils.checkNotBlank(gatherCode, "代码里可能用的不对，此处gatherCode为空!");
            // On a cache hit the subclass callback runs synchronously. On a miss it runs later,
            // from the response, after the result is cached.
            jiziRequest = JiziConstant.jiziRequestCache.getIfPresent(gatherCode);
            if (Objects.isNull(jiziRequest)){
                CoreRequest.queryGathers(gatherCode,new ObserverListener<Response<JiziRequest>>(){
                    @Override
                    public void onSuccess(Response<JiziRequest> resp) {
                        jiziRequest = resp.getData();
                        JiziConstant.jiziRequestCache.put(gatherCode, jiziRequest);
                        initByJiziRequest(jiziRequest);
                    }
                });
            }else{
                initByJiziRequest(jiziRequest);
            }
        }
    }

    protected boolean isJiziHome(){
        return false;
    }

    protected abstract void initByJiziRequest(JiziRequest jiziRequest);

    @Override
    protected void onResume() {
        super.onResume();
        if (Objects.isNull(JiziConstant.count)){
            resumeJiziReq();
        }
    }

    protected void startOneSingleTaskActivity(Class<?> clzz){
        Intent intent = new Intent(this, clzz);
        // The gather code is what lets the target screen reload its request in resumeJiziReq.
        intent.putExtra("GATHER_CODE", gatherCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activityManager.startActivity(this, intent);
    }

}
