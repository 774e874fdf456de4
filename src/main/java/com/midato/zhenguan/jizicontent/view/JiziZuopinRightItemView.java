/*
 * Fills a row of up to three work slots from one JiziDetialDto, which setRightZuopinData stores
 * before building the row. Each slot with a JSON object gets that object as tag, a click handler,
 * a rounded Picasso thumbnail from its thumbUrl and a name cut to five characters. A slot without
 * an object is made invisible but keeps its space. The third slot is filled only on tablets, and a
 * tap on a filled slot hands its JSON object to the JiziZuopinRightListener.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.jizicontent.dto.JiziDetialDto;
import com.midato.zhenguan.jizicontent.listener.JiziZuopinRightListener;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.image.RadiusUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class JiziZuopinRightItemView extends LinearLayout implements  View.OnClickListener{

    private LayoutInflater inflater;
    private Context context;
    private JiziDetialDto jiziDetialDto;

    private ImageView imageView1;
    private TextView auctor1;
    private TextView work1;
    private ImageView imageView2;
    private TextView auctor2;
    private TextView work2;
    private ImageView imageView3;
    private TextView auctor3;
    private TextView work3;

    private JiziZuopinRightListener jiziZuopinRightListener;
    private List<Target> targets = new ArrayList<>();


    private View item1;
    private View item2;
    private View item3;



    /**
     * Unlike the other item views, this constructor does not inflate; the layout is added on the
     * first setRightZuopinData call.
     */
    public JiziZuopinRightItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public JiziZuopinRightItemView(Context context) {
        this(context,null);
    }

    public JiziZuopinRightItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public void setRightZuopinData(JiziDetialDto jiziDetialDto){
        this.jiziDetialDto = jiziDetialDto;
        loadingData();
    }



    private void loadingData(){
        // item1 is null only before the first inflate, so later calls refill the same children
        // instead of adding a second copy of the layout.
        if(item1 == null){
            inflater.inflate(R.layout.jizi_zuopin_rightview_item,this,true);
        }
        imageView1 = (ImageView)findViewById(R.id.imageitem1);
        auctor1 = (TextView)findViewById(R.id.auctor1);
        work1 = (TextView)findViewById(R.id.work1);

        imageView2 = (ImageView)findViewById(R.id.imageitem2);
        auctor2 = (TextView)findViewById(R.id.auctor2);
        work2 = (TextView)findViewById(R.id.work2);

        imageView3 = (ImageView)findViewById(R.id.imageitem3);
        auctor3 = (TextView)findViewById(R.id.auctor3);
        work3 = (TextView)findViewById(R.id.work3);

        item1 = (View)findViewById(R.id.item1);
        item2 = (View)findViewById(R.id.item2);
        item3 = (View)findViewById(R.id.item3);

        if(ZGYApplication.getInstance().isTablet() ){
             int width = item1.getMeasuredWidth();
            int height = imageView1.getHeight();

        }


        // A slot is filled only when its JSON object exists; the tag set here is what onClick
        // hands to the listener.
        if(jiziDetialDto.getJsonObject1()!=null){
            item1.setTag(jiziDetialDto.getJsonObject1());
            item1.setOnClickListener(this);
            String url = jiziDetialDto.getJsonObject1().getString("thumbUrl");
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    imageView1.setBackground(drawable);
                    // 将图片设置到 ImageView 上
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("zxttag", "onBitmapFailed: !!!!!!");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            targets.add(target);

            // fit and centerCrop scale the image to the ImageView's measured size, then RadiusUtil
            // rounds the corners with a value of 15.
            Picasso.get()
                    .load(url)
                    .fit()
                    .centerCrop()
                    .transform(RadiusUtil.getTransformation(15))
                    .into(imageView1);
            work1.setText(truncateString(jiziDetialDto.getJsonObject1().getString("name")));
        }else{
            // INVISIBLE rather than GONE keeps the empty slot's width, so the filled slots stay in
            // their positions.
            item1.setVisibility(INVISIBLE);
         }

        if(jiziDetialDto.getJsonObject2()!=null){
            item2.setTag(jiziDetialDto.getJsonObject2());
            item2.setOnClickListener(this);
            String url = jiziDetialDto.getJsonObject2().getString("thumbUrl");
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    imageView2.setImageBitmap(bitmap);
                    // 将图片设置到 ImageView 上
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("zxttag", "onBitmapFailed: !!!!!!");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            targets.add(target);


            Picasso.get()
                    .load(url)
                    .fit()
                    .centerCrop()
                    .transform(RadiusUtil.getTransformation(15))
                    .into(imageView2);

            work2.setText(truncateString(jiziDetialDto.getJsonObject2().getString("name")));
        }else{
            item2.setVisibility(INVISIBLE);
        }

        // On phones the third slot is left as the layout defines it.
        if(ZGYApplication.getInstance().isTablet() ){
            if(jiziDetialDto.getJsonObject3()!=null){
                item3.setTag(jiziDetialDto.getJsonObject3());
                item3.setOnClickListener(this);
                String url = jiziDetialDto.getJsonObject3().getString("thumbUrl");

                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        imageView3.setImageBitmap(bitmap);
                        // 将图片设置到 ImageView 上
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Log.d("zxttag", "onBitmapFailed: !!!!!!");
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                targets.add(target);
                Picasso.get()
                        .load(url)
                        .fit()
                        .centerCrop()
                        .transform(RadiusUtil.getTransformation(15))
                        .into(imageView3);
                work3.setText(truncateString(jiziDetialDto.getJsonObject3().getString("name")));
            }else{
                item3.setVisibility(INVISIBLE);
            }
        }



    }


    /**
     * Keeps at most the first five chars before handing the text to
     * StringUtil.splitChineseCharactersWithN; null is returned as null. Example: a seven-character
     * name keeps its first five. Length counts UTF-16 units, one per common Chinese character.
     */
    public String truncateString(String str) {
        if (str == null) {
            return null;
        }
        if(str.length()>5){
            // 获取前5个字符
            str=str.substring(0, 5);

        }
        return StringUtil.splitChineseCharactersWithN(str);
    }

    public void settingZuopinRightItemListener(JiziZuopinRightListener listener){
        this.jiziZuopinRightListener = listener;
    }

    /**
     * Only filled slots have this listener, so the tag read here is the slot's JSON object; with
     * no listener set, taps do nothing.
     */
    @Override
    public void onClick(View view) {
        if(jiziZuopinRightListener!=null){
           JSONObject jsonObject = (JSONObject)view.getTag();
           jiziZuopinRightListener.zuopinRightSelectCallBack(jsonObject);
        }

    }
}
