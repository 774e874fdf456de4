/*
 * One author entry in a left menu: it shows a name, reports taps on that name to its
 * JiziZuopinLeftListener, and switches between a highlighted and a plain look. The item never
 * changes its own look; the listener gets the item and its name and must call setTextViewRedColor
 * or setTextViewBlackColor on the entries.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midato.zhenguan.R;
import com.midato.zhenguan.jizicontent.listener.JiziZuopinLeftListener;

public class JiziZuopinLeftItemView  extends LinearLayout implements  View.OnClickListener{

    private TextView lefMenuItemView ;  //左边作品作者列表的作者姓名集合框
    private View lineView;              //左边作品作者列表竖线
    private View menuitemView;          //左边作品作者姓名的选择框
    private String selectedAuctor;     //当前的作者姓名
    private LayoutInflater inflater;
    private Context context;
    private JiziZuopinLeftListener jiziZuopinLeftListener;

    public JiziZuopinLeftItemView(Context context) {
        this(context,null);
    }

    public JiziZuopinLeftItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JiziZuopinLeftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        inflater.inflate( R.layout.jizi_zuopin_leftview_item,this,true);
        menuitemView = (View)findViewById(R.id.menuitem) ;
        lefMenuItemView = (TextView) findViewById(R.id.menuitemtv);
        lineView = (View)this.findViewById(R.id.line);
        lefMenuItemView.setOnClickListener(this);
    }

    public void setZuopinLeftListener( JiziZuopinLeftListener listener){
        this.jiziZuopinLeftListener = listener;
    }

    /**
     * The stored name is what onClick reports, so the listener gets the same string that is shown.
     */
    public void setText(String selectedAuctor){
        this.selectedAuctor = selectedAuctor;
        lefMenuItemView.setText(selectedAuctor);
    }


    /**
     * Highlight: red text, visible line and a light background; the background is only applied
     * when the line view was found too.
     */
    public void setTextViewRedColor() {
            lefMenuItemView.setTextColor(Color.parseColor("#C23F2C"));
            if (lineView != null) {
                lineView.setVisibility(VISIBLE);
                if (menuitemView != null) {
                    menuitemView.setBackgroundColor(Color.parseColor("#F7F6F4"));
                }
            }

    }

    /**
     * Undoes the highlight; GONE removes the line so it takes no space.
     */
    public void setTextViewBlackColor() {
        lefMenuItemView.setTextColor(Color.parseColor("#424241"));
        if (lineView != null) {
            if (menuitemView != null) {
                menuitemView.setBackground(null);
            }
            lineView.setVisibility(GONE);
        }

    }


    public String getSelectedAuctor(){
        return this.selectedAuctor;
    }

    /**
     * Only the name text view has this listener, so taps elsewhere on the item are not reported.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() ==lefMenuItemView.getId() ){
            if (jiziZuopinLeftListener!=null){
                jiziZuopinLeftListener.zuopinLeftSelectCallBack(this, selectedAuctor);
            }
        }
    }
}
