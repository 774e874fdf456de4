package com.midato.zhenguan.h5;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.ActivityWebBinding;
import com.midato.zhenguan.util.WeChatUtils;

import wendu.dsbridge.DWebView;

/**
 * 展示在线h5页面的 activity
 **/
public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;

    private final String TAG = "WebActivity";
    private DWebView dwebView = null;

    /**
     * 页面访问路径
     */
    public static final String WEB_URL = "callNativeUrl";
    /**
     * 标题
     */
    public static final String WEB_TITLE = "webTitle";
    /**
     * 是否全屏展示
     */
    public static final String FULL_SCREEN = "FULL_SCREEN";

    public static final String NEED_RELOAD = "NEED_RELOAD";

    /**
     * Set from NEED_RELOAD in init and onNewIntent; read in onResume.
     */
    private boolean needReload;



    @Override
    protected View getRootView() {
        // init later reads the web view from the binding created here.
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity resumes while the last intent asked for a reload, the current
        // page reloads.
        if (needReload){
            dwebView.reload();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate called, taskId: " + getTaskId());

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent called");
        // 更新Intent以保证再次获取的是最新的Intent
        setIntent(intent);
        View titleView = findViewById(R.id.base_title);
        // Same title handling as in init, now applied to the new intent's extras.
        if (getExtraBoolean(FULL_SCREEN)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            setTitle(getExtraString(WEB_TITLE));
        }
        needReload = getExtraBoolean(NEED_RELOAD);
        // Loads in the existing WebView, so the previous page stays in back history.
        dwebView.loadUrl(getExtraString(WEB_URL));

    }

    @Override
    protected void init() {
        // 全屏展示
        View titleView = findViewById(R.id.base_title);

          if (getExtraBoolean(FULL_SCREEN)) {
              titleView.setVisibility(View.GONE);
          } else {
              titleView.setVisibility(View.VISIBLE);
              String webTitle = getExtraString(WEB_TITLE);
              setTitle(webTitle);
          }

          needReload = getExtraBoolean(NEED_RELOAD);

        String url = getExtraString(WEB_URL);
        Log.i(TAG, "访问地址："+url);
        dwebView = binding.webview;


        dwebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request overload is used on newer Android versions and the String overload
                // on older ones; both go through one handler.
                return handleWeChatUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleWeChatUrl(url);
            }

            /**
             * 统一处理微信链接
             */
            private boolean handleWeChatUrl(String url) {
                Log.i(TAG, "拦截到URL: " + url);
                
                // 检测微信链接
                if (url != null && url.startsWith("weixin://")) {
                    WeChatUtils.openWechat(mContext, url);
                    return true; // 返回true表示已处理
                }
                
                return false; // 返回false让WebView继续加载其他类型的URL
            }

        });



        JsApi jsApi = new JsApi(this );
        // A null namespace lets the page call JsApi methods by their bare names, while the echo
        // object is reached as echo.asyn and echo.syn.
        dwebView.addJavascriptObject(jsApi,null);

        JsEchoApi jsEchoApi = new JsEchoApi();
        dwebView.addJavascriptObject(jsEchoApi,"echo");


        // Loading comes after the objects are registered, so the page can call them.
        dwebView.loadUrl(url);



    }


    @Override
    public void onBackPressed() {
        // Back goes through web history first and leaves the activity only when there is none.
        if (dwebView.canGoBack()) {
            dwebView.goBack();
        } else {
            super.onBackPressed(); // 退出Activity
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the WebView when the activity is destroyed.
        dwebView.destroy();

    }


}
