/*
 * Builds a vertical list of color options from a JSON array and forwards taps to a
 * JiziMenuListener. Each entry becomes a JiziMenuItem labelled with its colorName and carrying the
 * entry as its JSON. This view handles clicks for both the items and the background, and reports
 * -1 with null for a background tap.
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

public class JIziColorMenuView extends LinearLayout implements View.OnClickListener{

    private Context context;
    private LayoutInflater inflater;
    private JiziMenuListener jiziMenuListener;
    private View bgmenu;
    private LinearLayout menuLinearLayout;

    public JIziColorMenuView(Context context) {
        this(context,null);
    }

    public JIziColorMenuView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JIziColorMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.initView();
    }

    public void initView(){
        // Inflating with this view as the root puts bgmenu and menu inside it, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.jizi_menu_layout,this,true);
        menuLinearLayout = (LinearLayout) this.findViewById(R.id.menu);
        bgmenu = this.findViewById(R.id.bgmenu);
        bgmenu.setOnClickListener(this);
    }

    /**
     * Appends one item per array entry without clearing earlier ones; an empty array adds nothing.
     */
    public void setJSONData(JSONArray dataArray){
        for(int i=0;i<dataArray.size();i++){
            JSONObject itemobject = dataArray.getJSONObject(i);
            JiziMenuItem jiziMenuItem = new JiziMenuItem(context);
            jiziMenuItem.setText(itemobject.getString("colorName"));
            jiziMenuItem.setJsonObject(itemobject);
            jiziMenuItem.setTag(jiziMenuItem);
            jiziMenuItem.setOnClickListener(this);
            menuLinearLayout.addView(jiziMenuItem);
        }
    }

    public void setJiziMenuListener(JiziMenuListener jiziMenuListener) {
        this.jiziMenuListener = jiziMenuListener;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.bgmenu){
            this.jiziMenuListener.menuSelectCallBack(-1,null);
        }else{
            // Color items never get setMenuType, so they report the default -1, the same type as a
            // background tap; only the non-null JSON object tells the two apart.
            JiziMenuItem jiziMenuItem = (JiziMenuItem) v;
            if(this.jiziMenuListener != null){
                this.jiziMenuListener.menuSelectCallBack(jiziMenuItem.getMenuType(),jiziMenuItem.getJsonObject());
            }
        }
    }
}
