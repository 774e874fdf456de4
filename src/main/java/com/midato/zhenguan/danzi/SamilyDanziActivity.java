/*
 * Shows the items similar to the one named by the intent extras "versionId" and "content".
 * onCreate reads the extras, builds the views and sends one CoreRequest.getSimilar request, with a
 * loading view shown until its callback runs. On success, loadingContent lays the "data" array out
 * in itemsLy as horizontal rows holding a fixed number of cells each. Every cell carries its JSON
 * object as a tag, so the shared click listener can open DanziDetialActivity with that object. The
 * activity's own Picasso instance is shut down in onDestroy.
 */
package com.midato.zhenguan.danzi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class SamilyDanziActivity extends BaseTempActivity {

    private TextView title;

    private String versionId;

    private String content;

    /**
     * Holds the "data" array of the last successful response; loadingContent reads it, so it must
     * be set before that call.
     */
    private JSONArray dataArray;

    private LinearLayout itemsLy;

    /**
     * Every cell image in loadingContent loads through this instance, and onDestroy shuts it down.
     */
    private Picasso picasso;

    private ZCHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.samily_danzi_detial);
         // Created before reqData below, because showLoading uses handler as soon as the request
         // starts.
         handler = new ZCHandler(this);
         picasso = new Picasso.Builder(getBaseContext())
                 .memoryCache(new LruCache(ZGYApplication.PICASSO_LRUCACHE_COUNT))
                 .build();

         // Both extras go unchanged into the similar-items request; either is null if the caller
         // did not set it.
         versionId = getIntent().getStringExtra("versionId");
         content = getIntent().getStringExtra("content");
         settingPicasso();
         // initView must run before reqData, because loadingContent adds rows to itemsLy.
         initView();
         reqData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        picasso.shutdown();
    }


    private void initView() {
        title = (TextView)findViewById(R.id.singletitle);
        title.setVisibility(View.VISIBLE);
        title.setText("相似");

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        itemsLy = (LinearLayout)findViewById(R.id.items);

    }


    private void settingPicasso() {
        PicassoSetting.settingPicasso(getBaseContext());
    }


    /**
     * Clears the loading container and, when show is true, inflates the loading layout into it.
     * The change is posted through handler, which was created on the main thread in onCreate, so
     * it runs on that looper and is skipped if the activity is finishing by then.
     */
    public void showLoading(boolean show) {
        final FrameLayout fl = findViewById(R.id.base_loading);
        if (fl != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    fl.removeAllViews();
                    if (show) {
                        View target = LayoutInflater.from(getBaseContext()).inflate(R.layout.base_loading_layout, null);
                        fl.addView(target);
                    }
                }
            });
        }
    }

    /**
     * Both callbacks hide the loading view before doing anything else. A null response, and a
     * missing or empty "data" array, each end with a toast and no rows.
     */
    private void reqData() {
        showLoading(true);
        CoreRequest.getSimilar(versionId, content, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject ret) {
                showLoading(false);
                if (ret == null) {
                    CenteredToast.show(getBaseContext(), "没有任何数据");
                    return;
                }
                dataArray = ret.getJSONArray("data");
                if (dataArray == null || dataArray.size() == 0) {
                    CenteredToast.show(getBaseContext(), "未找到对应的单字");
                } else {
                    loadingContent();
                }
            }

            @Override
            public void onFault(String e) {
                showLoading(false);
                CenteredToast.show(getBaseContext(), "服务器端数据异常");
            }
        });
    }

    /**
     * Rows hold 7 cells on tablets and 4 otherwise. A row goes into itemsLy as soon as it fills,
     * and a final partial row is padded with invisible cells that still take up space. Example: 10
     * items on a phone give two rows of 4, then a row of 2 items plus 2 invisible cells; 8 items
     * give exactly two rows and no padding.
     */
    private void loadingContent() {

        LinearLayout itemRly = new LinearLayout(this);
        itemRly.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemRly.setOrientation(LinearLayout.HORIZONTAL);
        itemRly.setGravity(Gravity.CENTER_VERTICAL);
        int count;
        if (ZGYApplication.getInstance().isTablet()) {
            count = 7;
        } else { //其余全部按手机显示大小
            count = 4;
        }

        for (int i = 0; i < dataArray.size(); i++) {
            JSONObject itemObject = dataArray.getJSONObject(i);
            DanziItemView danziItemView = new DanziItemView(getBaseContext());
            danziItemView.setContent(itemObject.getString("content"), itemObject.getString("authorName"));
            danziItemView.setImage(picasso, itemObject.getString("imgUrl"));

            danziItemView.setTag(itemObject);
            danziItemView.setOnClickListener(getContentItemListener());
            itemRly.addView(danziItemView);
            // A remainder of zero marks the last cell of a full row, which is added and then
            // replaced by a fresh empty row.
            if ((i + 1) % count == 0) {
                itemsLy.addView(itemRly);
                itemRly = new LinearLayout(this);
                itemRly.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemRly.setOrientation(LinearLayout.HORIZONTAL);
                itemRly.setGravity(Gravity.CENTER_VERTICAL);
            }

        }

        if (dataArray.size() % count != 0) {
            if (itemRly.getChildCount() < count) {
                for (int i = itemRly.getChildCount(); i < count; i++) {
                    // Padding cells get no tag and no listener, and being invisible they take no
                    // clicks.
                    DanziItemView emptyItem = new DanziItemView(getBaseContext());
                    emptyItem.setVisibility(View.INVISIBLE);
                    itemRly.addView(emptyItem);
                }
            }
            itemsLy.addView(itemRly);
        }

    }


    /**
     * Each call returns a new listener. It expects the clicked view's tag to be an item
     * JSONObject, and passes the whole object as a JSON string under "param", plus its "content"
     * and "imgUrl" fields.
     */
    public View.OnClickListener getContentItemListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject data = (JSONObject)v.getTag();
                Intent intent = new Intent(SamilyDanziActivity.this, DanziDetialActivity.class);
                intent.putExtra("param", data.toJSONString());
                intent.putExtra("content", data.getString("content"));
                intent.putExtra("imageUrl", data.getString("imgUrl"));
                startActivity(intent);
            }
        };
    }


    /**
     * Holds the activity only through a weak reference; handleMessage does nothing once the
     * activity is gone or finishing.
     */
    public static class ZCHandler extends Handler {

        private WeakReference<Activity> activities = null;

        public ZCHandler(Activity mActivity) {
            this.activities = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (activities.get() == null) {
                return;
            }

            Activity activity = activities.get();
            if (activity.isFinishing()) {
                return;
            }

        }
    }


}
