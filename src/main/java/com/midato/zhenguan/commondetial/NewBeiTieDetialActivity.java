/*
 * Shows the pages of one calligraphy version fetched by versionId: a ViewPager of zoomable large
 * images, a horizontal thumbnail strip, a popup catalogue menu and a toolbar that acts on the
 * current page. onCreate builds the views and listeners, then requests data, and loadingBeitieData
 * fills the shared page list, reverses it and picks the first page. The pager, the strip and the
 * catalogue menu stay in step through CommonData.selectMenuItem and selectItem, which every one of
 * them updates. The toolbar reads selectItem to favorite, download, copy, open the
 * single-character screen or show the annotation panel.
 */
package com.midato.zhenguan.commondetial;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.GlideImageViewFactory;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.burying.UmEventUtils;
import com.midato.zhenguan.commoncopy.CommonCopyActivity;
import com.midato.zhenguan.commondetial.listener.PopMenuListener;
import com.midato.zhenguan.commondetial.model.PopMenuModel;
import com.midato.zhenguan.commondetial.view.PopView;
import com.midato.zhenguan.danzi.DanziActivity;
import com.midato.zhenguan.entry.BeiTieInfo;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.entry.TCalligraphyCatalogueList;
import com.midato.zhenguan.entry.TCalligraphyVersionImgList;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.SharedPreferencesUtil;
import com.midato.zhenguan.util.ToastUtil;
import com.midato.zhenguan.util.downloadimg.DownloadFinish;
import com.midato.zhenguan.util.downloadimg.ImageDownloader;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * The activity is itself the click listener only for the catalogue-menu button; the toolbar
 * buttons use the listeners built by beitieToolBarListener.
 */
public class NewBeiTieDetialActivity extends BaseTempActivity implements View.OnClickListener {

    private static final String TAG = "BeiTieDetialActivity";

    private PopView popupMenu;
    private TextView title, subTitle;
    private View showpopmenu;

    //预览大图
    private ViewPager viewPager;
    private MyPagerAdapter pagerAdapter;
    private LinearLayout bottomitemsLy;
    private RecyclerView recyclerView;
    private BeiTieAdapter imageAdapter;
    private LinearLayout popmenuly;

    /**
     * Page that the toolbar acts on. It stays null until loadingBeitieData runs, and the toolbar
     * ignores every click while it is null.
     */
    private TCalligraphyVersionImgList selectItem;
    private BeiTieInfo responData;

    /**
     * Intent extras. versionId selects the data to load; imageId and pageNumber are optional and
     * only choose which page opens first.
     */
    private String versionId, imageId, pageNumber;
    /**
     * Created in initView; showLoading posts its view changes through it.
     */
    private ZCHandler handler;
    private Handler mHandler;
    /**
     * Shared by the pager adapter, the thumbnail adapter and the catalogue menu. After loading it
     * is held in reversed order, so every selection index refers to the reversed list.
     */
    private ArrayList<TCalligraphyVersionImgList> tCalligraphyVersionImgLists = new ArrayList<>();
    /**
     * Image ids the user has favorited. Loading replaces it with the server's list, and the
     * favorite button then adds or removes ids before the server answers.
     */
    private ArrayList<String> favoriteImgIds = new ArrayList<>();
    private ToastUtil toastUtil;
    private View beitiefavoriteItem,//收藏
            beitiedownloadItem,//下载
            beitiecopyItem,//临摹
            beitietranslationCloseBtn;//关闭释文界面
    private ImageView favoriteImageView;//favoriteItem img
    private TextView beitietranslationContent;//详细释义内容
    private View beitietranslationDetialView;//释义界面
    private View baseTitle;//标题栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beitie_common_detial_fixload);
        CoreModule.commonContext = getApplicationContext();

        // CommonData is used through the class rather than an instance, so the selection left by a
        // previous screen is reset here before any listener reads it.
        CommonData.selectMenuItem = 0;
        responData = null;


        versionId = getIntent().getStringExtra("versionId");
        imageId = getIntent().getStringExtra("imageid");
        pageNumber = getIntent().getStringExtra("pageNumber");

        mHandler = new Handler();
        toastUtil = new ToastUtil(getBaseContext());
        settingPicasso();

        // Views and listeners must exist before reqData, because its success callback writes to
        // title, the pager, the strip and the popup menu.
        initView();
        initBeitieToolBar();

        reqData();

        UmEventUtils.trigZgyEvent("Zgy_Event_Beitie_Version", versionId);

    }

    private void initView() {

        // The handler is built here, on the main thread, so the Runnables that showLoading posts
        // run on that thread. It must exist before the first showLoading call.
        handler = new ZCHandler(this);
        baseTitle = findViewById(R.id.base_title);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        showpopmenu = findViewById(R.id.showpopmenu);
        showpopmenu.setVisibility(View.VISIBLE);
        showpopmenu.setOnClickListener(this);

        viewPager = findViewById(R.id.viewPager);

        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("zxttag", "!!!onPageSelected: " + position);

                // A swipe is one of the paths that set the selection. It moves the thumbnail
                // strip, highlights the matching thumbnail, updates selectItem and refreshes the
                // favorite icon, so all of them stay on the same page.
                CommonData.selectMenuItem = position;

                CommonData.isFromViewPagerSelected = true;
                recyclerView.scrollToPosition(CommonData.selectMenuItem);
                // The pager position equals the index in the reversed list, so it can be used
                // directly to read the page.
                selectItem = tCalligraphyVersionImgLists.get(CommonData.selectMenuItem);
                imageAdapter.updateSelectItem(CommonData.selectMenuItem);
                checkIsFavorite();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bottomitemsLy = findViewById(R.id.bottomitems);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        imageAdapter = new BeiTieAdapter();
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TCalligraphyVersionImgList>() {
            @Override
            public void onClick(BaseQuickAdapter<TCalligraphyVersionImgList, ?> baseQuickAdapter, View view, int i) {
                // Tapping a thumbnail does the same synchronisation as a swipe in the other
                // direction, moving the pager to the tapped index.
                selectItem = baseQuickAdapter.getItem(i);
                imageAdapter.updateSelectItem(i);
                CommonData.selectMenuItem = i;
                viewPager.setCurrentItem(i);
                checkIsFavorite();
            }
        });

        //浮窗
        popmenuly = findViewById(R.id.popmenuly);
        // 初始化浮窗
        popupMenu = new PopView(getBaseContext());
        popmenuly.addView(popupMenu);
        popupMenu.setListener(new PopMenuListener() {
            @Override
            public void callPopmenuClick(PopMenuModel popMenuModel) {
                try {
                    popupMenu.showPopMenu(false);
                    // The stored menu position is size - imgNum - 1, so adding one gives size -
                    // imgNum, the index of that page in the reversed list. With 10 pages and
                    // imgNum 3, the position is 6 and index 7 is shown. An index out of range
                    // throws and is caught below, leaving the current page unchanged.
                    CommonData.selectMenuItem = popMenuModel.getPosition() + 1;
                    selectItem = tCalligraphyVersionImgLists.get(CommonData.selectMenuItem);
                    viewPager.setCurrentItem(CommonData.selectMenuItem);
                    recyclerView.scrollToPosition(CommonData.selectMenuItem);
                    imageAdapter.updateSelectItem(CommonData.selectMenuItem);
                    Log.d("zxttag", "imageAdapter.notifyDataSetChanged 191");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBeitieToolBar(){
        findViewById(R.id.toolbar_beitie).setVisibility(View.VISIBLE);
        beitiefavoriteItem = findViewById(R.id.beitiefavoriteItem);
        beitiefavoriteItem.setOnClickListener(beitieToolBarListener());
        favoriteImageView = findViewById(R.id.favoriteImageView);
        beitiedownloadItem = findViewById(R.id.beitiedownloadItem);
        beitiedownloadItem.setOnClickListener(beitieToolBarListener());
        beitiecopyItem = findViewById(R.id.beitiecopyItem);
        beitiecopyItem.setOnClickListener(beitieToolBarListener());
        findViewById(R.id.beitiesinglecharacterItem).setOnClickListener(beitieToolBarListener());
        findViewById(R.id.beitietranslationItem).setOnClickListener(beitieToolBarListener());

        beitietranslationDetialView = findViewById(R.id.beitie_translation_detial_ly);
        beitietranslationCloseBtn = findViewById(R.id.beitie_translation_close);
        beitietranslationCloseBtn.setOnClickListener(beitieToolBarListener());
        beitietranslationContent = findViewById(R.id.beitie_translation_content);

    }
    public void showLoading(final boolean isShow) {
        final FrameLayout loadingLayout = (FrameLayout) findViewById(R.id.base_loading);
        if (loadingLayout != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {

                    // The posted Runnable can run after the activity has begun finishing, so it
                    // stops before touching the layout.
                    if (isFinishing())
                        return;

                    // Clearing first means repeated calls with true never stack several
                    // indicators, and a call with false only clears.
                    loadingLayout.removeAllViews();
                    if (isShow) {
                        View vload = LayoutInflater.from(getBaseContext()).inflate(R.layout.pop_loading_view, null);
                        loadingLayout.addView(vload);
                    }
                }
            });
        }
    }

    /**
     * 碑帖ToolBar View点击事件监听
     */
    private View.OnClickListener beitieToolBarListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                // The check applies to every toolbar button, the annotation close button included,
                // so nothing responds before a page has been selected.
                if (Objects.isNull(selectItem)) {
                    Log.e("beitieTag", "onClick: beitiefavoriteItem  selectItem为null，拒绝操作Toolbar内容");
                    return;
                }
                if (viewId == R.id.beitiefavoriteItem) {
                    String user_token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
                    // Favoriting needs a stored login token; an empty or missing token only shows
                    // a prompt.
                    if (user_token == null || user_token.equals("")) {
                        CenteredToast.show(getBaseContext(), "请您登录后再进行收藏");
                    } else {
                        // The local id list is updated at once and the request runs afterwards.
                        // settingFavorite and cancelFavorite undo the change in their failure
                        // callbacks.
                        if(favoriteImgIds.contains(selectItem.getImgId())){
                            favoriteImgIds.remove(selectItem.getImgId());
                            cancelFavorite(selectItem);
                        }else {
                            favoriteImgIds.add(selectItem.getImgId());
                            settingFavorite(selectItem);
                        }

                        Log.d("zxttag", "onClick: imageAdapter.notifyDataSetChanged 288");
                        imageAdapter.notifyDataSetChanged();
                    }
                } else if (viewId == R.id.beitiedownloadItem) {
                    UmEventUtils.trigZgyEvent("Zgy_Event_Beitie_Xiazai", NewBeiTieDetialActivity.this.versionId);
                    try {
                        String downloadUrl = selectItem.getDownloadUrl();
                        // When no dedicated download URL is present, the source image URL is used
                        // instead.
                        if (downloadUrl == null) {
                            downloadUrl = selectItem.getSourceUrl();
                        }
                        showLoading(true);
                        ImageDownloader.downloadImage(NewBeiTieDetialActivity.this, downloadUrl, new DownloadFinish() {

                            @Override
                            public void downloadFinish(int what) {
                                showLoading(false);
                                // The callback reports 0 for success and 1 for failure. Any other
                                // code hides the indicator without showing a message.
                                if (what == 0) {
                                    toastUtil.showTip("下载完成");
                                } else if (what == 1) {
                                    toastUtil.showTip("下载失败");
                                }
                            }
                        });
                    } catch (Exception e) {
                        showLoading(false);
                        e.printStackTrace();
                        toastUtil.showTip("下载失败");
                    }
                } else if (viewId == R.id.beitiecopyItem) {
                    UmEventUtils.trigZgyEvent("Zgy_Event_Beitie_Linmo", NewBeiTieDetialActivity.this.versionId);
                    if (selectItem != null) {
                        CommonCopyActivity.startActivity(NewBeiTieDetialActivity.this, selectItem);
                    }
                } else if (viewId == R.id.beitiesinglecharacterItem) {
                    UmEventUtils.trigZgyEvent("Zgy_Event_Beitie_Danzi", NewBeiTieDetialActivity.this.versionId);
                    // responData is non-null here, because selectItem is only assigned after
                    // loadingBeitieData has run with data present.
                    startActivity(new Intent(NewBeiTieDetialActivity.this, DanziActivity.class).putExtra("versionId", responData.getVersionId()));
                } else if (viewId == R.id.beitietranslationItem) {//逐字译释
                    // The annotation is HTML, rendered through Html.fromHtml, and scrolling is
                    // enabled because it can be longer than the panel. A page without an
                    // annotation only shows a message.
                    String annotationContent = selectItem.getAnnotationContent();
                    if(annotationContent != null){
                        beitietranslationDetialView.setVisibility(View.VISIBLE);
                        beitietranslationContent.setText(Html.fromHtml(annotationContent));
                        beitietranslationContent.setMovementMethod(new ScrollingMovementMethod());//开启滑动操作
                    }else {
                        CenteredToast.show(getBaseContext(), "没有释文内容");
                    }
                } else if (viewId == R.id.beitie_translation_close) {
                    beitietranslationDetialView.setVisibility(View.GONE);
                }

            }
        };
    }


    /**
     * 数据请求
     */
    private void reqData() {

        String user_token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");

        CoreRequest.getBeiTieDetial2(versionId,
                user_token,
                new OnObserverListener<Response<BeiTieInfo>>() {
                    @Override
                    public void onSuccess(Response<BeiTieInfo> responseMessageResponse) {
                        responData = responseMessageResponse.getData();
                        // A response without data leaves the screen empty and shows a message. The
                        // pager and strip then keep no items.
                        if (responData == null) {
                            CenteredToast.show(getBaseContext(), "没有任何数据");
                            return;
                        }
                        loadingBeitieData();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        CenteredToast.show(getBaseContext(), "加载失败");
                    }
                });
    }

    /**
     * 加载碑帖数据
     */
    private void loadingBeitieData() {
        title.setText(responData.getVersionName());
        subTitle.setText(responData.getAuthorName());
        if(responData.getFavoriteImgIds() != null){
            try {
                // The server list is used only if it is really an ArrayList. If the cast fails,
                // the exception is caught and the previous id list is kept.
                favoriteImgIds = (ArrayList<String>) responData.getFavoriteImgIds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clearing before adding keeps the list from gaining duplicate pages if loading runs
        // again.
        tCalligraphyVersionImgLists.clear();

        if (responData.getTCalligraphyVersionImgList() != null) {
            tCalligraphyVersionImgLists.addAll(responData.getTCalligraphyVersionImgList());
        }

        // A new adapter is attached, so the pager rebuilds its pages from the list as it now
        // stands.
        pagerAdapter = new MyPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        // With a single page the thumbnail strip is hidden, and that page is selected at once so
        // the toolbar works.
        if (tCalligraphyVersionImgLists.size() == 1) {
            recyclerView.setVisibility(View.GONE);
            selectItem = tCalligraphyVersionImgLists.get(0);
            checkIsFavorite();
        }

        // The menu button is hidden only for an empty catalogue list. A null list leaves it
        // visible with no entries.
        if (responData.getTCalligraphyCatalogueList() != null && responData.getTCalligraphyCatalogueList().isEmpty()) {
            showpopmenu.setVisibility(View.GONE);
        }

        CommonData.popMenuModelList.clear();

        if (responData.getTCalligraphyCatalogueList() != null) {

            // The catalogue is walked from its last entry to its first, so the menu shows entries
            // in reverse order, matching the reversed page list.
            for (int i = responData.getTCalligraphyCatalogueList().size()-1; i >= 0; i--) {
                TCalligraphyCatalogueList temp = responData.getTCalligraphyCatalogueList().get(i);
                PopMenuModel popMenuModel = new PopMenuModel();
                popMenuModel.setMenuTitle(temp.getCatalogueName());
                popMenuModel.setSubTitle(temp.getAuthorName());
                //前端显示是倒序点击的也是倒序但是请求图片是从上到下的顺序
                popMenuModel.setPosition(tCalligraphyVersionImgLists.size() - temp.getImgNum() - 1);
                CommonData.popMenuModelList.add(popMenuModel);
            }
        }

        popupMenu.setContent(CommonData.popMenuModelList);

        // The default starting page comes from the main image number, converted from list order to
        // reversed order. With 10 pages and mainImgNum "4", the index is 6. The value must be
        // numeric text, or parseInt throws.
        CommonData.selectMenuItem = tCalligraphyVersionImgLists.size() - Integer.parseInt(responData.getMainImgNum());

        //传入imageid时，显示对应图片
        if (!TextUtils.isEmpty(imageId)) {
            // The scan runs from the last index down to 0 and overwrites on every match, so if
            // several pages share the id, the lowest original index wins. With 10 pages and a
            // match at original index 2, the index becomes 10 - 3 = 7.
            for (int i = tCalligraphyVersionImgLists.size() - 1; i >= 0; i--) {
                TCalligraphyVersionImgList pageImgItem = tCalligraphyVersionImgLists.get(i);
                String thisImageId = pageImgItem.getImgId();
                if (thisImageId != null && thisImageId.equals(imageId)) {
                    CommonData.selectMenuItem = tCalligraphyVersionImgLists.size() - (i + 1);
                }
            }

        }

        // pageNumber, when given, overrides both the main image and imageId. It is treated as a
        // zero-based original index, so page 0 of 10 becomes reversed index 9.
        if (!TextUtils.isEmpty(pageNumber)) {
            CommonData.selectMenuItem = tCalligraphyVersionImgLists.size() - (Integer.parseInt(pageNumber) + 1);
        }

        Log.d("zxttag", "imageAdapter.notifyDataSetChanged: !!!425");
        // Reversing happens only after every index above has been computed for reversed order.
        Collections.reverse(tCalligraphyVersionImgLists);
        // Any index that does not fit the list, such as a mainImgNum larger than the page count,
        // falls back to the first page. For an empty list the index becomes 0 and no page is
        // selected.
        if (CommonData.selectMenuItem < 0 || CommonData.selectMenuItem >= tCalligraphyVersionImgLists.size()) {
            CommonData.selectMenuItem = 0;
        }
        // The toolbar acts on selectItem, so it is taken from the reversed list at the final index.
        selectItem = tCalligraphyVersionImgLists.isEmpty() ? null : tCalligraphyVersionImgLists.get(CommonData.selectMenuItem);

        // The favorite ids are passed before the list, so the thumbnails can show favorite state
        // the first time they are drawn.
        imageAdapter.setFavoriteImgIds(favoriteImgIds);
        imageAdapter.submitList(tCalligraphyVersionImgLists);

        // Pager and strip are moved to the same final index, in agreement with selectItem above.
        viewPager.setCurrentItem(CommonData.selectMenuItem);
        recyclerView.scrollToPosition(CommonData.selectMenuItem);

        checkIsFavorite();

    }


    /**
     * 设置Picasso
     */
    private void settingPicasso() {
        PicassoSetting.settingPicasso(getBaseContext());
    }

    @Override
    public void onClick(View view) {
        // The same button both opens and closes the catalogue menu, depending on whether it is
        // currently shown.
        if (view.getId() == R.id.showpopmenu) {
            if (popupMenu.isPopMenu()) {
                popupMenu.showPopMenu(false);
            } else {
                popupMenu.showPopMenu(true);
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }


    /**
     * 预览大图
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Pages are indexed straight into the shared, reversed page list.
            return tCalligraphyVersionImgLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            TCalligraphyVersionImgList temp = tCalligraphyVersionImgLists.get(position);
            View imageLayout = getView(temp, container);
            // The page view is inflated and loading starts before it is added to the container.
            // The loading indicator stays up until the image callback reports an end.
            loadImage(imageLayout, temp);

            // preload
            int loadSize = 1; // 1 means once to load next and pre two items
            // Besides the current page, the neighbours on each side up to loadSize are downloaded
            // into the Glide cache. At position 3 with loadSize 1, pages 4 and 2 are preloaded.
            for (int i = 1; i <= loadSize; i++) {
                int nextIndex = position + i;
                if (nextIndex < tCalligraphyVersionImgLists.size()) {
                    TCalligraphyVersionImgList nextItem = tCalligraphyVersionImgLists.get(nextIndex);
                    // The preload always uses the big URL, whatever type the neighbouring page
                    // has.
                    Glide.with(NewBeiTieDetialActivity.this.mContext).downloadOnly().load(nextItem.getBigUrl()).preload();
                }
                int preIndex = position - i;
                // With loadSize 1 the smallest preIndex is -1, so this check skips the page before
                // position 0.
                if (preIndex != -1) {
                    TCalligraphyVersionImgList preItem = tCalligraphyVersionImgLists.get(preIndex);
                    Glide.with(NewBeiTieDetialActivity.this.mContext).downloadOnly().load(preItem.getBigUrl()).preload();

                }
            }

            container.addView(imageLayout);

            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Callbacks are detached and loading is cancelled before removal, so a page that has
            // left the pager no longer changes the loading indicator or the fullscreen state.
            View view = (View) object;
            BigImageView bigImageView = view.findViewById(R.id.iv_big_picture);
            bigImageView.setImageLoaderCallback(null);
            bigImageView.setOnClickListener(null);
            bigImageView.setTileLoadingListener(null);
            bigImageView.cancel();
            container.removeView(view);
        }

        private void loadImage(View view, TCalligraphyVersionImgList thisImage) {
            // Type 2 pages are shown from their big URL; all other types are shown from their
            // source URL.
            int type = thisImage.getType();
            Log.e(TAG,"load picture by bigPicture View,type="+type);
            final BigImageView bigImageView = (BigImageView)view.findViewById(R.id.iv_big_picture);

            bigImageView.setImageViewFactory(new GlideImageViewFactory());
            bigImageView.setImageLoaderCallback(imageLoadCallBack);
            bigImageView.setOnClickListener(bigPicOnClickListener);
            bigImageView.setTileLoadingListener(tileLoadingListener);
            showLoading(true);
            if(type == 2){
                bigImageView.showImage(Uri.parse(thisImage.getBigUrl()));
            }else {
                bigImageView.showImage(Uri.parse(thisImage.getSourceUrl()));
            }

        }

        private View getView(TCalligraphyVersionImgList temp, ViewGroup container) {
            View rootView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.beitie_image_big_detial, container, false);
            return rootView;
        }

    }


    /**
     * Shared by every page. Only the end events matter: finish, success and failure each hide the
     * loading indicator that loadImage showed.
     */
    private final ImageLoader.Callback imageLoadCallBack = new ImageLoader.Callback() {
        @Override
        public void onCacheHit(int imageType, File image) {
        }

        @Override
        public void onCacheMiss(int imageType, File image) {
        }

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
    };


    /**
     * Tracks whether the title bar and bottom toolbar are hidden for a full-screen view. It starts
     * false, with both visible.
     */
    private boolean isLargePic = false;//是否全屏大图
    private final View.OnClickListener bigPicOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap on any page image flips the state: the first tap hides both bars, the next
            // one shows them again.
            if (isLargePic) {
                bottomitemsLy.setVisibility(View.VISIBLE);
                baseTitle.setVisibility(View.VISIBLE);
            } else {
                bottomitemsLy.setVisibility(View.GONE);
                baseTitle.setVisibility(View.GONE);
            }
            isLargePic = !isLargePic;

        }
    };

    /**
     * Tile decoding during zoom shows the indicator while tiles load and hides it when they are
     * done.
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

    /**
     * 检查是否收藏
     */
    private void checkIsFavorite(){

        // The icon is derived from the local id list, not from the server, so it reflects pending
        // optimistic changes. With no page selected, the normal icon is shown.
        if(selectItem!=null&&favoriteImgIds.contains(selectItem.getImgId())){
            favoriteImageView.setImageResource(R.mipmap.favorite_selected);
        }else {
            favoriteImageView.setImageResource(R.mipmap.favorite_normal);
        }
    }

    /**
     * 发起收藏
     */
    private void settingFavorite(TCalligraphyVersionImgList selectItem) {
        String user_token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        // Version details come from the loaded responData, and the page's source URL is sent as
        // the thumbnail.
        String prodId = responData.getProdId();
        String versionName = responData.getVersionName();
        String authorName = responData.getAuthorName();
        String imgId = selectItem.getImgId();
        String thumbUrl = selectItem.getSourceUrl();
        CoreRequest.settingFavorite(user_token, prodId, "0",versionId,imgId,versionName,authorName,thumbUrl,
                new OnObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        checkIsFavorite();
                        CenteredToast.show(getBaseContext(), "操作成功");
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // Undoes the id added by the click handler, then redraws the thumbnails
                        // and the icon so they match again.
                        favoriteImgIds.remove(selectItem.getImgId());
                        imageAdapter.notifyDataSetChanged();
                        checkIsFavorite();
                        CenteredToast.show(getBaseContext(), "操作失败");
                    }
                });
    }
    /**
     * 描述：取消收藏
     */
    private void cancelFavorite(TCalligraphyVersionImgList selectItem) {
        String user_token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        String prodId = responData.getProdId();
        String versionName = responData.getVersionName();
        String authorName = responData.getAuthorName();
        String imgId = selectItem.getImgId();
        String thumbUrl = selectItem.getSourceUrl();
        CoreRequest.cancelSettingFavorite(user_token,"0",prodId,versionId,imgId,
                new OnObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        checkIsFavorite();
                        CenteredToast.show(getBaseContext(), "操作成功");
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // Restores the id removed by the click handler. The contains check keeps
                        // the list free of a duplicate if the id was added back in the meantime.
                        if (!favoriteImgIds.contains(selectItem.getImgId())) {
                            favoriteImgIds.add(selectItem.getImgId());
                        }
                        imageAdapter.notifyDataSetChanged();
                        checkIsFavorite();
                        CenteredToast.show(getBaseContext(), "操作失败");
                    }
                });

    }

    public static class ZCHandler extends Handler {

        /**
         * Holding the activity through a WeakReference means queued messages do not keep the
         * activity strongly reachable after it is gone.
         */
        private WeakReference<Activity> activities = null;

        public ZCHandler(Activity activity) {
            super();
            activities = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msgs) {

            // The reference is checked before use, because the activity may already have been
            // collected when a message arrives.
            if (activities.get() != null) {
                activities.get().isFinishing();
            }
        }
    }


}
