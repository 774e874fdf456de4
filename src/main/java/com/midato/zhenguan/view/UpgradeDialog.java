/*
 * Update prompt dialog built from ViewCommonUpgradeBinding, holding the release note, the force
 * flag and two caller-supplied callbacks. Back presses and outside taps never close it; only the
 * buttons act. Under force update, the update button runs its callback while the dialog stays
 * open.
 */
package com.midato.zhenguan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.databinding.ViewCommonUpgradeBinding;

/**
 * 版本更新弹窗。"更新"执行onUpdate；"忽略此版本"执行onIgnore后关闭。强制更新时没有忽略按钮，弹窗也不会关闭。
 */
public class UpgradeDialog extends Dialog {

    private final String releaseNote;
    private final boolean forceUpdate;
    private final Runnable onUpdate;
    private final Runnable onIgnore;

    public UpgradeDialog(Context context, String releaseNote, boolean forceUpdate, Runnable onUpdate, Runnable onIgnore) {
        super(context);
        this.releaseNote = releaseNote;
        this.forceUpdate = forceUpdate;
        this.onUpdate = onUpdate;
        this.onIgnore = onIgnore;
        // The no-title feature must be requested before any content is set, which is why it sits
        // in the constructor ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCommonUpgradeBinding binding = ViewCommonUpgradeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.tvTitle.setText("发现新版本");
        binding.tvContentS.setText(releaseNote);
        binding.tvOk.setText("更新");
        binding.tvCancel.setText("忽略此版本");
        // With forceUpdate true, the ignore button is gone, so onIgnore is never run.
        binding.tvCancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);

        binding.tvCancel.setOnClickListener(v -> {
            onIgnore.run();
            dismiss();
        });
        binding.tvOk.setOnClickListener(v -> {
            onUpdate.run();
            if (!forceUpdate) {
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 42% of the screen width on tablets and 85% otherwise, for example 918 px on
            // a 1080 px wide phone.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels
                    * (ZGYApplication.getInstance().isTablet() ? 0.42 : 0.85));
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // A transparent window background lets only the layout's own background show around
            // the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
