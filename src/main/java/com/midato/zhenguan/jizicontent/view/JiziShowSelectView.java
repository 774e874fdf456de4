/*
 * A selection panel with five type tabs (篆书 to 草书), a left list of keys inside the chosen type,
 * and a right grid of items filled page by page. setContentData stores a JSON object whose
 * top-level keys are the type names and whose values map each left-list key to an array of items,
 * then opens the 篆书 tab. loadingLeft rebuilds the left list, loadingRight gathers the matching
 * arrays into contentArray, and loadMoreItems appends 40 items per page in rows of four. A scroll
 * listener asks for the next page at the bottom, and tapping an item reports it to the
 * JiziContentListener.
 */
package com.midato.zhenguan.jizicontent.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.jizicontent.listener.JiziContentListener;
import com.midato.zhenguan.util.StringUtil;

import java.util.List;

public class JiziShowSelectView extends LinearLayout implements  View.OnClickListener{
   private View cancelview;   //取消区域View

    private View zhuankeitem; //篆书
    private View lishuitem;//隶书
    private View kaishuitem;//楷书
    private View xingshuitem;//行书
    private View caoshuitem;//草书

    private View zhuankeselect;
    private View lishuselect;
    private View kaishuselect;
    private View xingshuselect;
    private View caoshuselect;


    private LinearLayout leftcontainer;
     private LinearLayout rightcontainer;
    private ScrollView rightscroll;

    /**
     * Key into jsonData for the open tab. loadingRight reads it, so every tab switch sets it
     * before calling loadingRight.
     */
    private String selectType="篆书";
    /**
     * Picks the image field that addItemToLayout shows: 2 uses imgUrl, 3 uses fsUrl and 1 uses
     * hbUrl; any other value leaves items without an image. Only items built after the call read
     * it, so set it before setContentData.
     */
    private int  selectTabbar = 2;


    private JSONObject jsonData;//初始传入的集字类用数据
    LayoutInflater inflater;
    private Context context;
    JiziContentListener jiziContentListener;

    /**
     * Every item for the current left-list choice; pages are cut from it by index, so it is
     * replaced, not appended to, on each new choice.
     */
    private  JSONArray contentArray = new JSONArray();

    // 滑动到底部时分页加载
    private final int ITEMS_PER_PAGE = 40;
    /**
     * Index of the next page to add; loadingRight resets it to 0.
     */
    private int currentPage = 0;
    /**
     * True while a page is scheduled, so repeated scroll events at the bottom do not queue the
     * same page twice.
     */
    private boolean isLoading = false;

    /**
     * canScrollVertically(1) is false once the ScrollView cannot move further down, which is when
     * the next page is requested.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = () -> {
        if (!rightscroll.canScrollVertically(1) && !isLoading) {
            loadMoreItems();
        }
    };

    public JiziShowSelectView(Context context) {
        this(context, null);
    }

    public JiziShowSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JiziShowSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView(){
         LayoutInflater.from(getContext()).inflate(R.layout.jizi_show_select, this, true);

        cancelview = (View)this.findViewById(R.id.cancelview);
        cancelview.setOnClickListener(this);

        zhuankeitem = (View)findViewById(R.id.zhuankeitem);
        lishuitem= (View)findViewById(R.id.lishuitem);
        kaishuitem= (View)findViewById(R.id.kaishuitem);
        xingshuitem= (View)findViewById(R.id.xingshuitem);
        caoshuitem = (View)findViewById(R.id.caoshuitem);

        zhuankeitem.setOnClickListener(this);
        lishuitem.setOnClickListener(this);
        kaishuitem.setOnClickListener(this);
        xingshuitem.setOnClickListener(this);
        caoshuitem.setOnClickListener(this);

        zhuankeselect=(View) findViewById(R.id.zhuankeselect);
        lishuselect=(View) findViewById(R.id.lishuselect);
        kaishuselect=(View) findViewById(R.id.kaishuselect);
        xingshuselect=(View) findViewById(R.id.xingshuselect);
        caoshuselect=(View) findViewById(R.id.caoshuselect);

        leftcontainer = (LinearLayout)findViewById(R.id.leftcontainer);
        rightcontainer = (LinearLayout) findViewById(R.id.rightcontainer);
        rightscroll = (ScrollView)findViewById(R.id.rightscroll);
     }



     public void setSelectTabbar(int selectTabbar){
         this.selectTabbar = selectTabbar;
     }

     /**
      * Must be called before any tab or list tap, since loadingLeft and loadingRight read jsonData
      * directly. Removing the listener before adding it keeps it registered once when this is
      * called again with new data.
      */
     public void  setContentData(JSONObject jsonData){
        this.jsonData = jsonData;
        rightscroll.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        rightscroll.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);



        clearSelected();
        zhuankeselect.setVisibility(VISIBLE);
            selectType= "篆书";
            loadingLeft("篆书");
            loadingRight("全部");


    }

    /**
     * The first row is always "全部", tagged with that string so loadingRight merges every array of
     * the type. Keys follow in keySet order; a row is inflated for an empty key but not added. A
     * missing type leaves only the "全部" row.
     */
    private void loadingLeft(String type){
        leftcontainer.removeAllViews();
        JSONObject jsonObject = jsonData.getJSONObject(type);

        View view = inflater.inflate(R.layout.jizi_showselect_left, this, false);
        view.setOnClickListener(getSelectLeftItemListener());
        TextView title = (TextView)view.findViewById(R.id.title);
        title.setText("全部");
        view.setTag("全部");
        leftcontainer.addView(view);
        if(jsonObject!=null && jsonObject.keySet()!=null){
            for(String key:jsonObject.keySet()){
                View item = inflater.inflate(R.layout.jizi_showselect_left, this, false);
                item.setTag(key);
                item.setOnClickListener(getSelectLeftItemListener());
                TextView name = (TextView)item.findViewById(R.id.title);
                name.setText(key);
                item.findViewById(R.id.redview).setVisibility(GONE);
                if(!StringUtil.isEmpty(key)){
                    leftcontainer.addView(item);
                }
            }

        }
    }

    /**
     * Clears the grid and paging state, then fills contentArray. Example: a type with key A
     * holding 3 items and key B holding 5 gives 8 items for "全部" and 3 for A.
     */
    private void loadingRight(String key){

        rightcontainer.removeAllViews();

        contentArray = new JSONArray();

        isLoading = false;
        currentPage = 0;

        if(key!=null&& key.equalsIgnoreCase("全部")  ){
            JSONObject fullselectJsonObj = jsonData.getJSONObject(selectType);
            if(fullselectJsonObj != null && fullselectJsonObj.keySet()!=null){
                for(String vkey:fullselectJsonObj.keySet()){
                    JSONArray jsonArray = fullselectJsonObj.getJSONArray(vkey);
                    contentArray.addAll(jsonArray);
                }
            }else{
                // A missing type returns before loadMoreItems, so the grid stays empty and no page
                // is scheduled.
                return;
            }
        }else{
            JSONObject fullselectJsonObj = jsonData.getJSONObject(selectType);
            if(fullselectJsonObj != null && fullselectJsonObj.keySet()!=null){
                for(String vkey:fullselectJsonObj.keySet()){
                    // Only the array under the key equal to the tapped row's tag is added.
                    if(vkey.equals(key)){
                        JSONArray jsonArray = fullselectJsonObj.getJSONArray(vkey);
                        contentArray.addAll(jsonArray);
                    }
                }
            }else{
                return;
            }
        }

        loadMoreItems();
    }

    /**
     * Adds the next page one second after the call, on the thread whose Looper the new Handler
     * binds to.
     */
    private void loadMoreItems() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if(contentArray.size()==0){
            return;
        }
        // 延时1秒后加载下一页
        new Handler().postDelayed(() -> {
            // Example with 95 items: page 0 covers 0 to 40, page 2 covers 80 to min(120, 95) = 95,
            // so 15 items; page 3 starts at 120, past the end, and returns here.
            int startIndex = currentPage * ITEMS_PER_PAGE;
            int endIndex = startIndex + ITEMS_PER_PAGE;
            endIndex = Math.min(endIndex, contentArray.size());

            // Equal start and end yields an empty sub-list; addItemToLayout then adds no row and
            // the page counter still advances.
            if(startIndex > endIndex){
                return ;
            }

            List<Object> items = contentArray.subList(startIndex, endIndex);
            // Wrapping the sub-list in a new JSONArray gives addItemToLayout its own list to
            // index.
            JSONArray jsonArray = new JSONArray(items);
            addItemToLayout(jsonArray);

            currentPage++;
            isLoading = false;
        }, 1000);
    }

    /**
     * Lays the page out as horizontal rows of four. Example: 10 items close rows after the 4th and
     * 8th item, and the last 2 are added by the check after the loop since 10 % 4 = 2.
     */
    private void addItemToLayout(JSONArray jsonArray) {
            // 每行放4个字
            LinearLayout lineaView = new LinearLayout(context);
            lineaView.setLayoutParams(  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            lineaView.setOrientation(LinearLayout.HORIZONTAL);
            lineaView.setGravity(Gravity.CENTER_VERTICAL);
            for(int i=0;i<jsonArray.size();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JiziContentItemView contentItemView = new JiziContentItemView(context);
                contentItemView.setContentData(jsonObject);
                contentItemView.setOnClickListener(getContentItemListener());
                contentItemView.setContent(jsonObject.getString("content"),jsonObject.getString("versionName"));
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) lineaView.getLayoutParams();
                layoutParams.leftMargin = 18;
                contentItemView.setLayoutParams(layoutParams);
                // The first matching field for selectTabbar wins; a null field for that tab leaves
                // the item without an image.
                if(jsonObject.getString("imgUrl")!=null && selectTabbar==2){
                    contentItemView.setImage(jsonObject.getString("imgUrl"));
                }else if(jsonObject.getString("fsUrl")!=null && selectTabbar==3){
                    contentItemView.setImage(jsonObject.getString("fsUrl"));
                }else if(jsonObject.getString("hbUrl")!=null && selectTabbar==1){
                    contentItemView.setImage(jsonObject.getString("hbUrl"));
                }
                lineaView.addView(contentItemView);
                // Closes a full row and starts a new one for the next item.
                if((i+1)%4==0){
                    rightcontainer.addView(lineaView);

                    lineaView = new LinearLayout(context);
                    lineaView.setLayoutParams(  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                    lineaView.setOrientation(LinearLayout.HORIZONTAL);
                    lineaView.setGravity(Gravity.CENTER_VERTICAL);

                }
            }

            // Adds a part-filled last row; when the count is a multiple of four the last row was
            // already added and the empty new row is dropped.
            if(jsonArray.size()%4!=0){
                rightcontainer.addView(lineaView);
            }




    }


    /**
     * Clears every red marker, shows this row's one, then loads the right side using the row's tag
     * as key, "全部" for the first row.
     */
    private View.OnClickListener getSelectLeftItemListener(){
      return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearLeftSelect();
                view.findViewById(R.id.redview).setVisibility(VISIBLE);
                String key = (String)view.getTag();
                loadingRight(key);
             }
        };

    }


    /**
     * Sends the item's text, the text joined to its author with ".", its image URL and its JSON
     * data to the listener; with no listener set the tap does nothing.
     */
    private View.OnClickListener getContentItemListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiziContentItemView itemView = (JiziContentItemView) view;
                if(jiziContentListener!=null){
                    jiziContentListener.callbackSelect(itemView.getText(),itemView.getText()+"."+itemView.getAuctor(),itemView.getImageUrl(),itemView.getContentData());
                }
            }
        };
    }



    /**
     * Hides the marker on every left row, including the "全部" row.
     */
    private void clearLeftSelect(){
        for(int i=0;i<leftcontainer.getChildCount();i++){
            leftcontainer.getChildAt(i).findViewById(R.id.redview).setVisibility(GONE);
        }
     }

    public void setJiziContentListener( JiziContentListener jiziContentListener){
        this.jiziContentListener = jiziContentListener;
    }

    /**
     * Each tab runs the same four steps; selectType is set before loadingRight because
     * loadingRight reads it instead of taking the type.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()== R.id.zhuankeitem){
            clearSelected();
            zhuankeselect.setVisibility(VISIBLE);
            selectType= "篆书";
            loadingLeft("篆书");
            loadingRight("全部");
        }else if(view.getId()== R.id.lishuitem){
            clearSelected();
            lishuselect.setVisibility(VISIBLE);
            selectType= "隶书";
            loadingLeft("隶书");
            loadingRight("全部");
        }else if(view.getId()== R.id.kaishuitem){
            clearSelected();
            kaishuselect.setVisibility(VISIBLE);
            selectType= "楷书";
            loadingLeft("楷书");
            loadingRight("全部");
        }else if(view.getId()== R.id.xingshuitem){
            clearSelected();
            xingshuselect.setVisibility(VISIBLE);
            selectType= "行书";
            loadingLeft("行书");
            loadingRight("全部");
        }else if(view.getId()== R.id.caoshuitem){
            clearSelected();
            caoshuselect.setVisibility(VISIBLE);
            selectType= "草书";
            loadingLeft("草书");
            loadingRight("全部");
        }else if(view.getId()== R.id.cancelview){
            // Cancel only hides the panel; data, paging and listener stay as they were.
            setVisibility(GONE);
        }
    }

    /**
     * INVISIBLE keeps each marker's space, so the tab bar does not shift when the selection moves.
     */
    private void clearSelected(){
         zhuankeselect.setVisibility(INVISIBLE);
        lishuselect.setVisibility(INVISIBLE);
        kaishuselect.setVisibility(INVISIBLE);
        xingshuselect.setVisibility(INVISIBLE);
        caoshuselect.setVisibility(INVISIBLE);

    }
}
