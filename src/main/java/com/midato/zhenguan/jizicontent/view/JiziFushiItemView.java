/*
 * One selectable style card with a title, a background image fetched with Picasso and a select
 * marker. settingData fills the card from a JSON object, and setSelect switches the marker image.
 * A tap on the marker alone reports this card and its JSON to a JiziFushiItemListener, which
 * decides the selection.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.jizicontent.listener.JiziFushiItemListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class JiziFushiItemView extends LinearLayout implements View.OnClickListener{

    private Context context;
    private LayoutInflater inflater;
    private TextView itemtitle;
    private ImageView fushiimg;
    private JiziFushiItemListener listener;
    /** Picasso keeps only a weak reference to a Target; this one is held until its bitmap arrives. */
    private Target target;

    public JiziFushiItemView(Context context) {
        this(context, null);
    }


    public JiziFushiItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ImageView fushiselect;
    public JiziFushiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
        inflater.inflate(R.layout.jizi_fushi_item,this,true);
        itemtitle = (TextView) this.findViewById(R.id.itemtitle);
        fushiimg = (ImageView) this.findViewById(R.id.fushiimg);
        fushiselect = (ImageView) this.findViewById(R.id.fushiselect);
        fushiselect.setOnClickListener(this);
    }

    private JSONObject settingData;

    /**
     * Reads styleName for the title and bgImgUrl for the image. The same object is kept and handed
     * back on tap, so a tap before this call reports null.
     */
    public void settingData(JSONObject settingData){
        this.settingData = settingData;
        String itemtitlestr = settingData.getString("styleName");
        itemtitle.setText(itemtitlestr);
        String bgImgUrl = settingData.getString("bgImgUrl");
        // The image is loaded at full size with no retry; a failure only prints the stack trace.
        Picasso.get().load(bgImgUrl).into(target = new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                fushiimg.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                e.printStackTrace();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }

    /**
     * Only changes the marker image; it neither notifies the listener nor touches other cards, so
     * the caller must keep a single card selected.
     */
    public void setSelect(boolean select){
        if(select){
            fushiselect.setImageResource(R.mipmap.fushi_select);
        }else{
            fushiselect.setImageResource(R.mipmap.fushi_unselect);
        }
    }

    public void settingJiziFushListener(JiziFushiItemListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the marker has this view as its click listener, so taps elsewhere on the card never
        // reach this method.
        if(v.getId() == R.id.fushiselect){
            if(listener != null){
                listener.selectCallBackListener(this,settingData);
            }
        }
    }
}
