/*
 * Shows a one-message dialog with optional confirm and cancel buttons. Dialog runs onCreate on the
 * first show; it inflates the layout, hides each button whose listener is still null, and wires
 * both buttons to call their listener, if any, and then dismiss. Listeners therefore have to be
 * set before the dialog is first shown, or their button stays hidden.
 */
package com.midato.zhenguan.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midato.zhenguan.R;

public class CommonDialog extends Dialog {

    private TextView tvMessage;
    private Button btnConfirm;
    private Button btnCancel;
    private String message;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public CommonDialog(Context context, String message) {
        super(context, R.style.CommonDialogStyle);
        this.message = message;
    }

    public CommonDialog(Context context, String message, OnConfirmListener onConfirmListener) {
        super(context, R.style.CommonDialogStyle);
        this.message = message;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);

        tvMessage = findViewById(R.id.tvMessage);
        btnCancel = findViewById(R.id.btnCancel);
        if (onCancelListener == null) {
            btnCancel.setVisibility(View.GONE);
        }
        // The listener is read when the button is clicked, and the dialog closes whether or not a
        // listener is set.
        btnCancel.setOnClickListener(view -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
        });
        btnConfirm = findViewById(R.id.btnConfirm);
        if (onConfirmListener == null) {
            btnConfirm.setVisibility(View.GONE);
        }
        btnConfirm.setOnClickListener(view -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            dismiss();
        });

        tvMessage.setText(message);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Takes this class's own OnCancelListener, so it overloads Dialog's setter of the same name
     * rather than overriding it, and Dialog's own cancel callback is not involved.
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
