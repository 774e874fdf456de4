/*
 * Bottom sheet with buttons that share to WeChat Moments or a WeChat chat through WeChatUtils,
 * plus a close button. The buttons pass the context kept by BaseBottomUpFragment, which is null
 * when the dialog is built with the no-argument constructor.
 */
package com.midato.zhenguan.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.midato.zhenguan.databinding.ViewShareWeixinBinding;
import com.midato.zhenguan.util.WeChatUtils;
import com.midato.zhenguan.view.BaseBottomUpFragment;

public class WxshareDialog extends BaseBottomUpFragment {
    private ViewShareWeixinBinding binding;

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public WxshareDialog() {
        this(null);
    }

    public WxshareDialog(AppCompatActivity context) {
        super(context);
    }

    @Override
    protected View getChildView() {
        // Inflated with the fragment's own context and handed to the base class, which places it
        // inside the bottom sheet.
        binding = ViewShareWeixinBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are attached after super.onViewCreated, so the binding created in getChildView
        // already exists.
        super.onViewCreated(view, savedInstanceState);
        binding.llPyq.setOnClickListener(v -> WeChatUtils.share2Pyq(context));
        binding.llWx.setOnClickListener(v -> WeChatUtils.share2WeChat(context));
        binding.tvClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getDialogHeight() {
        // Fixed height passed to the base class; its unit is decided by BaseBottomUpFragment.
        return 200;
    }
}
