/*
 * Shows the images of one exhibition item, fetched by the versionId passed in the launching
 * intent. reqData requests the detail, and loadingzhanlanData copies each image's thumbnail URL,
 * author name and source URL into three parallel lists that ImageAdapter shows as a horizontal
 * strip. The static CommonData.selectMenuItem marks the selected row and is reset to 0 in init.
 * Binding that row highlights it and loads its full image into the zoomable PhotoModifyView.
 * Tapping a row changes that index and rebinds the strip, and showLoading covers the screen while
 * a full image loads.
 */
package com.midato.zhenguan.commondetial;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.commoncopy.CommonCopyActivity;
import com.midato.zhenguan.databinding.CommonDetialFixloadBinding;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ZhanlanDetialActivity extends BaseActivity  implements View.OnClickListener{

    /**
     * The three lists are appended together for each image, so one index names the same image in
     * all of them.
     */
    private List<String> imageUrlList = new ArrayList<>();
    private List<String> imageTitleList = new ArrayList<>();
    private List<String> bigImageUrlList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView title, subTitle;
    private ImageAdapter imageAdapter;
    /**
     * Created in initView. showLoading posts through it, so initView must run before any
     * showLoading call.
     */
    private ZhanlanDetialActivity.ZCHandler handler;
    private PhotoModifyView imageView;
    private String versionId;
    private JSONObject responData;
    private View beitiefavoriteItem;
    private View beitiedownloadItem;
    private View beitiecopyItem;
    private View beitiesinglecharacterItem;
    private View beitietranslationCloseBtn, beitietranslationDetialView;
    private TextView beitietranslationContent;
    private Handler mHandler;

    @Override
    protected View getRootView() {
        return CommonDetialFixloadBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    protected void init() {
        CoreModule.commonContext = getApplicationContext();
        // Resetting the shared selection makes the first thumbnail the selected one when the strip
        // is first bound.
        CommonData.selectMenuItem = 0;
        // Null if the launching intent has no versionId extra; the value is passed unchanged to
        // the request.
        versionId = getIntent().getStringExtra("versionId");
        mHandler = new Handler();
        // Runs before initView and reqData, so PicassoSetting is given the context before any
        // image is bound.
        settingPicasso();
        initView();
        reqData();

    }

    private void initView() {
        handler = new ZCHandler(this);
        title = findViewById(R.id.singletitle);
        title.setVisibility(View.VISIBLE);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imageView = findViewById(R.id.iv_photo_mod_picture);
        // Caps the zoom of the full image at a scale of 8.
        imageView.setMaxScale(8.0f);
        imageView.setVisibility(View.VISIBLE);
        imageView.enable();

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter wraps imageUrlList itself, so loadingzhanlanData can append to it and then
        // notify.
        imageAdapter = new ImageAdapter(imageUrlList);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Shows the toolbar while it binds each item to its own listener from zhanlanToolBarListener.
     * It keeps the translation panel views that the listener toggles. At the end it hides the
     * toolbar and the subtitle.
     */
    private void initzhanlanToolBar() {
        findViewById(R.id.toolbar_beitie).setVisibility(View.VISIBLE);

        beitiefavoriteItem = findViewById(R.id.beitiefavoriteItem);
        beitiefavoriteItem.setOnClickListener(zhanlanToolBarListener());

        beitiedownloadItem = findViewById(R.id.beitiedownloadItem);
        beitiedownloadItem.setOnClickListener(zhanlanToolBarListener());

        beitiecopyItem = findViewById(R.id.beitiecopyItem);
        beitiecopyItem.setOnClickListener(zhanlanToolBarListener());

        beitiesinglecharacterItem = findViewById(R.id.beitiesinglecharacterItem);
        beitiesinglecharacterItem.setOnClickListener(zhanlanToolBarListener());

        beitiesinglecharacterItem = findViewById(R.id.beitietranslationItem);
        beitiesinglecharacterItem.setOnClickListener(zhanlanToolBarListener());

        beitietranslationDetialView =  findViewById(R.id.beitie_translation_detial_ly);
        beitietranslationCloseBtn =  findViewById(R.id.beitie_translation_close);
        beitietranslationCloseBtn.setOnClickListener(zhanlanToolBarListener());

        beitietranslationContent =  findViewById(R.id.beitie_translation_content);

        findViewById(R.id.toolbar_beitie).setVisibility(View.GONE);
        subTitle.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean isShow) {
        FrameLayout fl = findViewById(R.id.base_loading);
        if (fl != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing())
                        return;
                    fl.removeAllViews();
                    if (isShow) {
                        View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.base_loading_layout, null);
                        fl.addView(v);
                    }
                }
            });
        }
    }

    /**
     * Each call returns a new listener that dispatches on the clicked view's id. Download saves
     * CommonData.commonBitmap to the gallery, copy opens CommonCopyActivity, the translation item
     * opens the panel with fixed HTML text, and the close button hides the panel again.
     */
    private View.OnClickListener zhanlanToolBarListener() {
        return  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // favorite and single-character items have no action
                int id = view.getId();
                if (id == R.id.beitiedownloadItem) {
                    CommonDetialManager.saveBitmapToGallery(CommonData.commonBitmap, ZhanlanDetialActivity.this);
                } else if (id == R.id.beitiecopyItem) {
                    Intent intent = new Intent(ZhanlanDetialActivity.this, CommonCopyActivity.class);
                    startActivity(intent);
                } else if (id == R.id.beitietranslationItem) {
                    beitietranslationDetialView.setVisibility(View.VISIBLE);
                    String htmlText = "<p>这是一段<b>支持HTML格式</b>的多行文本。</p>";
                    // Html.fromHtml turns the tags into styled spans, so the bold part shows as
                    // bold in the TextView.
                    Spanned styledText = Html.fromHtml(htmlText);
                    beitietranslationContent.setText(styledText);
                } else if (id == R.id.beitie_translation_close) {
                    beitietranslationDetialView.setVisibility(View.GONE);
                }
            }
        };
    }


    /**
     * Requests the detail for versionId. If the response is null or has no data object, a no-data
     * toast appears and the lists stay empty. On failure the server's message is shown.
     */
    private void reqData() {
        CoreRequest.getZhanlanDetial(versionId, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                responData = response == null ? null : response.getJSONObject("data");
                if(responData == null){
                    CenteredToast.show(getBaseContext(), "没有任何数据");
                    return ;
                }
                loadingzhanlanData();
            }
            @Override
            public void onFault(String msg) {
                CenteredToast.show(getApplicationContext(), msg);
            }
        });
    }

    /**
     * Runs only once responData is known to be non-null, and the title is replaced only with a
     * non-empty name. With no imgs array, or an empty one, it shows the toast and returns before
     * touching the lists. Otherwise each entry adds one value to each list, so three images give
     * three entries per list. One notify then makes the strip bind them.
     */
    private void loadingzhanlanData() {
        String zhanlanTitle = responData.getString("exhibitionProdName");
        if(zhanlanTitle != null && !zhanlanTitle.isEmpty()) {
            title.setText(zhanlanTitle);
        }

        JSONArray imgsArray = responData.getJSONArray("imgs");
        if(imgsArray == null || imgsArray.size() == 0){
            CenteredToast.show(getBaseContext(), "没有任何数据");
            return ;
        }

        for (int i = 0; i < imgsArray.size(); i++) {
            imageUrlList.add(imgsArray.getJSONObject(i).getString("thumbUrl"));
            imageTitleList.add(imgsArray.getJSONObject(i).getString("authorName"));
            bigImageUrlList.add(imgsArray.getJSONObject(i).getString("sourceUrl"));
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void settingPicasso() {
        PicassoSetting.settingPicasso(getBaseContext());
    }


    @Override
    public void onClick(View v) {
        // Every ViewHolder routes its row taps here. The row's tag is the adapter position set in
        // onBindViewHolder, and it picks the full-image URL and the new selection. The loading
        // overlay stays up until the load callback removes it, whatever the result.
        if (v.getId() == R.id.item) { // item点击
            int tag = (int) v.getTag();
            String bigImageUrl = bigImageUrlList.get(tag);
            CommonData.selectMenuItem = (int) v.getTag();
            this.showLoading(true);
            CommonDetialManagerWithCache.loadImage(bigImageUrl, imageView,  new ImageLoadFinishCallBack() {
                @Override
                public void imageLoadFinish(boolean isFinish) {
                    ZhanlanDetialActivity.this.showLoading(false);
                }
            });
            // Rebinding moves the highlight. Binding the selected row also starts its full-image
            // load again and scrolls the strip to it.
            imageAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Reads titles and full URLs from the activity's parallel lists at the same position, so those
     * lists must be at least as long as imageUrlList.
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
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            // Leaves CommonData.loadurl holding the thumbnail URL of whichever row was bound last.
            CommonData.loadurl = imageUrlList.get(position);
            // With a null callback, thumbnail loads never touch the loading overlay.
            CommonDetialManagerWithCache.loadImage(imageUrlList.get(position), holder.imageView, null);
            // 判断选中项
            if (CommonData.selectMenuItem == position) {
                holder.imageView.setBackgroundResource(R.drawable.imgborder);
                holder.itemtxt.setText(imageTitleList.get(position));
                holder.itemtxt.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.CC23F2C));

                // 加载选中项的大图
                ZhanlanDetialActivity.this.showLoading(true);
                // Because the selected row drives the main viewer, the first bind after the data
                // arrives shows the first full image. Every later rebind of that row reloads it.
                CommonDetialManagerWithCache.loadImage(bigImageUrlList.get(position), imageView,  new ImageLoadFinishCallBack() {
                    @Override
                    public void imageLoadFinish(boolean isFinish) {
                        ZhanlanDetialActivity.this.showLoading(false);
                    }
                });
                // Keeps the selected row visible in the strip.
                recyclerView.scrollToPosition(CommonData.selectMenuItem);
            } else {
                holder.imageView.setBackgroundResource(R.drawable.imgborder_transparent);
                holder.itemtxt.setText(imageTitleList.get(position));
                holder.itemtxt.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.C666666));
            }
            // onClick reads this tag back as the list index, so it must be the current position.
            holder.commonView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return imageUrlList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            View commonView;
            TextView itemtxt;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                commonView = itemView;
                imageView = itemView.findViewById(R.id.itemimage);
                itemtxt = itemView.findViewById(R.id.itemtxt);
                // Every row sends its clicks to the activity, which tells the rows apart by their
                // tags.
                itemView.setOnClickListener(ZhanlanDetialActivity.this);
            }
        }

    }

    /**
     * Holds the activity only through a weak reference, so a pending message does not keep a
     * closed activity from being collected.
     */
    public static class ZCHandler extends Handler {
        private WeakReference<Activity> activities = null;

        public ZCHandler(Activity activity) {
            activities = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (activities.get() != null) {
                activities.get().isFinishing();
            }
        }
    }
}
