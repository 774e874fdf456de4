/*
 * Shows a paged, searchable list of single-character entries for one version id, and opens a
 * detail screen when an entry is tapped. onCreate requests page 1 with empty search text. Each
 * reply's "rows" are grouped four per row on phones or seven per row on tablets and appended to
 * the adapter. The scroll listener asks for the next page when the end of the list is visible, no
 * request is pending, and the adapter holds fewer entries than the server's "total". Submitting
 * new search text clears the list, resets the page to 1 and bumps searchGeneration, so replies to
 * older requests are dropped.
 */
package com.midato.zhenguan.danzi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.danzi.adapter.DanziItemViewAdapter;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import org.apache.commons.lang3.StringUtils;

public class DanziActivity extends BaseTempActivity implements View.OnClickListener {

    private ListView listView;
    private DanziItemViewAdapter danziItemViewAdapter;
    private ImageView imageView1;
    private AnimationDrawable _animaition = null;

    /**
     * Entries of the latest reply; set in onSuccess and read at once by the grouping methods.
     */
    private JSONArray dataArray;
    /**
     * Every grouped row built since the last change of search text; reset to empty together with
     * the adapter.
     */
    private JSONArray commonDataArray;
    private Picasso picasso;
    /**
     * Sent with each list request; comes from the "versionId" intent extra and may be null.
     */
    private String versionId;
    private LinearLayout itemsLy;
    private ZCHandler handler;

    private TextView title;
    private EditText searchET;
    /**
     * Search text sent with every request, including the paging requests made by the scroll
     * listener.
     */
    private String content = "";
    /**
     * Text of the last search that reset the list. It starts null, so even a first submit of empty
     * text counts as a change and reloads.
     */
    private String contentLast = null;
    /**
     * 1-based page to request next; rises by one after each successful reply and goes back to 1 on
     * a new search.
     */
    private int pageNumber = 1;

    /**
     * Goes up with each new search text, so replies to requests from an earlier search are dropped.
     */
    private int searchGeneration = 0;

    /**
     * Entry count the server reports for the current search; paging stops once the adapter holds
     * this many.
     */
    private int totalNum = 0;
    /**
     * True from the start of a request until its reply or failure is handled, which keeps
     * scrolling from firing duplicate page requests.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.danzi_list);
        commonDataArray = new JSONArray();
        versionId = getIntent().getStringExtra("versionId");
        handler = new ZCHandler(this);
        picasso = new Picasso.Builder(this.getBaseContext()).memoryCache(new LruCache(ZGYApplication.PICASSO_LRUCACHE_COUNT)).build();
        initView();
        // initView must run first, because the request callbacks use the adapter it creates and
        // the scroll listener is attached to its list view.
        reqData(content);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                Log.d("zxttag", "onScroll: " + pageNumber);
                Log.d("zxttag", "isLoading: " + isLoading);
                Log.d("zxttag", "firstVisibleItem + visibleItemCount >= totalItemCount: " + (firstVisibleItem + visibleItemCount >= totalItemCount));
                Log.d("zxttag", "totalItemCount: " +(totalItemCount != 0));
                // totalItemCount != 0 keeps an empty list from firing a request before the first
                // reply. The last condition ends paging once every reported entry is loaded.
                if(!isLoading && (firstVisibleItem + visibleItemCount >= totalItemCount) && totalItemCount != 0 && danziItemViewAdapter.getDataSize() < totalNum) {
                    reqData(content);
                }
            }
        });
    }

    private void initView() {
        title = findViewById(R.id.singletitle);
        title.setVisibility(View.VISIBLE);
            title.setText("单字");
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        listView = (ListView) findViewById(R.id.scrollitems);
        itemsLy = (LinearLayout) findViewById(R.id.items);
        searchET =(EditText) findViewById(R.id.searchet);

        // Search and done IME actions count as a submit, and so does a hardware Enter key-down;
        // returning true consumes them.
        searchET.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                content = v.getText().toString();
                // Submitting the same text again does nothing, so repeated Enter presses do not
                // reload the list.
                if((!StringUtils.equals(content, contentLast))){
                    commonDataArray = new JSONArray();
                    danziItemViewAdapter.removeAll();
                    pageNumber = 1;
                    // The bump comes before reqData, so the new request captures the new
                    // generation and any reply still in flight for the old text is ignored.
                    searchGeneration++;
                    reqData(content);
                    contentLast = content;
                }
                return true;
            }
            return false;
            });

        danziItemViewAdapter = new DanziItemViewAdapter(this.getBaseContext(),this);
        listView.setAdapter(danziItemViewAdapter);
    }

    /**
     * isLoading changes at once on the calling thread, while the overlay in base_loading is
     * swapped on the main thread through the handler. The overlay is left alone if the activity is
     * finishing or the layout has no such frame.
     */
    public void showLoading(final boolean show) {
        isLoading = show;
        final FrameLayout fl = (FrameLayout) findViewById(R.id.base_loading);
        if (fl != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    fl.removeAllViews();
                    if (show) {
                        View loadingView = LayoutInflater.from(DanziActivity.this.getBaseContext()).inflate(R.layout.base_loading_layout, null);
                        fl.addView(loadingView);
                    }
                }
            });
        }
    }
    private void reqData(String content){
        this.showLoading(true);
        // Generation captured at send time; both callbacks compare it with the current one.
        final int generation = searchGeneration;
        // Page size is "70" on tablets and "40" on phones. Both are multiples of the row widths
        // used later, 7 and 4, so a full page fills exactly 10 rows either way.
        CoreRequest.getDanziList(this.versionId, "" + this.pageNumber, content, ZGYApplication.getInstance().isTablet()?"70":"40",new OnObserverListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject result) {
                if (generation != searchGeneration) {
                    return;
                }
                // A null result shows a toast and clears loading without advancing the page.
                if (result == null) {
                    CenteredToast.show(DanziActivity.this.getBaseContext(),"没有新的数据");
                    showLoading(false);
                    return;
                }
                totalNum = result.getInteger("total");
                dataArray = result.getJSONArray("rows");
                if(ZGYApplication.getInstance().isTablet()){
                    loadingContentForPad();
                }else {
                    loadingContent();
                }
                showLoading(false);
                // The page advances only on success, so after a failure the same page is requested
                // on the next qualifying scroll.
                pageNumber++;
                isLoading = false;
            }

            @Override
            public void onFault(String errorMsg) {
                if (generation != searchGeneration) {
                    return;
                }
                CenteredToast.show(getApplicationContext(),errorMsg);
                isLoading = false;
                showLoading(false);
            }
        });
    }

    /**
     * Packs entries four at a time into row objects under "obj1" to "obj4". A short last row keeps
     * empty objects in its missing slots. For example, 10 entries give 3 rows, and the third holds
     * entries 8 and 9 with obj3 and obj4 empty. The new rows and the raw entry count are handed to
     * the adapter, then the list is refreshed.
     */
    private void loadingContent(){
        JSONArray firstArray = new JSONArray();
        for(int i = 0; i< dataArray.size(); i+=4){
            JSONObject obj1 = new JSONObject();
            JSONObject obj2 = new JSONObject();
            JSONObject obj3 = new JSONObject();
            JSONObject obj4 = new JSONObject();
            JSONObject object = new JSONObject();
            if(i< dataArray.size()){
                    obj1 = dataArray.getJSONObject(i);
            }
            if( i+1< dataArray.size()){
                obj2 =    dataArray.getJSONObject(i+1);
            }
            if( i+2< dataArray.size()){
                obj3 =  dataArray.getJSONObject(i+2);
            }
            if( i+3< dataArray.size()){
                obj4 = dataArray.getJSONObject(i+3);
            }

            object.put("obj1",obj1);
            object.put("obj2",obj2);
            object.put("obj3",obj3);
            object.put("obj4",obj4);
            commonDataArray.add(object);
            firstArray.add(object);
        }
        danziItemViewAdapter.addJSONArray(firstArray, dataArray.size());
        danziItemViewAdapter.notifyDataSetChanged();
    }

    /**
     * Same packing with seven slots per row. 70 entries give 10 full rows; 9 entries give 2 rows,
     * the second with obj3 to obj7 empty.
     */
    private void loadingContentForPad(){
        JSONArray firstArray = new JSONArray();
        for(int i = 0; i< dataArray.size(); i+=7){
            JSONObject obj1 = new JSONObject();
            JSONObject obj2 = new JSONObject();
            JSONObject obj3 = new JSONObject();
            JSONObject obj4 = new JSONObject();
            JSONObject obj5 = new JSONObject();
            JSONObject obj6 = new JSONObject();
            JSONObject obj7 = new JSONObject();
            JSONObject object = new JSONObject();
            if(i< dataArray.size()){
                obj1 = dataArray.getJSONObject(i);
            }
            if( i+1< dataArray.size()){
                obj2 =    dataArray.getJSONObject(i+1);
            }
            if( i+2< dataArray.size()){
                obj3 =  dataArray.getJSONObject(i+2);
            }
            if( i+3< dataArray.size()){
                obj4 = dataArray.getJSONObject(i+3);
            }
            if( i+4< dataArray.size()){
                obj5 = dataArray.getJSONObject(i+4);
            }
            if( i+5< dataArray.size()){
                obj6 = dataArray.getJSONObject(i+5);
            }
            if( i+6< dataArray.size()){
                obj7 = dataArray.getJSONObject(i+6);
            }

            object.put("obj1",obj1);
            object.put("obj2",obj2);
            object.put("obj3",obj3);
            object.put("obj4",obj4);
            object.put("obj5",obj5);
            object.put("obj6",obj6);
            object.put("obj7",obj7);
            commonDataArray.add(object);
            firstArray.add(object);
        }
        danziItemViewAdapter.addJSONArray(firstArray, dataArray.size());
        danziItemViewAdapter.notifyDataSetChanged();
    }

    /**
     * Views carrying no tag are ignored. Otherwise the tag's entry goes to the detail screen as
     * the whole "param" JSON, plus its "content" and "imgUrl" fields.
     */
    @Override
    public void onClick(View v) {

        if(v.getTag()==null){
            return;
        }
        JSONObject obj = (JSONObject) v.getTag();
        Intent intent = new Intent(DanziActivity.this, DanziDetialActivity.class);
        intent.putExtra("param", obj.toJSONString());
        intent.putExtra("content", obj.getString("content"));
        intent.putExtra("imageUrl", obj.getString("imgUrl"));
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Holds the activity only weakly, so queued work does not keep it alive. showLoading posts its
     * overlay updates through this handler. handleMessage only checks that the activity still
     * exists and is not finishing.
     */
    public static class ZCHandler extends Handler {
        private WeakReference<Activity> activities = null;

        public ZCHandler(Activity activity) {
            activities = new WeakReference<Activity>(
                    activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity;
            activity = activities.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
        }
    }
}
