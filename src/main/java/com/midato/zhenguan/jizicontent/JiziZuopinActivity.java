/*
 * Shows a two-column browser: the left column lists authors fetched from the server, and the right
 * column lists the chosen author's works in rows. The author request runs first. On success it
 * builds the left views, selects the first author and fetches that author's works. Tapping a left
 * item recolours the selection and fetches the right side again, with selectAuctor holding the
 * current choice between calls. Tapping a work opens JiziZuopinDetialActivity with that work's
 * large image URL and name.
 */
package com.midato.zhenguan.jizicontent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.jizicontent.dto.JiziDetialDto;
import com.midato.zhenguan.jizicontent.listener.JiziZuopinLeftListener;
import com.midato.zhenguan.jizicontent.listener.JiziZuopinRightListener;
import com.midato.zhenguan.jizicontent.view.JiziZuopinLeftItemView;
import com.midato.zhenguan.jizicontent.view.JiziZuopinRightItemView;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.util.ArrayList;
import java.util.List;

public class JiziZuopinActivity extends BaseTempActivity  implements View.OnClickListener,JiziZuopinLeftListener,JiziZuopinRightListener {

    private  LinearLayout leftzuopinLy;
    private  LinearLayout rightzuopinLy;
    private TextView leftView;
    private TextView rightView;
    private JSONArray leftRowsArray;
    private JSONArray rightRowsArray;
    private List<JiziDetialDto> jiziDetialDtoList;
    /**
     * Author currently highlighted. It is set from the first row on load and from the tapped item
     * afterwards, and it is read both when a works request starts and when its answer arrives.
     */
    private String selectAuctor;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Stores the application context in CoreModule before the author request below is started.
        CoreModule.commonContext = this.getApplicationContext();
        setContentView(R.layout.jizi_zuopin_layout);
        leftzuopinLy = findViewById(R.id.scrollleftly);
        rightzuopinLy = findViewById(R.id.scrollrightly);
        // Both the title view and the back button close the screen.
        findViewById(R.id.tv_jizi_zuopin).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
        });
        loadingLeftAuctor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载左侧数据
     */
    public void loadingLeftAuctor() {
        CoreRequest.queryAuthorList(new ObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                // Each row is read as a plain author string. A response without rows leaves the
                // screen untouched.
                leftRowsArray = json.getJSONArray("rows");
                if (leftRowsArray == null) return;
                refulshLeftAuctorUI();
                // The first author is selected and its works are loaded when at least one
                // author comes back. With zero, the right column stays empty.
                if (leftRowsArray.size() < 1) return;
                selectAuctor = leftRowsArray.getString(0);
                loadingRightAuctor();
            }
        });
    }

    /**
     * 加载右侧数据
     */
    public void loadingRightAuctor() {
        // Captures the author this request is for, so the answer can be checked against the
        // selection when it comes back.
        final String requestAuctor = selectAuctor;
        CoreRequest.queryListByAuthor(requestAuctor, new ObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                // Drops a response whose author is no longer selected, so a slow reply for an
                // earlier tap cannot replace the works of the current author.
                if (!TextUtils.equals(requestAuctor, selectAuctor)) return;
                rightRowsArray = json.getJSONArray("rows");
                jiziDetialDtoList = coverJiziZuoPinlList(rightRowsArray);
                refulshRightAuctorUI();
            }
        });
    }

    /**
     * Adds one item per author with the first one in red, which matches the automatic choice of
     * the first author in loadingLeftAuctor.
     */
    private void refulshLeftAuctorUI() {
        for (int n = 0; n < leftRowsArray.size(); n++) {
            JiziZuopinLeftItemView view = new JiziZuopinLeftItemView(getBaseContext());
            view.setText(leftRowsArray.getString(n));
            if (n == 0) {
                view.setTextViewRedColor();
            } else {
                view.setTextViewBlackColor();
            }
            view.setZuopinLeftListener(this);
            leftzuopinLy.addView(view);
        }
    }


    private void refulshRightAuctorUI() {
        // Clears the previous author's works before the new rows are added.
        rightzuopinLy.removeAllViews();
        for (int i = 0; i < jiziDetialDtoList.size(); i++) {
            JiziZuopinRightItemView itemView = new JiziZuopinRightItemView(this.getBaseContext());
            itemView.setRightZuopinData(jiziDetialDtoList.get(i));
            itemView.settingZuopinRightItemListener(JiziZuopinActivity.this);
            rightzuopinLy.addView(itemView);
        }
    }


    /**
     * Packs works into row objects of two on phones and three on tablets, and leaves trailing
     * slots unset. For example, five works on a phone give rows (0,1), (2,3), (4); on a tablet
     * they give (0,1,2), (3,4).
     */
    private List<JiziDetialDto> coverJiziZuoPinlList(JSONArray rowsArray) {
        List<JiziDetialDto> resultList = new ArrayList<JiziDetialDto>();
        ZGYApplication app = ZGYApplication.getInstance();
        int stepCount = 2;
        if (app.isTablet()) {
            stepCount = 3;
        }
        for (int i = 0; i < rowsArray.size(); i += stepCount) {
            JiziDetialDto jiziDetialDto = new JiziDetialDto();
            jiziDetialDto.setJsonObject1(rowsArray.getJSONObject(i));
            if (i + 1 < rowsArray.size()) {
                jiziDetialDto.setJsonObject2(rowsArray.getJSONObject(i + 1));
            }
            if (app.isTablet()) {
                if (i + 2 < rowsArray.size()) {
                    jiziDetialDto.setJsonObject3(rowsArray.getJSONObject(i + 2));
                }
            }
            resultList.add(jiziDetialDto);
        }
        return resultList;
    }

    private void clearLeftAuctorColor() {
        for (int i = 0; i < leftzuopinLy.getChildCount(); i++) {
            // The cast assumes every child of the left column is a JiziZuopinLeftItemView, the
            // only type refulshLeftAuctorUI adds.
            JiziZuopinLeftItemView child = (JiziZuopinLeftItemView) leftzuopinLy.getChildAt(i);
            child.setTextViewBlackColor();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void zuopinRightSelectCallBack(JSONObject object) {
        Log.d("zxttag","zuopinRightSelectCallBack: "+object.getString("bigUrl"));
        //这里要重新打开一个页面做吧！
        Intent intent = new  Intent(JiziZuopinActivity.this,JiziZuopinDetialActivity.class);
        // Passes the large image URL and the name under the keys that JiziZuopinDetialActivity
        // reads in onCreate.
        intent.putExtra("imageUrl",object.getString("bigUrl"));
        intent.putExtra("title",object.getString("name"));
        startActivity(intent);
    }

    @Override
    public void zuopinLeftSelectCallBack(JiziZuopinLeftItemView jiziZuopinLeftItemView,String author) {
        // Turns every author black, takes the new choice from the view's own getSelectedAuctor
        // value, marks that view red and then fetches the works again.
        clearLeftAuctorColor();
        this.selectAuctor = jiziZuopinLeftItemView.getSelectedAuctor();
        jiziZuopinLeftItemView.setTextViewRedColor();
        loadingRightAuctor();
    }
}
