/*
 * Shows the image pages of one version, fetched by version id, in two views: a horizontal
 * thumbnail strip and a swipeable, zoomable page viewer. A catalogue pop menu and a toolbar for
 * favoriting, downloading, copying, single-character lookup and annotation text sit alongside
 * them. onCreate wires the views, then reqData fetches the detail, and its success callback runs
 * loadingBeitieData, which fills three parallel lists in reverse JSON order and picks the starting
 * page. The static CommonData.selectMenuItem is the selected list position shared by the pager,
 * the thumbnail adapter and the menu. Binding the selected thumbnail turns it into selectPostion,
 * selectItem and selectItemId, which the toolbar reads. Favorite state lives in favoriteImgIds,
 * flipped locally before each server call and restored when the call fails.
 */
package com.midato.zhenguan.commondetial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.commoncopy.CommonCopyActivity;
import com.midato.zhenguan.commondetial.listener.PopMenuListener;
import com.midato.zhenguan.commondetial.model.PopMenuModel;
import com.midato.zhenguan.commondetial.view.PopView;
import com.midato.zhenguan.danzi.DanziActivity;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.SharedPreferencesUtil;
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

/**
 * Implements View.OnClickListener so one handler serves thumbnail cells, the pop-menu button and
 * every pager image; toolbar buttons use the separate listener built by beitieToolBarListener.
 */
@Deprecated
public class BeiTieDetialActivity extends BaseTempActivity  implements View.OnClickListener{

    private RecyclerView recyclerView;
    private ViewPager viewPager;
    private TextView title;
    private TextView subTitle;
    /**
     * Hidden together with bottomitemsLy while a page is shown full screen.
     */
    private View baseTitle;
    private LinearLayout bottomitemsLy;
    private PopView popupMenu;

    private ImageAdapter imageAdapter;

    /**
     * Thumbnail URLs, page labels and full image URLs, appended together in reverse JSON order, so
     * list position p matches JSON index size - 1 - p; ImageAdapter holds this same list object.
     */
    private List<String> imageUrlList = new ArrayList<>();
    private List<String> imageTitleList = new ArrayList<>();
    private List<String> bigImageUrlList = new ArrayList<>();

    /**
     * Ids of images the user has favorited; replaced by the response's favoriteImgIds and edited
     * by the favorite button before the server answers.
     */
    private JSONArray favoriteImgIds = new JSONArray();
    private ImageView favoriteImageView;

    /**
     * JSON index in tCalligraphyVersionImgList of the selected page, not its list position; set
     * when the selected thumbnail binds and read by download, copy and annotation.
     */
    private int selectPostion = 0;
    /**
     * True while the title and bottom strip are hidden by a tap on the page image.
     */
    private boolean isLargePic  = false;

    private LinearLayout popmenuly;

    private JSONArray imglistArray = new JSONArray();
    /**
     * Set to the full image URL when a catalogue entry is chosen.
     */
    private String picUrl = "";

    /**
     * Intent extras: versionId is sent with the detail request; imageId and pageNumber, when
     * present, choose the starting page.
     */
    private String versionId;
    private String imageId;
    private String pageNumber;

    private Handler mHandler;
    /**
     * The response's data object; stays null until the request succeeds, which several click paths
     * check before reading it.
     */
    private JSONObject responData;

    private ToastUtil toastUtil;

    private MyPagerAdapter pagerAdapter;


    private Handler commHandler = null ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beitie_common_detial);
        CoreModule.commonContext = getApplicationContext();

        // CommonData fields are static and outlive this activity, so the selection is reset before
        // anything binds.
        CommonData.selectMenuItem = 0;
        selectPostion = 0;

        responData = null;
        versionId = getIntent().getStringExtra("versionId");
        imageId = getIntent().getStringExtra("imageid");
        pageNumber = getIntent().getStringExtra("pageNumber");


        mHandler = new Handler();
        toastUtil = new ToastUtil(getBaseContext());

        commHandler = new Handler(Looper.getMainLooper());


        // Runs before any adapter exists, so the Picasso setup precedes the first thumbnail load.
        settingPicasso();

        // Must precede reqData: the request callback writes to title, the adapters and the pager,
        // and showLoading posts through the handler created in initView.
        initView();


        initBeitieToolBar();
        reqData();

    }

    private View showpopmenu;
    /**
     * Created in initView on the main thread, so it posts to the main looper; showLoading routes
     * its view changes through it.
     */
    private ZCHandler handler;
    private void initView(){
        handler = new ZCHandler(this);
        baseTitle = findViewById(R.id.base_title);
        title = (TextView)this.findViewById(R.id.title);
        subTitle = (TextView)this.findViewById(R.id.sub_title);
        View backBtn = this.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        showpopmenu = this.findViewById(R.id.showpopmenu);
        showpopmenu.setVisibility(View.VISIBLE);
        showpopmenu.setOnClickListener(this);

        viewPager = (ViewPager)this.findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("zxttag", "!!!onPageSelected: " + position );
                String selectItemImageUrl = bigImageUrlList.get(position);
                CommonData.selectMenuItem = position;

                // A swipe makes the page position the shared selection; the flag tells
                // onBindViewHolder not to call setCurrentItem back on the pager, and that bind
                // clears it.
                CommonData.isFromViewPagerSelected = true;
                recyclerView.scrollToPosition(CommonData.selectMenuItem);
                // notifyDataSetChanged throws IllegalStateException while RecyclerView is
                // computing layout, so the rebind is skipped in that state.
                if( !recyclerView.isComputingLayout() && !recyclerView.isLayoutFrozen() ){
                    imageAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        bottomitemsLy = (LinearLayout)this.findViewById(R.id.bottomitems);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps a reference to imageUrlList itself, so items appended later by
        // loadingBeitieData appear after notifyDataSetChanged.
        imageAdapter = new ImageAdapter(this.imageUrlList);
        recyclerView.setAdapter(imageAdapter);

        popmenuly = this.findViewById(R.id.popmenuly);
        popupMenu = new PopView(getBaseContext());
        popmenuly.addView(popupMenu);
        popupMenu.setListener(new PopMenuListener() {
            @Override
            public void callPopmenuClick(PopMenuModel popMenuModel) {
                // Any exception here, such as a position outside the list, is caught and only
                // printed.
                try{

                    popupMenu.showPopMenu(false);

                    // Menu positions are stored as size - imgNum - 1, so adding one gives size -
                    // imgNum; with 10 images and imgNum 3 the stored 6 becomes list position 7,
                    // the same mapping loadingBeitieData applies to mainImgNum.
                    CommonData.selectMenuItem = popMenuModel.getPosition() + 1;
                    picUrl = bigImageUrlList.get(CommonData.selectMenuItem);

                    viewPager.setCurrentItem(CommonData.selectMenuItem);



                    recyclerView.scrollToPosition(CommonData.selectMenuItem);
                    Log.d("zxttag","imageAdapter.notifyDataSetChanged 191");
                    // The rebind makes the newly selected cell update selectPostion, selectItem
                    // and selectItemId.
                    imageAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    private View beitiefavoriteItem;
    private View beitiedownloadItem;
    private View beitiecopyItem;
    private View beitiesinglecharacterItem;
    private View beitietranslationDetialView;
    private TextView beitietranslationContent;
    private View beitietranslationCloseBtn;

    private PhotoModifyView commonImageView;
    /**
     * Each toolbar button gets its own listener instance from beitieToolBarListener, which
     * dispatches on the clicked view's id.
     */
    private void initBeitieToolBar(){
        findViewById(R.id.toolbar_beitie).setVisibility(View.VISIBLE);

        beitiefavoriteItem = this.findViewById(R.id.beitiefavoriteItem);
        beitiefavoriteItem.setOnClickListener(this.beitieToolBarListener());
        favoriteImageView = this.findViewById(R.id.favoriteImageView);

        beitiedownloadItem = this.findViewById(R.id.beitiedownloadItem);
        beitiedownloadItem.setOnClickListener(this.beitieToolBarListener());

        beitiecopyItem = this.findViewById(R.id.beitiecopyItem);
        beitiecopyItem.setOnClickListener(this.beitieToolBarListener());

        beitiesinglecharacterItem = this.findViewById(R.id.beitiesinglecharacterItem);
        beitiesinglecharacterItem.setOnClickListener(this.beitieToolBarListener());

        beitiesinglecharacterItem = this.findViewById(R.id.beitietranslationItem);
        beitiesinglecharacterItem.setOnClickListener(this.beitieToolBarListener());

        // Annotation panel, shown by the annotation button and hidden by its close button.
        beitietranslationDetialView = this.findViewById(R.id.beitie_translation_detial_ly);
        beitietranslationCloseBtn = this.findViewById(R.id.beitie_translation_close);
        beitietranslationCloseBtn.setOnClickListener(this.beitieToolBarListener());

        beitietranslationContent = (TextView)this.findViewById(R.id.beitie_translation_content);


    }

    /**
     * Clears the base_loading frame and, when asked, inflates the spinner layout into it. The
     * change is posted to the main-thread handler so callbacks from downloading or image loading
     * can call it; a post that runs once the activity is finishing does nothing. Needs initView to
     * have created handler.
     */
    public void showLoading(boolean isSHowLoading){
        FrameLayout loadinView = (FrameLayout)this.findViewById(R.id.base_loading);
        if( loadinView != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if( BeiTieDetialActivity.this.isFinishing() ){
                        return ;
                    }

                    loadinView.removeAllViews();
                    if( isSHowLoading ){
                        View loadView = LayoutInflater.from(BeiTieDetialActivity.this.getBaseContext()).inflate(R.layout.base_loading_layout,null);
                        loadinView.addView(loadView);
                    }
                }
            });

        }
    }


    /**
     * Each branch works on the current selection (selectPostion, selectItem, selectItemId) left by
     * the last bind of the selected thumbnail.
     */
    private View.OnClickListener beitieToolBarListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if( v.getId() == R.id.beitiefavoriteItem ){

                    // Favoriting needs a stored user token; a missing or empty one stops here with
                    // a login prompt.
                    String token = SharedPreferencesUtil.getString(getBaseContext(),"user_token","");
                    if( token == null || token.equals("")  ){
                        CenteredToast.show(getBaseContext(),"请您登录后再进行收藏");
                        return ;
                    }

                    // Nothing is selected until data loads and the selected thumbnail binds, or
                    // the single-image path in loadingBeitieData sets selectItem.
                    if( responData == null || selectItem == null ){
                        return ;
                    }

                    // The local id set flips before the server call returns. onFault puts it back
                    // when the request fails.
                    if( favoriteImgIds.contains(selectItemId) ){
                        favoriteImgIds.remove(selectItemId);
                        cancelFavorite(selectItem);
                    }else{
                        favoriteImgIds.add(selectItemId);
                        settingFavorite(selectItem);
                    }

                    Log.d("zxttag", "onClick: imageAdapter.notifyDataSetChanged 288" );
                    // Rebinding redraws each cell's favorite bar and, for the selected cell, the
                    // toolbar icon.
                    imageAdapter.notifyDataSetChanged();

                }else if( v.getId() == R.id.beitiedownloadItem ){

                    try {
                        // Prefers downloadUrl and falls back to sourceUrl when that key is absent;
                        // if responData is still null, the exception lands in the catch below and
                        // shows the failure toast.
                        String downLoadUrl = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion).getString("downloadUrl");
                        if( downLoadUrl == null ){
                            downLoadUrl = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion).getString("sourceUrl");
                        }

                        showLoading(true);
                        // The callback reports 0 for done and 1 for failure; any other value only
                        // hides the spinner.
                        ImageDownloader.downloadImage(BeiTieDetialActivity.this, downLoadUrl, new DownloadFinish() {
                            @Override
                            public void downloadFinish(int result) {
                                showLoading(false);

                                if (result == 0) {
                                    toastUtil.showTip("下载完成");
                                } else if (result == 1) {
                                    toastUtil.showTip("下载失败");
                                }
                            }
                        });

                    }catch (Exception e){
                        showLoading(false);
                        e.printStackTrace();
                        toastUtil.showTip("下载失败");
                    }

                }else if( v.getId() == R.id.beitiecopyItem ){

                    if( responData == null ){
                        return ;
                    }
                    Intent intent = new Intent(BeiTieDetialActivity.this,CommonCopyActivity.class);

                    // The copy screen gets the page's full sourceUrl as its url extra, not the
                    // thumbnail.
                    String soruceUrl = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion).getString("sourceUrl");
                    Log.d("zxttag", "soruceUrl: " + soruceUrl);
                    intent.putExtra("url",soruceUrl);
                    startActivity(intent);

                }else if( v.getId() == R.id.beitiesinglecharacterItem ){

                    if( responData == null ){
                        return ;
                    }

                    Intent intent = new Intent(BeiTieDetialActivity.this,DanziActivity.class);
                    // Passes the response's versionId, not the intent extra.
                    intent.putExtra("versionId",responData.getString("versionId"));
                    startActivity(intent);

                }else if( v.getId() == R.id.beitietranslationItem ){

                    if( responData == null ){
                        return ;
                    }

                    // annotationContent is treated as HTML; the text view is made scrollable for
                    // long text.
                    String annotationStr = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion).getString("annotationContent");
                    if( annotationStr != null ){
                        beitietranslationDetialView.setVisibility(View.VISIBLE);
                        beitietranslationContent.setText(Html.fromHtml(annotationStr));  //Html 是在html标签里面的文本转换，/n 不会被转换
                        beitietranslationContent.setMovementMethod(new ScrollingMovementMethod());
                    }else{
                        CenteredToast.show(getBaseContext(),"没有释文内容");
                    }

                }else if( v.getId() == R.id.beitie_translation_close ){

                    beitietranslationDetialView.setVisibility(View.GONE);

                }

            }
        };
    }


    /**
     * Sends versionId with the stored token, which may be empty.
     */
    private void reqData(){

        String token  = SharedPreferencesUtil.getString(getBaseContext(),"user_token","");
        CoreRequest.getBeiTieDetial(versionId,token,new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject res) {
                // Without a data object nothing is loaded and the screen stays empty. A failed
                // request shows a toast.
                responData = res.getJSONObject("data");
                if( responData == null ){
                    CenteredToast.show(getBaseContext(),"没有任何数据");
                }else{
                    loadingBeitieData();
                }
            }

            @Override
            public void onFault(String errorNo) {
                CenteredToast.show(getBaseContext(),"加载失败");
            }
        });
    }


    /**
     * Runs after each successful response; it appends to the lists and never clears them.
     */
    private void loadingBeitieData(){
        title.setText(responData.getString("versionName"));
        subTitle.setText(responData.getString("authorName"));



        // An empty array replaces a missing key so later contains and add calls have a list to
        // work on.
        favoriteImgIds = responData.getJSONArray("favoriteImgIds");
        if( favoriteImgIds == null ){
            favoriteImgIds = new JSONArray();
        }

        // the thumbnail and page lists hold the images in reverse order
        imglistArray = responData.getJSONArray("tCalligraphyVersionImgList");
        // With 4 JSON entries, list positions 0 to 3 hold JSON indexes 3, 2, 1, 0.
        for(int index = imglistArray.size() - 1;index >= 0; index --){

            imageUrlList.add(imglistArray.getJSONObject(index).getString("thumbUrl"));
            // getIntValue yields 0 when imgNum is absent; the number is shown as the cell label.
            imageTitleList.add(String.valueOf(imglistArray.getJSONObject(index).getIntValue("imgNum")));
            bigImageUrlList.add(imglistArray.getJSONObject(index).getString("sourceUrl"));

        }

        pagerAdapter = new MyPagerAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);

        // With one image the strip is hidden and its cells are not laid out, so no bind sets the
        // selection; it is taken directly from JSON index 0.
        if( 1 == imglistArray.size() ){
            recyclerView.setVisibility(View.GONE);
            selectPostion = 0;
            selectItem =  responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion);
            selectItemId = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion).getString("imgId");
            checkIsFavorite();
        }

        JSONArray catalogueList = responData.getJSONArray("tCalligraphyCatalogueList");
        if( catalogueList.size() == 0 ){
            showpopmenu.setVisibility(View.GONE);
        }

        // The static menu list is cleared so entries from an earlier instance do not remain.
        CommonData.popMenuModelList.clear();
        for(int i = 0;i < catalogueList.size();i++){
            JSONObject itemObject = catalogueList.getJSONObject(i);
            PopMenuModel popMenuModel = new PopMenuModel();
            popMenuModel.setMenuTitle(itemObject.getString("catalogueName"));
            popMenuModel.setSubTitle(itemObject.getString("authorName"));
            // The menu click adds one back to this before selecting.
            popMenuModel.setPosition(   bigImageUrlList.size() - itemObject.getInteger("imgNum") - 1  );
            CommonData.popMenuModelList.add(popMenuModel);
        }
        popupMenu.setContent(CommonData.popMenuModelList);


        // Start selection in priority order: pageNumber, then the entry whose imgId equals the
        // imageid extra, then mainImgNum. With 10 images and mainImgNum 3 the start is position 7,
        // which is JSON index 2.
        CommonData.selectMenuItem = imglistArray.size() - responData.getInteger("mainImgNum");
        if( !TextUtils.isEmpty(imageId) ){
            // Converts a matching JSON index to its list position, e.g. index 2 of 10 gives 7. The
            // loop runs downward, so if several entries match, the lowest index is assigned last
            // and wins.
            for(int index = imglistArray.size() - 1;index >= 0; index --){
                String imageIdDetial = imglistArray.getJSONObject(index).getString("imgId");
                if( imageIdDetial != null && imageIdDetial.equals(imageId) ){
                    CommonData.selectMenuItem = imglistArray.size() - (index + 1);
                }
            }
        }

        if( !TextUtils.isEmpty(pageNumber) ){
            // pageNumber is read as a JSON index and must parse as an integer; with 10 images, "2"
            // gives position 7.
            CommonData.selectMenuItem = imglistArray.size() - (Integer.parseInt(pageNumber) + 1);
        }



        Log.d("zxttag","imageAdapter.notifyDataSetChanged: !!!425");
        // The rebind lets the selected cell record selectPostion and selectItem for the start
        // page; then the pager and strip move to it.
        imageAdapter.notifyDataSetChanged();

        viewPager.setCurrentItem(CommonData.selectMenuItem);
        recyclerView.scrollToPosition(CommonData.selectMenuItem);

    }


    private void settingPicasso(){
        PicassoSetting.settingPicasso(getBaseContext());

    }


    /**
     * The toolbar icon shows whether selectItemId is in favoriteImgIds.
     */
    private void checkIsFavorite(){
        if( favoriteImgIds.contains(selectItemId) ){
            favoriteImageView.setImageResource(R.mipmap.favorite_selected);
        }else{
        favoriteImageView.setImageResource(R.mipmap.favorite_normal);
        }
    }

    /**
     * Shows a cell's favorite bar when the given image id is favorited; a null holder is ignored.
     */
    private void checkIsFavorite(ImageAdapter.ViewHolder holder ,String selectItemId){
        if( holder == null ){
            return ;
        }

        if( favoriteImgIds.contains(selectItemId) ){
            holder.selectedbarIV.setVisibility(View.VISIBLE);
        }else{
            holder.selectedbarIV.setVisibility(View.GONE);
        }
    }

    //收藏设置
    private void settingFavorite(JSONObject selectItem){
        // Asks the server to favorite the image. The click handler has already added its id, so a
        // failure removes it and redraws. The local imageId shadows the field holding the intent
        // extra.
        String token = SharedPreferencesUtil.getString(getBaseContext(),"user_token","");
        String productId = responData.getString("prodId");
        String versionName = responData.getString("versionName");
        String authorName = responData.getString("authorName");
        final String imageId = selectItem.getString("imgId");
        String thumbUrl = selectItem.getString("sourceUrl");
        CoreRequest.settingFavorite(token, productId, "0", versionId, imageId, versionName, authorName, thumbUrl, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject res) {
                // checkIsFavorite reads the current selectItemId, which may differ from the image
                // sent if the selection moved before the reply.
                checkIsFavorite();
                CenteredToast.show(getBaseContext(),"操作成功");
            }

            @Override
            public void onFault(String errorNo) {
                favoriteImgIds.remove(imageId);
                checkIsFavorite();
                imageAdapter.notifyDataSetChanged();
                CenteredToast.show(getBaseContext(),"操作失败");
            }
        });
    }

    //取消收藏
    private void cancelFavorite(JSONObject selectItem){
        // Counterpart of settingFavorite: the click handler removed the id before calling, so a
        // failure adds it back, checking first to avoid a duplicate entry.
        String token = SharedPreferencesUtil.getString(getBaseContext(),"user_token","");
        String productId = responData.getString("prodId");
        String versionName = responData.getString("versionName");
        String authorName = responData.getString("authorName");
        final String imageId = selectItem.getString("imgId");
        String thumbUrl = selectItem.getString("sourceUrl");
        CoreRequest.cancelSettingFavorite(token,"0", productId, versionId,imageId, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject res) {
                checkIsFavorite();
                CenteredToast.show(getBaseContext(),"操作成功");
            }

            @Override
            public void onFault(String errorNo) {
                if( !favoriteImgIds.contains(imageId) ){
                    favoriteImgIds.add(imageId);
                }
                checkIsFavorite();
                imageAdapter.notifyDataSetChanged();
                CenteredToast.show(getBaseContext(),"操作失败");
            }
        });
    }

    /**
     * Set when the selected thumbnail binds, or by loadingBeitieData when there is only one image;
     * the favorite button needs both.
     */
    private String selectItemId;
    private JSONObject selectItem;
    @Override
    public void onClick(View v) {

        // Thumbnail cell click; the tag is the list position set in onBindViewHolder. The border
        // and label are styled at once, and the notify below rebinds every cell so the old one
        // loses its style and the selection fields follow the new position.
        if( v.getId() == R.id.item ){

            int position = (int)v.getTag();
            String selectItemImageUrl = bigImageUrlList.get(position) ;
            ImageView imageView = v.findViewById(R.id.itemimage);
            imageView.setBackgroundResource(R.drawable.imgborder);

            TextView textView = v.findViewById(R.id.itemtxt);
            textView.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.CC23F2C));

            textView = v.findViewById(R.id.itemtxt);
            textView.setText(imageTitleList.get(position));

            CommonData.selectMenuItem = (int)v.getTag();
            viewPager.setCurrentItem(position);

            selectItemId = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion).getString("imgId");

            checkIsFavorite();

            Log.d("zxttag", "onClick: !!!!! 528" );
            imageAdapter.notifyDataSetChanged();

        }else if( v.getId() == R.id.showpopmenu ){

            // The menu button toggles the pop menu open and closed.
            if( popupMenu.isPopMenu() ){
                popupMenu.showPopMenu(false);
            }else{
                popupMenu.showPopMenu(true);
            }

        }else if( v.getId() == R.id.iv_photo_mod_picture ){

            // A tap on any page image toggles full screen: the first tap hides the title and
            // bottom strip, the next brings them back.
            if( isLargePic ){
                bottomitemsLy.setVisibility(View.VISIBLE);
                baseTitle.setVisibility(View.VISIBLE);
            }else{
                bottomitemsLy.setVisibility(View.GONE);
                baseTitle.setVisibility(View.GONE);
            }
            isLargePic = !isLargePic;
        }

    }

    /**
     * Binding the cell at CommonData.selectMenuItem also updates the activity's selection fields,
     * the toolbar icon and possibly the pager, so a bind has effects beyond its own cell.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
        private List<String> imageUrlList;

        public ImageAdapter(List<String> imageUrls) {
            this.imageUrlList = imageUrls;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_detial_item, parent, false);
            return new ViewHolder(itemView, BeiTieDetialActivity.this);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // For an empty URL the pending load is cancelled and the image cleared, so a recycled
            // cell does not keep its previous picture.
            CommonData.loadurl = imageUrlList.get(position);
            if( !TextUtils.isEmpty( CommonData.loadurl ) ){
                Picasso.get().load(imageUrlList.get(position)).into(holder.imageView);
            }else{
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }


            if(CommonData.selectMenuItem == position  ){
                // Converts the list position to the JSON index; with 10 images, position 7 gives
                // 2.
                selectPostion = imageUrlList.size() - (position + 1);

                holder.imageView.setBackgroundResource(R.drawable.imgborder);
                holder.itemtxt.setText(imageTitleList.get(position));
                holder.itemtxt.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.CC23F2C));

                // When the pager caused this bind, the flag is cleared instead of setting the
                // pager again; otherwise the pager follows the strip.
                if( !CommonData.isFromViewPagerSelected ){
                    viewPager.setCurrentItem(position);
                }else{
                    CommonData.isFromViewPagerSelected = false;
                }
                selectItem = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion);
                selectItemId = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectPostion).getString("imgId");
                checkIsFavorite();
                checkIsFavorite(holder,selectItemId);
            }else{
                holder.imageView.setBackgroundResource(R.drawable.imgborder_transparent);
                holder.itemtxt.setText(imageTitleList.get(position));
                holder.itemtxt.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.C666666));
                // Same position-to-index mapping, used to find this cell's image id for its
                // favorite bar.
                int selectItemPostion = imageUrlList.size() - (position + 1);
                String imageId = responData.getJSONArray("tCalligraphyVersionImgList").getJSONObject(selectItemPostion).getString("imgId");
                checkIsFavorite(holder,imageId);
            }

            // Read back by onClick to know which position was tapped.
            holder.commonView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return imageUrlList.size();
        }

        /**
         * Registers the activity as the click listener for the whole cell.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            View commonView;
            ImageView selectedbarIV;
            TextView itemtxt;

            public ViewHolder(View itemView, View.OnClickListener listener) {
                super(itemView);
                commonView = itemView;
                imageView = itemView.findViewById(R.id.itemimage);
                itemtxt = itemView.findViewById(R.id.itemtxt);
                selectedbarIV = itemView.findViewById(R.id.selected_bar);
                itemView.setOnClickListener(listener);
            }
        }

    }


    /**
     * One zoomable page per full image URL; getCount reads bigImageUrlList directly, which is why
     * the adapter is set only after that list is filled.
     */
    private class MyPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return bigImageUrlList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View beitiDetialView = LayoutInflater.from(container.getContext()).inflate(R.layout.beitie_image_detial,container,false);

            PhotoModifyView imageView = beitiDetialView.findViewById(R.id.iv_photo_mod_picture);
            // A tap reaches the activity's iv_photo_mod_picture branch, which toggles full screen.
            imageView.setOnClickListener(BeiTieDetialActivity.this);
            imageView.setMaxScale(500.0F);
            imageView.enable();

            loadImage(imageView,bigImageUrlList.get(position));
            container.addView(beitiDetialView);
            // Holds the most recently created page; ViewPager also builds neighbouring pages, so
            // this need not be the page on screen.
            commonImageView = imageView;
            return beitiDetialView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned as the page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the key, so identity is the
            // match.
            return view == object;
        }

        /**
         * Shows the shared spinner until the load reports finished, whatever the result.
         * Neighbouring pages share one spinner, so the first load to finish hides it for all.
         */
        private void loadImage(ImageView imageView,String url){
            Log.d("zxttag", "loadImage: url:" + url );
            showLoading(true);
            CommonDetialManager.loadImage(url, imageView, new ImageLoadFinishCallBack() {
                @Override
                public void imageLoadFinish(boolean isLoadFinish) {
                    showLoading(false);
                }
            });

        }




    }

    /**
     * Holds the activity through a WeakReference, which does not stop it from being collected;
     * handleMessage returns early once the activity is finishing.
     */
    public static  class ZCHandler extends Handler{

        private WeakReference<Activity> activities = null  ;

        public ZCHandler(Activity activity){
            activities = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {

            if( activities.get() != null ){
                if( activities.get().isFinishing() ){
                    return ;
                }

            }

        }
    }


}
