/*
 * Shows a zoomable large image above a horizontal strip of thumbnails, with a popup menu and
 * toolbars for saving, copying and showing text panels. onCreate configures Picasso, finds the
 * views, wires a toolbar and then fills two parallel URL lists plus five popup entries.
 * CommonData.selectMenuItem is the shared state that links the parts: thumbnail clicks and popup
 * choices write it, then notify the adapter. The adapter highlights the row at that index and
 * loads its full-size image into the zoom view. Toolbar buttons are dispatched by view id inside
 * listeners built per button.
 */
package com.midato.zhenguan.commondetial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoModifyView;
import com.midato.zhenguan.R;
import com.midato.zhenguan.commoncopy.CommonCopyActivity;
import com.midato.zhenguan.commondetial.listener.PopMenuListener;
import com.midato.zhenguan.commondetial.model.PopMenuModel;
import com.midato.zhenguan.commondetial.view.PopView;
import com.midato.zhenguan.util.HtmlUtil;
import com.midato.zhenguan.util.PicassoSetting;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommonDetialActivity extends AppCompatActivity implements View.OnClickListener {
     /**
      * Thumbnail URLs. ImageAdapter holds this same list instance, so entries added here appear
      * after a notify.
      */
     private List<String> imageUrlList = new ArrayList<>();
     /**
      * Full-size URLs, parallel to imageUrlList. Index i must name the same page in both lists,
      * because clicks and binds look up this list by thumbnail position.
      */
     private List<String> bigImageUrlList = new ArrayList<>();
     private PhotoModifyView imageView;
     private LinearLayout popmenuly;
     private PopView popupMenu;
     private View showpopmenu;
     private RecyclerView recyclerView;
     private ImageAdapter imageAdapter;

     //toolbar
    //beitie
    private View beitiefavoriteItem,beitiedownloadItem,beitiecopyItem,beitiesinglecharacterItem;

    private TextView beitietranslationContent;
    private View beitietranslationDetialView,beitietranslationCloseBtn;

    //huihua
    private View huihuafavoriteItem,huihuadownloadItem,huihuaInfoItem,huihuaFullpicItem;

    private WebView huihuatranslationContent;
    private View huihuatranslationDetialView,huihuatranslationCloseBtn;


    private Handler mHandler;
    private TextView subTitle;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_detial);
        mHandler = new Handler();
        // Runs before initView and the data load, so the setup comes before every Picasso load
        // made by this screen.
        settingPicasso();
        initView();
        getIntent().getStringExtra("type");
        // initView must run first, because the toolbar and data steps use subTitle, imageAdapter
        // and popupMenu, which are created there.
        initzhanlanToolBar();
        loadingzhanlanData();
    }

    private void initView(){
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showpopmenu = findViewById(R.id.showpopmenu);
        // Clicks on this view go to the activity's onClick, which toggles the popup menu.
        showpopmenu.setOnClickListener(this);
        imageView = findViewById(R.id.iv_photo_mod_picture);
        // Lets the user zoom the large image up to eight times.
        imageView.setMaxScale(8.0f);
        imageView.setVisibility(View.VISIBLE);
        imageView.enable();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CommonDetialActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        imageAdapter = new ImageAdapter(imageUrlList);
        recyclerView.setAdapter(imageAdapter);
        popmenuly = findViewById(R.id.popmenuly);
        // The PopView is built in code and added into the popmenuly container, so the container's
        // layout decides where it sits.
        popupMenu = new PopView(getBaseContext());
        popmenuly.addView(popupMenu);
        popupMenu.setListener(new PopMenuListener() {
            @Override
            public void callPopmenuClick(PopMenuModel model) {
                popupMenu.showPopMenu(false);
                // Menu positions count from the end of the list. With 100 full-size URLs, position
                // 0 selects index 99 and position 4 selects index 95.
                CommonData.selectMenuItem = bigImageUrlList.size() - (model.getPosition()+1);
                CommonDetialManager.loadImage(bigImageUrlList.get(CommonData.selectMenuItem), imageView, null);
                // The rebind moves the highlight to the new index.
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Makes the beitie toolbar visible and gives each button its own listener instance. All of
     * these listeners dispatch on the clicked view's id.
     */
    private void initBeitieToolBar(){
        findViewById(R.id.toolbar_beitie).setVisibility(View.VISIBLE);
        beitiefavoriteItem = findViewById(R.id.beitiefavoriteItem);
        beitiefavoriteItem.setOnClickListener(beitieToolBarListener());
        beitiedownloadItem = findViewById(R.id.beitiedownloadItem);
        beitiedownloadItem.setOnClickListener(beitieToolBarListener());
        beitiecopyItem = findViewById(R.id.beitiecopyItem);
        beitiecopyItem.setOnClickListener(beitieToolBarListener());
        beitiesinglecharacterItem = findViewById(R.id.beitiesinglecharacterItem);
        beitiesinglecharacterItem.setOnClickListener(beitieToolBarListener());
        beitiesinglecharacterItem = findViewById(R.id.beitietranslationItem);
        beitiesinglecharacterItem.setOnClickListener(beitieToolBarListener());

        beitietranslationDetialView= findViewById(R.id.beitie_translation_detial_ly);
        beitietranslationCloseBtn = findViewById(R.id.beitie_translation_close);
        beitietranslationCloseBtn.setOnClickListener(beitieToolBarListener());
        beitietranslationContent = findViewById(R.id.beitie_translation_content);

    }

    /**
     * Returns a new listener on each call. The favourite and single-character branches do nothing
     * yet.
     */
    private View.OnClickListener beitieToolBarListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.beitiefavoriteItem) {

                } else if (id == R.id.beitiedownloadItem) {
                    // Saves whatever bitmap CommonData.commonBitmap holds at click time, passing
                    // this activity as the context.
                    CommonDetialManager.saveBitmapToGallery(CommonData.commonBitmap,CommonDetialActivity.this);
                } else if (id == R.id.beitiecopyItem) {
                    // Opens the copy screen without passing any extras.
                    Intent intent = new Intent(CommonDetialActivity.this, CommonCopyActivity.class);
                    startActivity(intent);
                } else if (id == R.id.beitiesinglecharacterItem) {

                } else if (id == R.id.beitietranslationItem) {
                    beitietranslationDetialView.setVisibility(View.VISIBLE);
                    String translationmIn = "<p>这是一段<b>支持HTML格式</b>的多行文本。</p>";
                    // Html.fromHtml turns the fixed HTML string into a styled Spanned, so the
                    // TextView renders the bold tag as bold text.
                    Spanned spanned = Html.fromHtml(translationmIn);
                    beitietranslationContent.setText(spanned);
                } else if (id == R.id.beitie_translation_close) {
                    beitietranslationDetialView.setVisibility(View.GONE);
                }

            }
        };
    }




    /**
     * Each of the 50 iterations adds two thumbnails and their two matching full-size URLs. That
     * gives 100 entries per list, with even indices showing the first page and odd indices the
     * second.
     */
    private void loadingBeitieData(){
        //test data
        for (int i = 0; i < 50; i++) {
            imageUrlList.add("https://img.example/zitie/3d5b3768f99b217f92c2eb8336e59eec/pages/1-a2f3.jpg?x-bce-process=style/jpg300h");
            imageUrlList.add("https://img.example/zitie/60f797ae13742e8f3de865b21fda02fd/pages/1-05c3.jpg?x-bce-process=style/jpg300h");
            bigImageUrlList.add("https://img.example/zitie/3d5b3768f99b217f92c2eb8336e59eec/pages/1-a2f3.jpg");
            bigImageUrlList.add("https://img.example/zitie/60f797ae13742e8f3de865b21fda02fd/pages/1-05c3.jpg");
        }
        imageAdapter.notifyDataSetChanged();
        // The shared static list is cleared first, so calling this again does not duplicate the
        // five entries.
        CommonData.popMenuModelList.clear();
        for (int i = 0; i < 5; i++) {
            PopMenuModel model = new PopMenuModel();
            model.setSubTitle("测试子标题");
            model.setMenuTitle("测试主标题");
            // Positions 0 to 4 are what callPopmenuClick later maps back onto full-size indices
            // from the end of the list.
            model.setPosition(i);
            CommonData.popMenuModelList.add(model);
        }
        popupMenu.setContent(CommonData.popMenuModelList);
    }

    /**
     * Sets up the painting layout: it hides the popup trigger and the thumbnail strip and shows
     * the huihua toolbar. Its panel content is an HTML page in a WebView rather than a TextView.
     */
    private void initHuihuaToolBar(){
        showpopmenu.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        findViewById(R.id.toolbar_huihua).setVisibility(View.VISIBLE);
        huihuafavoriteItem = findViewById(R.id.huihuafavoriteItem);
        huihuafavoriteItem.setOnClickListener(huihuaToolBarListener());
        huihuadownloadItem = findViewById(R.id.huihuadownloadItem);
        huihuadownloadItem.setOnClickListener(huihuaToolBarListener());
        huihuaInfoItem = findViewById(R.id.huihuaInfoItem);
        huihuaInfoItem.setOnClickListener(huihuaToolBarListener());
        huihuaFullpicItem = findViewById(R.id.huihuafullpicItem);
        huihuaFullpicItem.setOnClickListener(huihuaToolBarListener());

        huihuatranslationCloseBtn = findViewById(R.id.huihua_translation_close);
        huihuatranslationCloseBtn.setOnClickListener(huihuaToolBarListener());
        huihuatranslationDetialView= findViewById(R.id.huihua_translation_detial_ly);
        huihuatranslationContent = findViewById(R.id.huihua_translation_content);
        huihuatranslationContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        huihuatranslationContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // zooms it out to fit the screen.
        huihuatranslationContent.getSettings().setUseWideViewPort(true);
        huihuatranslationContent.getSettings().setLoadWithOverviewMode(true); //自适应
        huihuatranslationContent.getSettings().setJavaScriptEnabled(true);
        // Attaching any WebViewClient keeps page navigation inside this WebView instead of handing
        // links to a browser. Both overrides only call super.
        huihuatranslationContent.setWebViewClient(new WebViewClient(){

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

    /**
     * Mirrors beitieToolBarListener for the painting toolbar, dispatching on view id. The
     * favourite branch does nothing yet.
     */
    private View.OnClickListener huihuaToolBarListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.huihuafavoriteItem) {

                } else if (id == R.id.huihuadownloadItem) {
                    CommonDetialManager.saveBitmapToGallery(CommonData.commonBitmap,CommonDetialActivity.this);
                } else if (id == R.id.huihuaInfoItem) {
                    huihuatranslationDetialView.setVisibility(View.VISIBLE);
                    //将一段文本加载到WebView中时
                    String htmlTemplate_wordview = HtmlUtil.getHTMLContext(getBaseContext());
                    List<String> contents = new ArrayList<>();
                    contents.add("标签1");
                    contents.add("标签2");

                    // Fills the HTML template with a title, an author line, a list of labels and
                    // body text.
                    String result = CommonDetialManager.getReplaceLabelData(htmlTemplate_wordview,"标题","作者：张三",
                            contents,
                            "锄禾日当午，汗滴禾下土",CommonDetialActivity.this);
                    // 准备显示的 HTML 内容
                    String htmlContent = result;
                    // The asset base URL makes relative references in the HTML resolve against the
                    // app's assets folder.
                    huihuatranslationContent.loadDataWithBaseURL("file:///android_asset/",htmlContent, "text/html", "UTF-8", null);

                } else if (id == R.id.huihuafullpicItem) {
                    // CommonData.loadurl is overwritten on every thumbnail bind, so outside
                    // loadingHuihuaData it holds the URL of the row bound last.
                    CommonDetialManager.loadImage(CommonData.loadurl,imageView, null);
                } else if (id == R.id.huihua_translation_close) {
                    huihuatranslationDetialView.setVisibility(View.GONE);
                }
            }
        };
    }

    private void loadingHuihuaData(){
        // Stores the URL in shared state so the full-picture button can reload the same image.
        CommonData.loadurl = "https://img.example/zitie/60f797ae13742e8f3de865b21fda02fd/pages/1-05c3.jpg";
        CommonDetialManager.loadImage(CommonData.loadurl,imageView, null);
    }

    /**
     * Wires the beitie toolbar's listeners but then hides that toolbar, and hides the subtitle as
     * well.
     */
    private void initzhanlanToolBar(){
        initBeitieToolBar();
        findViewById(R.id.toolbar_beitie).setVisibility(View.GONE);
        subTitle.setVisibility(View.GONE);
    }

    private void loadingzhanlanData(){
        //do beitie
        loadingBeitieData();
    }

    private void settingPicasso(){
        PicassoSetting.settingPicasso(getBaseContext());
    }

    /**
     * An inner, non-static class, so it can read the activity's imageView and bigImageUrlList and
     * use the activity as the row click listener.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
        private List<String> imageUrlList;

        public ImageAdapter(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        @Override
        public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_detial_item, parent, false);
            // The activity's onClick handles these clicks only when the row's root view has the id
            // R.id.item.
            return new ViewHolder(v, CommonDetialActivity.this);
        }

        @Override
        public void onBindViewHolder(ImageAdapter.ViewHolder holder, int position) {
            // Each bind overwrites the shared URL with this row's thumbnail, so the value tracks
            // binding order rather than the selection.
            CommonData.loadurl = imageUrlList.get(position);
            Picasso.get().load(imageUrlList.get(position)).into(holder.imageView);
            // Only a bound row can match here. A full rebind reloads the large image only while
            // the selected row is laid out.
            if (CommonData.selectMenuItem == position){
                holder.commonView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.CC23F2C));
                CommonDetialManager.loadImage(bigImageUrlList.get(position),imageView, null);
            }else {
                holder.commonView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.FAF9F8));
            }
            // Shows the zero-based index. Index 0 appears as "0".
            holder.itemtxt.setText(String.valueOf(position));
            // The tag is refreshed on every bind, so a recycled view always reports the position
            // it currently shows.
            holder.commonView.setTag(position); // 记录位置，点击时读取
        }
        @Override
        public int getItemCount() {
            return imageUrlList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView itemtxt;
            View commonView;

            public ViewHolder(View itemView, View.OnClickListener listener) {
                super(itemView);
                commonView = itemView;
                imageView = itemView.findViewById(R.id.itemimage);
                itemtxt = itemView.findViewById(R.id.itemtxt);
                itemView.setOnClickListener(listener);
            }
        }
    }
    /**
     * Handles two kinds of clicks: thumbnail rows, whose id is R.id.item, and the popup menu
     * trigger.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item) {
            // Colours the clicked row at once. The rebind below then resets every other row to the
            // plain colour.
            view.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.CC23F2C));
            // The tag holds a boxed Integer set during binding. Casting it gives the index into
            // the full-size list.
            String bigimageurl = bigImageUrlList.get((int)view.getTag());
            CommonData.selectMenuItem = (int)view.getTag();
            CommonDetialManager.loadImage(bigimageurl,imageView, null);
            imageAdapter.notifyDataSetChanged();
        } else if (id == R.id.showpopmenu) {
            // Flips the popup between shown and hidden on each tap.
            if (popupMenu.isPopMenu()){
                popupMenu.showPopMenu(false);
            }else {
                popupMenu.showPopMenu(true);
            }
        }
    }

}
