/*
 * A menu view whose scrolling items container starts hidden. setContent rebuilds one row per
 * PopMenuModel, tags each row with its model and makes this view its click listener. onClick
 * passes the tapped model to the PopMenuListener set with setListener. showPopMenu shows or hides
 * the container and the rows together. A host can use isTouchOutside to test screen taps against
 * the container's bounds.
 */
package com.midato.zhenguan.commondetial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.midato.zhenguan.R;
import com.midato.zhenguan.commondetial.listener.PopMenuListener;
import com.midato.zhenguan.commondetial.model.PopMenuModel;

import java.util.List;

public class PopView extends LinearLayout implements View.OnClickListener{

    private Context context;
    private PopMenuListener popMenuListener;
    private LinearLayout menuitemsView;
    private ScrollView items;

    /**
     * Both shorter constructors chain to the three-argument one, which inflates the menu layout
     * into this view and hides the items container.
     */
    public PopView(Context context) {
        this(context, null);
    }

    public PopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.common_detial_menu, this, true);
        items = findViewById(R.id.items);
        items.setVisibility(GONE);
        menuitemsView = findViewById(R.id.menuitems);
    }

    public void showPopMenu(boolean show){
        if(show){
            items.setVisibility(VISIBLE);
            menuitemsView.setVisibility(VISIBLE);
        } else {
            items.setVisibility(GONE);
            menuitemsView.setVisibility(GONE);
        }
    }

    public boolean isPopMenu(){
        return menuitemsView.getVisibility() == VISIBLE;
    }

    /**
     * 屏幕坐标（getRawX/getRawY）是否落在菜单之外；菜单未显示时视为在外
     */
    public boolean isTouchOutside(float rawX, float rawY) {
        // With the container at screen position (100, 200) and a size of 300 by 400, points with x
        // from 100 to 400 and y from 200 to 600 count as inside, edges included.
        if (items.getVisibility() != VISIBLE) return true;
        int[] loc = new int[2];
        items.getLocationOnScreen(loc);
        return rawX < loc[0] || rawX > loc[0] + items.getWidth()
                || rawY < loc[1] || rawY > loc[1] + items.getHeight();
    }

    public void setListener(PopMenuListener listener) {
        this.popMenuListener = listener;
    }

    /**
     * Clears the old rows first, so a second call replaces the menu rather than adding to it.
     */
    public void setContent(List<PopMenuModel> list) {
        if(menuitemsView != null) {
            menuitemsView.removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            View commonPopView = LayoutInflater.from(this.context).inflate(R.layout.common_detial_menu_item, null);
            TextView menuTitle = commonPopView.findViewById(R.id.menu_title);
            TextView subTitle = commonPopView.findViewById(R.id.sub_title);
            menuTitle.setText(list.get(i).getMenuTitle());
            subTitle.setText(list.get(i).getSubTitle());
            commonPopView.setTag(list.get(i));
            menuitemsView.addView(commonPopView);
            commonPopView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards only views with the menuitem id, and only once a listener is set. The tag cast
        // expects a row built by setContent.
        if (v.getId() == R.id.menuitem) {
            if(popMenuListener != null) {
                popMenuListener.callPopmenuClick((PopMenuModel)v.getTag());
            }
        }

    }
}
