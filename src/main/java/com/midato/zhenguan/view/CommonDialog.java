/*
 * Shows a centered message dialog with a title, a body, and OK and cancel buttons; back-key and
 * outside taps do not close it. The body is either plain text or, in a scrollable area, a span
 * builder whose links respond to taps. Constructors and setters only store values, and onCreate
 * inflates the layout and applies them, so the labels and force-confirm flag must be set before
 * the first show. Each button runs its listener, if set, and then closes the dialog; the width is
 * a share of the screen width that depends on whether the device is a tablet.
 */
package com.midato.zhenguan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.king.signature.util.DisplayUtil;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.databinding.ViewCommonDialogBinding;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CommonDialog extends Dialog {

    /**
     * Selects the body view. Only the span-builder constructor sets this to true, and it leaves
     * content null; the other constructors leave spannableStringBuilder null.
     */
    private final boolean textIsLong;
    private String title;
    private String cancelText;
    private String confirmText;
    private CharSequence content;
    private SpannableStringBuilder spannableStringBuilder;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    /**
     * When true, onCreate hides the cancel button, and since setCancelable(false) also blocks the
     * back key and outside taps, OK becomes the only way to close the dialog.
     */
    private boolean forceConfirm;

    private ViewCommonDialogBinding binding;

    public CommonDialog(Context context, String title, CharSequence content) {
        super(context);
        this.title = title;
        this.textIsLong = false;
        this.content = content;
        // Window features must be requested before any content is set, so this call stays in the
        // constructor, ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    public CommonDialog(Context context, String title, CharSequence content,boolean forceConfirm) {
        this(context,title,content);
        this.forceConfirm=forceConfirm;
    }


    public CommonDialog(Context context, String title, SpannableStringBuilder spannableStringBuilder) {
        super(context);
        this.title = title;
        this.textIsLong = true;
        this.spannableStringBuilder = spannableStringBuilder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The label replaces the layout's OK text only when it is neither null nor empty, and it is
     * read only in onCreate.
     */
    public void setOnConfirmListener(String confirmText, OnConfirmListener confirmListener) {
        this.confirmText = confirmText;
        this.setOnConfirmListener(confirmListener);
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnCancelListener(String cancelText, OnCancelListener cancelListener) {
        this.cancelText = cancelText;
        this.setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 ViewBinding
        binding = ViewCommonDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // 设置标题
        binding.tvTitle.setText(title);

        //forceConfirm
        if(forceConfirm){
            binding.tvCancel.setVisibility(View.GONE);
        }

        // 设置内容
        if (textIsLong) {
            binding.svContent.setVisibility(View.VISIBLE);
            binding.tvContent.setVisibility(View.GONE);
            binding.tvContentS.setText(spannableStringBuilder);
            binding.tvContentS.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.svContent.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(content);
        }

        // 设置按钮
        if (StringUtils.isNotEmpty(confirmText)) {
            binding.tvOk.setText(confirmText);
        }
        if (StringUtils.isNotEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }

        // 绑定点击事件
        binding.tvCancel.setOnClickListener(v -> {
            // With no listener, a tap only closes the dialog; a listener runs first, while the
            // dialog is still showing.
            if (Objects.nonNull(cancelListener)) {
                cancelListener.onCancel();
            }
            dismiss();
        });

        binding.tvOk.setOnClickListener(v -> {
            if (Objects.nonNull(confirmListener)) {
                confirmListener.onConfirm();
            }
            dismiss();
        });

        // 设置窗口宽度
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080 px wide phone gives 1080 × 0.85 = 918 px; a tablet uses 0.42 of the
            // width instead. The cast truncates the result.
            lp.width = (int) (DisplayUtil.getScreenWidth(getContext())* (ZGYApplication.getInstance().isTablet()?0.42:0.85));
            lp.gravity = Gravity.CENTER; // 确保居中
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

    }
    public interface OnConfirmListener {
        void onConfirm();
    }
    public interface OnCancelListener {
        void onCancel();
    }

    //弹出 出错弹窗
    public static void showErrorDialog(Activity activity) {
        // A null activity does nothing. Otherwise the fixed network-busy notice is shown with
        // forceConfirm set, so only OK appears, and with no listener, so OK just closes it.
        if (Objects.isNull(activity)) return;
        new CommonDialog(activity, "系统提示",
                "当前网络繁忙，请稍后重试",true).show();
    }
}
