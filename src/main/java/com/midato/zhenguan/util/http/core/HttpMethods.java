/*
 * Holds one lazily created HttpApi built on OkHttp and Retrofit, and rebuilds it whenever
 * URLConstant reports a different base URL. Every request passes through addToken, which reads the
 * current access token at send time. toSubscribe runs a call on the io scheduler and delivers its
 * results on the main thread.
 */
package com.midato.zhenguan.util.http.core;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.util.http.api.HttpApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

import org.apache.commons.lang3.StringUtils;

/**
 * Retrofit 单例：fastjson 解析（JSONObject/JSONArray/实体），RxJava2 发请求。
 */
public class HttpMethods {
    private static final int DEFAULT_TIMEOUT = 30;
    private static HttpMethods instance;
    private HttpApi httpApi;
    // 建 Retrofit 时的基础地址，URLConstant 的地址变了就重建
    private String baseUrl;

    private HttpMethods() {
    }

    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    /**
     * Synchronized so concurrent callers never build two clients at once and all get the same
     * instance.
     */
    public synchronized HttpApi getHttpApi() {
        String url = URLConstant.getBaseUrl();
        // The raw URL is compared before any slash is added, so a base URL changed at runtime
        // makes the next call rebuild both client and service.
        if (httpApi == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(HttpMethods::addToken)
                    .build();
            // Retrofit rejects a base URL that does not end in "/", so a path such as .../api is
            // passed as .../api/.
            httpApi = new Retrofit.Builder()
                    .baseUrl(url.endsWith("/") ? url : url + "/")
                    .client(client)
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpApi.class);
            baseUrl = url;
        }
        return httpApi;
    }

    /**
     * 已登录时每个请求带上 Authorization: Bearer token（接口参数里的 token 照常发送）
     */
    private static okhttp3.Response addToken(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read on each request, so logging in or out takes effect without rebuilding
        // the client.
        String token = ZGYApplication.getInstance().getAccessToken();
        // An Authorization header already on the request is left untouched, and a blank token adds
        // none.
        if (StringUtils.isNotBlank(token) && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }

    /**
     * 在 io 线程请求，主线程回调
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        // unsubscribeOn keeps disposal of the network call off the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
