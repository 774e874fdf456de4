/*
 * Shows one calligraphy character image with its dictionary details and lets the user switch the
 * image style, overlay the LinMoView, download the image and open related lookups. init merges the
 * launch extras and an optional "param" JSON into paramObject and a set of fields, builds the
 * views, then starts the image load and two network queries. currentCharObject holds the shown
 * character under snake_case keys. Picking a related word merges that item into it, and
 * syncCurrentCharFields copies the result back into the fields and into paramObject's camelCase
 * keys. The style, page-view and popup code reads those keys.
 */
package com.midato.zhenguan.beitie.danzi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.beitie.BeiTieDetailActivity;
import com.midato.zhenguan.databinding.ActivityDanziDetailBinding;
import com.midato.zhenguan.linmo.listener.SettingCallBackListener;
import com.midato.zhenguan.linmo.view.LinMoView;
import com.midato.zhenguan.linmo.view.SettingView;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.SharedPreferencesUtil;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.downloadimg.DownloadFinish;
import com.midato.zhenguan.util.downloadimg.ImageDownloader;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Acts as the click handler for its own bottom items and as the SettingCallBackListener of
 * settingView. The settingView callbacks drive the LinMoView overlay, the image alpha and the
 * style choice.
 */
public class DanziDetialActivity extends BaseActivity implements View.OnClickListener, SettingCallBackListener {
    /** Picasso keeps only a weak reference to a Target; this one is held until its bitmap arrives. */
    private Target target;
    private static final String TAG = "DanziDetialActivity";
    /**
     * Compared with the res value that ImageDownloader hands to DownloadFinish; any other value is
     * reported as a failed download.
     */
    private static final int DOWNLOAD_STATE_SUCCESS = 0;
    /**
     * Every server reply here carries a "code" field; anything but 200 is treated as a failure,
     * and the reply's "msg" is shown or logged.
     */
    private static final int RESPONSE_CODE_SUCCESS = 200;
    private static final String TRACE_CLICK_XIA_ZAI = "单字详情-点击下载";
    private static final String TRACE_CLICK_TONG_BU_SHOU = "单字详情-点击同部首字";
    private static final String TRACE_CLICK_TONG_JIE_GOU = "单字详情-点击同结构字";
    private static final String DICTIONARY_H5_URL = "/sfh5/#/pages/zidian/index";
    private static final String DICTIONARY_H5_TITLE = "查字典";
    private static final String PARAM_CHAR_NAME = "charName";
    private static final String CHAR_NAME_CHARSET = "UTF-8";
    private static final int STYLE_TYPE_YUANCAI = 0;
    private static final int STYLE_TYPE_NONGDAN = 1;
    private static final int STYLE_TYPE_HEIBAI = 2;
    /**
     * Converted to pixels with the display density in showStylePopup; at density 3 this is 48 px.
     */
    private static final int POPUP_SCREEN_EDGE_MARGIN_DP = 16;

    private ActivityDanziDetailBinding binding;
    /**
     * These mirror paramObject and currentCharObject. syncCurrentCharFields rewrites them whenever
     * the user switches character, so code reading them after a switch sees the new character.
     */
    private String versionName, authorName, imageUrl, separateWordId, versionId, content, ytUrl, hbUrl, fsUrl, page, currentImageUrl;
    /**
     * Holds the camelCase keys that the style popup, applyStyle and the page button read; "imgUrl"
     * is the URL used for the STYLE_TYPE_YUANCAI style.
     */
    private JSONObject paramObject;
    /**
     * Snake_case record of the shown character, the same key shape as the related-word items so
     * the two can be merged with putAll.
     */
    private JSONObject currentCharObject = new JSONObject();
    /**
     * Records which style image is shown so that style's option can be hidden in the popup; it
     * changes only after a non-empty URL has been loaded.
     */
    private int currentStyleType = STYLE_TYPE_YUANCAI;
    private TextView title;
    private ImageView imageView;
    private LinMoView linMoView;
    private SettingView settingView;
    private Picasso picasso;
    private RelatedWordAdapter relatedWordAdapter;
    /**
     * Reused buffers for getLocationOnScreen so each rect update avoids allocating arrays.
     */
    private final int[] imageViewLocationOnScreen = new int[2];
    private final int[] linMoViewLocationOnScreen = new int[2];
    /**
     * Size of the bitmap Picasso delivered, after the 700x700 centerInside resize; both stay 0
     * until the first load succeeds, which makes updateLinMoImageRect do nothing.
     */
    private int displayedImageWidth;
    private int displayedImageHeight;
    @Override
    protected View getRootView() {
        binding = ActivityDanziDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        // Starts empty so the later put calls work even when no "param" extra was sent.
        paramObject = new JSONObject();
        String paramJson =  getIntent().getStringExtra("param");
        if(paramJson!=null && !paramJson.equals("")) {
            paramObject = JSONObject.parseObject(paramJson);
            // Copies the JSON's ytUrl into "imgUrl", the key applyStyle reads for
            // STYLE_TYPE_YUANCAI.
            paramObject.put("imgUrl", paramObject.getString("ytUrl"));
        }
        imageUrl = getExtraString("imageUrl");
        if (!StringUtil.isEmpty(imageUrl)) paramObject.put("imageUrl", imageUrl);
        content = getExtraString("content");
        if (!StringUtil.isEmpty(content)) paramObject.put("content", content);
        versionId = getExtraString("versionId");
        if (!StringUtil.isEmpty(versionId)) paramObject.put("versionId", versionId);
        separateWordId = getExtraString("separateWordId");
        // Lookup order is the extra first, then camelCase, then snake_case in the JSON; whichever
        // is found is stored back under the camelCase key.
        if (StringUtil.isEmpty(separateWordId)) separateWordId = paramObject.getString("separateWordId");
        if (StringUtil.isEmpty(separateWordId)) separateWordId = paramObject.getString("separate_word_id");
        if (!StringUtil.isEmpty(separateWordId)) paramObject.put("separateWordId",separateWordId);
        versionName = getExtraString("versionName");
        if (StringUtil.isEmpty(versionName)) versionName = paramObject.getString("versionName");
        if (StringUtil.isEmpty(versionName)) versionName = paramObject.getString("version_name");
        if (!StringUtil.isEmpty(versionName)) paramObject.put("versionName", versionName);
        authorName = getExtraString("authorName");
        if (StringUtil.isEmpty(authorName)) authorName = paramObject.getString("authorName");
        if (StringUtil.isEmpty(authorName)) authorName = paramObject.getString("author_name");
        if (!StringUtil.isEmpty(authorName)) paramObject.put("authorName", authorName);
        ytUrl = getExtraString("ytUrl");
        if (!StringUtil.isEmpty(ytUrl)) {
            paramObject.put("ytUrl", ytUrl);
            paramObject.put("imgUrl", ytUrl);
        }
        fsUrl = getExtraString("fsUrl");
        if (!StringUtil.isEmpty(fsUrl)) paramObject.put("fsUrl", fsUrl);
        hbUrl = getExtraString("hbUrl");
        if (!StringUtil.isEmpty(hbUrl)) paramObject.put("hbUrl", hbUrl);
        // The incoming page is turned from 1-based to 0-based, so "3" is stored as "2", and that
        // value is later sent as pageNumber. An extra takes priority over the JSON. Either value
        // must be numeric text, because Integer.parseInt throws otherwise.
        page = getExtraString("page");
        if (!StringUtil.isEmpty(page)){
            page = String.valueOf(Integer.parseInt(page) - 1);
            paramObject.put("page", page);
        } else if(paramObject.containsKey("page")){
            page = String.valueOf(Integer.parseInt(paramObject.getString("page")) - 1);
            paramObject.put("page",page);
        }

        // Runs first because it needs the resolved fields. initView must come before the loads
        // because the image callback uses imageView and the related-word reply uses
        // relatedWordAdapter, both set in initView.
        initCurrentCharObject();
        initView();
        // Runs before loadingContent, so whatever PicassoSetting sets up is in place before the
        // first Picasso.get() call.
        settingPicasso();
        loadingContent();
        reqDictPartInfo();
        reqRelatedWordInfo();
    }

    private void initView(){
        title = binding.baseTitle.titleText;
        title.setVisibility(View.VISIBLE);
        if(!StringUtil.isEmpty(versionName)) title.setText(versionName);
        else title.setText(content);
        binding.baseTitle.titleTextAuthor.setText(authorName);
        bindBackButton(binding.baseTitle.backBtn);

        imageView = binding.imageView;
        linMoView = binding.tianziView;
        // Stays hidden until the gexian item is first tapped; nothing in this class hides it
        // again.
        linMoView.setVisibility(View.GONE);

        settingView = binding.settingView;
        settingView.setSettingListener(this);
        // Tapping the settings area closes panel 1. The area is made clickable only while that
        // panel is open, so it does not catch taps at other times.
        binding.settingView.setOnClickListener(v -> hideGexianPanel());
        binding.settingView.setClickable(false);

        binding.charInfo.charNameText.setText(content);
        binding.charInfo.checkDictionaryItem.setOnClickListener(this);

        binding.gexianItem.setOnClickListener(this);
        binding.guantieItem.setOnClickListener(this);
        binding.yuancaiItem.setOnClickListener(this);
        binding.tongbushouItem.setOnClickListener(this);
        binding.tongjiegouItem.setOnClickListener(this);
        binding.downloadItem.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.variantRecyclerView.setLayoutManager(layoutManager);
        // The listener reads the adapter's selected item when a related word is tapped.
        relatedWordAdapter = new RelatedWordAdapter(this, relatedWordClickListener());
        binding.variantRecyclerView.setAdapter(relatedWordAdapter);
    }

    private void settingPicasso(){
        PicassoSetting.settingPicasso(getBaseContext());
    }

    private void loadingContent(){
        loadImageUrl(imageUrl);
    }

    /**
     * Shared by the first load, the style changes and the character switches. An empty URL only
     * shows a toast and leaves the current image and currentImageUrl unchanged.
     */
    private void loadImageUrl(String imageUrl){
        if (TextUtils.isEmpty(imageUrl)) {
            CenteredToast.show(getBaseContext(), "图片地址为空");
            return;
        }
        // Set before the request, so a later download uses the most recently requested URL even if
        // that load fails.
        currentImageUrl = imageUrl;
        // centerInside with resize keeps the aspect ratio within 700x700; a 1400x1000 source
        // arrives as 700x500.
        Picasso.get().load(imageUrl).resize(700, 700).centerInside().into(target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
                displayedImageWidth = bitmap.getWidth();
                displayedImageHeight = bitmap.getHeight();
                // Posted so the rect is computed after the ImageView has laid out with the new
                // bitmap and its size and screen position are valid.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateLinMoImageRect();
                    }
                });
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // A failed load only logs; the previous bitmap and the displayed sizes stay as
                // they were.
                Log.e(TAG, "onBitmapFailed", e);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.gexianItem){
            // Showing the overlay and toggling panel 1 are separate steps. After the first tap the
            // overlay stays visible while the panel opens and closes.
            linMoView.setVisibility(View.VISIBLE);
            if (settingView.isPanelVisible(SettingView.GEXIAN_TYPE)) {
                hideGexianPanel();
            } else {
                settingView.show(SettingView.GEXIAN_TYPE);
                binding.toolbar.setVisibility(View.GONE);
                binding.settingView.setClickable(true);
            }
            // Panel 4 is closed whenever the gexian item is tapped, so the two panels are never
            // left open together from here.
            if (settingView.isShow(SettingView.STYLE_TYPE)) {
               settingView.setHidden(SettingView.STYLE_TYPE);
            }
        } else if(id == R.id.guantieItem){
            Intent intent = new Intent(getBaseContext(), BeiTieDetailActivity.class);
            intent.putExtra("versionId",paramObject.getString("versionId"));
            // Sends the 0-based page stored by init, or the page copied in by the last character
            // switch.
            intent.putExtra("pageNumber",paramObject.getString("page"));
            startActivity(intent);
        } else if(id == R.id.yuancaiItem){
            showStylePopup(v);
        } else if(id == R.id.checkDictionaryItem){
            openCheckDictionary();
        } else if(id == R.id.tongbushouItem){
            openTongBuShouZi();
        } else if(id == R.id.tongjiegouItem){
            openTongJieGouZi();
        } else if(id == R.id.downloadItem){
            downloadImage();
        }
    }

    private void downloadImage(){
        // The trace is recorded before the empty check, so every tap is counted, even one with
        // nothing to download.
        CoreRequest.recordTraceInfo("CLICK",TRACE_CLICK_XIA_ZAI);
        if (StringUtil.isEmpty(currentImageUrl)) {
            CenteredToast.show(getBaseContext(), "没有可下载的图片");
            return;
        }
        // The catch covers exceptions thrown synchronously when the download starts; results that
        // arrive later come back through downloadFinish. Both paths clear the loading indicator.
        try {
            showLoading(true);
            ImageDownloader.downloadImage(DanziDetialActivity.this, currentImageUrl, new DownloadFinish() {
                @Override
                public void downloadFinish(int res) {
                    showLoading(false);
                    if(res == DOWNLOAD_STATE_SUCCESS){
                        toastUtils.showToast("下载完成");
                    }else {
                        toastUtils.showToast("下载失败");
                    }
                }
            });
        }catch (Exception e){
            showLoading(false);
            Log.e(TAG, "downloadImage: 下载图片异常", e);
            toastUtils.showToast("下载失败");
        }
    }

    private void openTongBuShouZi(){
        CoreRequest.recordTraceInfo("CLICK",TRACE_CLICK_TONG_BU_SHOU);
        if (StringUtil.isEmpty(content)) {
            CenteredToast.show(getBaseContext(), "单字内容为空");
            return;
        }
        // Every callback path calls showLoading(false) first, so the indicator is cleared on
        // success, on a server error and on a fault.
        showLoading(true);
        CoreRequest.queryRadicalByCharName(content, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                showLoading(false);
                if (object == null) {
                    CenteredToast.show(getBaseContext(), "部首信息查询失败");
                    return;
                }
                if (object.getIntValue("code") != RESPONSE_CODE_SUCCESS) {
                    CenteredToast.show(getBaseContext(), object.getString("msg"));
                    return;
                }
                // On success the reply's "msg" holds the radical and is passed as the first
                // argument; the structure query below passes its "msg" as the second.
                RadicalStructureQueryActivity.start(DanziDetialActivity.this, object.getString("msg"), null);
            }

            @Override
            public void onFault(String errMsg) {
                showLoading(false);
                CenteredToast.show(getBaseContext(), errMsg);
            }
        });
    }

    private void openTongJieGouZi(){
        CoreRequest.recordTraceInfo("CLICK",TRACE_CLICK_TONG_JIE_GOU);
        if (StringUtil.isEmpty(content)) {
            CenteredToast.show(getBaseContext(), "单字内容为空");
            return;
        }
        showLoading(true);
        CoreRequest.queryStructureByCharName(content, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                showLoading(false);
                if (object == null) {
                    CenteredToast.show(getBaseContext(), "结构信息查询失败");
                    return;
                }
                if (object.getIntValue("code") != RESPONSE_CODE_SUCCESS) {
                    CenteredToast.show(getBaseContext(), object.getString("msg"));
                    return;
                }
                // Same flow as openTongBuShouZi; only the query and the argument position differ.
                RadicalStructureQueryActivity.start(DanziDetialActivity.this, null, object.getString("msg"));
            }

            @Override
            public void onFault(String errMsg) {
                showLoading(false);
                CenteredToast.show(getBaseContext(), errMsg);
            }
        });
    }

    private void openCheckDictionary(){
        if(StringUtil.isEmpty(content)){
            Log.e(TAG, "openCheckDictionary: 单字内容为空，无法查字典");
            return;
        }
        String encodedCharName;
        // URL-encoding keeps the character safe in the query string; for example "a b" would
        // become "a+b". UTF-8 is always supported on Java, so the fallback to the raw text is not
        // reached in practice.
        try {
            encodedCharName = URLEncoder.encode(content, CHAR_NAME_CHARSET);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "openCheckDictionary: charName编码失败", e);
            encodedCharName = content;
        }
        // A relative H5 path with a hash route; the character is appended as the charName query
        // parameter.
        String URL = DICTIONARY_H5_URL + "?" + PARAM_CHAR_NAME + "=" + encodedCharName;
        ActivityManager.getInstance().startWebActivity(
                this,
                URL,
                DICTIONARY_H5_TITLE,
                true,
                true,
                true
        );
    }

    private void reqDictPartInfo() {
        if (StringUtil.isEmpty(content)) {
            Log.e(TAG, "reqDictPartInfo: content为空，跳过查询");
            return;
        }
        // An absent token is sent as an empty string rather than skipping the request.
        String token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        // Failures here are only logged, so the pinyin and variant rows keep their previous text.
        // refreshCurrentCharViews calls this again after every switch to fill them for the new
        // character.
        CoreRequest.getDictCharPartInfo(token, content, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object == null) {
                    Log.e(TAG, "reqDictPartInfo onSuccess: 返回数据为空");
                    return;
                }
                if (object.getIntValue("code") != RESPONSE_CODE_SUCCESS) {
                    Log.e(TAG, "reqDictPartInfo onSuccess: code=" + object.getIntValue("code") + ", msg=" + object.getString("msg"));
                    return;
                }
                JSONObject data = object.getJSONObject("data");
                if (data == null) {
                    Log.e(TAG, "reqDictPartInfo onSuccess: data为空");
                    return;
                }
                binding.charInfo.pinyinText.setText(data.getString("pinyin"));
                binding.charInfo.fantiText.setText(data.getString("fantizi"));
                binding.charInfo.yitiText.setText(data.getString("yitizi"));
            }

            @Override
            public void onFault(String errMsg) {
                Log.e(TAG, "reqDictPartInfo onFault: " + errMsg);
            }
        });
    }

    private void reqRelatedWordInfo() {
        // Only init calls this, so the related-word list keeps showing the first character's
        // relations after a switch.
        if (StringUtil.isEmpty(separateWordId)) {
            Log.e(TAG, "reqRelatedWordInfo: separateWordId为空，跳过查询");
            return;
        }
        String token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        CoreRequest.getDictRelatedWordInfo(token, separateWordId, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object == null) {
                    Log.e(TAG, "reqRelatedWordInfo onSuccess: 返回数据为空");
                    return;
                }
                if (object.getIntValue("code") != RESPONSE_CODE_SUCCESS) {
                    Log.e(TAG, "reqRelatedWordInfo onSuccess: code=" + object.getIntValue("code") + ", msg=" + object.getString("msg"));
                    return;
                }
                JSONArray data = object.getJSONArray("data");
                // An empty array counts as no data, and the adapter keeps what it had.
                if (data == null || data.isEmpty()) {
                    Log.e(TAG, "reqRelatedWordInfo onSuccess: data为空");
                    return;
                }
                showRelatedWordList(data);
            }

            @Override
            public void onFault(String errMsg) {
                Log.e(TAG, "reqRelatedWordInfo onFault: " + errMsg);
            }
        });
    }

    private void showRelatedWordList(JSONArray relatedWordList) {
        relatedWordAdapter.setJSONArray(relatedWordList);
    }

    private View.OnClickListener relatedWordClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject selectedItem = relatedWordAdapter.getSelectedItem();
                if (selectedItem == null) {
                    return;
                }
                // Items without yt_url are ignored because the switch loads yt_url as the new
                // image; without it the new character would have no picture.
                if (StringUtil.isEmpty(selectedItem.getString("yt_url"))) {
                    Log.e(TAG, "relatedWordClickListener: 选中字图片地址为空");
                    return;
                }
                switchCurrentChar(selectedItem);
            }
        };
    }

    private void initCurrentCharObject() {
        // Mixes sources: ytUrl and hbUrl come from the extras only, while fsUrl, page and
        // versionId come from paramObject, which also holds values taken from the "param" JSON.
        currentCharObject.put("separate_word_id", separateWordId);
        currentCharObject.put("content", content);
        currentCharObject.put("version_id", paramObject.getString("versionId"));
        currentCharObject.put("version_name", versionName);
        currentCharObject.put("author_name", authorName);
        currentCharObject.put("yt_url", ytUrl);
        currentCharObject.put("fs_url", paramObject.getString("fsUrl"));
        currentCharObject.put("hb_url", hbUrl);
        currentCharObject.put("page", paramObject.getString("page"));
    }

    private void switchCurrentChar(JSONObject selectedItem) {
        if (selectedItem == null) {
            return;
        }
        // Builds a new object instead of editing the old one. The selected item's keys override
        // the current ones, and keys it lacks keep their current values.
        JSONObject nextCharObject = new JSONObject();
        nextCharObject.putAll(currentCharObject);
        nextCharObject.putAll(selectedItem);
        // fs_url is dropped when the item has none, so the old character's fs image is not offered
        // in the style popup for the new character.
        if (!selectedItem.containsKey("fs_url")) {
            nextCharObject.remove("fs_url");
        }
        if (!selectedItem.containsKey("hb_url")) {
            nextCharObject.remove("hb_url");
        }
        currentCharObject = nextCharObject;
        // Fields must be synced before the views refresh, because refreshCurrentCharViews reads
        // versionName, content, authorName and ytUrl.
        syncCurrentCharFields();
        refreshCurrentCharViews();
    }

    /**
     * Writes each value twice: into the snake_case-sourced fields and into the camelCase
     * paramObject keys that the popup, applyStyle and the page button read. "imgUrl" and
     * "imageUrl" both get ytUrl, so STYLE_TYPE_YUANCAI later reloads the new character's image.
     */
    private void syncCurrentCharFields() {
        content = currentCharObject.getString("content");
        separateWordId = currentCharObject.getString("separate_word_id");
        versionId = currentCharObject.getString("version_id");
        versionName = currentCharObject.getString("version_name");
        authorName = currentCharObject.getString("author_name");
        ytUrl = currentCharObject.getString("yt_url");
        fsUrl = currentCharObject.getString("fs_url");
        hbUrl = currentCharObject.getString("hb_url");
        page = currentCharObject.getString("page");
        paramObject.put("content", content);
        paramObject.put("separateWordId", separateWordId);
        paramObject.put("versionId", versionId);
        paramObject.put("versionName", versionName);
        paramObject.put("authorName", authorName);
        paramObject.put("ytUrl", ytUrl);
        paramObject.put("fsUrl", fsUrl);
        paramObject.put("hbUrl", hbUrl);
        paramObject.put("page", page);
        paramObject.put("imgUrl", ytUrl);
        paramObject.put("imageUrl", ytUrl);
    }

    private void refreshCurrentCharViews() {
        if (!StringUtil.isEmpty(versionName)) {
            title.setText(versionName);
        } else {
            title.setText(content);
        }
        binding.baseTitle.titleTextAuthor.setText(authorName);
        binding.charInfo.charNameText.setText(content);
        // The style resets to STYLE_TYPE_YUANCAI because the image loaded just below is yt_url,
        // whatever style was shown before.
        currentStyleType = STYLE_TYPE_YUANCAI;
        binding.yuancaiImageView.setImageResource(R.mipmap.yuancai);
        binding.yuancaiTextView.setText("原彩");
        loadImageUrl(ytUrl);
        reqDictPartInfo();
    }

    private void showStylePopup(View anchorView) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_danzi_style, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        View yuancaiOption = popupView.findViewById(R.id.optionYuancai);
        View nongdanOption = popupView.findViewById(R.id.optionNongdan);
        View heibaiOption = popupView.findViewById(R.id.optionHeiBai);
        // The current style's option is hidden, and so is any option with no URL. For example,
        // with the style at YUANCAI, no fsUrl and an hbUrl present, only the heibai option
        // remains.
        if (StringUtil.isEmpty(paramObject.getString("fsUrl"))) nongdanOption.setVisibility(View.GONE);
        if (StringUtil.isEmpty(paramObject.getString("hbUrl"))) heibaiOption.setVisibility(View.GONE);
        if (currentStyleType == STYLE_TYPE_YUANCAI) yuancaiOption.setVisibility(View.GONE);
        else if (currentStyleType == STYLE_TYPE_NONGDAN) nongdanOption.setVisibility(View.GONE);
        else if (currentStyleType == STYLE_TYPE_HEIBAI) heibaiOption.setVisibility(View.GONE);
        int visibleOptionCount = 0;
        if (yuancaiOption.getVisibility() == View.VISIBLE) visibleOptionCount++;
        if (nongdanOption.getVisibility() == View.VISIBLE) visibleOptionCount++;
        if (heibaiOption.getVisibility() == View.VISIBLE) visibleOptionCount++;
        // With no option left, the method returns before any listener is set or the popup is
        // shown.
        if (visibleOptionCount <= 0) {
            return;
        }

        yuancaiOption.setOnClickListener(v -> {
            applyStyle(STYLE_TYPE_YUANCAI);
            popupWindow.dismiss();
        });
        nongdanOption.setOnClickListener(v -> {
            applyStyle(STYLE_TYPE_NONGDAN);
            popupWindow.dismiss();
        });
        heibaiOption.setOnClickListener(v -> {
            applyStyle(STYLE_TYPE_HEIBAI);
            popupWindow.dismiss();
        });

        // Measured with no limits because a popup that has not been shown has no size yet, and its
        // size is needed to place it.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();
        // Place the popup above the toolbar, kept inside the screen's horizontal margins
        anchorView.post(() -> {
            int[] anchorLocationOnScreen = new int[2];
            int[] toolbarLocationOnScreen = new int[2];
            anchorView.getLocationOnScreen(anchorLocationOnScreen);
            binding.toolbar.getLocationOnScreen(toolbarLocationOnScreen);
            // showAsDropDown puts the popup's top at the anchor's bottom. Subtracting popupHeight
            // plus the gap from the toolbar top to the anchor bottom makes the popup's bottom meet
            // the toolbar top. Example: anchor bottom 1920, toolbar top 1780, popupHeight 300
            // gives offsetY -440, so the popup spans 1480 to 1780.
            int anchorBottom = anchorLocationOnScreen[1] + anchorView.getHeight();
            int offsetY = -(popupHeight + (anchorBottom - toolbarLocationOnScreen[1]));
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int margin = (int) (POPUP_SCREEN_EDGE_MARGIN_DP * getResources().getDisplayMetrics().density);
            int popupRight = anchorLocationOnScreen[0] + popupWidth;
            int offsetX = 0;
            // Example: screen 1080, margin 48, anchor x 900, popupWidth 300 gives popupRight 1200,
            // which is over 1032. offsetX becomes 1080-48-300-900 = -168, so the popup spans 732
            // to 1032.
            if (popupRight > screenWidth - margin) {
                offsetX = screenWidth - margin - popupWidth - anchorLocationOnScreen[0];
            }
            // After that shift the left edge is clamped to 0 so a wide popup is never pushed off
            // the left of the screen.
            if (anchorLocationOnScreen[0] + offsetX < 0) {
                offsetX = -anchorLocationOnScreen[0];
            }
            popupWindow.showAsDropDown(anchorView, offsetX, offsetY);
        });
    }

    /**
     * Each branch checks its URL first. A missing URL only shows a toast, and the icon, label and
     * currentStyleType stay on the previous style.
     */
    private void applyStyle(int styleType) {
        if (styleType == STYLE_TYPE_NONGDAN) {
            String url = paramObject.getString("fsUrl");
            if (StringUtil.isEmpty(url)) {
                CenteredToast.show(getBaseContext(), "没有浓淡图片数据");
                return;
            }
            loadImageUrl(url);
            binding.yuancaiImageView.setImageResource(R.mipmap.nongdan);
            binding.yuancaiTextView.setText("浓淡");
            currentStyleType = STYLE_TYPE_NONGDAN;
        } else if (styleType == STYLE_TYPE_HEIBAI) {
            String url = paramObject.getString("hbUrl");
            if (StringUtil.isEmpty(url)) {
                CenteredToast.show(getBaseContext(), "没有黑白图片数据");
                return;
            }
            loadImageUrl(url);
            binding.yuancaiImageView.setImageResource(R.mipmap.heibai);
            binding.yuancaiTextView.setText("黑白");
            currentStyleType = STYLE_TYPE_HEIBAI;
        } else {
            // The STYLE_TYPE_YUANCAI image comes from "imgUrl", which init fills from the ytUrl
            // extra or the param JSON's ytUrl and each character switch fills from yt_url.
            String url = paramObject.getString("imgUrl");
            if (StringUtil.isEmpty(url)) {
                CenteredToast.show(getBaseContext(), "没有原彩图片数据");
                return;
            }
            loadImageUrl(url);
            binding.yuancaiImageView.setImageResource(R.mipmap.yuancai);
            binding.yuancaiTextView.setText("原彩");
            currentStyleType = STYLE_TYPE_YUANCAI;
        }
    }


    private void hideGexianPanel() {
        // Does nothing if panel 1 is already closed, so taps on the settings area at other times
        // have no effect.
        if (!settingView.isPanelVisible(SettingView.GEXIAN_TYPE)) {
            return;
        }
        settingView.setHidden(SettingView.GEXIAN_TYPE);
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.settingView.setClickable(false);
    }

    @Override
    public void setGexian(int gexianImageId, int opacityPercent) {
        // The rect is recomputed before styling so the overlay matches the current layout, even if
        // the view moved since the bitmap loaded.
        updateLinMoImageRect();
        linMoView.setBitmapStyle(gexianImageId, opacityPercent);
    }

    // Computes where the center-inside bitmap is drawn, relative to the LinMoView
    private void updateLinMoImageRect() {
        // Returns early until a bitmap has loaded and until the ImageView has a size, so calling
        // it too soon has no effect.
        if (displayedImageWidth <= 0 || displayedImageHeight <= 0) {
            return;
        }
        int currentImageViewWidth = imageView.getWidth();
        int currentImageViewHeight = imageView.getHeight();
        if (currentImageViewWidth <= 0 || currentImageViewHeight <= 0) {
            return;
        }
        // Uses the smaller ratio so the whole bitmap fits. Example: a 1000x800 view with a 700x500
        // bitmap gives min(1.4286, 1.6) = 1.4286, which draws the bitmap at 1000x714.3. That
        // leaves left = 0 and top = (800-714.3)/2 ≈ 42.9, plus the offset between the two views. A
        // ratio above 1 enlarges the bitmap.
        float scale = Math.min(
                (float) currentImageViewWidth / displayedImageWidth,
                (float) currentImageViewHeight / displayedImageHeight
        );
        float displayedWidth = displayedImageWidth * scale;
        float displayedHeight = displayedImageHeight * scale;
        // Screen positions are compared so the rect is in LinMoView's own coordinates, even though
        // the two views have different parents or offsets.
        imageView.getLocationOnScreen(imageViewLocationOnScreen);
        linMoView.getLocationOnScreen(linMoViewLocationOnScreen);
        float left = imageViewLocationOnScreen[0] - linMoViewLocationOnScreen[0]
                + (currentImageViewWidth - displayedWidth) / 2f;
        float top = imageViewLocationOnScreen[1] - linMoViewLocationOnScreen[1]
                + (currentImageViewHeight - displayedHeight) / 2f;
        linMoView.setImageDisplayRect(new RectF(
                left,
                top,
                left + displayedWidth,
                top + displayedHeight
        ));
    }

    @Override
    public void transparency( int percent) {
        // 60 gives alpha 0.6; only the image fades, not the overlay.
        imageView.setAlpha((1f*percent)*0.01f);
    }
    @Override
    public void styleSelect( int styleType) {
        // The style panel is closed whatever style arrives. The three styles map to
        // STYLE_TYPE_YUANCAI, STYLE_TYPE_NONGDAN and STYLE_TYPE_HEIBAI, and any other value changes
        // nothing else.
        settingView.setHidden(SettingView.STYLE_TYPE);
        if(styleType == SettingView.STYLE_YUANHUA){
            applyStyle(STYLE_TYPE_YUANCAI);
        } else if(styleType == SettingView.STYLE_NONGDAN){
            applyStyle(STYLE_TYPE_NONGDAN);
        } else if(styleType == SettingView.STYLE_HEIBAI){
            applyStyle(STYLE_TYPE_HEIBAI);
        }
    }
    @Override
    public void settingPen(int style, int weight){
    }
}
