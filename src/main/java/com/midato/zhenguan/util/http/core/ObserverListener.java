/*
 * Turns the RxJava events of a network call into callbacks. A global loading indicator is shown
 * when the subscription starts and hidden on completion or error. Each error is mapped to a
 * user-facing Chinese message, and each emitted value is checked for a successful status before
 * onSuccess is called. The default onFault throws NetErrorException, so unless a subclass
 * overrides it, a failure in onError ends in a toast and a null value in onNext ends in the error
 * dialog of onNext's catch block.
 */
package com.midato.zhenguan.util.http.core;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.common.execeptions.NetErrorException;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.util.ToastUtils;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.view.CommonDialog;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 订阅者回调接口 顺序 onStart onNext onFault onComplete
 */
public abstract class ObserverListener<T> extends DisposableObserver<T> {

    private static final String TAG = "网络服务";

    public ObserverListener() {
    }

    /**
     * Called by DisposableObserver once the subscription is set up, before any value arrives.
     */
    @Override
    public void onStart() {
        ZGYApplication.getInstance().showLoading(true);
    }

    @Override
    public void onComplete() {
        ZGYApplication.getInstance().showLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        // Hidden first because RxJava does not call onComplete after onError, so the indicator
        // would otherwise stay up.
        ZGYApplication.getInstance().showLoading(false);
        try {
            if (e instanceof SocketTimeoutException) { // 请求超时
                onFault("请求超时");
            } else if (e instanceof ConnectException) { // 网络连接超时
                onFault("网络连接超时");
            } else if (e instanceof SSLHandshakeException) { // 安全证书异常
                onFault("安全证书异常");
            } else if (e instanceof HttpException) {
                // With no network connection every HTTP error code gets the network message;
                // otherwise the code decides, e.g. a 500 falls to the last branch and shows
                // "请求失败".
                if (isCallNettWorkIsNotAvailable()) {
                    onFault("网络异常，请检查您的网络状态");
                } else {
                    int code = ((HttpException) e).code();
                    if (code == 504) {
                        onFault("网络异常，请检查您的网络状态");
                    } else if (code == 404) {
                        onFault("服务器请求失败");
                    } else {
                        onFault("请求失败");
                    }
                }
            } else if (e instanceof UnknownHostException) { //主机地址未知
                onFault("网络异常，请检查您的网络状态");
            } else {
                onFault("error:" + e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // Only the default onFault's own exception carries a message meant for the user.
            if (e2 instanceof NetErrorException) {
                ToastUtils.getInstance().showToast(e2.getMessage());
            }
        } finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
        }
    }

    @Override
    public void onNext(T response) {
        try {
            // A null value goes to onFault; with the default onFault the thrown exception lands in
            // the catch below and opens the error dialog.
            if (response == null) {
                onFault("网络请求异常,后端返回数据为空！");
            } else {
                if (response instanceof JSONObject) {
                    JSONObject jsonObj = (JSONObject) response;
                    if (CoreRequest.textResIsOk(jsonObj)) {// 判断请求是否成功
                        onSuccess(response);
                    } else {
                        // An unsuccessful JSON body is not sent to onFault; its msg field is shown
                        // as a toast and onSuccess is skipped.
                        ToastUtils.getInstance().showToast(jsonObj.getString("msg"));
                    }
                } else if (response instanceof Response) {
                    Response entryResponse = (Response) response;
                    // A successful Response without data calls the no-argument onSuccess, which
                    // does nothing unless overridden; with data the typed onSuccess gets the whole
                    // response.
                    if (entryResponse.resIsOk() && entryResponse.getData() == null) {
                        onSuccess();
                    } else if (entryResponse.resIsOk() && entryResponse.getData() != null) {
                        onSuccess(response);
                    } else {
                        ToastUtils.getInstance().showToast(entryResponse.getMsg());
                    }
                } else {
                    onSuccess(response);
                }
            }
        } catch (Exception e2) {
            // Any exception from onSuccess or onFault here is logged and reported through a dialog
            // on the front activity instead of reaching RxJava.
            Log.e(TAG, "在处理网络数据渲染工作时发生异常", e2);
            CommonDialog.showErrorDialog(ActivityManager.getInstance().getFrontActivity());
        }
    }

    /**
     * 请求成功响应  结果
     */
    public abstract void onSuccess(T response);

    /**
     * 请求成功响应  无结果
     */
    public void onSuccess() {
    }

    /**
     * 请求失败
     */
    public void onFault(String errorMsg) {
        // Throwing makes the calls to onFault in onError and onNext fall into their catch blocks;
        // subclasses that override it to handle the message themselves bypass those blocks.
        throw new NetErrorException(errorMsg);
    }

    /**
     * True when NetUtil reports no connection, which makes onError show the network message for
     * any HttpException.
     */
    public boolean isCallNettWorkIsNotAvailable() {
        return !NetUtil.isNetworkConnected();
    }
}
