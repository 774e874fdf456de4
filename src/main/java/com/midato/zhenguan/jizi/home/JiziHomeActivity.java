/*
 * Builds the collection home screen on the shared edit base and marks it as the home variant. It
 * reuses the base setup, clears the shared request cache, and wires the works button and the
 * AI-chat button. It then loads an H5 page into the embedded web view, with two script bridges
 * attached.
 */
package com.midato.zhenguan.jizi.home;

import android.view.View;
import android.view.ViewGroup;

import com.midato.zhenguan.burying.UmEvent;
import com.midato.zhenguan.burying.UmEventUtils;
import com.midato.zhenguan.databinding.ActivityJiziStep1Binding;
import com.midato.zhenguan.h5.JsApi;
import com.midato.zhenguan.h5.JsEchoApi;
import com.midato.zhenguan.jizi.base.JiziBaseEditActivity;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizicontent.JiziZuopinActivity;
import com.midato.zhenguan.util.http.core.URLConstant;

/**
 * 集字主页
 */
public class JiziHomeActivity extends JiziBaseEditActivity {
    private ActivityJiziStep1Binding binding;

    @Override
    protected View getRootView() {
        binding = ActivityJiziStep1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ViewGroup getJiziEditViewContainer() {
        return binding.rlJiziContainer;
    }

    @Override
    protected boolean isJiziHome() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        // Clears every entry in the static request cache each time this screen initialises.
        JiziConstant.jiziRequestCache.invalidateAll();
        binding.tvJiziWork.setOnClickListener(v -> startOneActivity(JiziZuopinActivity.class));

        binding.ivGotoaijizi.setOnClickListener(v -> {
            UmEventUtils.trigUMEvent(mContext, UmEvent.UM_EVENT_JIZI_AI);
            // A missing token becomes an empty string, and both values go into the query of the
            // hash route.
            String url = String.format("/sfh5/#/pages/jizi/jiziAiChatIndex?token=%s&v=%s",
                    zgyPreference.getString("user_token", ""),
                    zgyApplication.getH5Version());

            activityManager.startWebActivity(this, url);
        });

        // Bridges are added before loadUrl below. The first is registered with a null namespace
        // and the second under "echo".
        binding.wvJizi.addJavascriptObject(new JsApi(this), null);
        binding.wvJizi.addJavascriptObject(new JsEchoApi(), "echo");


        // getUrlWithToken adds the token here, while the AI-chat link above builds its own query
        // by hand.
        String url = URLConstant.getUrlWithToken("/sfh5/#/pages/jizi/myJizi");
        binding.wvJizi.loadUrl(url);
    }
}
