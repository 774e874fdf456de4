/*
 * Shows one content entry: a text, an author line and an image loaded over the network with
 * Picasso. setContentData must run before setImage, because setImage writes the URL into that
 * shared JSON object under imgUrl. A failed load is retried by starting a new request from the
 * failure callback, up to thirty extra attempts.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class JiziContentItemView extends LinearLayout {

    private Context context;
    private TextView jiziTextTv;
    private TextView tiptextTv;
    private ImageView jiziimage;
    private String text;
    private String auctor;
    //图片所在位置
    private String imageUrl;

    //记录自己的contentData
    private JSONObject contentData;
    /** Picasso keeps only a weak reference to a Target; this one is held until its bitmap arrives. */
    private Target target;
    private static final int MAX_RETRY_COUNT = 30; // 最大重试次数
    public JiziContentItemView(Context context) {
        this(context,null);
    }

    public JiziContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public JiziContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context  = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.jizi_content_item_special,this,true);
        jiziimage = (ImageView) this.findViewById(R.id.jiziimage);

        jiziTextTv = (TextView) this.findViewById(R.id.jiziitext);
        tiptextTv = (TextView) this.findViewById(R.id.tiptext);
    }

    /*设置字符内容*/
    public void setContent(String text,String auctor){
        this.text = text;
        this.auctor = auctor;
        jiziTextTv.setText(text);
        tiptextTv.setText(auctor);
    }

    /*设置图片的访问地址*/
    public void setImage(String imageUrl){
        this.imageUrl = imageUrl;
        contentData.put("imgUrl",imageUrl);
        // Blank URLs are stored but not loaded. For example, "  " skips loading, yet getImageUrl
        // still returns "  " because that check does not trim.
        if(this.imageUrl != null && !this.imageUrl.trim().equals("")){
            loadImage(jiziimage, this.imageUrl);
        }
    }

    private void loadImage(ImageView imageView, String imageUrl) {
        // 调用带重试次数参数的 loadImage 方法，默认重试次数为 0
        loadImage(imageView, imageUrl, 0);
    }

    private void loadImage(ImageView imageView, String imageUrl, int retryCount) {
        // resize followed by centerInside scales the bitmap to fit inside 200 by 200 while keeping
        // its aspect ratio. Each attempt assigns a new Target to the field, so the pending one
        // stays strongly held.
        Picasso.get().load(imageUrl).resize(200, 200).centerInside().into(target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // retryCount starts at 0 and only failures at 0 through 29 retry, so one URL gets
                // at most 31 requests, each issued at once with no delay.
                if (retryCount < MAX_RETRY_COUNT) {
                    // 如果未达到最大重试次数，继续重试加载
                    loadImage(imageView, imageUrl, retryCount + 1);
                }
                // The stack trace is printed on every failure, including failures that are then
                // retried.
                e.printStackTrace();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }



    public void setContentData(JSONObject contentData) {
        this.contentData = contentData;
    }

    public JSONObject getContentData() {
        return contentData;
    }

    public String getText() {
        return text;
    }

    public String getAuctor() {
        return auctor;
    }

    /* 获取图片的访问地址*/
    public String getImageUrl() {
        // Maps null and empty to "", so callers always get a non-null string.
        if(this.imageUrl != null && !this.imageUrl.equals("")){
            return this.imageUrl;
        }else{
            return "";
        }
    }
}
