/*
 * Bottom sheet with a two-value wheel: the picker's index maps into data. Confirm passes the
 * chosen label to the listener and dismisses; cancel only dismisses.
 */
package com.midato.zhenguan.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.midato.zhenguan.databinding.SexPickerBinding;
import com.midato.zhenguan.view.BaseBottomUpFragment;

public class SexPickerDialog extends BaseBottomUpFragment {


    private SexPickerBinding binding;
    private String[] data = {"男", "女"};
    private OnSexSelectedListener listener;

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public SexPickerDialog() {
        this(null, null);
    }

    public SexPickerDialog(AppCompatActivity mActivity, OnSexSelectedListener listener) {
        super(mActivity);
        this.listener = listener;
    }


    @Override
    protected View getChildView() {
        binding = SexPickerBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init sex picker
        binding.sexPicker.setMinValue(0);
        // A range of 0 to data.length - 1 matches the array's indices, so getValue can index data
        // directly.
        binding.sexPicker.setMaxValue(data.length - 1);
        binding.sexPicker.setDisplayedValues(data);
        setupButtons();
    }

    private void setupButtons() {
        binding.btnConfirm.setOnClickListener(v -> {
            // The listener is null when the no-arg constructor built the dialog, so confirm then
            // only dismisses.
            if (listener != null) {
                final int value = binding.sexPicker.getValue();
                listener.onSexSelected(data[value]);
            }
            dismiss();
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getDialogHeight() {
        return 255;
    }

    /**
     * Delivers the chosen label string.
     */
    public interface OnSexSelectedListener {
        void onSexSelected(String sex);
    }
}
