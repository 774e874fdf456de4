/*
 * Shows one version of a multi-image work, loaded by version id, as a swipeable full-screen pager
 * with a horizontal thumbnail strip. reqData fetches the images, reverses their order, and feeds
 * the same list to both the pager adapter and the thumbnail adapter, so both share the same
 * indexes. The pager and the strip keep each other in step through the shared selection index in
 * CommonData. A bottom toolbar toggles a single version-wide favourite marker, downloads the
 * current page's source image, shows an HTML introduction in a WebView, and resets the zoom.
 * showLoading is driven by the image loaders' callbacks.
 */
package com.midato.zhenguan.commondetial;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoModifyView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.GlideImageViewFactory;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.burying.UmEventUtils;
import com.midato.zhenguan.commondetial.listener.PopMenuListener;
import com.midato.zhenguan.commondetial.model.PopMenuModel;
import com.midato.zhenguan.commondetial.view.PopView;
import com.midato.zhenguan.databinding.CommonDetialHuihuaBinding;
import com.midato.zhenguan.entry.HuihuaImg;
import com.midato.zhenguan.entry.HuihuaInfo;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.util.HtmlUtil;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.SharedPreferencesUtil;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.ToastUtil;
import com.midato.zhenguan.util.downloadimg.ImageDownloader;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NewHuihuaDetialActivity  extends BaseActivity implements View.OnClickListener{
    private static final Log log = LogFactory.getLog(NewHuihuaDetialActivity.class);

    private RecyclerView recyclerView;
    private HuihuaImageAdapter imageAdapter;
    private ViewPager viewPager;
    private TextView title;
    private TextView subTitle;
    /**
     * Holds the images in reverse server order. Pager pages, thumbnail rows and popup positions
     * all index into this one list.
     */
    private ArrayList<HuihuaImg> huihuaImgArrayList = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private String versionId;
    /**
     * Holds only the marker string "huihua" or nothing, so it works as a yes/no flag for the whole
     * version rather than per image.
     */
    private ArrayList<String> favoriteImgIds = new ArrayList<>();
    /**
     * Null until the first successful response. The toolbar handlers and the favourite calls read
     * from it.
     */
    private HuihuaInfo responData;
    private View showpopmenu;
    private PopView popupMenu;
    private LinearLayout popmenuly;
    private View huihuaFullpicItem;
    private View huihuadownloadItem;
    private View huihuatranslationCloseBtn;
    private View huihuafavoriteItem;
    private View huihuaInfoItem;
    private ImageView favoriteImageView;
    private WebView huihuatranslationContent;
    private View huihuatranslationDetialView;
    /**
     * Created in initView and needed by showLoading, so showLoading must not run before initView.
     */
    private ZCHandler handler;
    private ToastUtil toastUtil;

    private CommonDetialHuihuaBinding binding;

    @Override
    protected View getRootView() {
        // The binding is kept so the request callbacks can hide binding.toolbar when there is
        // nothing to show.
        this.binding = CommonDetialHuihuaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    protected void init() {
        // The order below matters. The views and the handler must exist before reqData, because
        // its callbacks use recyclerView, viewPager, favoriteImageView and, through showLoading,
        // the handler.
        CoreModule.commonContext = getApplicationContext();
        CommonData.selectMenuItem = 0;
        versionId = getIntent().getStringExtra("versionId");
        toastUtil = new ToastUtil(getBaseContext());
        settingPicasso();
		
        initView();
        getIntent().getStringExtra("type");
        initHuihuaToolBar();
        reqData();
        //友盟统计采集huihua数据
        UmEventUtils.trigZgyEvent("Zgy_Event_Huihua_Version",versionId);
    }
    /**
     * Wires the pager, the thumbnail strip and the popup menu so that any of them can change the
     * shared selection index.
     */
    private void initView() {
        handler = new ZCHandler(this);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        showpopmenu = findViewById(R.id.showpopmenu);
        showpopmenu.setOnClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
            //当viewpager发生选择变化时，改变底部列表的位置
            @Override
            public void onPageSelected(int position) {
                android.util.Log.d("zxttag","!!!onPageSelected: "+position);
                // The page index is copied into the shared CommonData state and flagged as coming
                // from the pager, so the strip can follow the pager. The strip then scrolls to
                // that index and redraws its highlight.
                CommonData.selectMenuItem = position;
                CommonData.isFromViewPagerSelected = true;
                recyclerView.scrollToPosition(CommonData.selectMenuItem);
                imageAdapter.updateSelectItem(CommonData.selectMenuItem);
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutmanager);
        imageAdapter = new HuihuaImageAdapter();
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HuihuaImg>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<HuihuaImg, ?> adapter, @NonNull View view, int position) {
                // Calling setCurrentItem on a different page fires onPageSelected, which sets the
                // same selection again from the pager side.
                imageAdapter.updateSelectItem(position);
                viewPager.setCurrentItem(position);
            }
        });

        popmenuly = findViewById(R.id.popmenuly);
        popupMenu = new PopView(getBaseContext());
        popmenuly.addView(popupMenu);
        popupMenu.setListener(new PopMenuListener() {
            @Override
            public void callPopmenuClick(PopMenuModel item) {
                popupMenu.showPopMenu(false);
                // Popup positions count from the other end of the reversed list. For example, with
                // 5 images, popup position 0 maps to index 5 - (0+1) = 4.
                CommonData.selectMenuItem = huihuaImgArrayList.size() - (item.getPosition()+1);
                imageAdapter.updateSelectItem(CommonData.selectMenuItem);
            }
        });
    }
    /**
     * 设置汇画工具条行为
     */
    private void initHuihuaToolBar(){
        // The generic popup trigger is hidden on this screen, and the bottom toolbar is used in
        // its place.
        showpopmenu.setVisibility(View.GONE);
        View bottomToolbarLayout = findViewById(R.id.toolbar_huihua);
        bottomToolbarLayout.setVisibility(View.VISIBLE);
        huihuafavoriteItem = findViewById(R.id.huihuafavoriteItem);
        huihuafavoriteItem.setOnClickListener(huihuaToolBarListener());
        favoriteImageView = findViewById(R.id.huihuafavoriteImageView);
        huihuadownloadItem = findViewById(R.id.huihuadownloadItem);
        huihuadownloadItem.setOnClickListener(huihuaToolBarListener());
        huihuaInfoItem = findViewById(R.id.huihuaInfoItem);
        huihuaInfoItem.setOnClickListener(huihuaToolBarListener());
        huihuaFullpicItem = findViewById(R.id.huihuafullpicItem);
        huihuaFullpicItem.setOnClickListener(huihuaToolBarListener());
        huihuatranslationCloseBtn = findViewById(R.id.huihua_translation_close);
        // All five toolbar views get separate listener instances from the same factory, and each
        // instance branches on the clicked view's id.
        huihuatranslationCloseBtn.setOnClickListener(huihuaToolBarListener());
        huihuatranslationDetialView = findViewById(R.id.huihua_translation_detial_ly);
        huihuatranslationContent = findViewById(R.id.huihua_translation_content);
        huihuatranslationContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        huihuatranslationContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        huihuatranslationContent.getSettings().setUseWideViewPort(true);
        huihuatranslationContent.getSettings().setLoadWithOverviewMode(true);
        // JavaScript is enabled for the introduction template that is loaded from the app's
        // assets.
        huihuatranslationContent.getSettings().setJavaScriptEnabled(true);
        huihuatranslationContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }
    //loading
    @Override
    public void showLoading(final boolean show){
        FrameLayout flLoading = findViewById(R.id.base_loading);
        if (flLoading != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // This runs before the isFinishing check, so the button state still changes
                    // while the activity is closing.
                    huihuadownloadItem.setEnabled(!show);//增加下载按钮的控制
                    if (isFinishing()) {
                        return;
                    }
                    // Existing views are cleared first, so repeated show calls never stack more
                    // than one loading view.
                    flLoading.removeAllViews();
                    if (show) {
                        View loadingView = LayoutInflater.from(getBaseContext()).inflate(R.layout.pop_loading_view, null);
                        flLoading.addView(loadingView);
                    }
                }
            });
        }
    }
    private View.OnClickListener huihuaToolBarListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.huihuafavoriteItem) {
                    // Updates the favourite state optimistically. The marker is flipped before the
                    // request, and the request callbacks either keep it or undo it.
                    if (favoriteImgIds.contains("huihua")) {
                        favoriteImgIds.remove("huihua");
                        cancelFavorite();
                    } else {
                        favoriteImgIds.add("huihua");
                        settingFavorite();
                    }
                } else if (id == R.id.huihuadownloadItem) {
                    //友盟统计下载汇画
                    UmEventUtils.trigZgyEvent("Zgy_Event_Huihua_Xiazai",versionId);
                    // Calls the base class's showLoading, not this class's override. So the
                    // download button's enabled state is not changed by this call or by the
                    // matching one at 248.
                    NewHuihuaDetialActivity.super.showLoading(true);
                    if (CollectionUtils.isNotEmpty(huihuaImgArrayList)) {
                        // Uses the pager's current index into the reversed list, so the download
                        // is of the image that is currently visible.
                        HuihuaImg currentHuiHuaImgModel = huihuaImgArrayList.get(viewPager.getCurrentItem());
                        ImageDownloader.downloadImage(NewHuihuaDetialActivity.this,
                                currentHuiHuaImgModel.getSourceUrl(),
                                        result -> {
                                            NewHuihuaDetialActivity.super.showLoading(false);//下载结束后关闭loading图
                                            // Result 0 shows the success tip and 1 shows the
                                            // failure tip. Any other value only hides the loading
                                            // view.
                                            if(result == 0){
                                                toastUtil.showTip("下载完成");
                                            }else if(result == 1){
                                                toastUtil.showTip("下载失败");
                                            }
                                        });
                    } else {
                        toastUtil.showTip("下载失败");
                    }
                } else if (id == R.id.huihuaInfoItem) {
                    // Does nothing if the detail request has not succeeded yet.
                    if(Objects.nonNull(responData)){
                        String introductionTitle = responData.getIntroductionTitle();
                        String introductionContent = responData.getIntroductionContent();
                        String introductionLabel = responData.getIntroductionLabel();
                            String introductionDimension = responData.getIntroductionDimension();
                        String prodName = responData.getProdName();
                        //判断introductionTitle是否存在如果不存在，则用prodName代替
                        introductionTitle = StringUtil.isEmpty(introductionTitle)?prodName:introductionTitle;
                        //如果此摹本简介没有内容的话，显示无此简介
                        if(introductionContent==null || introductionContent.isEmpty()){
                            // With no content, the method returns before the panel is made
                            // visible, so the panel stays hidden.
                            CenteredToast.show(getBaseContext(),"没有简介内容");
                            return;
                        }
                        huihuatranslationDetialView.setVisibility(View.VISIBLE);
                        //加载html
                        String HTMLContext = HtmlUtil.getHTMLContext(getBaseContext());
                        //显示详情
                        List<String> mLabels = new ArrayList<>();
                        //经过分隔再去解析
                        if(Objects.nonNull(introductionLabel)){
                            // Labels come as one comma-separated string. For example, "a,b" gives
                            // two labels, and a string with no comma gives a single label.
                            String[] labels = introductionLabel.split(",");
                            for(int i=0;i<labels.length;i++){
                                mLabels.add(labels[i]);
                            }
                        }
                        String data = CommonDetialManager.getReplaceLabelData(HTMLContext,
                                introductionTitle,introductionDimension,mLabels,introductionContent,NewHuihuaDetialActivity.this);
                        // The asset base URL lets relative references in the template resolve to
                        // files bundled in the app's assets.
                        huihuatranslationContent.loadDataWithBaseURL("file:///android_asset/",data, "text/html", "UTF-8",null);
                    }
                } else if (id == R.id.huihuafullpicItem) {
                    resetScale();
                } else if (id == R.id.huihua_translation_close) {
                    huihuatranslationDetialView.setVisibility(View.GONE);
                }
            }
        };
    }


    //请求数据
    private void reqData() {
        // An empty token is passed through as is. The server's response decides what happens then.
        String token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        CoreRequest.getHuihuaDetial2(versionId, token, new OnObserverListener<Response<HuihuaInfo>>() {
            @Override
            public void onSuccess(Response<HuihuaInfo> response) {
                responData = response.getData();
                // A null body or an empty image list hides the toolbar and stops here, so neither
                // adapter is set.
                if(responData ==null || CollectionUtils.isEmpty(responData.getImgs())){
                    CenteredToast.show(getBaseContext(),"没有任何数据");
                    binding.toolbar.setVisibility(View.GONE);
                    return;
                }
                huihuaImgArrayList.clear();
                huihuaImgArrayList.addAll(responData.getImgs());
                // After reversing, server order [A,B,C] becomes [C,B,A].
                Collections.reverse(huihuaImgArrayList);
                imageAdapter.submitList(huihuaImgArrayList);
                pagerAdapter = new MyPagerAdapter();
                viewPager.setAdapter(pagerAdapter);
                if (huihuaImgArrayList.size() == 1) {//仅仅一张图片
                    recyclerView.setVisibility(View.GONE);
                    imageAdapter.updateSelectItem(0);
                }else{
                    // Opens on the last index, which is the server's first image. In the [C,B,A]
                    // example, pos 2 shows A.
                    int pos = huihuaImgArrayList.size()-1;
                    imageAdapter.updateSelectItem(huihuaImgArrayList.size()-1);
                    recyclerView.scrollToPosition(pos);
                    viewPager.setCurrentItem(pos);
                }
                // 加载汇画数据
                loadingHuihuaData();
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure no adapter is set, so the pager and the strip stay empty.
                CenteredToast.show(getBaseContext(), "加载失败");
                binding.toolbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置汇画数据
     */
    private void loadingHuihuaData() {
        // Only called after reqData has confirmed that responData is non-null.
        title.setText(responData.getVersionName());
        subTitle.setText(responData.getAuthorName());
        //获取favoriteImgIds
        if (responData.getFavoriteImgIds() != null) {
            try {
                // The server's list replaces the local one only when it is an ArrayList. If it is
                // another List type, the cast throws, the exception is caught, and the earlier
                // list is kept.
                favoriteImgIds = (ArrayList<String>) responData.getFavoriteImgIds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        checkIsFavorite();
    }


    private void settingPicasso() {
       PicassoSetting.settingPicasso(getBaseContext());
    }

    /**
     * 检查是否已经是收藏状态
     */
    private void checkIsFavorite() {
        // The icon reflects only whether the "huihua" marker is present, not any particular image.
        if (favoriteImgIds.contains("huihua")) {
            favoriteImageView.setImageResource(R.mipmap.favorite_selected);
        } else {
            favoriteImageView.setImageResource(R.mipmap.favorite_normal);
        }
    }

    /**
     * Resets zoom on the current page, using the view the adapter recorded for that position. The
     * method returns early if no adapter is set yet or the index is past the list.
     */
    public void resetScale() {
        int position = viewPager.getCurrentItem();
        if (pagerAdapter == null || position >= huihuaImgArrayList.size()) {
            return;
        }
        HuihuaImg huihuaImg = huihuaImgArrayList.get(position);
        //获取当前页面视图
        View itemView = pagerAdapter.getViewAtPosition(position);
        // The view is null if the page has not been instantiated or has already been destroyed.
        if (itemView != null) {
            BigImageView bigImageView = itemView.findViewById(R.id.iv_big_picture);
            PhotoModifyView photoModifyView = itemView.findViewById(R.id.iv_photo_mod_picture);
            if (bigImageView.getVisibility() == View.VISIBLE) {
                bigImageView.resetScale();
            } else if (photoModifyView.getVisibility() == View.VISIBLE) {
                // Unlike the first load in MyPagerAdapter.loadImage, which passes true here, the
                // reload passes false before resetting state. The image is then fetched again and
                // refitted with CENTER_INSIDE.
                photoModifyView.setMNeedZoomUp(false);
                photoModifyView.resetState();
                photoModifyView.setMaxScale(100);
                photoModifyView.enable();
                CommonDetialManagerWithCache.loadImage(huihuaImg.getSourceUrl(), photoModifyView, (loaded) -> {
                    //加载loading结束
                    showLoading(false);

                    runOnUiThread(() ->
                            photoModifyView.post(() -> {
                                photoModifyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                photoModifyView.invalidate();
                            })
                    );
                });
            }
        }
    }

    /**
     * 设置收藏
     */
    private void settingFavorite() {
        int position = viewPager.getCurrentItem();
        // This guards against the pager index being past an empty list. In that case the marker
        // added by the click is removed again.
        if (position >= huihuaImgArrayList.size()) {
            favoriteImgIds.remove("huihua");
            return;
        }
        HuihuaImg huihuaImg = huihuaImgArrayList.get(position);
        String token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        if (TextUtils.isEmpty(token)) {
            // 未登录：撤回点击时先加上的收藏标记
            favoriteImgIds.remove("huihua");
            CenteredToast.show(getBaseContext(), "请登录后进行操作");
            return;
        }
        String prodId = responData.getProdId();
        String versionName = responData.getVersionName();
        String authorName = responData.getAuthorName();
        String sourceUrl = huihuaImg.getSourceUrl();
        // The favourite is saved with the current page's source URL, while the marker itself stays
        // version-wide.
        CoreRequest.settingFavorite(token, prodId, "1", versionId, "huihua", versionName, authorName, sourceUrl, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // On success the optimistic marker is kept and the icon is refreshed to match it.
                checkIsFavorite();
                CenteredToast.show(getBaseContext(), "操作成功");
            }

            @Override
            public void onFault(String errorMsg) {
                favoriteImgIds.remove("huihua");
                checkIsFavorite();
                CenteredToast.show(getBaseContext(), "操作失败");
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelFavorite() {
        String token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        // By the time this runs, the click handler has already removed the marker. So success only
        // refreshes the icon, and failure puts the marker back.
        CoreRequest.cancelSettingFavorite(token, "1", responData.getProdId(), versionId, "huihua", new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                checkIsFavorite();
                CenteredToast.show(getBaseContext(), "操作成功");
            }

            @Override
            public void onFault(String errorMsg) {
                // The contains check stops the marker from being added twice.
                if (!favoriteImgIds.contains("huihua")) {
                    favoriteImgIds.add("huihua");
                }
                checkIsFavorite();
                CenteredToast.show(getBaseContext(), "操作失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Toggles the popup menu between shown and hidden. Only the showpopmenu view is handled
        // here, and that view is hidden in initHuihuaToolBar.
        if (v.getId() == R.id.showpopmenu) {
            if (!popupMenu.isPopMenu()) {
                popupMenu.showPopMenu(true);
            } else {
                popupMenu.showPopMenu(false);
            }
        }
    }


    /**
     * Builds one page per image from the activity's shared list and keeps the live page views by
     * position, so resetScale can reach them.
     */
    private class MyPagerAdapter extends PagerAdapter {
        //保存position这个位置的View
        private SparseArray<View> viewSparseArray = new SparseArray<>();

        @Override
        public int getCount() {
            return huihuaImgArrayList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its root view, so a page matches only itself.
            return view == object;
        }
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // 获取当前页面对象
            HuihuaImg huihuaImg = huihuaImgArrayList.get(position);
            // 加载页面布局
            View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.huihua_image_detial, container, false);
            // 加载图片
            loadImage(layout, huihuaImg);
            // 预加载左右两边图片
            {
                int preloadPosition = position + 1;
                if (preloadPosition < huihuaImgArrayList.size()) {
                    HuihuaImg preloadImageData = huihuaImgArrayList.get(preloadPosition);
                    // Only caches the neighbouring big images ahead of time, without showing them,
                    // so swiping to them loads faster. The index check keeps the last page from
                    // looking past the end.
                    Glide.with(mContext).downloadOnly().load(preloadImageData.getBigUrl()).preload();
                }
            }
            {
                int preloadPosition = position - 1;
                // For position 0 this becomes -1 and is skipped, so the first page preloads only
                // its right neighbour.
                if (preloadPosition != -1) {
                    HuihuaImg preloadImageData = huihuaImgArrayList.get(preloadPosition);
                    Glide.with(mContext).downloadOnly().load(preloadImageData.getBigUrl()).preload();
                }
            }
            // 添加至容器
            container.addView(layout);
            // The page is recorded so getViewAtPosition can find it. With an offscreen limit of 1,
            // at most the current page and its two neighbours are kept.
            viewSparseArray.put(position, layout);
            return layout;
        }
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // 释放内存
            View layout = (View) object;
            BigImageView bigImageView = layout.findViewById(R.id.iv_big_picture);
            // Callbacks are cleared before cancelling, so a removed page can no longer toggle the
            // loading view or react to clicks.
            bigImageView.setImageLoaderCallback(null);
            bigImageView.setOnClickListener(null);
            bigImageView.setTileLoadingListener(null);
            bigImageView.cancel();

            PhotoModifyView photoModifyView = layout.findViewById(R.id.iv_photo_mod_picture);
            if (photoModifyView.getDrawable() != null) {
                photoModifyView.setImageDrawable(null);
            }

            container.removeView(layout);
            // After removal, getViewAtPosition returns null for this position until the page is
            // created again.
            viewSparseArray.remove(position);
        }

        public View getViewAtPosition(int position) {
            return viewSparseArray.get(position);
        }

        private void loadImage(View view, HuihuaImg huiHuaImg) {
            int type = huiHuaImg.getType();
            android.util.Log.e("HuihuaDetialActivity", "loadImage type=" + type);
            //根据图片类型加载图片
            BigImageView bigPictureView = view.findViewById(R.id.iv_big_picture);
            PhotoModifyView photoModView = view.findViewById(R.id.iv_photo_mod_picture);
            // Type 2 uses the tiled BigImageView, which gets the source URL as its thumbnail and
            // the big URL as the full image. Any other type uses the PhotoModifyView with the
            // source URL only.
            if (type == 2) {
                android.util.Log.e("HuihuaDetialActivity", "load picture by bigPicture View,type=" + type);
                //大图是大图加载
                bigPictureView.setImageViewFactory(new GlideImageViewFactory());
                // These shared callbacks hide the loading view when the image finishes, succeeds
                // or fails, and they show or hide it around tile loading.
                bigPictureView.setImageLoaderCallback(imageViewLoadCallBack);
                bigPictureView.setTileLoadingListener(tileLoadingListener);
                bigPictureView.setVisibility(View.VISIBLE);
                photoModView.setVisibility(View.GONE);
                showLoading(true);
                bigPictureView.showImage(Uri.parse(huiHuaImg.getSourceUrl()), Uri.parse(huiHuaImg.getBigUrl()));
            } else {
                android.util.Log.e("HuihuaDetialActivity", "load picture by normal View,type=" + type);
                //加载原始图
                photoModView.setMaxScale(100);
                photoModView.enable();
                // Cancels any load on the hidden BigImageView, since this page is showing the
                // other view.
                bigPictureView.cancel();
                photoModView.setMNeedZoomUp(true);
                bigPictureView.setVisibility(View.GONE);
                photoModView.setVisibility(View.VISIBLE);
                showLoading(true);
                // The loading view is hidden when the cached loader reports back, whatever the
                // result. The scale type is then set on the UI thread after the view's next layout
                // pass.
                CommonDetialManagerWithCache.loadImage(huiHuaImg.getSourceUrl(), photoModView, (loaded) -> {
                    showLoading(false);
                    runOnUiThread(() ->
                            photoModView.post(() -> {
                                photoModView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                photoModView.invalidate();
                            })
                    );
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown.
        System.gc();
    }

    /**
     * Shared by every type-2 page, so a finish on any page hides the loading view.
     */
    private final ImageLoader.Callback imageViewLoadCallBack = new ImageLoader.Callback() {
        @Override
        public void onStart() {
        }
        @Override
        public void onProgress(int progress) {
        }
        @Override
        public void onFinish() {
            showLoading(false);
        }
        @Override
        public void onSuccess(File image) {
            showLoading(false);
        }
        @Override
        public void onFail(Exception error) {
            showLoading(false);
        }
        @Override
        public void onCacheHit(int imageType, File image) {
        }
        @Override
        public void onCacheMiss(int imageType, File image) {
        }
    };

    /**
     * Tile decoding in the tiled view shows the loading view when it starts and hides it when it
     * ends.
     */
    private final SubsamplingScaleImageView.OnTileLoadingListener tileLoadingListener = new SubsamplingScaleImageView.OnTileLoadingListener() {
        @Override
        public void onTileLoadingStart() {
            showLoading(true);
        }
        @Override
        public void onTileLoadingEnd() {
            showLoading(false);
        }
    };

    public static class ZCHandler extends Handler {
        /**
         * Holds the activity weakly, so a queued message does not keep a finished activity in
         * memory.
         */
        private WeakReference<Activity> activities = null;

        public ZCHandler(Activity activity) {
            activities = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            if (activities.get() != null) {
                activities.get().isFinishing();
            }

        }

    }

}
