/*
 * Shows one character image that can be zoomed, with a grid overlay and a switchable image style,
 * and links to related screens. onCreate merges the "param" JSON extra with individual string
 * extras into paramObject, which the click handlers and styleSelect later read. initView must run
 * before loadingContent, because the image view has to exist before a load is started. Every image
 * load goes through loadImageUrl. SettingView reports grid size, transparency and style choices
 * back through the SettingCallBackListener methods.
 */
package com.midato.zhenguan.danzi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.commoncopy.listener.SettingCallBackListener;
import com.midato.zhenguan.commoncopy.view.LinMoView;
import com.midato.zhenguan.commoncopy.view.SettingView;
import com.midato.zhenguan.commondetial.NewBeiTieDetialActivity;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class DanziDetialActivity extends BaseTempActivity implements View.OnClickListener,SettingCallBackListener {

    private LinMoView linMoView;
    /** Picasso keeps only a weak reference to a Target; this one is held until its bitmap arrives. */
    private Target target;
    private View backBtn;
    private SettingView settingView;
    private LinearLayout guantieItem;
    private TextView title;
    private String content;
    private String imageUrl;
    private String versionId;
    private Picasso picasso;
    private PhotoModifyView imageView;
    private LinearLayout styleItem,xiangsiItem,tableItem;
    private ImageView styleImageView;
    private TextView styleTextView;
    private JSONObject paramObject;

    private String authorName;
    private String ytUrl;
    private String fsUrl;
    private String hbUrl;

    private String page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.danzi_detial);

        // When a non-empty "param" string is given, it seeds paramObject and its "ytUrl" is copied
        // to "imgUrl", the key styleSelect reads for STYLE_YUANHUA. Without it, paramObject starts
        // empty.
        String paramstr = getIntent().getStringExtra("param");
        this.paramObject = new JSONObject();
        if(paramstr!=null && !paramstr.equals("")){
            paramObject = JSONObject.parseObject(paramstr);
            paramObject.put("imgUrl",paramObject.getString("ytUrl"));
        }

        // Each single extra overwrites the same key from param only when non-empty, so a null or
        // empty extra keeps the param value. The imageUrl field itself keeps the raw extra, and
        // that is what loadingContent loads.
        imageUrl =  getIntent().getStringExtra("imageUrl");
        if(!StringUtil.isEmpty(imageUrl)){
            this.paramObject.put("imageUrl",imageUrl);
        }
        content =  getIntent().getStringExtra("content");
        if(!StringUtil.isEmpty(content)){
            this.paramObject.put("content",content);
        }
        versionId =  getIntent().getStringExtra("versionId");
        if(!StringUtil.isEmpty(versionId)){
            this.paramObject.put("versionId",versionId);
        }
        authorName =  getIntent().getStringExtra("authorName");
        if(!StringUtil.isEmpty(authorName)){
            this.paramObject.put("authorName",authorName);
        }
        ytUrl =  getIntent().getStringExtra("ytUrl");
        if(!StringUtil.isEmpty(ytUrl)){
            this.paramObject.put("ytUrl",ytUrl);
            // A ytUrl extra also replaces imgUrl, so the STYLE_YUANHUA choice then loads it.
            this.paramObject.put("imgUrl",ytUrl);
        }
        fsUrl =  getIntent().getStringExtra("fsUrl");
        if(!StringUtil.isEmpty(fsUrl)){
            this.paramObject.put("fsUrl",fsUrl);
        }
        hbUrl =  getIntent().getStringExtra("hbUrl");
        if(!StringUtil.isEmpty(hbUrl)){
            this.paramObject.put("hbUrl",hbUrl);
        }
        // The page is stored one lower than received, so an extra of "5" becomes "4". Without the
        // extra, a "page" in param is decremented instead. A non-numeric value throws
        // NumberFormatException from Integer.parseInt.
        page = getIntent().getStringExtra("page");
        if(!StringUtil.isEmpty(page)){
            page = String.valueOf(Integer.parseInt(page)-1);
            this.paramObject.put("page",page);
        }else if(paramObject.containsKey("page")){
            page = String.valueOf(Integer.parseInt(paramObject.getString("page"))-1);
            this.paramObject.put("page",page);
        }


        initView();
        settingPicasso();
        loadingContent();
    }

    private void initView(){
        title = findViewById(R.id.singletitle);
        title.setVisibility(View.VISIBLE);
            title.setText(content);
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        imageView = (PhotoModifyView) findViewById(R.id.imageView);
        // Zoom is capped at 8 times.
        imageView.setMaxScale(8f);
        imageView.enable();
        this.linMoView = findViewById(R.id.tianzi_view);
        // The grid view stays hidden until the table item is first tapped.
        this.linMoView.setVisibility(View.GONE);
        this.settingView = (SettingView) findViewById(R.id.settingView);
        this.settingView.setSettingListener(this);
        this.guantieItem = findViewById(R.id.guantieItem);
        this.guantieItem.setOnClickListener(this);
        this.xiangsiItem = findViewById(R.id.xiangsiItem);
        this.xiangsiItem.setOnClickListener(this);
        this.tableItem = findViewById(R.id.tableItem);
        this.tableItem.setOnClickListener(this);
        this.styleItem = findViewById(R.id.styleItem);
        this.styleItem.setOnClickListener(this);

        this.styleImageView = findViewById(R.id.styleImageView);
        this.styleTextView = findViewById(R.id.styleTextView);

    }

    private void settingPicasso(){
        PicassoSetting.settingPicasso(this.getBaseContext());
    }

    private  void loadingContent(){
        loadImageUrl(imageUrl);
    }

    /**
     * An empty URL only shows a toast. Otherwise the image is scaled to fit inside 700×700 keeping
     * its aspect ratio and placed into the view. On failure the stack trace is printed and the
     * view keeps its previous image.
     */
    private void loadImageUrl(String urlLoad){
        if(TextUtils.isEmpty(urlLoad)){
            CenteredToast.show(getBaseContext(),"图片地址为空");
            return;
        }

        Picasso.get()
                .load(urlLoad)
                .resize(700,700).centerInside().into(target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                this.onBackPressed();
                break;
            case R.id.guantieItem:
                // Sends the stored versionId and the already decremented page as "pageNumber".
                Intent intent = new Intent(getBaseContext(), NewBeiTieDetialActivity.class);
                intent.putExtra("versionId", this.paramObject.getString("versionId"));
                intent.putExtra("pageNumber", this.paramObject.getString("page"));
                startActivity(intent);
                break;
            case R.id.xiangsiItem:
                Intent intent1 = new Intent(DanziDetialActivity.this, SamilyDanziActivity.class);
                String versionId = this.paramObject.getString("versionId");
                // A null versionId is sent as an empty string.
                intent1.putExtra("versionId", (versionId==null||versionId.equals(""))?"":versionId);
                intent1.putExtra("content", content);
                startActivity(intent1);
                break;
            case R.id.tableItem:
                // Each tap makes the grid view visible and toggles the GEXIAN panel. The STYLE
                // panel is closed so that the two panels are not open together.
                linMoView.setVisibility(View.VISIBLE);
                if(settingView.isShow(SettingView.GEXIAN_TYPE)){
                    settingView.setHidden(SettingView.GEXIAN_TYPE);
                }else{
                    settingView.show(SettingView.GEXIAN_TYPE);
                }
                if(settingView.isShow(SettingView.STYLE_TYPE)){
                    settingView.setHidden(SettingView.STYLE_TYPE);
                }
                break;
            case R.id.styleItem://style
                if(settingView.isShow(SettingView.STYLE_TYPE)){
                    settingView.setHidden(SettingView.STYLE_TYPE);
                }else {
                    settingView.show(SettingView.STYLE_TYPE);
                }
                break;
        }
    }

    @Override
    public void setGexian(int X, int Y) {
        this.linMoView.setBitmapStyle( X, Y);
    }

    @Override
    public void transparency(int transparency) {
        // The setting value is treated as a percentage: 35 gives alpha 0.35 and 100 gives full
        // opacity.
        this.imageView.setAlpha(transparency*0.01f);
    }

    @Override
    public void settingPen(int penStyle, int penSize) {

    }

    @Override
    public void styleSelect(int style) {
        // The style panel closes for every choice. If the chosen style's URL is null or empty, a
        // toast shows and the selected type, label and icon stay as they were. Otherwise the style
        // is selected, its URL is loaded, and the label and icon are updated. A style matching
        // none of the three branches only closes the panel.
        this.settingView.setHidden(SettingView.STYLE_TYPE);
        if(style == SettingView.STYLE_YUANHUA){
            if((this.paramObject.getString("imgUrl")==null)||(this.paramObject.getString("imgUrl").equals(""))){
                CenteredToast.show(getBaseContext(),"没有原彩图片数据");
                return;
            }
            this.settingView.setSelectedType(SettingView.STYLE_YUANHUA);
            loadImageUrl(this.paramObject.getString("imgUrl"));
            this.styleTextView.setText("原彩");
            this.styleImageView.setImageResource(R.mipmap.yuancai);

        }else if(style == SettingView.STYLE_NONGDAN){
            if((this.paramObject.getString("fsUrl")==null)||(this.paramObject.getString("fsUrl").equals(""))){
                CenteredToast.show(getBaseContext(),"没有浓淡图片数据");
                return;
            }
            this.settingView.setSelectedType(SettingView.STYLE_NONGDAN);
            loadImageUrl(this.paramObject.getString("fsUrl"));
            this.styleTextView.setText("浓淡");
            this.styleImageView.setImageResource(R.mipmap.nongdan);

        }else if(style==SettingView.STYLE_HEIBAI){
            if((this.paramObject.getString("hbUrl")==null)||(this.paramObject.getString("hbUrl").equals(""))){
                CenteredToast.show(getBaseContext(),"没有黑白图片数据");
                return;
            }
            this.settingView.setSelectedType(SettingView.STYLE_HEIBAI);
            loadImageUrl(this.paramObject.getString("hbUrl"));
            this.styleTextView.setText("黑白");
            this.styleImageView.setImageResource(R.mipmap.heibai);

        }
    }
}
