/*
 * A compound view that inflates danzi_item_view and shows one character entry as an image with two
 * lines of text. setImage loads the picture through the caller's Picasso instance, and setContent
 * fills both text views while keeping their strings. The getters return those stored values, and
 * jsonObject is held for whoever sets it.
 */
package com.midato.zhenguan.danzi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.util.image.RadiusUtil;
import com.squareup.picasso.Picasso;

public class DanziItemView extends LinearLayout {

    private ImageView danziimage;
    private TextView tiptext;
    private TextView auctortext;
    private Picasso picasso;
    private String imageUrl;
    private String tipTextStr;
    private String auctorStr;

    private JSONObject jsonObject;

    private Context context;

    public DanziItemView(Context context) {
        this(context, null);
    }

    public DanziItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanziItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.danzi_item_view, this, true);
        danziimage = (ImageView)findViewById(R.id.danziimage);
        tiptext = (TextView) findViewById(R.id.tiptext);
        auctortext = (TextView) findViewById(R.id.auctortext);
    }

    /**
     * The URL is recorded before the load starts, so getImageUrl returns it even while the image
     * is still loading.
     */
    public void setImage(Picasso picasso,String imageUrl){
        this.imageUrl = imageUrl;
        // Scaled to fit inside 100×100, then passed through the RadiusUtil transformation with
        // argument 5.
        picasso.load(imageUrl).resize(100,100).transform(RadiusUtil.getTransformation(5)).centerInside().into(danziimage);
    }

    public void setContent(String tipText,String auctor){
        this.tipTextStr = tipText;
        this.auctorStr = auctor;
        tiptext.setText(tipTextStr);
        auctortext.setText(auctorStr);
    }

    public String getTipText(){
        return tipTextStr;
    }

    public String getAuctor(){
        return auctorStr;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Only records the URL; nothing is loaded.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public Bitmap getDanziBitmap() {
       // Works only once the image view holds a BitmapDrawable. Before Picasso delivers, the
       // drawable may be null or of another type, which throws NullPointerException or
       // ClassCastException.
       return ((BitmapDrawable)danziimage.getDrawable()).getBitmap();
    }

    public String getTipTextStr() {
        return tipTextStr;
    }

    /**
     * Unlike setContent, this setter and setAuctorStr change only the stored strings, not the
     * visible TextViews.
     */
    public void setTipTextStr(String tipTextStr) {
        this.tipTextStr = tipTextStr;
    }

    public String getAuctorStr() {
        return auctorStr;
    }

    public void setAuctorStr(String auctorStr) {
        this.auctorStr = auctorStr;
    }
}
