/*
 * Header row showing a single index letter above a group of author rows in the search menu.
 */
package com.midato.zhenguan.zhuankedetial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midato.zhenguan.R;

public class LetterView extends LinearLayout{
    private TextView letterTextView;
    private Context context;
    public LetterView(Context context) {
        this(context,null);
    }
    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.zhuanke_menu_letter,this,true);
        letterTextView = findViewById(R.id.letter);
    }
    /**
     * Uses the default locale for upper-casing; a null letter throws.
     */
    public void settingLetter(String letter){
        letterTextView.setText(letter.toUpperCase());
    }
}
