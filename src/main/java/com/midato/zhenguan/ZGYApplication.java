/*
 * Holds process-wide state for the app in one instance, reachable through getInstance once
 * onCreate has run. That state covers the preferences wrapper, the toast helper, the activity
 * manager, the WeChat API handle and the one-key login wrapper. Login state is only whether a
 * non-blank access token is stored. login() saves the token, fetches the profile into preferences
 * and runs any callback left pending by showLoginDialog. Update checks compare the installed
 * version name with the server's and skip a version the user chose to ignore. One shared loading
 * dialog is tied to the front activity and is dropped when that activity is destroyed.
 */
package com.midato.zhenguan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.base.LoadingDialog;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.entry.UpdateMsg;
import com.midato.zhenguan.entry.UserInfo;
import com.midato.zhenguan.login.AliOneKeyWrap;
import com.midato.zhenguan.login.LoginActivity;
import com.midato.zhenguan.util.DeviceUtils;
import com.midato.zhenguan.util.JsonUtils;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.ToastUtils;
import com.midato.zhenguan.util.VersionUtils;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.view.CommonDialog;
import com.midato.zhenguan.view.UpgradeDialog;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Objects;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;

public class ZGYApplication extends Application {
    public static boolean DEBUG_MODE;
    public static final Integer PICASSO_LRUCACHE_COUNT = 24000;
    private boolean isTablet = false;
    private ZGYPreference mSP;
    private static ZGYApplication INSTANCE;
    private ActivityManager activityManager;
    private AliOneKeyWrap aliOneKeyWrap;
    private ToastUtils toastUtils;
    private IWXAPI api;

    private String tempAvtarImg;
    private String h5Version;
    private UpdateMsg updateMsg;
    private LoadingDialog loadingDialog;
    private Consumer<Object> loginCallBack;

    public ToastUtils getToastUtils() {
        return toastUtils;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setUpdateMsg(UpdateMsg updateMsg) {
        this.updateMsg = updateMsg;
    }

    public UpdateMsg getUpdateMsg() {
        return updateMsg;
    }


    /**
     * 获取设备id
     */
    public String getDeviceID() {
        // When the analytics SDK has no ID yet, a fixed fallback string is returned, so callers
        // never get null or an empty string.
        String umidString = UMConfigure.getUMIDString(this);
        if (StringUtils.isEmpty(umidString)) {
            umidString = "A_defaultvalue";
        }
        return umidString;
    }

    public Picasso getPicasso() {
        return Picasso.get();
    }

    public ZGYPreference getMSP() {
        return mSP;
    }

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static ZGYApplication getInstance() {
        return INSTANCE;
    }

    public ActivityManager getActivityManager() {
        return activityManager;
    }

    public AliOneKeyWrap getAliOneKeyWrap() {
        return aliOneKeyWrap;
    }

    public void setAliOneKeyWrap(AliOneKeyWrap aliOneKeyWrap) {
        this.aliOneKeyWrap = aliOneKeyWrap;
    }


    public void setTempAvtarImg(String tempAvtarImg) {
        this.tempAvtarImg = tempAvtarImg;
    }

    public void setH5Version(String h5Version) {
        this.h5Version = h5Version;
    }

    public boolean isTablet() {
        return isTablet;
    }


    public void init3rd() {
        // onCreate calls this only when the first-run flag is already cleared, so getAliOneKeyWrap
        // returns null until init3rd has run.
        UmInitConfig.umInit(this);
        setAliOneKeyWrap(AliOneKeyWrap.getInstance());
    }

    /**
     * 获取h5版本号
     */
    public String getH5Version() {
        // Without a version set, a 12-digit minute timestamp is returned, so the value changes
        // every minute.
        if (StringUtils.isEmpty(h5Version)) {
            return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
        }
        return h5Version;
    }


    public String getAvtarImg() {
        // Falls back to the cached profile avatar, and getUserInfo() requires a profile to be
        // cached, so calling this while logged out with no temp image fails.
        if (StringUtils.isEmpty(tempAvtarImg)) {
            return getUserInfo().getAvatar();
        }
        return tempAvtarImg;
    }


    public void checkUpdate(Context context, UpdateMsg updateMsg, boolean isShowLatestTip) {
        // 判断是否有更新
        if (Objects.isNull(updateMsg)) {
            return;
        }
        // The dialog appears only when the server version is newer and differs from the stored
        // ignored version. Its second action records this version so later checks stay silent for
        // it.
        if (checkIsUpdate(context, updateMsg) && !StringUtils.equals(mSP.getEgnoreUdateVer(), updateMsg.getVersionName())) {
            // 显示更新弹窗
            UpgradeDialog dialog = new UpgradeDialog(context, updateMsg.getReleaseNote(), updateMsg.forceUpdate(),
                    () -> ZgyUtils.goToAppStore(context),
                    () -> mSP.setEgnoreUdateVer(updateMsg.getVersionName()));
            dialog.show();
        } else {
            // Only a check the caller marks as user-requested reports that no update exists;
            // otherwise nothing is shown.
            if (isShowLatestTip) {
                getToastUtils().showToast("当前已是最新版本");
            }
        }
    }

    public boolean checkIsUpdate(Context context, UpdateMsg updateMsg) {
        if (Objects.isNull(updateMsg)) {
            return false;
        }
        // Returns false for a null message; otherwise the answer comes from VersionUtils comparing
        // the installed and server version names.
        return VersionUtils.checkVersionUpdate(ZgyUtils.getVersionName(context), updateMsg.getVersionName());
    }

    public boolean isLogin() {
        // A stored token alone counts as logged in, even if no profile is cached yet; loginOut
        // writes an empty token, which reads as logged out.
        return StringUtils.isNotBlank(mSP.getString(ZGYPreference.ACCESS_TOKEN, ""));
    }

    public void login(String token, Consumer<Integer> callback) {
        // The token is saved first, so isLogin is already true for the requests and callbacks that
        // follow.
        ZGYPreference.getInstance().setString(ZGYPreference.ACCESS_TOKEN, token);
        ZgyUtils.asynExecute(() -> {
            CoreRequest.add4appV2WithRetry("登录成功", this);
        });
        requestUserInfo(callback);
        // The callback stored by showLoginDialog runs at most once and is then cleared, so a later
        // login does not replay it.
        if (Objects.nonNull(loginCallBack)) {
            loginCallBack.accept(1);
            loginCallBack = null;
        }
    }

    public boolean isFirstIn() {
        return mSP.isFirstIn();
    }


    public void showDialog(Context context, String title, CharSequence content, CommonDialog.OnConfirmListener confirmListener, CommonDialog.OnCancelListener cancelListener) {
        CommonDialog commonDialog = new CommonDialog(context, title, content);
        commonDialog.setOnConfirmListener(confirmListener);
        commonDialog.setOnCancelListener(cancelListener);
        commonDialog.show();
    }

    public boolean showLoginDialog(Activity context) {
        return showLoginDialog(context, null, null);
    }

    /**
     * When already logged in, the confirm listener runs at once and true is returned. Otherwise
     * the prompt is shown and false is returned, and the listener waits for login().
     */
    public boolean showLoginDialog(Activity context, Consumer<Object> confirmListener, Consumer<Object> cancelListener) {
        if (isLogin()) {
            if (Objects.nonNull(confirmListener)) {
                confirmListener.accept(1);
            }
            return true;
        }
        CommonDialog commonDialog = new CommonDialog(context, "系统提示", "您尚未登录，是否立即登录");
        commonDialog.setOnConfirmListener(() -> {
            getAliOneKeyWrap().login(context, null);
            // Saved here so that login() can run it after the one-key login completes.
            loginCallBack = confirmListener;
        });
        if (Objects.nonNull(cancelListener)) {
            commonDialog.setOnCancelListener(() -> cancelListener.accept(1));
        }
        commonDialog.show();
        return false;
    }

    public void loginOut() {
        // Empty strings, not removed keys, mark logout; both isLogin and getUserInfo(Consumer)
        // treat an empty value as absent.
        mSP.setString(ZGYPreference.ACCESS_TOKEN, "");
        mSP.setString(ZGYPreference.USER_INFO, "");
    }

    /**
     * 获取登录token,没得token就空字符串
     */
    public String getAccessToken() {
        return mSP.getString(ZGYPreference.ACCESS_TOKEN, "");
    }

    public void getUserInfo(Consumer<UserInfo> callback) {
        String userInfo = mSP.getString(ZGYPreference.USER_INFO, null);
        // With no cached profile, a fetch is made and the callback runs only if it succeeds,
        // because requestUserInfo reacts only in onSuccess.
        if (StringUtils.isEmpty(userInfo)) {
            requestUserInfo((status) -> {
                callback.accept(JsonUtils.fromJson(mSP.getString(ZGYPreference.USER_INFO, null), UserInfo.class));
            });
        } else {
            callback.accept(JsonUtils.fromJson(userInfo, UserInfo.class));
        }
    }

    public UserInfo getUserInfo() {
        String userInfo = mSP.getString(ZGYPreference.USER_INFO, null);
        // Precondition: a profile must already be cached, for example after login() or
        // getUserInfo(Consumer) has fetched it.
        ZgyUtils.checkNotBlank(userInfo, "用户信息为空,程序错误！");
        return JsonUtils.fromJson(userInfo, UserInfo.class);
    }


    public void requestUserInfo(Consumer<Integer> callback) {
        CoreRequest.userProfile(new ObserverListener<Response<UserInfo>>() {
            @Override
            public void onSuccess(Response<UserInfo> userInfoResponse) {
                // The profile is cached as JSON before the callback runs, so a callback that reads
                // USER_INFO sees the new data. Any open LoginActivity is then closed.
                mSP.setString(ZGYPreference.USER_INFO, JSONObject.toJSONString(userInfoResponse.getData()));
                if (Objects.nonNull(callback)) {
                    callback.accept(1);
                }
                activityManager.removeActivityByClass(LoginActivity.class);
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code reached during the steps below can already use getInstance.
        INSTANCE = this;
        initObj();
        mSP = ZGYPreference.getInstance(INSTANCE);
        toastUtils = ToastUtils.getInstance();
        isTablet = DeviceUtils.isTablet(this);

        UMConfigure.setLogEnabled(false);
        // 预初始化sdk
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "zgy_umeng_android_cid");
        // On first run only pre-initialisation happens; full third-party setup is left to init3rd.
        if (!mSP.isFirstIn()) {
            init3rd();
        }


        // 图片
        PicassoSetting.settingPicasso(this);

        // 初始化大图显示组件
        BigImageViewer.initialize(GlideImageLoader.with(this));

        // activity管理
        activityManager = ActivityManager.getInstance();

        // The same app ID is used to create the API handle and to register the app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Only onActivityDestroyed does any work; it keeps the shared loading dialog from
        // outliving its activity.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clearing the field makes showLoading build a fresh dialog for the next front
                // activity instead of reusing one bound to a finished activity.
                if (Objects.nonNull(loadingDialog) && loadingDialog.getActivity() == activity) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });

    }

    private void initObj() {
    }


    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so this analytics shutdown does
        // not run on real devices.
        MobclickAgent.onKillProcess(this);
        super.onTerminate();
    }

    /**
     * Replaces the shared dialog without dismissing the previous one.
     */
    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void showLoading(boolean isShow) {
        // Does nothing when no activity is in front, so a show request made then is dropped.
        Activity frontActivity = activityManager.getFrontActivity();
        if (Objects.isNull(frontActivity)) {
            return;
        }

        // Posted to the UI thread because callers may be on background threads, and dialogs must
        // be touched on the UI thread.
        frontActivity.runOnUiThread(() -> {
            // A dialog owned by another activity is dismissed and replaced. This keeps one dialog,
            // bound to the current front activity.
            if (Objects.nonNull(loadingDialog) && loadingDialog.getActivity() != frontActivity) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            if (Objects.isNull(loadingDialog) && Objects.nonNull(frontActivity)) {
                loadingDialog = new LoadingDialog(frontActivity);
            }

            if (Objects.nonNull(loadingDialog)) {
                if (isShow) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
            } else{
                Log.e("ZGYApplication","loadingDialog is null导致不再弹窗了！ frontActivity是否存在？true为存在  "+ Objects.nonNull(frontActivity));
            }
        });
    }

}
