/*
 * Bottom sheet with three linked pickers for province, city and district. onViewCreated parses the
 * region asset into provinces and fills the province column. updateCities then fills the cities
 * for the selected province, and updateDistricts fills the districts for the selected city. The
 * province and city listeners rerun this chain from their own level down. Each refill resets its
 * column to the first entry, and confirm passes the three displayed names to the listener.
 */
package com.midato.zhenguan.my;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.common.io.ByteStreams;
import com.midato.zhenguan.databinding.LocationPickerBinding;
import com.midato.zhenguan.view.BaseBottomUpFragment;
import com.shawnlin.numberpicker.NumberPicker;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 所在地选择：省、市、区三列联动，数据来自assets/region.json
 * （[{"name":省,"cities":[{"name":市,"districts":[区...]}]}]）
 */
public class CustomLocationPickerDialog extends BaseBottomUpFragment {

    private static final String TAG = "LocationPicker";
    private LocationPickerBinding binding;
    private final OnLocationSelected listener;
    /**
     * Starts empty and stays so when the asset cannot be read; updateCities and confirm check it
     * before indexing.
     */
    private JSONArray provinces = new JSONArray();

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public CustomLocationPickerDialog() {
        this(null, null);
    }

    public CustomLocationPickerDialog(AppCompatActivity mActivity, OnLocationSelected listener) {
        super(mActivity);
        this.listener = listener;
    }

    @Override
    protected View getChildView() {
        binding = LocationPickerBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try (InputStream in = requireContext().getAssets().open("region.json")) {
            provinces = JSON.parseArray(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // On failure provinces keeps its empty value, so no city or district is filled and
            // confirm only dismisses.
            Log.e(TAG, "读取地区数据失败", e);
        }
        setValues(binding.provincePicker, names(provinces));
        updateCities();
        binding.provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateCities());
        binding.cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDistricts());

        binding.btnConfirm.setOnClickListener(v -> {
            if (!provinces.isEmpty()) {
                listener.onLocationSelected(selected(binding.provincePicker), selected(binding.cityPicker), selected(binding.districtPicker));
            }
            dismiss();
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
    }

    private JSONArray cities() {
        // The province picker's value is an index into provinces, which stays valid because
        // setValues gives the picker the range 0 to size - 1.
        return provinces.getJSONObject(binding.provincePicker.getValue()).getJSONArray("cities");
    }

    private void updateCities() {
        if (provinces.isEmpty()) {
            return;
        }
        setValues(binding.cityPicker, names(cities()));
        updateDistricts();
    }

    private void updateDistricts() {
        // Districts are plain strings, unlike provinces and cities, whose entries are objects with
        // a name.
        JSONArray districts = cities().getJSONObject(binding.cityPicker.getValue()).getJSONArray("districts");
        setValues(binding.districtPicker, districts.toArray(new String[0]));
    }

    private static String[] names(JSONArray array) {
        // Collects the name field of each object in array order, so picker index i matches array
        // entry i.
        String[] names = new String[array.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = array.getJSONObject(i).getString("name");
        }
        return names;
    }

    /**
     * 先清掉旧的显示值再改范围，否则新范围比旧数组长时会越界
     */
    private static void setValues(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Selecting index 0 makes a refilled column start at its first entry, for example the
        // first city after a province change.
        picker.setValue(0);
    }

    private static String selected(NumberPicker picker) {
        // Returns the displayed text at the current index, which setValues keeps within the
        // displayed array.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    @Override
    protected int getDialogHeight() {
        return 255;
    }

    public interface OnLocationSelected {
        void onLocationSelected(String province, String city, String district);
    }
}
