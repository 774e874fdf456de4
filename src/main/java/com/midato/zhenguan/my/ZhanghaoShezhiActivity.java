/*
 * Account settings page that shows the user's phone number and offers log out. The logout row gets
 * its listener only after the user info has arrived, and confirming the dialog logs out before
 * closing the page.
 */
package com.midato.zhenguan.my;

import android.view.View;

import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.ActivityZhanghaoshezhiBinding;

public class ZhanghaoShezhiActivity extends BaseActivity {
    private ActivityZhanghaoshezhiBinding binding;

    @Override
    protected View getRootView() {
        binding = ActivityZhanghaoshezhiBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        setTitle("账号设置");
        zgyApplication.getUserInfo(userInfo -> {
            binding.tvShezhiPhone.setText(userInfo.getPhonenumber());
            binding.llShezhiLogout.setOnClickListener(v -> {
                // The fifth argument is null, so the cancel button only closes the dialog.
                zgyApplication.showDialog(mContext, "提示", "确定要退出登录吗？", () -> {
                    zgyApplication.loginOut();
                    finishActivity();
                }, null);
            });
        });
    }
}
