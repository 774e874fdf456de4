/*
 * Bottom sheet with year, month and day pickers for a birth date. onViewCreated sets the ranges
 * and calls updateDays once, so the day column fits the starting January of 1990. It then
 * registers year and month listeners that recompute the day range. Confirm passes the three values
 * to the listener and dismisses the sheet.
 */
package com.midato.zhenguan.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.midato.zhenguan.databinding.CustomDatePickerBinding;
import com.midato.zhenguan.view.BaseBottomUpFragment;

import java.time.LocalDate;
import java.time.YearMonth;

/**
 * 生日选择：年(1900~今年)、月、日三列，日的范围随年月变化
 */
public class CustomDatePickerDialog extends BaseBottomUpFragment {

    private CustomDatePickerBinding binding;
    /**
     * Set only by the two-argument constructor; the no-argument one leaves it null.
     */
    private final OnDateSelected listener;

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public CustomDatePickerDialog() {
        this(null, null);
    }

    public CustomDatePickerDialog(AppCompatActivity mActivity, OnDateSelected listener) {
        super(mActivity);
        this.listener = listener;
    }

    @Override
    protected View getChildView() {
        binding = CustomDatePickerBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.yearPicker.setMinValue(1900);
        // The upper bound is the current year at the time the view is created.
        binding.yearPicker.setMaxValue(LocalDate.now().getYear());
        binding.yearPicker.setValue(1990);
        binding.monthPicker.setMinValue(1);
        binding.monthPicker.setMaxValue(12);
        binding.dayPicker.setMinValue(1);
        // Must follow setting the year and month because it reads both: for 1990 and 1 it sets the
        // day maximum to 31.
        updateDays();
        binding.yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        binding.monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());

        binding.btnConfirm.setOnClickListener(v -> {
            // Values are read straight from the pickers, so the day sent is within the month range
            // that updateDays last set.
            listener.onDateSelected(binding.yearPicker.getValue(), binding.monthPicker.getValue(), binding.dayPicker.getValue());
            dismiss();
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * 当月天数，例如2000年2月为29天；原来选的日超出时落到月末
     */
    private void updateDays() {
        binding.dayPicker.setMaxValue(YearMonth.of(binding.yearPicker.getValue(), binding.monthPicker.getValue()).lengthOfMonth());
    }

    @Override
    protected int getDialogHeight() {
        return 255;
    }

    public interface OnDateSelected {
        void onDateSelected(int year, int month, int day);
    }
}
