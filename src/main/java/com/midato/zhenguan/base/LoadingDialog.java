/*
 * A loading dialog, themed with LoadingDialogTheme, that keeps the activity it was created for.
 */
package com.midato.zhenguan.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.midato.zhenguan.R;

public class LoadingDialog extends Dialog {

    public Activity getActivity() {
        return activity;
    }

    private final Activity activity;

    public LoadingDialog(Activity context) {
        super(context, R.style.LoadingDialogTheme);
        this.activity = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_loading_layout);
        // Neither back presses nor outside touches close it, so code must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
