/*
 * Builds and shows the author picker. settingContents clears the list, then adds one LetterView
 * header per letter group, followed by DataItemView rows of three authors. The listener given to
 * setSearchMenuListener is copied into each row at build time. The backdrop view reports onClose,
 * and the close icon hides the menu.
 */
package com.midato.zhenguan.zhuankedetial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.midato.zhenguan.R;
import com.midato.zhenguan.zhuankedetial.listener.SearchMenuListener;

import java.util.ArrayList;
import java.util.List;

public class SearchMenuView extends LinearLayout implements View.OnClickListener{
    private Context context;
    private LinearLayout menuitemsView;
    private LinearLayout menuview;
    private SearchMenuListener searchMenuListener;
    private ImageView closeImageView;

    public SearchMenuView(Context context) {
        this(context,null);
    }

    public SearchMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.zhuanke_menu,this,true);
        menuitemsView = findViewById(R.id.menuitems);
        menuview = findViewById(R.id.menuview);
        closeImageView = findViewById(R.id.close);
        closeImageView.setOnClickListener(this);
        menuview.setOnClickListener(this);
    }
    public void setSearchMenuListener(SearchMenuListener searchMenuListener){
        this.searchMenuListener=searchMenuListener;
    }
    /**
     * Expects objects with "Letter" and a "Content" array of {authorName, authorId}; every call
     * rebuilds the list from scratch.
     */
    public void settingContents(JSONArray contents){
        menuitemsView.removeAllViews();
        for (int i = 0; i <contents.size() ; i++) {
            String letter=contents.getJSONObject(i).getString("Letter");
            List<String> names=new ArrayList<>();
            List<String> authorIds=new ArrayList<>();
            JSONArray authorsArray=contents.getJSONObject(i).getJSONArray("Content");
            for (int j = 0; j <authorsArray.size() ; j++) {
                String auctorname=authorsArray.getJSONObject(j).getString("authorName");
                String authorid=authorsArray.getJSONObject(j).getString("authorId");
                authorIds.add(authorid);
                names.add(auctorname);
            }
            loadDatas(letter,names,authorIds);
        }
    }
    private void loadDatas(String letter,List<String> names,List<String> authorIds){
        LetterView letterView = new LetterView(context);
        letterView.settingLetter(letter);
        menuitemsView.addView(letterView);
        // three authors per row; a short last row leaves the remaining slots hidden
        for (int i = 0; i <names.size() ; i=i+3){
            DataItemView dataItemView = new DataItemView(context);
            // Captured now, so setSearchMenuListener must be called before settingContents or
            // these rows never report clicks.
            dataItemView.setSearchMenuListener(searchMenuListener);
            // With 5 names: at i=0 all three slots fill; at i=3 slots 1 and 2 fill, names.get(5)
            // throws, and the catch leaves slot 3 hidden while the row is still added.
            try{
                dataItemView.setAuctor1(names.get(i),authorIds.get(i));
                dataItemView.setAuctor2(names.get(i+1),authorIds.get(i+1));
                dataItemView.setAuctor3(names.get(i+2),authorIds.get(i+2));
            }catch (Exception e){
                e.printStackTrace();
            }
            menuitemsView.addView(dataItemView);
        }
    }
    @Override
    public void onClick(View v) {
        // Tapping the backdrop only notifies the listener and leaves hiding to it. The close icon
        // hides this view with GONE and does not notify the listener.
        if(v.getId()==R.id.menuview){
            if(searchMenuListener!=null){
                searchMenuListener.onClose();
            }
        }
        if(v.getId()==R.id.close){
            this.setVisibility(GONE);

        }
    }
}
