/*
 * Mode menu built from a JSON array: one preset item per entry followed by a fixed free-mode item,
 * all forwarding taps to a JiziMenuListener. Preset items carry type YUSHE_MENU and their entry's
 * JSON. The free-mode item carries ZIYOU_MENU and the item's default empty object. A tap on the
 * background reports -1 with null.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.jizicontent.listener.JiziMenuListener;

public class JiziMenuView extends LinearLayout implements View.OnClickListener{

    private Context context;
    private LayoutInflater inflater;
    private JiziMenuListener jiziMenuListener;
    private View bgmenu;
    private LinearLayout menuLinearLayout;

    public JiziMenuView(Context context) {
        this(context,null);
    }

    public JiziMenuView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JiziMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.initView();
    }

    public void initView(){
        inflater.inflate(R.layout.jizi_menu_layout,this,true);
        menuLinearLayout = (LinearLayout) this.findViewById(R.id.menu);
        bgmenu = this.findViewById(R.id.bgmenu);
        // The background gets its own listener, which checks for null, so this view's onClick
        // handles only the items added in setJSONData.
        bgmenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(jiziMenuListener != null){
                    jiziMenuListener.menuSelectCallBack(-1,null);
                }


            }
        });

    }


    /**
     * For example, two entries give three items typed 2, 2 and 3. Nothing is removed first, so
     * each call appends another set ending in its own free-mode item.
     */
    public void setJSONData(JSONArray dataArray){
        for(int i=0;i<dataArray.size();i++){
            JSONObject itemobject = dataArray.getJSONObject(i);
            JiziMenuItem jiziMenuItem = new JiziMenuItem(context);
            jiziMenuItem.setText(itemobject.getString("modeName"));
            jiziMenuItem.setMenuType(JiziMenuItem.YUSHE_MENU);
            jiziMenuItem.setJsonObject(itemobject);
            jiziMenuItem.setTag(jiziMenuItem);
            jiziMenuItem.setOnClickListener(this);
            menuLinearLayout.addView(jiziMenuItem);
        }
        JiziMenuItem jiziMenuItem = new JiziMenuItem(context);
        // The free-mode item gets no JSON, so its listener receives the empty object created in
        // JiziMenuItem rather than null.
        jiziMenuItem.setText("自由模式");
        jiziMenuItem.setMenuType(JiziMenuItem.ZIYOU_MENU);
        jiziMenuItem.setTag(jiziMenuItem);
        jiziMenuItem.setOnClickListener(this);
        menuLinearLayout.addView(jiziMenuItem);
    }


    public void setJiziMenuListener(JiziMenuListener jiziMenuListener) {
        this.jiziMenuListener = jiziMenuListener;
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.menuitem){
            this.jiziMenuListener.menuSelectCallBack(-1,null);
        }else{
            // Every view that uses this listener is a JiziMenuItem, so the cast holds.
            JiziMenuItem jiziMenuItem = (JiziMenuItem) v;
            if(this.jiziMenuListener != null){
                this.jiziMenuListener.menuSelectCallBack(jiziMenuItem.getMenuType(),jiziMenuItem.getJsonObject());
            }
        }
    }
}
