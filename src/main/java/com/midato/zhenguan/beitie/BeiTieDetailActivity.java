/*
 * Shows one calligraphy version as a zoomable tile pyramid, with a page thumbnail strip, a
 * catalogue menu, three display modes (原彩, 双钩, 黑白), bookmarking and a full-screen toggle. init
 * reads the version id and an optional bookmark coordinate from the intent and wires the
 * listeners. reqData then fetches the version; its success callback stores v3RespData, and
 * loadingBeitieData fills the title bar and catalogue and hands ysTileJson to configureTileView.
 * configureTileView turns the tile JSON into what PanoramaTileView needs: layer sizes and jump
 * offsets indexed from the pyramid's lowest z, plus a starting page and zoom. A mode switch builds
 * a TileJsonInfo that differs only in its URL template and reconfigures the view while keeping the
 * current page and scale. v3RespData and currentTileJson are the shared state most handlers read,
 * so the toolbar and bookmark handlers first check v3RespData for null.
 */
package com.midato.zhenguan.beitie;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.midato.zhenguan.PanoramaTileView;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.burying.UmEventUtils;
import com.midato.zhenguan.commondetial.model.PopMenuModel;
import com.midato.zhenguan.commondetial.view.PopView;
import com.midato.zhenguan.danzi.DanziActivity;
import com.midato.zhenguan.databinding.ActivityBeitieDetailBinding;
import com.midato.zhenguan.entry.BeiTieV3Info;
import com.midato.zhenguan.entry.FavoriteImgJson;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.entry.TCalligraphyCatalogueList;
import com.midato.zhenguan.entry.TCalligraphyVersionImgList;
import com.midato.zhenguan.entry.TileConfigInfo;
import com.midato.zhenguan.entry.TileJsonInfo;
import com.midato.zhenguan.entry.TileJump2xInfo;
import com.midato.zhenguan.entry.TileLayerInfo;
import com.midato.zhenguan.entry.TileThumbnailInfo;
import com.midato.zhenguan.linmo.LinMoActivity;
import com.midato.zhenguan.util.MockDataHelper;
import com.midato.zhenguan.util.SharedPreferencesUtil;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.downloadimg.DownloadFinish;
import com.midato.zhenguan.util.downloadimg.ImageDownloader;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.core.URLConstant;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles clicks on the title bar's catalogue, full-screen and bookmark views through onClick; the
 * bottom toolbar uses separate listeners from beitieToolBarListener.
 */
public class BeiTieDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BeiTieDetailActivity";
    /**
     * Used as the default when no token is stored, as the value for request parameters this screen
     * leaves blank, and as the result when no thumbnail URL is available.
     */
    private static final String EMPTY_PARAM_VALUE = "";
    /**
     * Serves twice: as a substring check that rejects an intent extra before any parsing, and as a
     * field name in the lenient regex parse.
     */
    private static final String FAVORITE_INDEX_JSON_KEY = "favorite_index";
    private static final String FAVORITE_Z_JSON_KEY = "favorite_z";
    /**
     * Passed to setMaxScaleOversampleFactor on every configureTileView call, so it applies again
     * after each mode switch.
     */
    private static final float MAX_SCALE_OVERSAMPLE_FACTOR = 16.0F;
    /**
     * Rebuilt from the catalogue on every load and handed to popupMenu; each entry's position
     * holds a page number, not a list index.
     */
    private List<PopMenuModel> menuList = new ArrayList<>();
    private ActivityBeitieDetailBinding binding;

    private boolean isFullScreenMode = false;
    /**
     * Tile config currently on screen: ysTileJson after loading, or the copy for the chosen mode
     * after a switch. Page text, catalogue jumps, the thumbnail dialog, the copy item and bookmark
     * coordinates all read it.
     */
    private TileJsonInfo currentTileJson;
    private String versionId;
    private PopView popupMenu;
    private BeiTieV3Info v3RespData;
    /** 当前版本是否已收藏 */
    private boolean versionFavorite = false;
    /**
     * Thumbnail count last handed to setThumbnailData; 0 when the tile JSON has no thumbnails.
     */
    private int thumbnailCount;
    /**
     * Bookmark coordinate parsed once from the intent. getRestoreImgJson consults it on every
     * configureTileView call, so a valid value also sets the zoom level requested after a mode
     * switch.
     */
    private FavoriteImgJson targetFavoriteImgJson;
    /** 观帖 hands on the glyph's 0-based page; null when the extra is missing. */
    private String pageNumber;

    @Override
    protected View getRootView() {
        // binding is assigned here and read by every other method, so it must exist before init
        // runs.
        binding = ActivityBeitieDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        // Can be null when the extra is missing; it is then passed as-is to the request, the
        // analytics event and the introduction URL.
        versionId = getIntent().getStringExtra("versionId");
        if (MockDataHelper.MOCK_ENABLED) {
            versionId = MockDataHelper.getMockVersionId();
            Log.i(TAG, "使用 Mock versionId 访问接口：" + versionId);
        }
        // A missing or malformed extra gives null, which makes getRestoreImgJson fall back to the
        // API's default_z and default_index.
        targetFavoriteImgJson = parseFavoriteImgJson(getIntent().getStringExtra("imageid"));
        pageNumber = getIntent().getStringExtra("pageNumber");
        Log.i(TAG, "init: versionId=" + versionId + " 收藏跳转坐标=" + targetFavoriteImgJson);
        // initView runs before reqData because the request callback calls popupMenu.setContent and
        // reconfigures panoramaTileView, and both must already be set up.
        initView();
        initBeitieToolBar();
        reqData();
        UmEventUtils.trigZgyEvent("Zgy_Event_Beitie_Version", versionId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a full-screen mode popup that is still showing so it does not outlive the
        // activity's window.
        dismissDisplayModePopup();
    }

    private void initView() {
        binding.titleBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.titleBar.titleTextZhangjie.setOnClickListener(this);
        binding.titleBar.titleTextQuanping.setOnClickListener(this);
        binding.titleBar.beitiefavoriteItem.setOnClickListener(this);
        //缩略图变化监听，更新页码文本
        binding.panoramaTileView.setOnThumbnailSelectedListener(index -> updatePageText(index));
        // The catalogue menu view is built in code and placed into the popmenuly container; its
        // visibility is toggled through showPopMenu.
        popupMenu = new PopView(getBaseContext());
        binding.popmenuly.addView(popupMenu);


        // Catalogue selection: close the menu first, then map the entry's page number to a
        // thumbnail list index before jumping.
        popupMenu.setListener(popMenuModel -> {
            try {
                popupMenu.showPopMenu(false);
                //按页码查找对应的缩略图索引，payload 携带的是目录页码而非数组索引
                int pageNumber = popMenuModel.getPosition();
                List<TileThumbnailInfo> thumbs =
                        currentTileJson != null ? currentTileJson.getThumbnails() : null;
                // Returns -1 when there are no thumbnails or no thumbnail carries that page
                // number; the jump is then skipped instead of selecting a wrong index.
                int thumbPosition = findThumbPositionByPageNumber(thumbs, pageNumber);
                if (thumbPosition < 0) {
                    Log.w(TAG, "目录页码 " + pageNumber + " 未命中任何缩略图，忽略本次跳转");
                    return;
                }
                // updatePageText takes the list index and turns it back into the page number shown
                // in the title.
                binding.panoramaTileView.selectThumbnail(thumbPosition);
                updatePageText(thumbPosition);
            } catch (Exception e) {
                Log.e(TAG, "popMenu回调异常", e);
            }

        });
        //横屏按钮：手动切换屏幕方向
        binding.panoramaTileView.setOnRotateListener(() -> {
            ZgyUtils.toggleScreenOrientation(this);
        });
        //退出按钮：切换全屏状态
        binding.panoramaTileView.setOnExitListener(this::toggleFullScreen);
        //浮动控件模式按钮：点击弹出模式选择菜单
        binding.panoramaTileView.setOnDisplayModeClickListener(this::showDisplayModePopup);
        //浮动控件隐藏时关闭模式弹窗
        binding.panoramaTileView.setOnControlsHiddenListener(this::dismissDisplayModePopup);
        //初始同步模式标签文本
        binding.panoramaTileView.setDisplayModeLabel(getToolbarModeLabel().getText().toString());
    }

    private void initBeitieToolBar() {
        // Each toolbar view gets its own listener instance, but all of them share one id-based
        // dispatch.
        binding.includeToolbar.category.setOnClickListener(this.beitieToolBarListener());
        binding.includeToolbar.beitiedownloadItem.setOnClickListener(this.beitieToolBarListener());
        binding.includeToolbar.beitiecopyItem.setOnClickListener(this.beitieToolBarListener());
        binding.includeToolbar.beitieJianjieItem.setOnClickListener(this.beitieToolBarListener());
        binding.includeToolbar.beitiesinglecharacterItem.setOnClickListener(this.beitieToolBarListener());

        binding.includeToolbar.beitietranslationItem.setOnClickListener(beitieToolBarListener());
        // The single-character item is hidden at start, so its download branch in
        // beitieToolBarListener only runs if this view is shown again elsewhere.
        binding.includeToolbar.beitiesinglecharacterItem.setVisibility(View.GONE);
    }


    /**
     * 更新页码文本显示。
     * 按当前缩略图的 index（真实页码）优先展示，没有缩略图时退化到数组下标。
     *
     * @param index 当前缩略图的数组下标
     */
    private void updatePageText(int index) {
        // Example: thumbnail indices [3,4,5] and index 1 show 第4页. With no thumbnails, or an index
        // outside the list, the raw index is shown instead.
        List<TileThumbnailInfo> thumbs =
                currentTileJson != null ? currentTileJson.getThumbnails() : null;
        int pageNumber = index;
        if (thumbs != null && index >= 0 && index < thumbs.size()) {
            pageNumber = thumbs.get(index).getIndex();
        }
        binding.titleBar.titleTextPage.setText(String.format("第%d页", pageNumber));

    }

    private void showThumbnailDialog(List<TileThumbnailInfo> thumbnails) {
        for (TileThumbnailInfo item : thumbnails) {
            String thumbUrl = item.getUrl();
            if (thumbUrl != null && !thumbUrl.startsWith("http://") && !thumbUrl.startsWith("https://")) {
                item.setUrl("http://203.0.113.10:6607" + thumbUrl);
            }
        }
        // The current selection goes to the dialog so it can open at the page already on screen.
        int currentPos = binding.panoramaTileView.getSelectedThumbIndex();
        ThumbnailNavigationFragment thumbnailDialog = new ThumbnailNavigationFragment(this, thumbnails, currentPos);
        // A pick in the dialog follows the same path as a catalogue jump: select the thumbnail,
        // then refresh the page text.
        thumbnailDialog.setOnThumbnailSelectedListener(position -> {
            binding.panoramaTileView.selectThumbnail(position);
            updatePageText(position);
        });
        thumbnailDialog.show(getSupportFragmentManager(), "thumbnail_navigation");
    }


    private View.OnClickListener beitieToolBarListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch runs only after the version response has arrived; even the category
                // branch, which reads only currentTileJson, is refused while v3RespData is null.
                int id = v.getId();
                //Mock 等异常返回导致 v3RespData 为 null 时拒绝操作，防止 NPE 闪退
                if (v3RespData == null) {
                    Log.e(TAG, "onClick: v3RespData为null，拒绝操作Toolbar内容");
                    return;
                }
                if (id == R.id.category) {
                    List<TileThumbnailInfo> thumbnails = currentTileJson != null
                            ? currentTileJson.getThumbnails() : null;
                    // A null or empty thumbnail list makes the category button do nothing.
                    if (thumbnails != null && !thumbnails.isEmpty()) {
                        showThumbnailDialog(thumbnails);
                    }
                } else if (id == R.id.beitiedownloadItem) {
                    //跳转临摹
                    UmEventUtils.trigZgyEvent("Zgy_Event_Beitie_Linmo", versionId);
                    // This branch opens LinMoActivity; with no ysDownloadUrl nothing happens and
                    // nothing is shown to the user.
                    String downloadUrl = v3RespData.getYsDownloadUrl();
                    if (downloadUrl != null) {
                        TCalligraphyVersionImgList copyItem = buildCopyItem(downloadUrl);
                        LinMoActivity.startActivity(BeiTieDetailActivity.this, copyItem);
                    }
                } else if (id == R.id.beitiecopyItem) {
                    UmEventUtils.trigZgyEvent("Zgy_Event_Beitie_Danzi", versionId);
                    Intent intent = new Intent(BeiTieDetailActivity.this, DanziActivity.class);
                    // Uses the version id from the response rather than the intent value held in
                    // versionId.
                    intent.putExtra("versionId", v3RespData.getVersionId());
                    startActivity(intent);
                } else if (id == R.id.beitieJianjieItem) {
                    showIntroductionPopup();
                } else if (id == R.id.beitiesinglecharacterItem) {
                    //图片下载
                    UmEventUtils.trigZgyEvent("Zgy_Event_Beitie_Xiazai", versionId);
                    downloadImage();
                } else if (id == R.id.beitietranslationItem) {
                    // The mode item is the anchor; showPopup also reads its icon and label
                    // children.
                    showPopup(binding.includeToolbar.beitietranslationItem);
                }
            }
        };
    }

    private void showIntroductionPopup() {
        // versionId is appended to the query string as-is before URLConstant.getUrlWithToken
        // builds the final address.
        String url = URLConstant.getUrlWithToken("/sfh5/#/pages/beitie/jianjie?versionId=" + versionId);
        IntroductionBottomUpFragment introDialog = new IntroductionBottomUpFragment(this, url);
        introDialog.show(getSupportFragmentManager(), "introduction");
    }

    /**
     * 构建临摹功能所需的数据，携带当前瓦片的完整 tileConfig 供临摹 Activity 直接使用
     */
    private TCalligraphyVersionImgList buildCopyItem(String downloadUrl) {
        TCalligraphyVersionImgList copyItem = new TCalligraphyVersionImgList();
        copyItem.setSourceUrl(downloadUrl);
        copyItem.setBigUrl(downloadUrl);
        copyItem.setDownloadUrl(downloadUrl);
        if (currentTileJson != null) {
            // minZ is computed once and used for setMinZ and both layer arrays, so index 0 of the
            // arrays matches the stored minimum level.
            int minZ = getPyramidMinZ(currentTileJson);
            TileConfigInfo tileConfig = new TileConfigInfo();
            tileConfig.setImgId(currentTileJson.getImgId());
            tileConfig.setOrigWidth(currentTileJson.getOrigWidth());
            tileConfig.setOrigHeight(currentTileJson.getOrigHeight());
            tileConfig.setMaxZ(currentTileJson.getMaxZ());
            tileConfig.setMinZ(minZ);
            tileConfig.setUrlTemplate(currentTileJson.getUrlTemplate());
            tileConfig.setScaleBase(currentTileJson.getScaleBase());
            tileConfig.setLayerWidths(buildLayerWidths(currentTileJson, minZ));
            tileConfig.setLayerHeights(buildLayerHeights(currentTileJson, minZ));
            //读取控件当前缩放/平移状态，让临摹页面能恢复到对应视角
            PanoramaTileView panoramaTileView = binding.panoramaTileView;
            // Scale and translation are read from the view at the moment of the tap, so the copy
            // page opens on the same part of the image.
            tileConfig.setInitialScale(panoramaTileView.getScale());
            tileConfig.setInitialTranslateX(panoramaTileView.getTranslateX());
            tileConfig.setInitialTranslateY(panoramaTileView.getTranslateY());
            copyItem.setTileConfig(tileConfig);
        }
        return copyItem;
    }

    private void downloadImage() {
        // Checked again here even though the caller checks v3RespData, because the download URL
        // itself can still be null.
        String downloadUrl = v3RespData.getYsDownloadUrl();
        if (downloadUrl == null) {
            CenteredToast.show(getBaseContext(), "没有可下载的图片");
            return;
        }
        try {
            showLoading(true);
            // The callback hides the loading indicator for any tag, but shows a toast only for tag
            // 0 (done) or tag 1 (failed).
            ImageDownloader.downloadImage(BeiTieDetailActivity.this, downloadUrl, new DownloadFinish() {
                @Override
                public void downloadFinish(int fineshTag) {
                    showLoading(false);
                    if (fineshTag == 0) {
                        toastUtils.showToast("下载完成");
                    } else if (fineshTag == 1) {
                        toastUtils.showToast("下载失败");
                    }
                }
            });
        } catch (Exception e) {
            showLoading(false);
            Log.e(TAG, "下载图片异常", e);
            toastUtils.showToast("下载失败");
        }
    }

    /**
     * Mode menu for the bottom toolbar. Options are hidden or greyed by data availability and the
     * current mode, nothing is shown when fewer than two options remain, and the menu is placed
     * just above the opaque bottom bar.
     */
    private void showPopup(View anchorView) {
        // 加载弹窗布局
        View popupView = LayoutInflater.from(BeiTieDetailActivity.this).inflate(R.layout.popup_shuang_gou, null);

        // 创建PopupWindow
        PopupWindow popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        // The transparent background together with outside touch lets a tap outside the focusable
        // popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setOutsideTouchable(true);

        // 获取布局中的各个视图
        View optionYuancai = popupView.findViewById(R.id.optionYuancai);
        View optionShuangGou = popupView.findViewById(R.id.optionShuangGou);
        View optionHeiBai = popupView.findViewById(R.id.optionHeiBai);

        // 底部工具栏中选中项的图标和文本
        ImageView selectedImage = (ImageView) ((ViewGroup) anchorView).getChildAt(0);
        TextView selectedText = (TextView) ((ViewGroup) anchorView).getChildAt(1);

        //在选择菜单中定位 双钩、黑白 的图标和文本
        ImageView shuangGouIcon = popupView.findViewById(R.id.optionShuangGouIcon);
        TextView shuangGouLabel = popupView.findViewById(R.id.optionShuangGouLabel);

        ImageView heiBaiIcon = popupView.findViewById(R.id.optionHeiBaiIcon);
        TextView heiBaiLabel = popupView.findViewById(R.id.optionHeiBaiLabel);


        // The && short-circuit means the getYsTileJson() calls in the next two flags run only when
        // hasYsTileJson is true, and so only when v3RespData is non-null.
        boolean hasYsTileJson = v3RespData != null
                && !MockDataHelper.isTileJsonEmpty(v3RespData.getYsTileJson());
        boolean hasHeiBai = hasYsTileJson
                && !TextUtils.isEmpty(v3RespData.getYsTileJson().getUrlTemplateBw());
        boolean hasShuangGou = hasYsTileJson
                && !TextUtils.isEmpty(v3RespData.getYsTileJson().getUrlTemplateHook());

        // An unavailable 原彩 is hidden. Unavailable 双钩 and 黑白 stay visible but greyed, and they get
        // no click listener below.
        if (!hasYsTileJson) {
            optionYuancai.setVisibility(View.GONE);
        }
        if (!hasShuangGou) {
            applyModeOptionDisabledState(optionShuangGou, shuangGouIcon, shuangGouLabel, R.mipmap.ic_shuanggou_grey);
        }
        if (!hasHeiBai) {
            applyModeOptionDisabledState(optionHeiBai, heiBaiIcon, heiBaiLabel, R.mipmap.ic_heibai_grey);
        }

        // 隐藏当前正在生效的模式
        String currentSelection = selectedText.getText().toString();
        if (TextUtils.equals(currentSelection, "原彩")) {
            optionYuancai.setVisibility(View.GONE);
        } else if (TextUtils.equals(currentSelection, "双钩")) {
            optionShuangGou.setVisibility(View.GONE);
        } else if (TextUtils.equals(currentSelection, "黑白")) {
            optionHeiBai.setVisibility(View.GONE);
        }

        // 只有一个选项或无选项时不弹窗
        int visibleItems = 0;
        if (optionYuancai.getVisibility() == View.VISIBLE) visibleItems++;
        if (optionShuangGou.getVisibility() == View.VISIBLE) visibleItems++;
        if (optionHeiBai.getVisibility() == View.VISIBLE) visibleItems++;

        if (visibleItems <= 1) {
            return;
        }
        // 添加选项点击事件
        optionYuancai.setOnClickListener(view -> {
            // 点击"原彩"选择逻辑
            TileJsonInfo yuanTileJson = buildTileJsonWithUrl(
                    v3RespData != null ? v3RespData.getYsTileJson() : null, null);
            switchTileMode(binding.includeToolbar.beitietranslationItem, selectedImage, selectedText, R.mipmap.ic_yuancai, "原彩", yuanTileJson);
            popupWindow.dismiss();

        });

        // Listeners are attached only to available options, because setOnClickListener also makes
        // a view clickable and would undo the disabled state.
        if (hasShuangGou) {
            optionShuangGou.setOnClickListener(view -> {
                //用双钩 url 模板构建瓦片配置
                TileJsonInfo hookTileJson = buildTileJsonWithUrl(
                        v3RespData != null ? v3RespData.getYsTileJson() : null,
                        v3RespData != null && v3RespData.getYsTileJson() != null
                                ? v3RespData.getYsTileJson().getUrlTemplateHook() : null);
                switchTileMode(binding.includeToolbar.beitietranslationItem, selectedImage, selectedText, R.mipmap.ic_shuanggou, "双钩", hookTileJson);
                popupWindow.dismiss();
            });
        }
        if (hasHeiBai) {
            optionHeiBai.setOnClickListener(view -> {
                //用黑白 url 模板构建瓦片配置
                TileJsonInfo bwTileJson = buildTileJsonWithUrl(
                        v3RespData != null ? v3RespData.getYsTileJson() : null,
                        v3RespData != null && v3RespData.getYsTileJson() != null
                                ? v3RespData.getYsTileJson().getUrlTemplateBw() : null);
                switchTileMode(binding.includeToolbar.beitietranslationItem, selectedImage, selectedText, R.mipmap.ic_heibai, "黑白", bwTileJson);
                popupWindow.dismiss();
            });
        }


        //先测量弹窗自身尺寸
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        //计算位置：底部不透明栏的顶部往上偏移，左侧与锚点对齐，并做屏幕边界检测
        anchorView.post(() -> {
            int[] anchorLocation = new int[2];
            int[] bottomBarLocation = new int[2];
            anchorView.getLocationOnScreen(anchorLocation);
            binding.bottomitems.getLocationOnScreen(bottomBarLocation);
            //底部不透明栏顶部 = 底部栏在屏幕上的 Y 坐标
            int topOfOpaqueBar = bottomBarLocation[1];
            //锚点底部 = 锚点在屏幕上的 Y 坐标 + 锚点高度
            int bottomOfAnchor = anchorLocation[1] + anchorView.getHeight();
            int xOff = 0;
            // showAsDropDown puts the popup top at the anchor's bottom. Example: anchor bottom
            // 2200, bar top 2050, popup height 300 gives yOff -450, so the popup spans 1750 to
            // 2050 and its bottom sits on the bar's top.
            int yOff = -(popupHeight + (bottomOfAnchor - topOfOpaqueBar));
            //屏幕边界检测：超出屏幕需要吸附回屏幕内
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenPadding = (int) (getResources().getDisplayMetrics().density * POPUP_SCREEN_EDGE_MARGIN_DP);
            int rightLimit = screenWidth - screenPadding;
            // Example: width 1080 and density 3 give a 48 px margin and a limit of 1032; an anchor
            // at x 900 with a 200 px popup gives xOff = 1032 - 200 - 900 = -68, so the popup spans
            // 832 to 1032.
            if (anchorLocation[0] + popupWidth > rightLimit) {
                //右侧超出屏幕，向左吸附
                xOff = rightLimit - popupWidth - anchorLocation[0];
            }
            //左侧超出屏幕，向右吸附到左边界
            xOff = xOff + anchorLocation[0] < 0 ? -anchorLocation[0] : xOff;
            popupWindow.showAsDropDown(anchorView, xOff, yOff);
        });


    }

    /**
     * 按瓦片请求地址切换原彩、双钩、黑白三种拼图模式
     *
     * @param modeItem        工具栏中的模式按钮容器
     * @param modeImage       工具栏中的模式图标
     * @param modeText        工具栏中的模式标签展示当前模式
     * @param modeImageResId  弹窗中选中项的图标资源
     * @param modeName        弹窗选中项显示在工具栏上的模式名称
     * @param currentTileJson 瓦片请求地址信息
     */
    private void switchTileMode(View modeItem,
                                ImageView modeImage,
                                TextView modeText,
                                int modeImageResId,
                                String modeName,
                                TileJsonInfo currentTileJson
    ) {
        // A null config means no data for this mode: only a toast is shown, and the label, the
        // view and currentTileJson stay unchanged.
        if (currentTileJson == null) {
            CenteredToast.show(this, "暂无" + modeName + "数据");
            return;
        }
        modeImage.setImageResource(modeImageResId);
        modeText.setText(modeName);
        //同步全屏浮动控件上的模式标签文本
        binding.panoramaTileView.setDisplayModeLabel(modeName);
        //保持当前缩放/平移状态
        binding.panoramaTileView.setPreserveScaleOnConfig(true);
        // Read before the reconfigure; passing it as preserveThumbIndex keeps the same page
        // selected without a jump.
        int currentThumbIndex = binding.panoramaTileView.getSelectedThumbIndex();
        // This assignment is to the field; the parameter has the same name. Later page text,
        // catalogue jumps and copy items use the new mode's config.
        this.currentTileJson = currentTileJson;
        configureTileView(currentTileJson, currentThumbIndex);
    }

    private static final int DISABLED_MODE_TEXT_COLOR = 0xFF999999;

    /**
     * iconView may be null (the full-screen popup greys only the label) but textView may not.
     * Turning clickable off only holds while no listener is attached afterwards.
     */
    private void applyModeOptionDisabledState(View optionView, ImageView iconView, TextView textView, int greyIconResId) {
        if (iconView != null) {
            iconView.setImageResource(greyIconResId);
        }
        textView.setTextColor(DISABLED_MODE_TEXT_COLOR);
        optionView.setClickable(false);
    }

    /** 全屏模式弹窗引用，用于关闭浮动控件时联动关闭 */
    private android.widget.PopupWindow displayModePopupWindow;
    /** 全屏模式弹窗固定宽度（dp），自定义居中定位用 */
    private static final float MODE_POPUP_WIDTH_DP = 72.57f;
    /** 全屏模式弹窗距离模式按钮的间距（dp） */
    private static final int MODE_POPUP_ANCHOR_GAP_DP = 8;
    /** 全屏模式弹窗距离屏幕边缘的最小留白（dp） */
    private static final int POPUP_SCREEN_EDGE_MARGIN_DP = 16;

    /**
     * Does nothing when no popup was recorded or it has already closed, so it can be called from
     * both the hide callback and onDestroy.
     */
    private void dismissDisplayModePopup() {
        if (displayModePopupWindow != null && displayModePopupWindow.isShowing()) {
            displayModePopupWindow.dismiss();
        }
    }

    /**
     * 弹出全屏模式选择菜单（在模式按钮上方居中弹出）
     */
    private void showDisplayModePopup() {
        Log.d(TAG, "showDisplayModePopup: 进入, v3RespData=" + (v3RespData != null));
        LayoutInflater inflater = LayoutInflater.from(BeiTieDetailActivity.this);
        View popupView = inflater.inflate(R.layout.popup_fullscreen_mode, null);

        //自定义弹窗宽度（代替 WRAP_CONTENT），然后手动做居中对齐
        float density = getResources().getDisplayMetrics().density;
        int popupWidth = Math.round(MODE_POPUP_WIDTH_DP * density);

        android.widget.PopupWindow popupWindow = new android.widget.PopupWindow(
                popupView,
                popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        //取出各选项与标签文本
        View optionYuancai   = popupView.findViewById(R.id.optionYuancai);
        View optionShuangGou = popupView.findViewById(R.id.optionShuangGou);
        View optionHeiBai    = popupView.findViewById(R.id.optionHeiBai);
        TextView shuangGouLabel = popupView.findViewById(R.id.optionShuangGouLabel);
        TextView heiBaiLabel    = popupView.findViewById(R.id.optionHeiBaiLabel);

        //根据 v3RespData 中的瓦片配置控制各模式可用性，与工具栏弹窗保持一致
        boolean hasYuancai   = v3RespData != null
                && !MockDataHelper.isTileJsonEmpty(v3RespData.getYsTileJson());
        // Same availability rules as the toolbar popup; the short-circuit keeps getYsTileJson()
        // from running unless hasYuancai is true.
        boolean hasHeiBai    = hasYuancai && !android.text.TextUtils.isEmpty(v3RespData.getYsTileJson().getUrlTemplateBw());
        boolean hasShuangGou = hasYuancai && !android.text.TextUtils.isEmpty(v3RespData.getYsTileJson().getUrlTemplateHook());

        if (!hasYuancai) {
            optionYuancai.setVisibility(View.GONE);
        }
        if (!hasShuangGou) {
            // The null icon means only the label is greyed in this layout.
            applyModeOptionDisabledState(optionShuangGou, null, shuangGouLabel, R.mipmap.ic_shuanggou_grey);
        }
        if (!hasHeiBai) {
            applyModeOptionDisabledState(optionHeiBai, null, heiBaiLabel, R.mipmap.ic_heibai_grey);
        }

        //隐藏当前正在生效的模式，其它可用选项全部展示
        String currentLabel = getToolbarModeLabel().getText().toString();
        if (android.text.TextUtils.equals(currentLabel, "原彩")) {
            optionYuancai.setVisibility(View.GONE);
        } else if (android.text.TextUtils.equals(currentLabel, "双钩")) {
            optionShuangGou.setVisibility(View.GONE);
        } else if (android.text.TextUtils.equals(currentLabel, "黑白")) {
            optionHeiBai.setVisibility(View.GONE);
        }

        //效果: 1个＝无分隔线，2个＝1条分隔线，3个＝2条分隔线
        updateDividersVisibility((ViewGroup) popupView);
        Log.d(TAG, "showDisplayModePopup: hasYuancai=" + hasYuancai
                + ", hasShuangGou=" + hasShuangGou
                + ", hasHeiBai=" + hasHeiBai
                + ", currentLabel=" + getToolbarModeLabel().getText().toString());

        //只有一个或零个选项时不弹窗
        int visibleCount = 0;
        if (optionYuancai.getVisibility()   == View.VISIBLE) visibleCount++;
        if (optionShuangGou.getVisibility() == View.VISIBLE) visibleCount++;
        if (optionHeiBai.getVisibility()    == View.VISIBLE) visibleCount++;
        // Greyed options count here too, the same as in the toolbar popup.
        if (visibleCount <= 1) {
            Log.w(TAG, "showDisplayModePopup: 可见选项不足两项，不弹出菜单, visibleOptionCount=" + visibleCount);
            return;
        }

        //记录引用以便关闭浮动控件时联动关闭弹窗
        displayModePopupWindow = popupWindow;

        //点击选项后的联动逻辑：走与底部工具栏弹窗一致的 switchTileMode 流程，
        //同步全屏标签与工具栏标签
        optionYuancai.setOnClickListener(v -> {
            // A null override selects the base 原彩 config.
            onFullscreenModeSelected(R.mipmap.ic_yuancai, "原彩", null, popupWindow);
        });
        if (hasShuangGou) {
            optionShuangGou.setOnClickListener(v -> {
                String hookUrl = v3RespData != null && v3RespData.getYsTileJson() != null
                        ? v3RespData.getYsTileJson().getUrlTemplateHook() : null;
                onFullscreenModeSelected(R.mipmap.ic_shuanggou, "双钩", hookUrl, popupWindow);
            });
        }
        if (hasHeiBai) {
            optionHeiBai.setOnClickListener(v -> {
                String bwUrl = v3RespData != null && v3RespData.getYsTileJson() != null
                        ? v3RespData.getYsTileJson().getUrlTemplateBw() : null;
                onFullscreenModeSelected(R.mipmap.ic_heibai, "黑白", bwUrl, popupWindow);
            });
        }

        //测量内容实际所需高度，用于向上定位
        popupView.measure(
                View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupView.getMeasuredHeight();

        //定位：居中对齐模式按钮，底部距按钮顶部 8dp 往上延伸
        android.view.View anchor = binding.panoramaTileView.getDisplayModeButton();
        // The controls can hide between the tap and this posted run; in that case the menu is not
        // shown.
        anchor.post(() -> {
            //浮动控件已隐藏则不弹出菜单
            if (!binding.panoramaTileView.isControlsVisible()) return;

            //取模式按钮屏幕坐标作为对齐锚点
            int[] anchorLocation = new int[2];
            anchor.getLocationOnScreen(anchorLocation);
            int gap = Math.round(MODE_POPUP_ANCHOR_GAP_DP * density);

            //居中对齐按钮：按钮左端 + 按钮宽一半 - 弹窗宽一半；底部位于按钮顶部上方 gap 处
            int xOff = anchorLocation[0] + anchor.getWidth() / 2 - popupWidth / 2;
            int yOff = anchorLocation[1] - gap - popupHeight;

            //相对屏幕左上角定位
            popupWindow.showAtLocation(
                    binding.getRoot(),
                    android.view.Gravity.TOP | android.view.Gravity.START,
                    xOff, yOff);

            //输出弹窗实测尺寸与实际可见序列
            popupView.post(() -> {
                if (!popupWindow.isShowing()) return;
                Log.d(TAG, "弹窗实测: 预测量高=" + popupHeight
                        + ", 实际宽=" + popupView.getWidth()
                        + ", 实际高=" + popupView.getHeight()
                        + ", 定位(left,top)=(" + xOff + "," + yOff + ")");
                Log.d(TAG, "可见序列: " + buildVisibleSequence((ViewGroup) popupView));
            });
        });
    }

    /** 调试辅助：按顺序列出当前可见的选项与分隔线，例如 "原彩 ─── 双钩" */
    private String buildVisibleSequence(ViewGroup container) {
        StringBuilder sb = new StringBuilder();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            String name = getModeOptionName(child);
            if (sb.length() > 0) {
                sb.append(name == null ? " ─── " : "  ");
            }
            if (name != null) sb.append(name);
        }
        return sb.toString();
    }

    /** 根据视图资源 id 返回选项名称，非选项子元素返回 null */
    private String getModeOptionName(View child) {
        int id = child.getId();
        if (id == R.id.optionYuancai) return "原彩";
        if (id == R.id.optionShuangGou) return "双钩";
        if (id == R.id.optionHeiBai) return "黑白";
        return null;
    }

    /**
     * 根据选项可见性规则更新分隔线显示状态
     * 左侧有可见选项、右侧在下一条分隔线之前有可见选项，分隔线才显示；避免孤立分隔线出现双线或独线
     */
    private void updateDividersVisibility(ViewGroup container) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (!isModeDivider(child)) continue;
            boolean hasLeftVisible = false;
            // The left scan does not stop at dividers, so any visible option earlier in the row
            // counts.
            for (int j = i - 1; j >= 0; j--) {
                View neighbor = container.getChildAt(j);
                if (isModeOption(neighbor) && neighbor.getVisibility() == View.VISIBLE) {
                    hasLeftVisible = true;
                    break;
                }
            }
            boolean hasRightVisible = false;
            for (int j = i + 1; j < childCount; j++) {
                View neighbor = container.getChildAt(j);
                // The right scan stops at the next divider, so each pair of visible neighbours
                // keeps just one divider.
                if (isModeDivider(neighbor)) break;
                if (isModeOption(neighbor) && neighbor.getVisibility() == View.VISIBLE) {
                    hasRightVisible = true;
                    break;
                }
            }
            child.setVisibility(hasLeftVisible && hasRightVisible ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isModeOption(View view) {
        int id = view.getId();
        return id == R.id.optionYuancai || id == R.id.optionShuangGou || id == R.id.optionHeiBai;
    }

    private boolean isModeDivider(View view) {
        int id = view.getId();
        return id == R.id.dividerYuancaiShuangGou || id == R.id.dividerShuangGouHeiBai;
    }

    /**
     * 全屏模式选项被选中后的统一逻辑，与底部工具栏弹窗的选择逻辑保持一致
     */
    private void onFullscreenModeSelected(int modeImageResId, String modeName, String urlTemplateOverride,
                                          android.widget.PopupWindow popupWindow) {
        TileJsonInfo modeTileJson = buildTileJsonWithUrl(
                v3RespData != null ? v3RespData.getYsTileJson() : null,
                urlTemplateOverride);
        ViewGroup modeContainer = binding.includeToolbar.beitietranslationItem;
        // Same child order as the toolbar popup: icon at index 0, label at index 1.
        ImageView modeImage = (ImageView) modeContainer.getChildAt(0);
        TextView modeText = (TextView) modeContainer.getChildAt(1);
        //复用 switchTileMode，它内部会同步调用 setDisplayModeLabel 刷新全屏按钮标签
        switchTileMode(binding.includeToolbar.beitietranslationItem, modeImage, modeText,
                modeImageResId, modeName, modeTileJson);
        popupWindow.dismiss();
        displayModePopupWindow = null;
    }

    /** 底部工具栏中模式按钮的标签，用于读取当前模式 */
    private TextView getToolbarModeLabel() {
        //beitietranslationItem 是一个容器，第 2 个子元素是模式标签 TextView
        return (TextView) binding.includeToolbar.beitietranslationItem.getChildAt(1);
    }

    /**
     * 使用原彩数据构建包含指定模式 URL 模板的瓦片配置
     */
    private TileJsonInfo buildTileJsonWithUrl(TileJsonInfo baseTileJson, String urlTemplate) {
        if (baseTileJson == null) {
            Log.w(TAG, "buildTileJsonWithUrl: 原彩瓦片数据为空");
            return null;
        }
        if (TextUtils.isEmpty(urlTemplate)) {
            Log.i(TAG, "buildTileJsonWithUrl: 使用原彩默认urlTemplate");
            return baseTileJson;
        }
        TileJsonInfo tileJsonInfo = new TileJsonInfo();
        tileJsonInfo.setImgId(baseTileJson.getImgId());
        tileJsonInfo.setOrigWidth(baseTileJson.getOrigWidth());
        tileJsonInfo.setOrigHeight(baseTileJson.getOrigHeight());
        tileJsonInfo.setMaxZ(baseTileJson.getMaxZ());
        tileJsonInfo.setMinZ(baseTileJson.getMinZ());
        tileJsonInfo.setTileSize(baseTileJson.getTileSize());
        tileJsonInfo.setShowThumbnails(baseTileJson.isShowThumbnails());
        tileJsonInfo.setScaleBase(baseTileJson.getScaleBase());
        //接口层的 default_z/default_index 原样透传，处理交给 configureTileView
        tileJsonInfo.setDefaultZ(baseTileJson.getDefaultZ());
        tileJsonInfo.setDefaultIndex(baseTileJson.getDefaultIndex());
        tileJsonInfo.setLayers(baseTileJson.getLayers());
        tileJsonInfo.setThumbnails(baseTileJson.getThumbnails());
        tileJsonInfo.setUrlTemplate(urlTemplate);
        Log.i(TAG, "buildTileJsonWithUrl: 构建成功，urlTemplate=" + urlTemplate);
        return tileJsonInfo;
    }

    private void reqData() {
        // With no stored token the default value is sent as the token.
        String token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", EMPTY_PARAM_VALUE);
        // Only onSuccess is overridden here; a null data payload shows a toast and leaves
        // v3RespData null, so the null-guarded handlers keep refusing.
        CoreRequest.getBeiTieDetialV3(versionId, token, new ObserverListener<Response<BeiTieV3Info>>() {
            @Override
            public void onSuccess(Response<com.midato.zhenguan.entry.BeiTieV3Info> response) {
                v3RespData = response.getData();
                if (v3RespData == null) {
                    CenteredToast.show(getBaseContext(), "没有任何数据");
                    return;
                }
                //Mock 开关打开时用 Mock 数据覆盖接口返回值
                MockDataHelper.applyMockIfNeeded(v3RespData);
                loadingBeitieData();
            }
        });
    }

    private void loadingBeitieData() {
        // An empty ysTileJson stops here, before the title, catalogue or favourite state are
        // touched; currentTileJson keeps its earlier value.
        if (MockDataHelper.isTileJsonEmpty(v3RespData.getYsTileJson())) {
            CenteredToast.show(getBaseContext(), "ysTileJson数据为空");
            return;
        }
        binding.titleBar.titleText.setText(v3RespData.getVersionName());
        //显示作者信息
        binding.titleBar.titleTextAuthor.setText(v3RespData.getAuthorName());
        //有目录时显示，目录为空时隐藏
        boolean hasCatalogue = v3RespData.getTCalligraphyCatalogueList() != null
                && !v3RespData.getTCalligraphyCatalogueList().isEmpty();
        binding.titleBar.titleTextZhangjie.setVisibility(hasCatalogue ? View.VISIBLE : View.GONE);
        menuList.clear();
        if (v3RespData.getTCalligraphyCatalogueList() != null) {
            List<TCalligraphyCatalogueList> catalogueList = v3RespData.getTCalligraphyCatalogueList();
            // Walks the catalogue from last to first. Example: entries A (page 1), B (page 5), C
            // (page 9) give the menu order C, B, A.
            for (int i = catalogueList.size() - 1; i >= 0; i--) {
                TCalligraphyCatalogueList catalogue = catalogueList.get(i);
                PopMenuModel menuModel = new PopMenuModel();
                menuModel.setMenuTitle(catalogue.getCatalogueName());
                menuModel.setSubTitle(catalogue.getAuthorName());
                //目录项记录对应的真实页码（图序号而非数组下标），缩略图导航对齐用
                menuModel.setPosition(catalogue.getImgNum());
                menuList.add(menuModel);
            }
        }
        popupMenu.setContent(menuList);
        currentTileJson = v3RespData.getYsTileJson();
        //重新加载时不保持缩放状态，防止上一版本的 scale 被带到新版本
        binding.panoramaTileView.setPreserveScaleOnConfig(false);
        // Runs before configureTileView so the bookmark icon is correct even if tile configuration
        // then fails.
        refreshFavoriteState();
        if (currentTileJson != null) {
            configureTileView(currentTileJson);
        } else {
            CenteredToast.show(getBaseContext(), "没有瓦片数据");
        }
    }

    /**
     * 根据本接口返回的收藏字段刷新收藏状态
     */
    private void refreshFavoriteState() {
        // The favourite state comes only from this response field; the intent coordinate affects
        // only where the view opens.
        FavoriteImgJson favoriteImgJson = v3RespData.getFavoriteImgJson();
        versionFavorite = isFavoriteImgJsonValid(favoriteImgJson);
        Log.i(TAG, "refreshFavoriteState: versionId=" + versionId
                + " favoriteImgJson=" + favoriteImgJson
                + " versionFavorite=" + versionFavorite);
        updateFavoriteIcon();
    }

    /** 判断收藏返回的视图坐标 JSON 是否有效，页码与层级都无效时返回 false 对应无收藏 */
    private boolean isFavoriteImgJsonValid(FavoriteImgJson favoriteImgJson) {
        if (favoriteImgJson == null) {
            return false;
        }
        return favoriteImgJson.getFavoriteIndex() > 0
                || favoriteImgJson.getFavoriteZ() > 0;
    }

    /** 根据收藏状态更新书签图标与标签样式，未收藏时图标使用未选中资源 */
    private void updateFavoriteIcon() {
        // Called after the response loads and after each successful add or cancel, so the icon
        // follows versionFavorite.
        binding.titleBar.beitiefavoriteIcon.setImageResource(
                versionFavorite ? R.mipmap.ic_shuqian_enable : R.mipmap.ic_beitie_shuqian);
        binding.titleBar.beitiefavoriteLabel.setTextColor(
                ContextCompat.getColor(getBaseContext(),
                        versionFavorite ? R.color.C13232 : R.color.C999999));
    }

    /**
     * 书签点击入口：
     * 已收藏则取消收藏，未收藏则直接收藏
     */
    private void toggleFavorite() {
        //Mock 异常时 v3RespData 可能为 null，添加收藏/取消收藏会读取 v3RespData 的多个字段导致 NPE
        if (v3RespData == null) {
            Log.e(TAG, "toggleFavorite: v3RespData为null，拒绝收藏操作");
            return;
        }
        String token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", EMPTY_PARAM_VALUE);
        if (TextUtils.isEmpty(token)) {
            CenteredToast.show(getBaseContext(), "请您登录后再进行收藏");
            return;
        }
        if (versionFavorite) {
            cancelFavorite(token);
        } else {
            addFavorite(token);
        }
    }

    /**
     * 解析跳转参数中的收藏的坐标信息，缺失或格式异常时返回 null 走默认策略
     * 标准 JSON 解析优先，解析失败再走字段容错兜底
     */
    private FavoriteImgJson parseFavoriteImgJson(String imageIdExtra) {
        if (TextUtils.isEmpty(imageIdExtra) || !imageIdExtra.contains(FAVORITE_INDEX_JSON_KEY)) {
            return null;
        }
        try {
            FavoriteImgJson parsed = new Gson().fromJson(imageIdExtra, FavoriteImgJson.class);
            if (parsed != null && parsed.getFavoriteZ() > 0) {
                return parsed;
            }
            Log.w(TAG, "parseFavoriteImgJson: 标准JSON解析结果异常 imageid=" + imageIdExtra);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "parseFavoriteImgJson: 标准JSON解析失败 imageid=" + imageIdExtra, e);
        }
        FavoriteImgJson fallback = parseFavoriteImgJsonLenient(imageIdExtra);
        Log.w(TAG, "parseFavoriteImgJson: 走兜底解析 imageid=" + imageIdExtra + " -> " + fallback);
        return fallback;
    }

    /** 兜底解析：容错提取 favorite_index 与 favorite_z，格式异常时返回 null */
    private FavoriteImgJson parseFavoriteImgJsonLenient(String imageIdExtra) {
        int favoriteIndex = extractIntField(imageIdExtra, FAVORITE_INDEX_JSON_KEY);
        int favoriteZ = extractIntField(imageIdExtra, FAVORITE_Z_JSON_KEY);
        if (favoriteIndex < 0 || favoriteZ <= 0) {
            return null;
        }
        FavoriteImgJson favoriteImgJson = new FavoriteImgJson();
        favoriteImgJson.setFavoriteIndex(favoriteIndex);
        favoriteImgJson.setFavoriteZ(favoriteZ);
        return favoriteImgJson;
    }

    private int extractIntField(String text, String fieldName) {
        // Matches the key, an optional quote, optional spaces, ':' or '=', and a signed integer.
        // Example: {"favorite_index": 12, "favorite_z":4} gives 12 and 4; favorite_index=12 also
        // matches. Only the first match is used.
        Pattern pattern = Pattern.compile(fieldName + "\\s*[\"']?\\s*[:=]\\s*(-?\\d+)");
        Matcher matcher = pattern.matcher(text);
        if (!matcher.find()) {
            return -1;
        }
        try {
            // The pattern allows any number of digits, so a value beyond int range throws here and
            // is mapped to -1, the same as a missing field.
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException e) {
            Log.e(TAG, "extractIntField: 数值越界 key=" + fieldName + " text=" + text);
            return -1;
        }
    }

    /** 根据当前控件的真实页码与缩放层级构建收藏坐标 JSON */
    private FavoriteImgJson buildFavoriteImgJson() {
        FavoriteImgJson favoriteImgJson = new FavoriteImgJson();
        favoriteImgJson.setFavoriteIndex(getCurrentPageIndex());
        favoriteImgJson.setFavoriteZ(binding.panoramaTileView.getRealZoomLevel());
        Log.i(TAG, "buildFavoriteImgJson: favoriteImgJson=" + favoriteImgJson);
        return favoriteImgJson;
    }

    /** 将当前控件选中的缩略图数组下标转换为真实页码，未命中时回退数组下标 */
    private int getCurrentPageIndex() {
        int position = binding.panoramaTileView.getSelectedThumbIndex();
        List<TileThumbnailInfo> thumbs = currentTileJson == null ? null : currentTileJson.getThumbnails();
        if (thumbs == null || position < 0 || position >= thumbs.size()) {
            return position;
        }
        return thumbs.get(position).getIndex();
    }

    /** 取当前页码对应缩略图的资源地址，供收藏记录作为封面使用 */
    private String getCurrentThumbUrl() {
        List<TileThumbnailInfo> thumbs = currentTileJson == null ? null : currentTileJson.getThumbnails();
        if (thumbs == null || thumbs.isEmpty()) {
            return EMPTY_PARAM_VALUE;
        }
        int position = binding.panoramaTileView.getSelectedThumbIndex();
        if (position < 0 || position >= thumbs.size()) {
            return EMPTY_PARAM_VALUE;
        }
        String imgUrl = thumbs.get(position).getUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            return EMPTY_PARAM_VALUE;
        }
        //相对路径兜底：拼接服务器地址
        if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
            imgUrl = "http://203.0.113.10:6607" + imgUrl;
        }
        Log.i(TAG, "getCurrentThumbUrl: 页码=" + getCurrentPageIndex() + " imgUrl=" + imgUrl);
        return imgUrl;
    }

    /**
     * The page, zoom and thumbnail are read when the request is built, so the bookmark records the
     * view as it is at the tap.
     */
    private void addFavorite(String token) {
        CoreRequest.settingFavoriteV3(token,
                v3RespData.getProdId(),
                "0",
                versionId,
                EMPTY_PARAM_VALUE,
                v3RespData.getVersionName(),
                v3RespData.getAuthorName(),
                getCurrentThumbUrl(),
                buildFavoriteImgJson(),
                new OnObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonResult) {
                        versionFavorite = true;
                        updateFavoriteIcon();
                        CenteredToast.show(getBaseContext(), "已加入我的书签");
                    }

                    @Override
                    public void onFault(String msg) {
                        Log.e(TAG, "addFavorite失败: " + msg);
                    }
                });
    }

    /**
     * Sends the favourite id from the loaded version response together with the current
     * coordinate.
     */
    private void cancelFavorite(String token) {
        CoreRequest.cancelFavoriteV3(token, "0",
                v3RespData.getProdId(),
                versionId,
                EMPTY_PARAM_VALUE,
                v3RespData.getFavoriteId(),
                buildFavoriteImgJson(),
                new OnObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonResult) {
                        versionFavorite = false;
                        updateFavoriteIcon();
                        CenteredToast.show(getBaseContext(), "已移除我的书签");
                    }

                    @Override
                    public void onFault(String msg) {
                        Log.e(TAG, "cancelFavorite失败: " + msg);
                    }
                });
    }

    /** 跳转参数中的收藏坐标有效时返回它，用于恢复视图，否则返回 null */
    private FavoriteImgJson getRestoreImgJson() {
        return isFavoriteImgJsonValid(targetFavoriteImgJson) ? targetFavoriteImgJson : null;

    }

    /**
     * -1 means no page to keep, so the initial page comes from the bookmark or default_index.
     */
    private void configureTileView(TileJsonInfo tileJson) {
        //-1 表示不指定需要恢复的缩略图索引
        configureTileView(tileJson, -1);
    }

    /**
     * 配置瓦片视图数据。
     *
     * @param tileJson           瓦片请求地址信息
     * @param preserveThumbIndex 需要恢复的缩略图索引，-1 表示未指定
     */
    private void configureTileView(TileJsonInfo tileJson, int preserveThumbIndex) {
        int minZ = getPyramidMinZ(tileJson);
        binding.panoramaTileView.setConfig(
                tileJson.getImgId(),
                tileJson.getOrigWidth(),
                tileJson.getOrigHeight(),
                minZ,
                tileJson.getMaxZ(),
                buildLayerWidths(tileJson, minZ),
                buildLayerHeights(tileJson, minZ),
                tileJson.getUrlTemplate()
        );
        binding.panoramaTileView.setScaleBase(tileJson.getScaleBase());

        //有收藏坐标时按收藏层级恢复，否则用接口 default_z 作为初始层级
        FavoriteImgJson targetImgJson = getRestoreImgJson();
        // The bookmark zoom wins over default_z on every call, mode switches included; it is
        // passed to setDefaultZoomLevel without checking it against the min and max levels.
        int requestZ = (targetImgJson != null) ? targetImgJson.getFavoriteZ() : tileJson.getDefaultZ();
        Log.i(TAG, "configureTileView: 恢复坐标=" + targetImgJson
                + " 使用层级=" + requestZ
                + " 接口default_z=" + tileJson.getDefaultZ()
                + " 最小层级=" + minZ + " 最大层级=" + tileJson.getMaxZ());
        binding.panoramaTileView.setDefaultZoomLevel(requestZ);

        //设置最大缩放的过采样倍数
        binding.panoramaTileView.setMaxScaleOversampleFactor(MAX_SCALE_OVERSAMPLE_FACTOR);

        if (tileJson.getThumbnails() != null && !tileJson.getThumbnails().isEmpty()) {
            List<TileThumbnailInfo> thumbs = tileJson.getThumbnails();
            thumbnailCount = thumbs.size();
            //从每个缩略图的jump_x中提取跳转数据
            int[][] jumpData = buildJumpXFromApi(thumbs, tileJson.getMaxZ() - minZ + 1, minZ);
            binding.panoramaTileView.setThumbnailData(thumbnailCount, jumpData);

            //有收藏坐标时按 favorite_index 定位缩略图，找不到再走默认策略
            //观帖传入的页码（从 0 起）按真实页码查找缩略图，未命中为 -1
            int pagePosition = TextUtils.isEmpty(pageNumber) ? -1 :
                    findThumbPositionByPageNumber(thumbs, Integer.parseInt(pageNumber) + 1);
            int initialThumbIndex = preserveThumbIndex != -1 ?
                    Math.max(0, Math.min(preserveThumbIndex, thumbs.size() - 1)) :
                    targetImgJson == null && pagePosition >= 0 ? pagePosition :
                    findInitialThumbPosition(thumbs,
                            targetImgJson != null ? targetImgJson.getFavoriteIndex() : tileJson.getDefaultIndex());
            //延迟到控件布局后执行
            binding.panoramaTileView.post(() -> {
                // A mode switch keeps the viewport through setSelectedThumbIndexWithoutJump, while
                // a fresh load jumps to the chosen page with selectThumbnail.
                if (preserveThumbIndex != -1) {
                    binding.panoramaTileView.setSelectedThumbIndexWithoutJump(initialThumbIndex);
                } else {
                    binding.panoramaTileView.selectThumbnail(initialThumbIndex);
                }
                updatePageText(initialThumbIndex);
            });
        } else {
            // With no thumbnails the view gets a count of 0 and no jump data before item 0 is
            // selected.
            thumbnailCount = 0;
            binding.panoramaTileView.setThumbnailData(0, null);
            //没有缩略图时选中第 0 项
            binding.panoramaTileView.selectThumbnail(0);
            if (thumbnailCount > 0) {
                updatePageText(0);
            }
        }


    }

    /**
     * 按接口 default_index 找到默认打开的缩略图位置
     * 回退策略：default_index 缺失或找不到对应 index 时退化到列表末尾的页
     * 注意：接口返回的缩略图 index 是真实页码，不是数组下标
     *
     * @param thumbs       缩略图列表
     * @param defaultIndex 接口字段默认打开的页对应的真实页码
     * @return 该 index 对应的缩略图数组下标，找不到时返回列表末尾
     */
    private int findInitialThumbPosition(List<TileThumbnailInfo> thumbs, int defaultIndex) {
        // A defaultIndex of -1 or below skips the search. Example: page numbers [1,2,3] with 2
        // return 1; with 7, or with no default, the last index 2 is returned. Callers pass a
        // non-empty list.
        if (defaultIndex > -1) {
            for (int i = 0; i < thumbs.size(); i++) {
                if (thumbs.get(i).getIndex() == defaultIndex) {
                    return i;
                }
            }
            Log.w(TAG, "findInitialThumbPosition: default_index=" + defaultIndex
                    + " 未命中任何缩略图，回退真实 index 最小的页");
        }
        return thumbs.size() - 1;
    }

    /**
     * 按页码查找缩略图在列表中的数组下标。
     * 目录索引里的 imgNum 是对应缩略图的真实 index（页码），
     * 必须通过遍历匹配 index，不能直接用 pageNumber - 1 做下标计算。
     *
     * @return 命中的缩略图数组下标，未命中返回 -1
     */
    private int findThumbPositionByPageNumber(List<TileThumbnailInfo> thumbs, int pageNumber) {
        // Example: page numbers [2,3,5] and page 5 return index 2; subtracting 1 from the page
        // would give 4, which is outside the list.
        if (thumbs == null || thumbs.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < thumbs.size(); i++) {
            if (thumbs.get(i).getIndex() == pageNumber) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 取金字塔最低层级（即层级数组下标 0 对应的真实 z 值）。
     * 优先用 layers 中所有 z 值的最小值；layers 缺失时才退化到接口 min_z。
     */
    private int getPyramidMinZ(TileJsonInfo tileJson) {
        // Example: layer z values [10,8,9] with min_z 7 give 8; the API's min_z is used only when
        // there are no layers.
        List<TileLayerInfo> layers = tileJson.getLayers();
        if (layers == null || layers.isEmpty()) {
            return tileJson.getMinZ();
        }
        int realMinZ = layers.get(0).getZ();
        for (TileLayerInfo item : layers) {
            if (item.getZ() < realMinZ) {
                realMinZ = item.getZ();
            }
        }
        Log.i(TAG, "getPyramidMinZ: layers 最低层级=" + realMinZ + "，接口 min_z=" + tileJson.getMinZ() + "，max_z=" + tileJson.getMaxZ());
        return realMinZ;
    }

    /**
     * 按 [minZ, maxZ] 构建逐层宽度数组，下标 0 对应 minZ。
     * layers 里没有某一层时返回 null，统一走 2 倍金字塔兜底。
     */
    private int[] buildLayerWidths(TileJsonInfo tileJson, int minZ) {
        return buildLayerSizes(tileJson, minZ, true);
    }

    private int[] buildLayerHeights(TileJsonInfo tileJson, int minZ) {
        return buildLayerSizes(tileJson, minZ, false);
    }

    /** 构建逐层尺寸数组，width 为 true 取宽度，否则取高度；任一层缺失则返回 null 触发金字塔兜底 */
    private int[] buildLayerSizes(TileJsonInfo tileJson, int minZ, boolean isWidth) {
        // Both size arrays return null together when layers are missing, so the view takes the 2×
        // pyramid path for width and height alike.
        List<TileLayerInfo> layers = tileJson.getLayers();
        if (layers == null || layers.isEmpty()) {
            Log.w(TAG, "buildLayerSizes: layers 为空，回退 2 倍金字塔");
            return null;
        }
        // One slot per level from minZ to maxZ. Example: min 8, max 10 gives three slots; layers
        // outside that range are skipped, and a repeated z keeps the last entry's value.
        int size = tileJson.getMaxZ() - minZ + 1;
        int[] sizes = new int[size];
        boolean[] filled = new boolean[size];
        for (TileLayerInfo item : layers) {
            int offset = item.getZ() - minZ;
            if (offset < 0 || offset >= size) {
                continue;
            }
            sizes[offset] = isWidth ? item.getWidth() : item.getHeight();
            filled[offset] = true;
        }
        // Any gap in the range returns null instead of a partly zero array. Example: z 8 and 10
        // present but 9 missing returns null.
        for (int i = 0; i < size; i++) {
            if (!filled[i]) {
                Log.w(TAG, "buildLayerSizes: 第 " + (minZ + i) + " 层缺少 layers 数据，回退 2 倍金字塔");
                return null;
            }
        }
        return sizes;

    }

    /**
     * 从API返回的缩略图信息中提取跳转数据
     * 层级映射公式：i = z - minZ，超出范围的层级忽略，未填充的层级保持 0
     *
     * @param thumbnails 缩略图信息列表
     * @param totalZoom  缩放层级总数量
     * @param minZ       金字塔最低层级，用于 z 到数组下标的映射偏移
     * @return int[][] 跳转数据数组 [缩略图索引][缩放层级]
     */
    private int[][] buildJumpXFromApi(List<TileThumbnailInfo> thumbnails, int totalZoom, int minZ) {
        int thumbnailCount = thumbnails.size();
        int[][] jumpData = new int[thumbnailCount][totalZoom];

        //从API数据填充
        for (int i = 0; i < thumbnailCount; i++) {
            TileThumbnailInfo thumbnail = thumbnails.get(i);
            List<TileJump2xInfo> jump2xList = thumbnail.getJump2x();
            if (jump2xList != null) {
                for (TileJump2xInfo jump2x : jump2xList) {
                    //z 减去金字塔最低 z 得到层级数组下标
                    int level = jump2x.getZ() - minZ;
                    if (level >= 0 && level < totalZoom) {
                        jumpData[i][level] = jump2x.getX();
                    }
                }
            }
        }

        return jumpData;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_text_zhangjie) {
            if (popupMenu.isPopMenu()) {
                popupMenu.showPopMenu(false);
            } else {
                popupMenu.showPopMenu(true);
            }
        } else if (id == R.id.title_text_quanping) {
            toggleFullScreen();
        } else if (id == R.id.beitiefavoriteItem) {
            toggleFavorite();
        }
    }

    /** 判断触摸位置是否在视图范围内 */
    private boolean isTouchInsideView(View view, MotionEvent ev) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int x = (int) ev.getRawX(), y = (int) ev.getRawY();
        return x >= loc[0] && x <= loc[0] + view.getWidth()
                && y >= loc[1] && y <= loc[1] + view.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs on each ACTION_DOWN while the catalogue menu is open. A touch on the catalogue
        // title is left alone so its own click can close the menu; otherwise this would close it
        // and the click would reopen it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && popupMenu != null && popupMenu.isPopMenu()) {
            boolean onCatalogueTitle = isTouchInsideView(binding.titleBar.titleTextZhangjie, event);
            boolean outside = popupMenu.isTouchOutside(event.getRawX(), event.getRawY());
            if (outside && !onCatalogueTitle) {
                popupMenu.showPopMenu(false);
            }
        }
        // The event is always passed on, so the touch that closes the menu still reaches the view
        // underneath.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged: orientation=" + newConfig.orientation);
        binding.panoramaTileView.updateFloatingControlsLayout(
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * 切换全屏/普通模式。
     * 全屏时隐藏标题栏和底部栏；退出时恢复原状。
     */
    private void toggleFullScreen() {
        if (isFullScreenMode) {
            ZgyUtils.setScreenOrientation(this, false);
            binding.bottomitems.setVisibility(View.VISIBLE);
            binding.titleBar.getRoot().setVisibility(View.VISIBLE);
            binding.panoramaTileView.setFloatingControlsEnabled(false);
            ZgyUtils.showSystemUI(this);
            binding.getRoot().setFitsSystemWindows(true);
            // Posted so the insets are applied again after fitsSystemWindows is turned back on;
            // otherwise the restored layout could keep the edge-to-edge padding.
            binding.getRoot().post(binding.getRoot()::requestApplyInsets);
            RelativeLayout.LayoutParams tileParams = (RelativeLayout.LayoutParams) binding.tileContainer.getLayoutParams();
            tileParams.setMargins(0, 0, 0, 0);
            //恢复：取消 alignParentTop，交由标题栏下方对齐
            tileParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            tileParams.addRule(RelativeLayout.BELOW, R.id.titleBar);
            binding.tileContainer.setLayoutParams(tileParams);
        } else {
            binding.bottomitems.setVisibility(View.GONE);
            binding.titleBar.getRoot().setVisibility(View.GONE);
            binding.panoramaTileView.setFloatingControlsEnabled(true);
            //全屏时不再为系统窗口留出边距，让图片延伸到屏幕边缘
            binding.getRoot().setFitsSystemWindows(false);
            // Padding left by earlier inset handling is cleared because turning fitsSystemWindows
            // off does not reset it.
            binding.getRoot().setPadding(0, 0, 0, 0);
            ZgyUtils.hideSystemUI(this);
            //清除上下外边距，让图片内容撑满所有可用空间
            RelativeLayout.LayoutParams tileParams = (RelativeLayout.LayoutParams) binding.tileContainer.getLayoutParams();
            tileParams.setMargins(0, 0, 0, 0);
            //取消 BELOW 标题栏约束，改为从屏幕顶部 alignParentTop 对齐，覆盖标题栏区域
            tileParams.removeRule(RelativeLayout.BELOW);
            tileParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            binding.tileContainer.setLayoutParams(tileParams);
        }
        isFullScreenMode = !isFullScreenMode;
    }
}
