/*
 * Builds, in code, a rounded white dialog with a title, an optional text field, and cancel and
 * confirm buttons, and passes the entered text to the confirm listener. The constructor stores its
 * values, onCreate makes the views through setupDialog, and show then focuses the field and raises
 * the soft keyboard after a short delay. The field exists only when the starting text is not
 * blank; without it, confirm reports an empty string. Either button runs its listener, if set,
 * before closing, and back-key and outside taps do not close the dialog.
 */
package com.midato.zhenguan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.midato.zhenguan.R;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class IOSStyleInputDialog extends Dialog {

    private String title;
    private String hint;
    /**
     * Null when the starting text is blank; the layout code, the confirm handler and show all
     * check for this.
     */
    private EditText inputEditText;
    private final String editText;
    private IOSStyleInputDialog.OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    private Button cancelButton;
    private Button confirmButton;


    public IOSStyleInputDialog(Context context, String title, String hint,String editText) {
        super(context);
        this.title=title;
        this.hint=hint;
        this.editText=editText;
        // Window features must be requested before setContentView, which runs later in
        // setupDialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setOnCancelListener(IOSStyleInputDialog.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 动态创建布局
        setupDialog();
    }

    private void setupDialog() {
        // 主容器
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // dp() multiplies by the display density and rounds; for example, at density 2.75, 14 dp
        // gives 38.5, which rounds to 39 px.
        background.setCornerRadius(dp(14));  // 设置圆角半径为14dp
        container.setBackground(background);

        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(16), dp(20), dp(16), dp(20));

        // isNotBlank rejects null, empty and whitespace-only text, so a starting text of " "
        // produces no field at all.
        if(StringUtils.isNotBlank(editText)) {
            // 输入框
            inputEditText = new EditText(getContext());
            inputEditText.setHint(hint);
            // The text is set before the watcher is attached, so the watcher does not fire for it.
            // It must not fire, because confirmButton is still null at this point.
            inputEditText.setText(editText);
            inputEditText.setTextSize(16);

            inputEditText.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.sign_btn_white_shape));
            inputEditText.setPadding(dp(16), dp(16), dp(16), dp(16));
            // 添加文本变化监听
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Confirm is enabled only while the field holds at least one character; clearing
                // the field disables the button and turns its text grey.
                @Override
                public void afterTextChanged(Editable s) {
                    // 控制确认按钮的启用状态
                    confirmButton.setEnabled(s.length() > 0);
                    // 可以稍微改变一下按钮的状态
                    confirmButton.setTextColor(s.length() > 0 ?
                            getContext().getColor(R.color.C13232) :
                            getContext().getColor(R.color.grey));

                }
            });
        }

        // 按钮栈
        LinearLayout buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setWeightSum(1f);
        buttonLayout.setPadding(0, dp(1), 0, 0);

        // 取消按钮
        cancelButton = createButton("取消", false);
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        // 中间的分隔线
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#E0E0E0"));  // 浅灰色分隔线
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                dp(1),  // 宽度1dp
                ViewGroup.LayoutParams.MATCH_PARENT  // 高度占满
        );
        buttonLayout.addView(divider, dividerParams);

        // 确认按钮
        confirmButton = createButton("确定", true);
        if(confirmButton.getText().length()==0){
            confirmButton.setEnabled(false);
        }
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                // With a field present, the watcher keeps confirm disabled while the field is
                // empty, so the text passed here has at least one character.
                String inputText = Objects.nonNull(inputEditText) ? inputEditText.getText().toString():"";
                confirmListener.onConfirm(inputText);
            }
            dismiss();
        });

        // 添加按钮
        buttonLayout.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(44), 0.5f));
        // Each button has width 0 and weight 0.5 against the row's weight sum of 1, so the two
        // share evenly the width left after the 1 dp divider, and each is 44 dp tall.
        buttonLayout.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(44), 0.5f));

        // 添加所有视图
        container.addView(titleView);
        if(Objects.nonNull(inputEditText)) {
            container.addView(inputEditText, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
        container.addView(buttonLayout);

        setContentView(container);

        // 设置窗口
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 设置宽度为屏幕宽度的85%
            lp.width = (int) (getScreenWidth() * 0.85);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Returns an unattached button with 18 sp text, no all-caps and a transparent background; the
     * caller adds the click listener and layout params.
     */
    private Button createButton(String text, boolean isPrimary) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextSize(18);

        button.setAllCaps(false);
        button.setBackgroundColor(0); // 透明背景
        // 根据按钮类型设置文字颜色
        int textColor = isPrimary ?
                getContext().getResources().getColor(R.color.C13232) :
                getContext().getResources().getColor(R.color.C13232);
        button.setTextColor(textColor);
        return button;
    }

    // 获取屏幕宽度的辅助方法
    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    // dp转px
    private int dp(int dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    public interface OnConfirmListener {
        void onConfirm(String inputText);
    }
    public interface OnCancelListener {
        void onCancel();
    }

    //获取焦点时自动弹出键盘
    @Override
    public void show() {
        super.show();
        if(Objects.nonNull(inputEditText)) {
            // Posted to the field with a 100 ms delay, so focus, cursor and keyboard are handled
            // after show has returned. Nothing happens when there is no field.
            inputEditText.postDelayed(() -> {
                inputEditText.requestFocus();
                android.view.inputmethod.InputMethodManager imm =
                        (android.view.inputmethod.InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The cursor goes to the end of any text, so after "abc" it sits at index 3; an
                // empty field puts it at 0.
                if (!inputEditText.getText().toString().isEmpty()) {
                    // 如果文本不为空，将光标移动到文本末尾
                    inputEditText.setSelection(inputEditText.length());
                } else {
                    // 如果文本为空，将光标放在开头
                    inputEditText.setSelection(0);
                }
                if (imm != null) {
                    // SHOW_IMPLICIT marks this as an implicit request, which the input method may
                    // choose not to honour.
                    imm.showSoftInput(inputEditText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
                }
            }, 100);
        }
    }

}
