/*
 * Shows a horizontal strip of seal thumbnails that are fetched 50 rows per page, a zoomable large
 * image of the selected seal, and a favourite toggle. reqData appends each page to responArray,
 * and loadingData rebuilds the parallel URL and title lists that ImageAdapter binds. The selected
 * index lives in the static CommonData.selectMenuItem, and binding the selected row sets
 * selectItem and selectItemId and loads the large image through changeImageSource. Favourites are
 * the version ids in versions; clicks change it first and the request callbacks put it back on
 * failure. A search result resets paging and bumps searchGeneration, so replies to older requests
 * are ignored.
 */
package com.midato.zhenguan.zhuankedetial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoModifyView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.commondetial.CommonData;
import com.midato.zhenguan.commondetial.CommonDetialManager;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.SharedPreferencesUtil;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for the header buttons, the view-switch buttons and every thumbnail
 * row, and onClick tells them apart by view id.
 */
public class ZhuankeDetialActivity extends BaseTempActivity implements View.OnClickListener {

    /**
     * JSON keys of a row's three large-image URLs; changeImageSource picks one of them according
     * to the view that was pressed, or the first key when no view is given.
     */
    public static final String YT_IMG_URL = "mainImgUrl";
    public static final String BK_IMG_URL = "ytImgUrl";
    public static final String JX_IMG_URL = "jxImgUrl";

    /**
     * Created in initView; showLoading posts its overlay changes through it, so it must exist
     * before the first reqData.
     */
    private ZCHandler handler;
    private RecyclerView recyclerView;
    private PhotoModifyView imageView;
    /**
     * The three lists below are parallel, one entry per row of responArray at the same index; the
     * adapter holds this exact instance, so it is cleared in place and never replaced.
     */
    private List<String> imageUrlList = new ArrayList<>();
    private List<String> bigImageUrlList = new ArrayList<>();
    private List<String> imageTitleList = new ArrayList<>();
    /**
     * Rows from every page loaded so far, in arrival order; positions here are the adapter
     * positions and the value stored in CommonData.selectMenuItem.
     */
    private JSONArray responArray = new JSONArray();
    /**
     * Version ids that are marked as favourites; each successful page reply replaces the whole
     * array, and toggles add or remove the id string directly.
     */
    private JSONArray versions = new JSONArray();

    private ImageAdapter imageAdapter;
    private ImageView showshoucang;
    private ImageView yintypeImageView;
    private View chakanyintui;
    private View jingxiangfanzhuan;
    private View chakanbiankuan;
    private TextView title, subTitle;
    private String selectItemId;
    private JSONObject selectItem;
    /**
     * Row count reported by the server; the scroll listener stops asking for pages once the
     * adapter holds this many items.
     */
    private Integer totalNum;
    private String type;
    private int yinType = 1;
    private String versionId;
    private String searchContent = "";
    /**
     * Time of the last throttled full rebind done by runnable.
     */
    private long lastflushTime = System.currentTimeMillis();
    /**
     * Main-image URL that binding last loaded for the selected row, so repeated binds of the same
     * row do not reload the large image.
     */
    private String lastLoadZhuankeUrl = "";
    private Handler mHandler;
    /**
     * Version id from the "imageid" extra; loadingData selects the matching row and then clears
     * this field, so the match is used once.
     */
    private String imageId;
    /**
     * 1-based page index that is sent with each request; the scroll listener raises it and onFault
     * lowers it again.
     */
    private Integer pageNumber = 1;
    /**
     * Goes up with each new search, so replies to requests from an earlier search are dropped.
     */
    private int searchGeneration = 0;
    /**
     * Set from the first row only, through hasSiyinItem, each time a page is applied.
     */
    private boolean hasGuanYinSiyin;
    /**
     * Mirrors the loading overlay. While it is true the scroll listener asks for no page, and this
     * also covers the time a large image is loading.
     */
    boolean isLoading = false;
    /**
     * Main-thread handler for the delayed rebind. Several postDelayed calls can be queued at once,
     * and the time check in runnable merges them.
     */
    Handler loophandler = new Handler(Looper.getMainLooper());
    /**
     * Rebinds every row at most once per second. For example, if two image fetches post this 300
     * ms apart, the second run finds less than 1000 ms since the first refresh and does nothing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastflushTime > 1000) {
                imageAdapter.notifyDataSetChanged();
                lastflushTime = System.currentTimeMillis();
            }
        }
    };


    private ImageView showSearch;
    private static final int SEARCH_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuanke_detial);
        // Stores the application context in a static field before any request is started.
        CoreModule.commonContext = this.getApplicationContext();
        // The version id keys the list request; "imageid" optionally picks the row to preselect;
        // "type" decides the header controls below.
        this.versionId = this.getIntent().getStringExtra("versionId");
        this.imageId = this.getIntent().getStringExtra("imageid");
        this.type = this.getIntent().getStringExtra("type") ;
        this.mHandler = new Handler();
        settingPicasso();
        // initView must come before reqData, because reqData calls showLoading, which posts
        // through the handler that initView creates.
        initView();
        reqData();
        // The selection index is static and can still hold a value from an earlier screen, so it
        // is reset to the first row.
        CommonData.selectMenuItem = 0;
        subTitle.setVisibility(View.GONE);
        // "hanyin" and "hanyinfan" show the yintype switch, the latter with the siyin icon;
        // "jiancangyin" and "mingjiayin" show the subtitle at once. loadingData later makes the
        // subtitle visible in every case.
        if(this.type != null && this.type.equals("hanyin")) {
            yintypeImageView.setVisibility(View.VISIBLE);
        } else if (this.type != null && (this.type.equals("jiancangyin") || this.type.equals("mingjiayin"))) {
            yintypeImageView.setVisibility(View.GONE);
            subTitle.setVisibility(View.VISIBLE);
        } else if(this.type != null && this.type.equals("hanyinfan")) {
            yintypeImageView.setVisibility(View.VISIBLE);
            yintypeImageView.setImageResource(R.mipmap.siyin);
        } else {
            yintypeImageView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The handler is created here because showLoading needs it.
        this.handler = new ZCHandler(this);
        this.showSearch = (ImageView) this.findViewById(R.id.showsearch);
        this.showSearch.setVisibility(View.VISIBLE);
        this.showSearch.setOnClickListener(this);
        this.showshoucang = (ImageView) this.findViewById(R.id.showshoucang);
        // Shown by loadingData once there is a seal to mark; until then there is nothing to act on.
        this.showshoucang.setVisibility(View.GONE);
        this.showshoucang.setOnClickListener(this);
        this.title = (TextView) findViewById(R.id.title);
        this.subTitle = (TextView) findViewById(R.id.sub_title);
        this.findViewById(R.id.showpopmenu).setVisibility(View.GONE);
        this.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.yintypeImageView = (ImageView) this.findViewById(R.id.yintype);
        this.yintypeImageView.setOnClickListener(this);
        this.chakanyintui = this.findViewById(R.id.chakanyintui);
        this.jingxiangfanzhuan = this.findViewById(R.id.jingxiangfanzhuan);
        this.chakanbiankuan = this.findViewById(R.id.chakanbiankuan);
        this.chakanyintui.setOnClickListener(this);
        this.jingxiangfanzhuan.setOnClickListener(this);
        this.chakanbiankuan.setOnClickListener(this);
        this.imageView = findViewById(R.id.imageView);
        // Allows the large image to be zoomed up to eight times its fitted size.
        this.imageView.setMaxScale(8.0f);
        this.imageView.enable();
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the activity's own imageUrlList, so the in-place edits in
        // loadingData and resetPageNum are what it shows.
        this.imageAdapter = new ImageAdapter(imageUrlList);
        this.recyclerView.setAdapter(imageAdapter);

        // Endless paging. When the last loaded thumbnail is fully visible and the server reported
        // more rows, it requests the next page.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Without this check, each scroll event during a pending request would raise
                // pageNumber again and skip pages.
                if (isLoading) {
                    return ;
                }
                // 判断最后可见的item
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当前显示的最后一个item
                int lastVisibleItem = lm.findLastCompletelyVisibleItemPosition();
                // 当前已加载的item总数
                int totalCount = recyclerView.getAdapter().getItemCount();
                // Example: with 50 of 120 rows loaded, the last fully visible index is 49 and 50 <
                // 120, so page 2 is requested; at 120 of 120 nothing more is asked.
                if (lastVisibleItem == (totalCount - 1) && totalCount < totalNum) {
                    pageNumber++;
                    reqData();
                }
            }
        });
    }



    public void showLoading(final boolean show) {
        // The flag changes at once, but the overlay changes only when the posted task runs on the
        // main thread, so this may be called from any thread.
        this.isLoading = show;
        final FrameLayout fl = (FrameLayout) findViewById(R.id.base_loading);
        if (null != fl) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A task posted just before the activity finishes does nothing, so no views
                    // are added to a closing screen.
                    if (isFinishing()) {
                        return;
                    }
                    // Clearing first keeps repeated show(true) calls from stacking several
                    // overlays.
                    fl.removeAllViews();
                    if(show) {
                        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.base_loading_layout, null);
                        fl.addView(view);
                    }
                }
            });
        }
    }

    /**
     * Fetches the page in pageNumber for versionId, filtered by searchContent, and merges it into
     * the list; it works together with the scroll listener, onActivityResult and loadingData.
     */
    private void reqData() {
        this.showLoading(true);
        // An empty token is still sent; this screen's list needs no login, unlike favouriting.
        final String tocken = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        // Captures the search generation at send time; both callbacks compare it with the current
        // value to drop replies that belong to a replaced search.
        final int generation = searchGeneration;
        // Arguments: version id, token, search text, page size "50", and the 1-based page number
        // as text.
        CoreRequest.getZhuankeDetial(versionId, tocken, searchContent, "50", this.pageNumber.toString(), new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (generation != searchGeneration) {
                    return;
                }
                if (response == null) {
                    CenteredToast.show(getBaseContext(), "没有任何数据");
                    return; };
                JSONObject responseData = response.getJSONObject("data");
                // The favourite ids come with every page and replace the previous array, so the
                // latest reply decides which rows show as favourites.
                versions = responseData.getJSONArray("versions");
                if(versions == null) {
                    versions = new JSONArray();
                }
                totalNum = responseData.getInteger("total");
                // Rows are appended, not replaced; only resetPageNum starts the list over.
                responArray.addAll(responseData.getJSONArray("rows"));
                // loadingData runs before the overlay is hidden, so isLoading stays true and no
                // scroll-triggered request can start while the lists are rebuilt.
                loadingData();
                showLoading(false);
            }
            @Override
            public void onFault(String errorMsg) {
                if (generation != searchGeneration) {
                    return;
                }
                // The scroll advanced pageNumber before asking; step back so the next scroll asks
                // for the failed page again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                // The overlay is hidden after a failure too, which clears isLoading so scrolling
                // can try again.
                CenteredToast.show(getApplicationContext(), errorMsg);
                showLoading(false);
            }
        });
    }

    /**
     * Rebuilds the adapter's lists from all rows loaded so far, picks the initial selection, fills
     * the header, and rebinds.
     */
    private void loadingData() {
        // An empty result only shows a toast; the lists, title and favourite toggle keep their
        // previous state.
        if (responArray.isEmpty())  {
            CenteredToast.show(getBaseContext(), "没有任何的数据");
            return;
        }
        this.showshoucang.setVisibility(View.VISIBLE);
        // The lists are cleared and refilled from all of responArray, not appended to, so each
        // list index stays equal to its row index after every page.
        imageUrlList.clear();
        imageTitleList.clear();
        bigImageUrlList.clear();

        for (int i = 0; i < responArray.size(); i++) {
            this.imageUrlList.add(responArray.getJSONObject(i).getString("coverImgUrl"));
            this.imageTitleList.add(responArray.getJSONObject(i).getString("versionName"));
            this.bigImageUrlList.add(responArray.getJSONObject(i).getString("mainImgUrl"));
        }

        // Chooses the initial selection by matching the imageid extra against versionId. This runs
        // on every page until the row is found, so a match on a later page moves the selection
        // there; after that, later pages keep the user's own choice.
        if (!TextUtils.isEmpty(this.imageId)) {
            for (int i = 0; i < responArray.size(); i ++) {
                String itemVersionId = responArray.getJSONObject(i).getString("versionId");
                if (itemVersionId != null && itemVersionId.equals(this.imageId)) {
                    CommonData.selectMenuItem = i;
                    // The loop does not stop at a match, so if the same id appears twice the later
                    // row is selected.
                    this.imageId = null;
                }
            }
        }
        // 标题、作者跟着选中的那方印（收藏进入时为 imageid 那一方）
        String versionName = responArray.getJSONObject(CommonData.selectMenuItem).getString("versionName");
        String authorName = responArray.getJSONObject(CommonData.selectMenuItem).getString("authorName");
        this.title.setText(getTextValue(versionName));
        this.subTitle.setText(getTextValue(authorName));
        // The subtitle is shown here for every type, including types for which onCreate hid it.
        this.subTitle.setVisibility(View.VISIBLE);

        if (this.imageTitleList.isEmpty()) {
            CenteredToast.show(this.getBaseContext(), "没有任何数据");
        } else {
            // Only the first row's images are checked, whatever row is selected.
            this.hasGuanYinSiyin = hasSiyinItem(responArray.getJSONObject(0));
        }
        imageAdapter.notifyDataSetChanged();
        // Only the first page jumps to the start; later pages keep the user's scroll position.
        if (this.pageNumber == 1) {
            this.recyclerView.scrollToPosition(0);
        }
        checkIsFavorite();
    }

    /**
     * Called from onClick after the id was already added to versions. It sends the request when a
     * token is stored, or else removes the id again.
     */
    private void settingFavorite(JSONObject item) {
        String tocken = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        if (tocken != null && !tocken.equals("")) {
            String prodId = item.getString("prodId");
            String versionId = item.getString("versionId");
            String name = item.getString("versionName");
            String author = item.getString("authorName");
            String coverUrl = item.getString("mainImgUrl");
            // The row's product id, its version id (passed twice), name, author and main image URL
            // are sent with the type code "2".
            CoreRequest.settingFavorite(tocken, prodId, "2", versionId, versionId, name, author, coverUrl, new OnObserverListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    // On success the header icon is redrawn from versions, which already holds the
                    // id.
                    checkIsFavorite();
                    CenteredToast.show(getBaseContext(), "操作成功");

                }
                @Override
                public void onFault(String errorMsg) {
                    // Removes the id added in onClick. versionId here is the row's id, a local
                    // that hides the activity's versionId field.
                    versions.remove(versionId);
                    checkIsFavorite();
                    imageAdapter.notifyDataSetChanged();
                    CenteredToast.show(getBaseContext(), errorMsg);
                }
            });
        } else {
            // 未登录：撤回 onClick 里先加上的收藏标记
            versions.remove(item.getString("versionId"));
            CenteredToast.show(getBaseContext(), "请您登录后再进行收藏");
        }
    }

    /**
     * Reads the ids from selectItem, not from its parameter; onClick passes that same object, so
     * both refer to the selected row.
     */
    private void cancelFavorite(JSONObject item) {
        String tocken = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        String prodId = this.selectItem.getString("prodId");
        String versionId = this.selectItem.getString("versionId");
        CoreRequest.cancelSettingFavorite(tocken, "2", prodId, versionId, versionId, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                checkIsFavorite();
                CenteredToast.show(getBaseContext(), "操作成功");
            }
            @Override
            public void onFault(String errorMsg) {
                // Puts back the id that onClick removed, checking first so that it is never added
                // twice.
                if (!versions.contains(versionId)) {
                    versions.add(versionId);
                }
                checkIsFavorite();
                imageAdapter.notifyDataSetChanged();
                CenteredToast.show(getBaseContext(), errorMsg);
            }
        });
    }

    /**
     * Sets the header star from whether the selected row's id is in versions.
     */
    private void checkIsFavorite() {
        if (this.versions.contains(this.selectItemId)) {
            this.showshoucang.setImageResource(R.mipmap.favorite_selected);
        } else {
            this.showshoucang.setImageResource(R.mipmap.favorite_normal);
        }
    }
    /**
     * Shows a row's favourite bar when that row's id is in versions; a null holder is ignored.
     */
    private void checkIsFavorite(ImageAdapter.ViewHolder holder, String itemID) {
        if (holder == null) return;
        if (this.versions.contains(itemID)) {
            holder.selectedbarIV.setVisibility(View.VISIBLE);
         } else {
            holder.selectedbarIV.setVisibility(View.GONE);
        }
    }




    /**
     * Binds thumbnails from the outer lists by position. Binding the selected position also sets
     * the activity's selectItem and selectItemId and may load the large image.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
        private List<String> imageUrlList;
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView itemtxt;
            View commonView;
            ImageView selectedbarIV;
            public ViewHolder(View itemView,View.OnClickListener listener) {
                super(itemView);
                this.commonView = itemView;
                imageView = itemView.findViewById(R.id.itemimage);
                itemtxt = itemView.findViewById(R.id.itemtxt);
                selectedbarIV =  itemView.findViewById(R.id.selected_bar);
                // Row clicks go to the activity's onClick, which reads the position from the view
                // tag set in onBindViewHolder.
                itemView.setOnClickListener(listener);
            }
        }
        public ImageAdapter(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View view = inflater.inflate(R.layout.common_detial_item, parent, false);
            // onClick handles a row only when its view id is R.id.item, so the root of
            // common_detial_item has to carry that id.
            return new ViewHolder(view,ZhuankeDetialActivity.this);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Also records the thumbnail URL in the shared CommonData.loadurl field.
            CommonData.loadurl = imageUrlList.get(position);
            if(!TextUtils.isEmpty(CommonData.loadurl)) {
                Picasso.get().load(imageUrlList.get(position)).into(holder.imageView);
            } else {
                // A recycled holder may still have a load pending for an earlier row; cancelling
                // it and clearing the image keeps the wrong picture from showing.
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }
            // The selected row is where the selection state is set, so any rebind after
            // CommonData.selectMenuItem changes moves selectItem and selectItemId to that row.
            if (CommonData.selectMenuItem == position) {
                Log.d("zxttag", " CommonData.selectMenuItem");
                selectItem = responArray.getJSONObject(position);
                holder.imageView.setBackgroundResource(R.drawable.imgborder);
                // bigImageUrlList holds the same mainImgUrl that changeImageSource loads when no
                // view is passed, so the large image is reloaded only when the selected row's main
                // image differs from the one last loaded here.
                if (!Objects.equals(lastLoadZhuankeUrl, bigImageUrlList.get(position))) {
                    changeImageSource(position,null);
                    lastLoadZhuankeUrl = bigImageUrlList.get(position);
                }
                holder.itemtxt.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.CC23F2C));
                holder.itemtxt.setText(getTextValue(imageTitleList.get(position)));
                selectItemId = responArray.getJSONObject(position).getString("versionId");
                checkIsFavorite();
                checkIsFavorite(holder,selectItemId);
            } else {
                holder.itemtxt.setText(getTextValue(imageTitleList.get(position)));
                holder.itemtxt.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.C666666));
                holder.imageView.setBackgroundResource(R.drawable.imgborder_transparent);
                // Reads the row's id only when responArray has that position.
                if (position < responArray.size()) {
                    String itemVersionId = responArray.getJSONObject(position).getString("versionId");
                    checkIsFavorite(holder, itemVersionId);
                }

            }
            // The position tag is what onClick casts back to int to find the row.
            holder.commonView.setTag(position);

       }
        @Override
        public int getItemCount() {
            return imageUrlList.size();
        }
    }

    /**
     * Returns true when any entry of the row's tSealVersionImgs has imgType "2" or "4", and false
     * when the array is missing or has no such entry.
     */
    public boolean hasSiyinItem(JSONObject responseData) {
        JSONArray imgs = responseData.getJSONArray("tSealVersionImgs");
        if (imgs == null) return false;
        for (int i = 0; i <imgs.size() ; i++) {
            String imgType = imgs.getJSONObject(i).getString("imgType");
            if ("2".equals(imgType) || "4".equals(imgType)) {
                return true;
            }
        }
        return false;
    }


    private void settingPicasso() {
        PicassoSetting.settingPicasso(getBaseContext());
    }

    /**
     * Loads one of the selected row's large images into the zoom view and then shows the
     * view-switch buttons that still apply. A null view, a row or chakanyintui selects the main
     * image; jingxiangfanzhuan selects JX_IMG_URL; chakanbiankuan selects BK_IMG_URL.
     */
    private void changeImageSource(int position, View view) {
        JSONObject responseData = responArray.getJSONObject(position);;
        String item_main_img_url = responseData.getString(YT_IMG_URL);
        String item_bk_img_url = responseData.getString(BK_IMG_URL);
        String item_jx_img_url = responseData.getString(JX_IMG_URL);
        String loadUrl = "";
        // All three buttons are hidden while loading; the callback shows again only the ones that
        // fit the new image.
        this.chakanyintui.setVisibility(View.GONE);
        this.jingxiangfanzhuan.setVisibility(View.GONE);
        this.chakanbiankuan.setVisibility(View.GONE);

        if (Objects.isNull(view) || view.getId() == R.id.item || view.getId() == R.id.chakanyintui) {
            loadUrl = item_main_img_url;
        } else if (view.getId() == R.id.jingxiangfanzhuan) {
            loadUrl = item_jx_img_url;
        } else if (view.getId() == R.id.chakanbiankuan) {
            loadUrl = item_bk_img_url;
        }


        // The overlay also sets isLoading, so paging waits until the image callback hides it.
        this.showLoading(true);
        CommonDetialManager.loadzhuanKeImage(loadUrl, imageView, from -> {
            int viewId = -1;
            if (Objects.nonNull(view)) {
                viewId = view.getId();
                // The pressed button is hidden, because its image is now on screen; a row view is
                // left as it is.
                if (viewId != R.id.item) {
                    view.setVisibility(View.GONE);
                }
            }
            // chakanyintui reappears only when a view was given and it was not chakanyintui
            // itself, so after a load from binding (null view) it stays hidden.
            if (StringUtils.isNotBlank(item_main_img_url) && (viewId != R.id.chakanyintui || viewId == R.id.item) && Objects.nonNull(view)) {
                this.chakanyintui.setVisibility(View.VISIBLE);
            }
            // Example: pressing chakanbiankuan loads the BK image and leaves this hidden as well;
            // pressing jingxiangfanzhuan hides only itself, while chakanyintui and chakanbiankuan
            // show if their URLs are set.
            if (StringUtils.isNotBlank(item_jx_img_url) && !(viewId == R.id.jingxiangfanzhuan || viewId == R.id.chakanbiankuan)) {
                this.jingxiangfanzhuan.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNotBlank(item_bk_img_url) && !(viewId == R.id.chakanbiankuan)) {
                this.chakanbiankuan.setVisibility(View.VISIBLE);
            }
            this.showLoading(false);
        });
    }

    @Override
    public void onClick(View v) {
        // Row tap: highlights the tapped view at once, updates the header and selection, loads the
        // main image, then rebinds so the old highlight clears and selectItem follows.
        if (v.getId() == R.id.item) {
            int position = (int) v.getTag();
            // Tapping the row that is already selected does nothing, so its image is not reloaded.
            if (position == CommonData.selectMenuItem) {
                return;
            }
            ((ImageView)v.findViewById(R.id.itemimage)).setBackgroundResource(R.drawable.imgborder);
            ((TextView)v.findViewById(R.id.itemtxt)).setTextColor(ContextCompat.getColor(getBaseContext(), R.color.CC23F2C));
            ((TextView)v.findViewById(R.id.itemtxt)).setText(this.imageTitleList.get(position));
            
            String versionName = responArray.getJSONObject(position).getString("versionName");
            String authorName = responArray.getJSONObject(position).getString("authorName");
            this.title.setText(getTextValue(versionName));
            this.subTitle.setText(getTextValue(authorName));
            
            // The shared index must change before the rebind in the last step, because binding
            // decides which row is selected from this value.
            CommonData.selectMenuItem = (int)v.getTag();
            changeImageSource(position,v);
            // selectItemId changes at once, but selectItem is set only when the rebind reaches the
            // new row.
            this.selectItemId = responArray.getJSONObject((int)v.getTag()).getString("versionId");
            this.imageAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.showshoucang) {
            // The toggle is applied to versions first, so the star and bar change at once; the
            // request callbacks undo it if the server rejects the change.
            if (this.versions.contains(this.selectItemId)) {
                this.versions.remove(this.selectItemId);
                cancelFavorite(this.selectItem);
            } else {

                this.versions.add(this.selectItemId);
                settingFavorite(this.selectItem);
            }
            // Rebinds so each row's favourite bar and the header star show the local change at
            // once.
            this.imageAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.showsearch){
                Intent intent = new Intent(this.getBaseContext(), ZhuankeSearchActivity.class);
                // The search text comes back through onActivityResult with this request code.
                startActivityForResult(intent,SEARCH_REQUEST_CODE);
        }  else if (v.getId() == R.id.chakanbiankuan || v.getId() == R.id.jingxiangfanzhuan || v.getId() == R.id.chakanyintui) {
            // Reloads the current selection with the pressed button's image.
            changeImageSource(CommonData.selectMenuItem,v);
        } else if (v.getId() == R.id.yintype) {
            if(this.type != null && this.type.equals("hanyin")) {
                Intent intent = new Intent(getBaseContext(), ZhuankeDetialActivity.class);
                intent.putExtra("versionId", "9");
                intent.putExtra("type", "hanyinfan");
                // The start goes through the base context, which is not an Activity, so Android
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getBaseContext().startActivity(intent);
            } else if(this.type != null && this.type.equals("hanyinfan")) {
                Intent intent = new Intent(getBaseContext(), ZhuankeDetialActivity.class);
                intent.putExtra("versionId", "3");
                intent.putExtra("type", "hanyin");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getBaseContext().startActivity(intent);
            }
            // This screen finishes after the switch, so the new instance replaces it.
            this.finish();
        }
    }

    /**
     * Clears every piece of list, selection and paging state so the next reqData starts from page
     * 1 of the new search.
     */
    private void resetPageNum() {
        // responArray is replaced, but the adapter's list is cleared in place, because the adapter
        // holds that list instance.
        this.responArray = new JSONArray();
        this.imageUrlList.clear();
        this.imageTitleList.clear();
        this.bigImageUrlList.clear();
        // Notifying now keeps the RecyclerView from binding positions that no longer exist in the
        // emptied lists.
        this.imageAdapter.notifyDataSetChanged();
        CommonData.selectMenuItem = 0;
        this.selectItemId = "";
        this.selectItem = new JSONObject();
        this.pageNumber = 1;
        // Replies to any request still in flight now carry an older generation and are dropped.
        this.searchGeneration++;
        this.chakanyintui.setVisibility(View.GONE);
        this.jingxiangfanzhuan.setVisibility(View.GONE);
        this.chakanbiankuan.setVisibility(View.GONE);
        this.imageView.setImageDrawable(null);
        this.title.setText("");
        this.subTitle.setText("");
        this.showshoucang.setVisibility(View.GONE);
        // Clearing the last URL makes the first selected row of the new results load its large
        // image.
        this.lastLoadZhuankeUrl = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_REQUEST_CODE) {
            if (Activity.RESULT_OK == resultCode) {
                searchContent = data.getStringExtra("seachContent");
                // Reset comes before reqData so the request captures the new generation and page
                // 1.
                resetPageNum();
                reqData();
            }
        }
    }

    public static class ZCHandler  extends  Handler{
        /**
         * The activity is held weakly, so posted tasks waiting in this handler do not keep a
         * finished activity reachable through it.
         */
        private WeakReference<Activity> activities = null;
        public ZCHandler(Activity es) {
            this.activities = new WeakReference<Activity>(es);
        }
        @Override
        public void handleMessage(Message msg) {
            if(activities.get() != null) {
                activities.get().isFinishing();
            }
        }
    }

    /**
     * Turns a title that may contain HTML into styled text; a null or empty value gives empty
     * text.
     */
    public Spanned getTextValue(String value) {
        value = StringUtil.isEmpty(value)? "": value;
        // Inline images in titles are fetched with Glide. Binding runs on the main thread, where
        // get() may only take a finished fetch; until then, and on any exception, an empty
        // translucent drawable is returned, so the text still renders without the image.
        return Html.fromHtml(value, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                try {
                    // The fetch starts at once and goes on in the background, so a later bind can
                    // find the image in Glide's cache.
                    FutureTarget<Drawable> future = Glide.with(getApplicationContext()).load(source).submit();
                    if (!future.isDone()) {
                        // Schedules the throttled rebind, so rows whose images arrive late are
                        // drawn again, from Glide's memory cache.
                        loophandler.postDelayed(runnable,2000);
                    }
                    Drawable drawable = future.get();
                    // Inline images are drawn at a fixed 50 by 50 pixels, whatever their real
                    // size.
                    drawable.setBounds(0, 0, 50, 50);
                    return drawable;
                } catch (Exception e) {
                    // The fallback draws nothing and reports itself translucent, so the text flows
                    // as if no image were there.
                    Drawable defaultDrawable = new Drawable() {
                        @Override
                        public void draw(@NonNull Canvas canvas) {
                        }

                        @Override
                        public void setAlpha(int alpha) {
                        }

                        @Override
                        public void setColorFilter(@Nullable ColorFilter colorFilter) {
                        }

                        @Override
                        public int getOpacity() {
                            return PixelFormat.TRANSLUCENT;
                        }
                    };
                    return defaultDrawable;
                }
            }
        }, null);
    }


}
