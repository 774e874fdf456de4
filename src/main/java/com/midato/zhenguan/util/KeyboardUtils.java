/*
 * Shows the soft keyboard for a view, either right away or after a 200 ms delay on the main thread
 * when called while an Activity or Fragment is being created.
 */
package com.midato.zhenguan.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class KeyboardUtils {
    // 显示键盘
    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        // The view must hold focus first, because showSoftInput targets the focused view.
        view.requestFocus(); // 请求焦点
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks the system to show the keyboard without forcing it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Activity 创建时显示键盘
    public static void showKeyboardOnCreate(Activity activity, EditText editText) {
        if (activity == null || editText == null) return;
        // The 200 ms delay gives the new window time to gain focus; calling showSoftInput straight
        // away in onCreate often shows nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showKeyboard(activity, editText), 200);
    }

    // Fragment 创建时显示键盘
    public static void showKeyboardOnCreate(Fragment fragment, EditText editText) {
        if (fragment == null || fragment.getContext() == null || editText == null) return;
        // getContext is read again when the delay ends; if the fragment has detached by then it is
        // null and showKeyboard returns without doing anything.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showKeyboard(fragment.getContext(), editText), 200);
    }
}
