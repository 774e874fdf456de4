/*
 * Click listener whose onWClick may throw ParamException to reject input. Its message is then
 * shown as a toast and the click ends there; any other exception propagates.
 */
package com.midato.zhenguan.common.listener;

import android.view.View;

import com.midato.zhenguan.common.execeptions.ParamException;
import com.midato.zhenguan.util.ToastUtils;

public abstract class OnWClickListener implements View.OnClickListener{

    @Override
    public void onClick(View view) {
        try {
            onWClick(view);
        }catch (ParamException e) {
            ToastUtils.getInstance().showToast(e.getMessage());
        }
    }

    public abstract void onWClick(View view);
}
