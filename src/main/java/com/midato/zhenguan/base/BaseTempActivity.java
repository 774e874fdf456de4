/*
 * Common activity setup: onCreate makes the status bar transparent with dark icons, caches the
 * application, preferences and ActivityManager, and registers the activity, which onDestroy
 * undoes. On each resume a stored PULL_PATH_KEY path, if any, is opened as a web page. It waits
 * behind a login prompt when URLConstant says the path needs login, and the key is then removed.
 */
package com.midato.zhenguan.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.ZGYPreference;
import com.midato.zhenguan.util.http.core.URLConstant;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseTempActivity extends AppCompatActivity {

    protected Context mContext;
    protected ZGYApplication zgyApplication;
    protected ZGYPreference zgyPreference;
    protected ActivityManager activityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ImmersionBar.with(this)
                // 透明状态栏，不写默认透明色
                .transparentStatusBar()
                // 状态栏字体是深色，不写默认为亮色
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        zgyApplication = ZGYApplication.getInstance();
        zgyPreference = zgyApplication.getMSP();
        activityManager = zgyApplication.getActivityManager();
        activityManager.addActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityManager.removeActivity(this);
    }

    protected boolean checkHasPullPath() {
        return StringUtils.isNotEmpty(zgyPreference.getString("PULL_PATH_KEY"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkHasPullPath() && needPullPathTip()) {
            String path = zgyPreference.getString("PULL_PATH_KEY");
            // The key is removed in both login callbacks and right after the plain launch, so the
            // path opens at most once instead of on every resume; while the login dialog is
            // pending it stays stored.
            if (URLConstant.urlNeedLogin(path)) {
                zgyApplication.showLoginDialog(this, t -> {
                            activityManager.startWebActivity(this, path);
                            zgyPreference.removeByKey("PULL_PATH_KEY");
                        },
                        t -> zgyPreference.removeByKey("PULL_PATH_KEY"));
            } else {
                activityManager.startWebActivity(this, path);
                zgyPreference.removeByKey("PULL_PATH_KEY");
            }
        }
    }

    /**
     * Subclasses return false to skip the pending-path check when they resume.
     */
    protected boolean needPullPathTip() {
        return true;
    }

}
