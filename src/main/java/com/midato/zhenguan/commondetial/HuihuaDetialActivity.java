/*
 * Shows one painting's detail screen. onCreate reads the versionId extra, builds the views and
 * toolbar, then reqData fetches the record and fills three parallel lists (thumbnails, image
 * numbers, large source URLs) in reverse order of the response's imgs array. Thumbnail taps and
 * pop-menu picks store the chosen index in the static CommonData.selectMenuItem and load a large
 * image into the zoomable view. The adapter then rebinds, and the URL of the shown image ends up
 * in CommonData.loadurl, which the download and full-picture buttons read. Favorite state is
 * whether the string "huihua" is in favoriteImgIds; it is toggled before the network call and
 * restored when the call fails or no token is stored. initView must run before any showLoading
 * call, because showLoading posts through the handler that initView creates.
 */
package com.midato.zhenguan.commondetial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.commondetial.listener.PopMenuListener;
import com.midato.zhenguan.commondetial.model.PopMenuModel;
import com.midato.zhenguan.commondetial.view.PopView;
import com.midato.zhenguan.util.HtmlUtil;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.SharedPreferencesUtil;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.ToastUtil;
import com.midato.zhenguan.util.downloadimg.DownloadFinish;
import com.midato.zhenguan.util.downloadimg.ImageDownloader;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HuihuaDetialActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView title, subTitle;
    private PhotoModifyView imageView;
    private RecyclerView recyclerView;
    private PopView popupMenu;
    private LinearLayout popmenuly;
    private ImageAdapter imageAdapter;
    private ToastUtil toastUtil;

    private ZCHandler handler;

    private View showpopmenu;

    /**
     * The "data" object of the detail response. It is null until reqData succeeds, which is why
     * the favorite and introduction buttons return early while it is null.
     */
    private JSONObject responData;

    private JSONObject selectItem;
    /**
     * These parallel lists are filled by reqData in reverse order of imgs, so index i holds
     * imgs[size-1-i]; with 3 images, index 0 holds imgs[2]. imageUrlList is the same list object
     * the adapter reads.
     */
    private List<String> imageUrlList = new ArrayList<>();
    private List<String> imageTitleList = new ArrayList<>();
    private List<String> bigImageUrlList = new ArrayList<>();

    private JSONArray imglistArray;
    /**
     * Holds the server's favoriteImgIds array, but only the presence of the string "huihua" is
     * checked to choose the favorite icon. loadingHuihuaData replaces it, substituting an empty
     * array when the server sends none.
     */
    private JSONArray favoriteImgIds = new JSONArray();
    /**
     * Index into imgs used for selectItem; the shown code only ever sets it to 0.
     */
    private int selectPostion = 0;
    private String versionId, selectItemId;

    private ImageView favoriteImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_detial);
        CoreModule.commonContext = getApplicationContext();
        // Resets the shared static selection so a new screen starts with list index 0 highlighted,
        // not an index left over from an earlier screen.
        CommonData.selectMenuItem = 0;
        versionId = getIntent().getStringExtra("versionId");

        toastUtil = new ToastUtil(getBaseContext());
        settingPicasso();
        initView();

        getIntent().getStringExtra("type");

        // Must follow initView, which creates showpopmenu and recyclerView that this method uses.
        initHuihuaToolBar();
        // Runs last, so the views, adapter and handler already exist when the response callbacks
        // touch them.
        reqData();
    }

    private void initView() {
        // Created first so that showLoading, which posts through it, works from here on. It is
        // constructed on the main thread during onCreate, so posted work runs on the UI thread.
        handler = new ZCHandler(this);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HuihuaDetialActivity.this.onBackPressed();
            }
        });

        showpopmenu = findViewById(R.id.showpopmenu);
        showpopmenu.setOnClickListener(this);

        imageView = findViewById(R.id.iv_photo_mod_picture);
        imageView.setVisibility(View.VISIBLE);
        // Allows zooming up to 100x on the large image.
        imageView.setMaxScale(100F);
        imageView.enable();


        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HuihuaDetialActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds the activity's own imageUrlList object, so items appended later in
        // reqData appear after notifyDataSetChanged.
        imageAdapter = new ImageAdapter(imageUrlList);
        recyclerView.setAdapter(imageAdapter);

        popmenuly = findViewById(R.id.popmenuly);
        popupMenu = new PopView(getBaseContext());
        popmenuly.addView(popupMenu);

        popupMenu.setListener(new PopMenuListener() {
            @Override
            public void callPopmenuClick(PopMenuModel popMenuModel) {
                popupMenu.showPopMenu(false);
                // Converts the menu position to an index into the reversed lists: with 4 images,
                // position 0 gives 4 - (0 + 1) = 3, the entry built from imgs[0].
                CommonData.selectMenuItem = (bigImageUrlList.size() - (popMenuModel.getPosition() + 1));

                String url = bigImageUrlList.get(CommonData.selectMenuItem);
                showLoading(true);
                CommonDetialManager.loadHuiHuaImage(getBaseContext(), url, imageView, new ImageLoadFinishCallBack() {
                    @Override
                    public void imageLoadFinish(boolean b) {
                        showLoading(false);
                    }
                });
                // Rebinding marks the new selected row. Through onBindViewHolder it also loads
                // that row's large image again and stores its URL in CommonData.loadurl.
                imageAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initHuihuaToolBar() {
        showpopmenu.setVisibility(View.GONE);
        View toolbarHuihua = findViewById(R.id.toolbar_huihua);
        toolbarHuihua.setVisibility(View.VISIBLE);
        huihuafavoriteItem = findViewById(R.id.huihuafavoriteItem);
        // Each toolbar view gets its own listener instance from huihuaToolBarListener, and every
        // instance branches on the clicked view's id.
        huihuafavoriteItem.setOnClickListener(huihuaToolBarListener());
        favoriteImageView = findViewById(R.id.huihuafavoriteImageView);
        huihuadownloadItem = findViewById(R.id.huihuadownloadItem);
        huihuadownloadItem.setOnClickListener(huihuaToolBarListener());
        huihuaInfoItem = findViewById(R.id.huihuaInfoItem);
        huihuaInfoItem.setOnClickListener(huihuaToolBarListener());
        huihuaFullpicItem = findViewById(R.id.huihuafullpicItem);
        huihuaFullpicItem.setOnClickListener(huihuaToolBarListener());
        huihuatranslationCloseBtn = findViewById(R.id.huihua_translation_close);
        huihuatranslationCloseBtn.setOnClickListener(huihuaToolBarListener());
        huihuatranslationDetialView = findViewById(R.id.huihua_translation_detial_ly);
        huihuatranslationContent = findViewById(R.id.huihua_translation_content);

        huihuatranslationContent.getSettings()
                .setCacheMode(WebSettings.LOAD_NO_CACHE);

        // This later call replaces the LOAD_NO_CACHE mode set just above, so cached copies are
        // used when present.
        huihuatranslationContent.getSettings()
                .setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Wide viewport with overview mode fits the introduction page to the view's width;
        // JavaScript is enabled for the generated HTML.
        huihuatranslationContent.getSettings()
                .setUseWideViewPort(true);
        huihuatranslationContent.getSettings()
                .setLoadWithOverviewMode(true);
        huihuatranslationContent.getSettings()
                .setJavaScriptEnabled(true);

        // Setting a client keeps link navigation inside this WebView; both overrides only defer to
        // the default behaviour.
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

        imageAdapter = new ImageAdapter(imageUrlList);
        recyclerView.setAdapter(imageAdapter);
    }

    private View huihuafavoriteItem, huihuadownloadItem, huihuaInfoItem, huihuaFullpicItem;
    private View huihuatranslationCloseBtn,huihuatranslationDetialView;
    private @SuppressLint("SetJavaScriptEnabled")
    WebView huihuatranslationContent;

    /**
     * Shows or hides the overlay by clearing base_loading and, when show is true, inflating
     * base_loading_layout into it. The work is posted so it runs on the UI thread even when called
     * from network or image-loader callbacks, and it is skipped once the activity is finishing.
     * Does nothing if the layout has no base_loading view.
     */
    public void showLoading(boolean show) {
        FrameLayout fl = findViewById(R.id.base_loading);
        if (fl != null) {
            handler.post(() -> {
                if (isFinishing()) return;
                // Clearing first means repeated calls with true leave a single overlay instead of
                // a stack.
                fl.removeAllViews();
                if (show) {
                    View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.base_loading_layout, null);
                    fl.addView(view);
                }
            });
        }
    }

    private View.OnClickListener huihuaToolBarListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.huihuafavoriteItem) {
                    if (responData == null) {
                        return;
                    }
                    // The toggle is optimistic: the marker changes before the request, so a second
                    // tap flips it back. settingFavorite and cancelFavorite restore it on failure,
                    // and the icon is redrawn from their callbacks, not here.
                    if (favoriteImgIds.contains("huihua")) {
                        favoriteImgIds.remove("huihua");
                        cancelFavorite(selectItem);
                    } else {
                        favoriteImgIds.add("huihua");
                        settingFavorite(selectItem);
                    }

                } else if (id == R.id.huihuadownloadItem) {
                    try {
                        showLoading(true);
                        // Downloads whichever URL CommonData.loadurl last held. Result code 0
                        // shows success and 1 shows failure; any other code only hides the
                        // overlay.
                        ImageDownloader.downloadImage(HuihuaDetialActivity.this, CommonData.loadurl, new DownloadFinish() {
                            @Override
                            public void downloadFinish(int i) {
                                showLoading(false);
                                if (i == 0) {
                                    toastUtil.showTip("下载完成");
                                } else if (i == 1) {
                                    toastUtil.showTip("下载失败");
                                }
                            }
                        });
                    } catch (Exception e) {
                        // An exception thrown while starting the download is shown as a failure,
                        // and the overlay is removed here.
                        e.printStackTrace();
                        showLoading(false);
                        toastUtil.showTip("下载失败");
                    }


                } else if (id == R.id.huihuaInfoItem) {
                    if (responData == null) {
                        return;
                    }
                    String introductionTitle = responData.getString("introductionTitle");
                    String introductionContent = responData.getString("introductionContent");
                    String introductionLabel = responData.getString("introductionLabel");
                    String introductionDimension = responData.getString("introductionDimension");
                    String prodName = responData.getString("prodName");

                    String typeTitle = introductionTitle;
                    // Falls back to prodName when StringUtil.isEmpty reports the introduction
                    // title empty.
                    if (StringUtil.isEmpty(typeTitle)) {
                        typeTitle = prodName;
                    }

                    // An empty or null introduction shows a toast and leaves the panel closed.
                    if (introductionContent == null || introductionContent.isEmpty()) {
                        CenteredToast.show(getBaseContext(), "没有简介内容");
                        return;
                    }

                    huihuatranslationDetialView.setVisibility(View.VISIBLE);

                    String htmlTemplate = HtmlUtil.getHTMLContext(getBaseContext());

                    List<String> UserdefinedTag = new ArrayList<>();

                    // Comma-separated labels become tags, e.g. "oil,landscape" gives ["oil",
                    // "landscape"]; a null label field gives no tags.
                    if (introductionLabel != null) {
                        String[] typeStrings = introductionLabel.split(",");
                        for (int i = 0; i < typeStrings.length; i++) {
                            UserdefinedTag.add(typeStrings[i]);
                        }
                    }

                    // Hands the template, title, dimension, tags and content to
                    // CommonDetialManager, which returns the HTML string loaded below.
                    String s = CommonDetialManager.getReplaceLabelData(htmlTemplate, typeTitle, introductionDimension, UserdefinedTag,
                            introductionContent, HuihuaDetialActivity.this);

                    // The asset base URL lets relative references in the HTML resolve to files in
                    // the app's assets folder.
                    huihuatranslationContent.loadDataWithBaseURL("file:///android_asset/", s, "text/html", "UTF-8", null);


                } else if (id == R.id.huihuafullpicItem) {
                    // Reloads the current large image, whole, into the page's zoomable view.
                    imageView = findViewById(R.id.iv_photo_mod_picture);
                    imageView.setMaxScale(100F);
                    imageView.enable();

                    // This reload shows no overlay, and its callback does nothing.
                    CommonDetialManager.loadHuiHuaImage(getBaseContext(), CommonData.loadurl, imageView, new ImageLoadFinishCallBack() {
                        @Override
                        public void imageLoadFinish(boolean b) {

                        }
                    });

                } else if (id == R.id.huihua_translation_close) {
                    huihuatranslationDetialView.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Fetches the painting by versionId with the stored user_token, which is an empty string when
     * none is saved. On success it fills the lists, picks imgs[0] as the selection and calls
     * loadingHuihuaData; on failure it toasts the server message or a default text.
     */
    private void reqData() {
        String user_token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        CoreRequest.getHuihuaDetial(versionId, user_token, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                responData = response.getJSONObject("data");
                // A missing data object stops here and leaves responData null, so the toolbar
                // actions that need it do nothing.
                if (responData == null) {
                    CenteredToast.show(getBaseContext(), "没有任何数据");
                    return;
                }

                imglistArray = responData.getJSONArray("imgs");
                // Walks imgs backwards, so the three lists come out reversed: imgs [A, B, C] gives
                // [C, B, A]. imgNum is stored as text for the item captions.
                for (int i = imglistArray.size() - 1; i >= 0; i--) {
                    imageUrlList.add(imglistArray.getJSONObject(i).getString("thumbUrl"));
                    imageTitleList.add(imglistArray.getJSONObject(i).getIntValue("imgNum") + "");
                    bigImageUrlList.add(imglistArray.getJSONObject(i).getString("sourceUrl"));
                }
                imageAdapter.notifyDataSetChanged();
                // With a single image the thumbnail strip is hidden, and that image becomes the
                // selection.
                if (imglistArray.size() == 1) {
                    recyclerView.setVisibility(View.GONE);
                    selectPostion = 0;
                    selectItem = responData.getJSONArray("imgs").getJSONObject(selectPostion);
                    selectItemId = responData.getJSONArray("imgs").getJSONObject(selectPostion).getString("imgId");
                    checkIsFavorite();
                } else {
                    // The last list entry is imgs[0], the same image that loadingHuihuaData loads
                    // below.
                    CommonData.loadurl = bigImageUrlList.get(bigImageUrlList.size() - 1);
                    CommonDetialManager.loadImage(CommonData.loadurl, imageView, new ImageLoadFinishCallBack() {
                        @Override
                        public void imageLoadFinish(boolean b) {

                        }
                    });
                }

                // Both branches end with imgs[0] as selectItem, whose sourceUrl settingFavorite
                // sends.
                selectItem = responData.getJSONArray("imgs").getJSONObject(0);

                loadingHuihuaData();
            }

            @Override
            public void onFault(String errorMsg) {
                CenteredToast.show(getBaseContext(), TextUtils.isEmpty(errorMsg) ? "加载失败" : errorMsg);
            }
        });
    }

    /**
     * Fills the title and author, loads imgs[0]'s large image behind the overlay, and takes the
     * favorite state from the response.
     */
    private void loadingHuihuaData() {
        title.setText(responData.getString("versionName"));
        subTitle.setText(responData.getString("authorName"));
        selectItemId = responData.getString("versionId");

        CommonData.loadurl = responData.getJSONArray("imgs").getJSONObject(0).getString("sourceUrl");
        showLoading(true);
        CommonDetialManager.loadHuiHuaImage(getBaseContext(), CommonData.loadurl, imageView, new ImageLoadFinishCallBack() {
            @Override
            public void imageLoadFinish(boolean b) {
                showLoading(false);
            }
        });

        // A missing array becomes an empty one, so later contains, add and remove calls on it
        // never meet null.
        favoriteImgIds = responData.getJSONArray("favoriteImgIds");
        if (favoriteImgIds == null) {
            favoriteImgIds = new JSONArray();
        }

        checkIsFavorite();
    }

    /**
     * Runs in onCreate before the adapter binds any thumbnail.
     */
    private void settingPicasso() {
        PicassoSetting.settingPicasso(getBaseContext());
    }


    /**
     * Thumbnail strip adapter. It highlights the row at CommonData.selectMenuItem, and each time
     * that row is bound it loads the row's large image into the activity's zoomable view.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
        private List<String> imageUrlList;

        public ImageAdapter(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_detial_item, parent, false);
            return new ViewHolder(view, HuihuaDetialActivity.this);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Log.d("zxttag", "onBindViewHolder: " + imageUrlList.get(position));
            // A null or empty URL cancels any pending Picasso load into the recycled view and
            // clears it, so an old thumbnail does not stay visible.
            if (imageUrlList.get(position) != null && !imageUrlList.get(position).equals("")) {
                Picasso.get().load(imageUrlList.get(position)).into(holder.imageView);
            } else {
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }

            // Binding the selected row also drives the main image: the overlay shows until the
            // large image finishes, and only then is CommonData.loadurl set to that image.
            if (CommonData.selectMenuItem == position) {
                holder.imageView.setBackgroundResource(R.drawable.imgborder);
                holder.commonView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.FAF9F8));
                showLoading(true);
                CommonDetialManager.loadHuiHuaImage(getBaseContext(), bigImageUrlList.get(position), imageView, new ImageLoadFinishCallBack() {
                    @Override
                    public void imageLoadFinish(boolean b) {
                        CommonData.loadurl = bigImageUrlList.get(position);
                        showLoading(false);
                    }
                });

                selectItemId = responData.getString("versionId");
                selectItem = responData.getJSONArray("imgs").getJSONObject(selectPostion);
                checkIsFavorite();
            } else {
                holder.imageView.setBackgroundResource(R.drawable.imgborder_transparent);
                holder.commonView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.FAF9F8));
            }
            // The caption is the imgNum text at the same index; it lines up because both lists
            // were filled in the same loop.
            holder.itemtxt.setText(imageTitleList.get(position));
            // The activity's onClick reads this position tag back to find the tapped image.
            holder.commonView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return imageUrlList.size();
        }

         class ViewHolder extends RecyclerView.ViewHolder {
            View commonView;
            ImageView imageView;
            TextView itemtxt;

            /**
             * The activity is passed in as the click listener, so taps on an item go to
             * HuihuaDetialActivity.onClick.
             */
            public ViewHolder(@NonNull View itemView, View.OnClickListener clickListener) {
                super(itemView);
                this.commonView = itemView;
                imageView = itemView.findViewById(R.id.itemimage);
                itemtxt = itemView.findViewById(R.id.itemtxt);
                itemView.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Redraws the favorite icon from whether the "huihua" marker is present.
     */
    private void checkIsFavorite() {
        if (favoriteImgIds.contains("huihua")) {
            favoriteImageView.setImageResource(R.mipmap.favorite_selected);
        } else {
            favoriteImageView.setImageResource(R.mipmap.favorite_normal);
        }
    }

    /**
     * Sends an add-favorite request with the product, version, author and the given image's
     * sourceUrl. The click handler has already added the marker before this runs.
     */
    private void settingFavorite(JSONObject selectItem) {
        String user_token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        if (TextUtils.isEmpty(user_token)) {
            // 未登录：撤回点击时先加上的收藏标记
            favoriteImgIds.remove("huihua");
            CenteredToast.show(getBaseContext(), "请登录后进行操作");
            return;
        }

        // Reached only with a token. responData was checked for null by the click handler.
        String prodId = responData.getString("prodId");
        String versionName = responData.getString("versionName");
        String authorName = responData.getString("authorName");
        String sourceUrl = selectItem.getString("sourceUrl");
        CoreRequest.settingFavorite(user_token, prodId, "1", versionId, "huihua",
                versionName, authorName, sourceUrl,
                new OnObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        checkIsFavorite();
                        CenteredToast.show(getBaseContext(), "操作成功");
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // On failure the optimistic add is undone, so the icon falls back to
                        // not-favorited.
                        favoriteImgIds.remove("huihua");
                        checkIsFavorite();
                        CenteredToast.show(getBaseContext(), TextUtils.isEmpty(errorMsg) ? "操作失败" : errorMsg);
                    }
                });
    }

    /**
     * Sends the remove-favorite request for this version. The click handler has already removed
     * the marker before this runs.
     */
    private void cancelFavorite(JSONObject selectItem) {
        String user_token = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");
        String prodId = responData.getString("prodId");
        CoreRequest.cancelSettingFavorite(user_token, "1", prodId, versionId, "huihua", new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                checkIsFavorite();
                CenteredToast.show(getBaseContext(), "操作成功");
            }

            @Override
            public void onFault(String errorMsg) {
                // Adding only when absent avoids a duplicate "huihua" entry.
                if (!favoriteImgIds.contains("huihua")) {
                    favoriteImgIds.add("huihua");
                }
                checkIsFavorite();
                CenteredToast.show(getBaseContext(), TextUtils.isEmpty(errorMsg) ? "操作失败" : errorMsg);
            }
        });
    }

    /**
     * Handles taps on thumbnail items, using the position tag set in onBindViewHolder, and taps on
     * the pop-menu trigger.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item) {
            v.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.CC23F2C));

            // The tag is the adapter position, which is an index into the reversed lists.
            String url = bigImageUrlList.get((Integer) v.getTag());

            CommonData.loadurl = bigImageUrlList.get((Integer) v.getTag());

            selectItemId = responData.getString("versionId");
            checkIsFavorite();

            // Stored before notifyDataSetChanged, so the rebind highlights the tapped row and
            // loads its image there as well.
            CommonData.selectMenuItem = (Integer) v.getTag();
            showLoading(true);
            CommonDetialManager.loadHuiHuaImage(getBaseContext(), url, imageView, new ImageLoadFinishCallBack() {
                @Override
                public void imageLoadFinish(boolean b) {
                    showLoading(false);
                }
            });
            imageAdapter.notifyDataSetChanged();
        } else if (id == R.id.showpopmenu) {
            if (popupMenu.isPopMenu()) {
                popupMenu.showPopMenu(false);
            } else {
                popupMenu.showPopMenu(true);
            }
        }
    }

    /**
     * Keeps only a weak reference to the activity, so queued work does not keep a closed activity
     * alive; handleMessage returns when the activity is gone or finishing. showLoading uses post,
     * whose Runnables run without going through handleMessage.
     */
    public static class ZCHandler extends Handler {

        private WeakReference<Activity> activities = null;

        public ZCHandler(Activity activity) {
            this.activities = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Activity activity = null;
            if (activities.get() != null) activity = activities.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
        }
    }
}
