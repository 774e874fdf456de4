/*
 * Bottom-up dialog that lets the user pick one of four text layouts (PaibanType), one of two
 * colour modes and, optionally, a row-or-column count, and sends the whole state to the Callback
 * after every change. onViewCreated first fills the controls from the JiziRequest given by the
 * setter, then attaches the listeners, so the initial setChecked calls raise no events and the one
 * callback2Activity call at the end of freshByJiziReq reports the starting state. The four layout
 * boxes and the two colour boxes each act as a radio group: checking one unchecks the rest, and
 * unchecking the current one is undone. The minus and plus buttons step the count within the
 * request's minimum and maximum.
 */
package com.midato.zhenguan.jizi.paiban;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.databinding.DialogJiziPaibanBinding;
import com.midato.zhenguan.jizi.entity.JiziRequest;
import com.midato.zhenguan.jizi.entity.PaibanType;
import com.midato.zhenguan.view.BaseBottomUpFragment;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

public class PaibanDialogFragment extends BaseBottomUpFragment {
    public interface Callback {
        /**
         * rowOrColumnCnt is -1 whenever isSetRowOrColumnCnt is false; otherwise it is the number
         * shown in tvCnt.
         */
        void onCall(int selectTabbar, Integer rowOrColumnCnt, PaibanType type, boolean isSetRowOrColumnCnt);
    }

    private final Callback callback;
    /**
     * Must be set before the view is created, because onViewCreated reads it at once and the minus
     * and plus buttons read its bounds later.
     */
    @Setter
    private JiziRequest jiziRequest;
    private DialogJiziPaibanBinding binding;
    /**
     * Filled in onViewCreated with the four layout boxes, which the listener treats as one radio
     * group.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * The layout box now checked; callback2Activity maps its id to a PaibanType, so it must be
     * non-null by the time that runs.
     */
    private View selectPaibanView = null;
    /**
     * Current colour mode, one of the two SELECTTABBAR constants; the colour listeners compare
     * against it to keep one box checked.
     */
    private int selectTabbar = JiziRequest.SELECTTABBAR_ORINGINAL_COLOR;

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public PaibanDialogFragment() {
        this(null, null);
    }

    public PaibanDialogFragment(AppCompatActivity activity, Callback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected View getChildView() {
        this.binding = DialogJiziPaibanBinding.inflate(LayoutInflater.from(this.getContext()));
        return binding.getRoot();
    }

    /**
     * Reads the whole dialog state and sends it in one call, so any listener can call it after any
     * change. It also shows btnSetLineColumn only while the count box is checked, and it parses
     * tvCnt only in that case.
     */
    private void callback2Activity() {

        // An id outside the four cases keeps HP_LTR.
        PaibanType type = PaibanType.HP_LTR;
        switch (selectPaibanView.getId()) {
            case R.id.radio_paiban_hp_ltr:
                type = PaibanType.HP_LTR;
                break;
            case R.id.radio_paiban_hp_rtl:
                type = PaibanType.HP_RTL;
                break;
            case R.id.radio_paiban_sp_ltr:
                type = PaibanType.SP_LTR;
                break;
            case R.id.radio_paiban_sp_rtl:
                type = PaibanType.SP_RTL;
                break;
        }

        // -1 is what gets sent when no count is set.
        int rowOrColumnCnt = -1;
        boolean checked = binding.checkBoxSetLineColumn.isChecked();
        if (checked) {
            binding.btnSetLineColumn.setVisibility(View.VISIBLE);
            rowOrColumnCnt = Integer.parseInt(binding.tvCnt.getText().toString());
        }else{
            binding.btnSetLineColumn.setVisibility(View.GONE);
        }


        callback.onCall(this.selectTabbar,
                rowOrColumnCnt,
                type,
                checked);

    }

    @Override
    protected int getDialogHeight() {
        if(ZGYApplication.getInstance().isTablet()) {
            return 261;
        }else{
            return 255;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before any listener is attached, so its setChecked calls fire nothing and it
        // reports the initial state itself.
        freshByJiziReq(this.jiziRequest);
        checkBoxes.add(binding.radioPaibanHpLtr);
        checkBoxes.add(binding.radioPaibanHpRtl);
        checkBoxes.add(binding.radioPaibanSpLtr);
        checkBoxes.add(binding.radioPaibanSpRtl);
        checkBoxes.forEach(checkBox -> checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // selectPaibanView must change before the others are unchecked. Each of those
                // fires this listener with isChecked false, and if the field still pointed at the
                // old box, that box would check itself again.
                this.selectPaibanView = buttonView;
                checkBoxes.forEach(checkBox1 -> {
                    if (checkBox1 != this.selectPaibanView) {
                        checkBox1.setChecked(false);
                    }
                });
                callback2Activity();
            }else{
                // Unchecking the current box is undone, so one layout always stays selected; the
                // re-check fires this listener again and resends the state.
                if(this.selectPaibanView == buttonView) {
                    buttonView.setChecked(true);
                }
            }
        }));
        binding.checkBoxOriginalColor.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Same radio rule as the layout boxes: the active colour box cannot be unchecked.
            // Because selectTabbar is updated before the other box is unchecked, that unchecking
            // passes this guard and does nothing.
            if(this.selectTabbar == JiziRequest.SELECTTABBAR_ORINGINAL_COLOR && !isChecked){
                binding.checkBoxOriginalColor.setChecked(true);
                return;
            }
            if (isChecked) {
                this.selectTabbar = JiziRequest.SELECTTABBAR_ORINGINAL_COLOR;
                binding.checkBoxBlackWhite.setChecked(false);
                callback2Activity();
            }
        });
        binding.checkBoxBlackWhite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(this.selectTabbar == JiziRequest.SELECTTABBAR_BLACK_WHITE && !isChecked){
                binding.checkBoxBlackWhite.setChecked(true);
                return;
            }
            if (isChecked) {
                this.selectTabbar = JiziRequest.SELECTTABBAR_BLACK_WHITE;
                binding.checkBoxOriginalColor.setChecked(false);
                callback2Activity();
            }
        });
        binding.btnMinus.setOnClickListener(v -> {
            // Clamped to the request's minimum. For example, with min 3 and tvCnt showing 3, the
            // count stays 3, but the state is still resent.
            binding.tvCnt.setText(String.valueOf(Math.max(Integer.parseInt(binding.tvCnt.getText().toString()) - 1,jiziRequest.getMinRowOrColumnWordCount().intValue())));
            callback2Activity();
        });
        binding.btnPlus.setOnClickListener(v -> {
            // Clamped to the request's maximum in the same way.
            binding.tvCnt.setText(String.valueOf(Math.min(Integer.parseInt(binding.tvCnt.getText().toString()) + 1,jiziRequest.getMaxRowOrColumnWordCount().intValue())));
            callback2Activity();
        });
        binding.checkBoxSetLineColumn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            callback2Activity();
        });

        // Each label toggles its box, so a tap on the text goes through that box's listener; for
        // the current layout or colour, the toggle off is reverted.
        binding.tvSetLineColumn.setOnClickListener(v -> {
            binding.checkBoxSetLineColumn.setChecked(!binding.checkBoxSetLineColumn.isChecked());
        });
        binding.tvPaibanHpLtr.setOnClickListener(v -> {
            binding.radioPaibanHpLtr.setChecked(!binding.radioPaibanHpLtr.isChecked());
        });
        binding.tvPaibanHpRtl.setOnClickListener(v -> {
            binding.radioPaibanHpRtl.setChecked(!binding.radioPaibanHpRtl.isChecked());
        });
        binding.tvPaibanSpLtr.setOnClickListener(v -> {
            binding.radioPaibanSpLtr.setChecked(!binding.radioPaibanSpLtr.isChecked());
        });
        binding.tvPaibanSpRtl.setOnClickListener(v -> {
            binding.radioPaibanSpRtl.setChecked(!binding.radioPaibanSpRtl.isChecked());
        });
        binding.tvOriginalColor.setOnClickListener(v -> {
            binding.checkBoxOriginalColor.setChecked(!binding.checkBoxOriginalColor.isChecked());
        });
        binding.tvBlackWhite.setOnClickListener(v -> {
            binding.checkBoxBlackWhite.setChecked(!binding.checkBoxBlackWhite.isChecked());
        });

    }

    private void freshByJiziReq(JiziRequest jiziRequest) {
        String paibanType = jiziRequest.getPaibanType();


        // Any type without a case here is rejected with an exception instead of leaving no layout
        // box selected.
        switch (PaibanType.from(paibanType)) {
            case HP_LTR:
                binding.radioPaibanHpLtr.setChecked(true);
                selectPaibanView = binding.radioPaibanHpLtr;
                break;
            case HP_RTL:
                binding.radioPaibanHpRtl.setChecked(true);
                selectPaibanView = binding.radioPaibanHpRtl;
                break;
            case SP_LTR:
                binding.radioPaibanSpLtr.setChecked(true);
                selectPaibanView = binding.radioPaibanSpLtr;
                break;
            case SP_RTL:
                binding.radioPaibanSpRtl.setChecked(true);
                selectPaibanView = binding.radioPaibanSpRtl;
                break;
            default:
                throw new IllegalArgumentException("Invalid PaibanType: " + paibanType);
        }

        selectTabbar = jiziRequest.getSelecttabbar();
        binding. checkBoxOriginalColor.setChecked(selectTabbar == JiziRequest.SELECTTABBAR_ORINGINAL_COLOR);
        binding.checkBoxBlackWhite.setChecked(selectTabbar == JiziRequest.SELECTTABBAR_BLACK_WHITE);
        // Set after the colour boxes; callback2Activity below reads this box to decide on the
        // count and on the button's visibility.
        binding.checkBoxSetLineColumn.setChecked(jiziRequest.getIsSettingB());
        binding.tvCnt.setText(String.format("%d",
                jiziRequest.getRowOrColumnWordCount()));

        callback2Activity();
    }
}
