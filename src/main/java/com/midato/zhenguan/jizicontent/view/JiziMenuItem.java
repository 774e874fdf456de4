/*
 * One menu entry: a text label plus an int type and a JSON object that a menu view reads back when
 * the entry is tapped.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;

public class JiziMenuItem extends LinearLayout {

    //预设效果菜单
    public static final int YUSHE_MENU = 2;
    //预设显示菜单
    public static final int YUSHE_XIANSHI_MENU = 1;

    //自由模式
    public static final int ZIYOU_MENU = 3;
    //记录当前menu的类型
    private int menuType = -1;

    //记录当前menu绑定的jsonobject
    private JSONObject jsonObject = new JSONObject();

    private Context context;
    private LayoutInflater inflater;
    private TextView menuitemtv;

    public JiziMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    public JiziMenuItem(Context context) {
        this(context, null);
    }

    public JiziMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called from the three-argument constructor, so menuitemtv is ready before any setText call.
     */
    public void initView() {
        inflater.inflate(R.layout.jizi_menu_item, this, true);
        menuitemtv = (TextView) this.findViewById(R.id.menuitemtv);
    }

    /**
     * Types 1 to 3 come from the constants above. An entry that is never set keeps -1, the same
     * value menu listeners receive for background taps.
     */
    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setText(String str) {
        this.menuitemtv.setText(str);
    }

    public String getText() {
        return (String) this.menuitemtv.getText();
    }

    /**
     * Replaces the default empty object; passing null makes getJsonObject return null.
     */
    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
