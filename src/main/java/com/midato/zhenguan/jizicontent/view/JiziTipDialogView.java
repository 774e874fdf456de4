/*
 * Shows a bitmap passed in through setDialogTipImg in the jizi_download_layout layout and tells
 * its JiziDialogTipListener when the cancel image is tapped. The view never hides itself; closing
 * it is up to the listener.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midato.zhenguan.R;
import com.midato.zhenguan.jizicontent.listener.JiziDialogTipListener;

public class JiziTipDialogView extends LinearLayout implements  View.OnClickListener {
     private ImageView downloadimg;
     private ImageView cancel;

    private JiziDialogTipListener jiziDialogTipListener;

    private Context context;
    LayoutInflater inflater;




    public JiziTipDialogView(Context context) {
        this(context,null);
    }

    public JiziTipDialogView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JiziTipDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
         initView();

    }

    private void initView(){
        this.inflater.inflate(  R.layout.jizi_download_layout,this,true);

        downloadimg = (ImageView)findViewById(R.id.downloadimg);
        cancel = (ImageView)findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

    }

    /**
     * Works any time after construction, because initView has already looked up downloadimg.
     */
    public void setDialogTipImg(Bitmap bitmap){
        downloadimg.setImageBitmap(bitmap);
    }


    public void setListener(JiziDialogTipListener listener){
        this.jiziDialogTipListener = listener;
    }

    /**
     * Only the cancel image has this view as click listener; with no listener set, the tap does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.cancel){
            if(jiziDialogTipListener!=null){
                jiziDialogTipListener.cancelDialogTip();
            }
        }


    }
}
