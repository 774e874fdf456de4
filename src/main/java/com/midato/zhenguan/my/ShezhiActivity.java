/*
 * Settings screen: shows the cache size and clears the cache on tap, and opens the about,
 * agreement and privacy pages in WebActivity. Account settings open only after a login check, and
 * one button either logs out or starts login. The update row responds to taps, and its dot
 * appears, only when checkIsUpdate reports a newer version. onResume sets the login button label
 * from the current login state.
 */
package com.midato.zhenguan.my;

import android.content.Intent;
import android.view.View;

import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.common.listener.OnWClickListener;
import com.midato.zhenguan.databinding.ActivityShezhiBinding;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.util.CacheUtils;
import com.midato.zhenguan.util.ZgyUtils;

public class ShezhiActivity extends BaseActivity {

    private ActivityShezhiBinding binding;

    @Override
    protected View getRootView() {
        binding = ActivityShezhiBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        setTitle("设置");

        // The text is the CacheUtils value followed by "MB"; it is read again after a successful
        // clear.
        binding.tvShezhi2Cache.setText(String.format("%sMB", CacheUtils.getCacheSize(mContext)));
        binding.tvShezhi2Cache.setOnClickListener(v -> {
            zgyApplication.showLoading(true);
            CacheUtils.clearAllCache(mContext, result -> {
                zgyApplication.showLoading(false);
                if (result){
                    zgyApplication.getToastUtils().showToast("缓存清理成功!");
                    // The label update is posted to the UI thread before the view is touched.
                    runOnUiThread(() -> binding.tvShezhi2Cache.setText(String.format("%sMB", CacheUtils.getCacheSize(mContext))));
                } else {
                    zgyApplication.getToastUtils().showToast("缓存清理失败!");
                }
            });
        });

        //- 设置-关于
        binding.clShezhiAbout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("callNativeUrl", "http://app-site.example/admin/about.html");
            intent.putExtra("webTitle", "关于真观易书画");
            startOneActivity(intent);
        });

        //- 设置-用户协议
        binding.clShezhiYonghuxieyi.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("callNativeUrl", "http://app-site.example/admin/protocol.html");
            intent.putExtra("webTitle", "用户服务协议");
            startOneActivity(intent);
        });

        //- 设置-隐私政策
        binding.clShezhiPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("callNativeUrl", "http://app-site.example/admin/privacy.html");
            intent.putExtra("webTitle","隐私政策");
            startOneActivity(intent);
        });

        binding.clShezhiZhanghaoshezhi.setOnClickListener(v -> {
            // The result of showLoginDialog gates navigation; account settings open only when it
            // returns true.
            if (zgyApplication.showLoginDialog(this)) {
                startOneActivity(ZhanghaoShezhiActivity.class);
            }
        });
        binding.btnLoginRegister.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                if (zgyApplication.isLogin()){
                    // Logout runs only after the user confirms, and the screen then closes; the
                    // null cancel action means declining does nothing.
                    zgyApplication.showDialog(mContext, "系统提示", "确定要退出当前账号?", ()->{
                        //退出登录，关闭当前页
                        zgyApplication.loginOut();
                        finishActivity();
                    }, null);
                } else {
                    //登录注册
                    zgyApplication.getAliOneKeyWrap().login(ShezhiActivity.this, null);
                    finishActivity();

                }
            }
        });

        // Without a newer version, the row gets no click listener and the dot stays hidden.
        if (zgyApplication.checkIsUpdate(mContext, zgyApplication.getUpdateMsg())) {
            //当前版本不是最新版本
            binding.clShezhiGengxin.setOnClickListener(new OnWClickListener() {
                @Override
                public void onWClick(View v) {
                    //跳转到应用商店
                    ZgyUtils.goToAppStore(mContext);
                }
            });
            binding.ivShezhi3Dot.setVisibility(View.VISIBLE);
        }

        binding.tvShezhi3Version.setText("V" + ZgyUtils.getVersionName(mContext));
    }

    /**
     * The label is set here instead of in init, so it follows login changes made while this screen
     * was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (zgyApplication.isLogin()) {
            binding.tvLoginRegister.setText("退出登录");
        } else {
            binding.tvLoginRegister.setText("登录/注册");
        }
    }
}
