/*
 * One row of up to three author entries in the search menu. Each of the three slots starts
 * invisible. A setAuctor call shows its slot, sets the name, stores the id as the view's tag and
 * registers this row as the click listener. A tap reads that tag back and passes it to the
 * SearchMenuListener.
 */
package com.midato.zhenguan.zhuankedetial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midato.zhenguan.R;
import com.midato.zhenguan.zhuankedetial.listener.SearchMenuListener;

public class DataItemView extends LinearLayout implements View.OnClickListener{
    private LinearLayout auctoritem1View;
    private LinearLayout auctoritem2View;
    private LinearLayout auctoritem3View;
    private TextView auctoritem1;
    private TextView auctoritem2;
    private TextView auctoritem3;
    /**
     * Read at click time; while it is null, taps on entries do nothing.
     */
    private SearchMenuListener searchMenuListener;
    private Context context;
    public DataItemView(Context context) {
        this(context,null);
    }

    public DataItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * INVISIBLE rather than GONE keeps each empty slot's space, so a short row still lines up with
     * full rows.
     */
    public DataItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.zhuanke_menu_item,this,true);
        this.context=context;
        auctoritem1View = findViewById(R.id.auctoritem1);
        auctoritem1View.setVisibility(INVISIBLE);
        auctoritem1 = findViewById(R.id.auctor1);

        auctoritem2View = findViewById(R.id.auctoritem2);
        auctoritem2View.setVisibility(INVISIBLE);
        auctoritem2 = findViewById(R.id.auctor2);

        auctoritem3View = findViewById(R.id.auctoritem3);
        auctoritem3View.setVisibility(INVISIBLE);
        auctoritem3 = findViewById(R.id.auctor3);
    }
    public void setSearchMenuListener(SearchMenuListener searchMenuListener){
        this.searchMenuListener=searchMenuListener;
    }
    /**
     * A null name throws from trim(); the id becomes the tag that onClick hands back.
     */
    public void setAuctor1(String name,String id){
        auctoritem1View.setVisibility(View.VISIBLE);
        auctoritem1.setText(name.trim());
        auctoritem1View.setTag(id);
        auctoritem1View.setOnClickListener(this);
    }
    public void setAuctor2(String name,String id){
        auctoritem2View.setVisibility(View.VISIBLE);
        auctoritem2.setText(name.trim());
        auctoritem2View.setTag(id);
        auctoritem2View.setOnClickListener(this);
    }
    public void setAuctor3(String name,String id){
        auctoritem3View.setVisibility(View.VISIBLE);
        auctoritem3.setText(name.trim());
        auctoritem3View.setTag(id);
        auctoritem3View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the setAuctor methods set tags here, always to the String id, so the cast holds for
        // registered slots.
        String auctorId = (String)v.getTag();
        if(searchMenuListener!=null){
            searchMenuListener.onSelected(auctorId);
        }
    }
}
