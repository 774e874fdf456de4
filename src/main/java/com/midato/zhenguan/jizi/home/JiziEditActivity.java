/*
 * Gives the shared edit screen its own inflated layout and content container, then sets the page
 * title after the base setup has run.
 */
package com.midato.zhenguan.jizi.home;

import android.view.View;
import android.view.ViewGroup;

import com.midato.zhenguan.databinding.ActivityJiziEditBinding;
import com.midato.zhenguan.jizi.base.JiziBaseEditActivity;

/**
 * 集字内容编辑页面
 */
public class JiziEditActivity extends JiziBaseEditActivity {
    private ActivityJiziEditBinding binding;

    @Override
    protected View getRootView() {
        // getJiziEditViewContainer reads this binding, so it only works once this method has run.
        binding = ActivityJiziEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ViewGroup getJiziEditViewContainer() {
        return binding.baseContent;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("集字内容编辑");
    }
}
