/*
 * Applies the same error-to-message mapping as a DisposableObserver, but without global loading
 * state. A ProgressDialog appears only when a subclass makes isShowProgressDialog return true and
 * curContext return a non-null Context. onFault is abstract, so each subclass decides how messages
 * are shown. Exceptions thrown by onFault inside onError are caught and printed. An exception from
 * onSuccess is passed to onFault as its toString text.
 */
package com.midato.zhenguan.util.http.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

/**
 * 订阅者回调接口 顺序 onStart onNext onFault onComplete
 */
public abstract class OnObserverListener<T> extends DisposableObserver<T> {

    /**
     * Created anew in each onStart and left null when no dialog was shown, hence the null checks
     * before dismiss.
     */
    private ProgressDialog mProgressDialog;// 加载框可自己定义
    private Context mContext;// 上下文

    @Override
    public void onStart() {
        if (isShowProgressDialog()) {
            // curContext returns null by default, so even with the dialog enabled nothing is shown
            // until a subclass supplies a Context.
            Context curContext = this.curContext();
            if (curContext != null) {
                mProgressDialog = new ProgressDialog(curContext);
                mProgressDialog.setMessage("请稍后...");
                mProgressDialog.show();
            }

        }
    }

    @Override
    public void onComplete() {
        if (isShowProgressDialog()) {
            if (this.mProgressDialog != null)
                this.mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {


        // Dismissed here as well because RxJava does not call onComplete after an error.
        if (isShowProgressDialog()) {
            if (this.mProgressDialog != null) {
                this.mProgressDialog.dismiss();
            }
        }
        try {
            if (e instanceof SocketTimeoutException)// 请求超时
            {
                onFault("请求超时");
            } else if (e instanceof ConnectException)// 网络连接超时
            {
                onFault("网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                onFault("安全证书异常");
            } else if (e instanceof HttpException) {
                // Defaults to false, so unless overridden every HttpException is mapped by status
                // code; when true, the netWorkIsNotAvailable hook runs instead of onFault.
                if (isCallNettWorkIsNotAvailable()) {
                    netWorkIsNotAvailable();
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
            } else if (e instanceof UnknownHostException) {
                onFault("网络异常，请检查您的网络状态");
            } else {
                onFault("error:" + e.getMessage());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
        }

    }

    @Override
    public void onNext(T response) {
        try {
            if (response == null) {
                onFault("网络请求异常");
            } else {
                onSuccess(response);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // A failure inside onSuccess is reported through onFault, e.g. a NullPointerException
            // arrives as its class name followed by its message.
            onFault(e2.toString());
        }
    }

    public Context curContext() {
        return null;
    }

    /**
     * 请求成功响应
     */
    public abstract void onSuccess(T response);

    /**
     * 请求失败
     */
    public abstract void onFault(String errorMsg);

    /**
     * 是否需要弹窗等待提示
     */
    public boolean isShowProgressDialog() {
        // Subclasses return true to get the waiting dialog in onStart.
        return false;
    }

    /**
     * 是否需要判断当前网络不可用的时候，调用的接口
     */
    public boolean isCallNettWorkIsNotAvailable() {
        return false;
    }

    /**
     * 当前网络不可用的时候，调用的接口
     */
    public void netWorkIsNotAvailable() {

    }
}
