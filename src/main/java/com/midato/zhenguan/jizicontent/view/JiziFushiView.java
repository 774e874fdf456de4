/*
 * Style picker panel that lists style cards built from a JSON array, keeps one of them marked as
 * selected and remembers that card's JSON. Cards report taps back through JiziFushiItemListener,
 * which this view implements. The close button and the preview area are forwarded to a
 * JiziFushiListener, and the preview passes along the remembered JSON.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.jizicontent.listener.JiziFushiItemListener;
import com.midato.zhenguan.jizicontent.listener.JiziFushiListener;

public class JiziFushiView extends LinearLayout implements View.OnClickListener, JiziFushiItemListener {

    private TextView fushiclose;
    private LinearLayout yulanly;
    private Context context;
    private LayoutInflater inflater;
    private LinearLayout fscontainer;
    private JiziFushiListener jiziFushiListener;

    public JiziFushiView(Context context) {
        this(context, null);
    }


    public JiziFushiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JiziFushiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        inflater.inflate(R.layout.jizi_fushi_layout, this, true);
        fushiclose = (TextView) this.findViewById(R.id.fushiclose);
        yulanly = (LinearLayout) this.findViewById(R.id.yulanly);
        fushiclose.setOnClickListener(this);
        // Close and preview are both routed to onClick, which tells them apart by id.
        yulanly.setOnClickListener(this);
        fscontainer = (LinearLayout) this.findViewById(R.id.fscontainer);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fushiclose) {
            if (jiziFushiListener != null) {
                jiziFushiListener.fushiCacel();
            }
        } else if (v.getId() == R.id.yulanly) {
            if (jiziFushiListener != null) {
                // selectItemJson is null if setStyleData never ran or has only received empty
                // arrays.
                jiziFushiListener.fushiDisplaySelectItem(selectItemJson);
            }
        }
    }

    /**
     * Replaces all cards; the first entry starts selected and its JSON is remembered. For example,
     * three entries give cards marked true, false, false, with selectItemJson set to entry 0.
     */
    public void setStyleData(JSONArray dataArray) {
        this.fscontainer.removeAllViews();
        for (int i = 0; i < dataArray.size(); i++) {
            JiziFushiItemView jiziFushiItemView = new JiziFushiItemView(getContext());
            jiziFushiItemView.settingData(dataArray.getJSONObject(i));
            // Each card reports taps back to this view, which then resets the marks.
            jiziFushiItemView.settingJiziFushListener(this);
            if (i == 0) {
                selectItemJson = dataArray.getJSONObject(0);
                jiziFushiItemView.setSelect(true);
            } else {
                jiziFushiItemView.setSelect(false);

            }
            this.fscontainer.addView(jiziFushiItemView);
        }
    }

    public void setJiziFushiListener(JiziFushiListener listener) {
        this.jiziFushiListener = listener;
    }

    /*记录选择的设定数据*/
    private JSONObject selectItemJson;

    @Override
    public void selectCallBackListener(JiziFushiItemView jiziFushiItemView, JSONObject settingData) {
        // Clears every card's mark first, then marks the tapped one, so at most one marker shows.
        // The cast relies on setStyleData adding only JiziFushiItemView children.
        for (int i = 0; i < fscontainer.getChildCount(); i++) {
            JiziFushiItemView item = (JiziFushiItemView) fscontainer.getChildAt(i);
            item.setSelect(false);
        }
        jiziFushiItemView.setSelect(true);
        // The preview area later forwards this object, so it always follows the latest tap.
        selectItemJson = settingData;
    }
}
