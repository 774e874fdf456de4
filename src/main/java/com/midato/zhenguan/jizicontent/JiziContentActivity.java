/*
 * Shows a grid of calligraphy glyph cells built from a content string or from passed-in gather
 * data, and lets the user swap a cell for an alternate glyph, switch the display tab, save, and
 * hand the arrangement to layout screens. onCreate wires the views and reads the Intent extras. It
 * then fills the grid either through a server request (content extra) or straight from the gathers
 * JSON, after which loadImageContent binds each JSON record to a visible cell. Every method that
 * walks the grid (loadImageContent, getBasedata, setBaseData, getContentData, changeContentType)
 * goes through rows top to bottom and cells right to left, so one record order holds across
 * loading, restoring, saving and image switching; cells whose character is Ω are padding. The
 * selected tab, gatherCode and isShowBottomView are state shared by the save flow and the
 * alternate-glyph chooser.
 */
package com.midato.zhenguan.jizicontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.jizicontent.advanced.FreeTypeActivity;
import com.midato.zhenguan.jizicontent.listener.JiziContentListener;
import com.midato.zhenguan.jizicontent.listener.JiziFushiListener;
import com.midato.zhenguan.jizicontent.listener.JiziMenuListener;
import com.midato.zhenguan.jizicontent.view.JiziContentItemView;
import com.midato.zhenguan.jizicontent.view.JiziFushiView;
import com.midato.zhenguan.jizicontent.view.JiziMenuItem;
import com.midato.zhenguan.jizicontent.view.JiziMenuView;
import com.midato.zhenguan.jizicontent.view.JiziShowSelectView;
import com.midato.zhenguan.util.SharedPreferencesUtil;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.ToastUtil;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;

import java.lang.ref.WeakReference;

/**
 * Listens for its own buttons, the chooser (callbackSelect), the style menu (menuSelectCallBack)
 * and the style-template view (fushiCacel, fushiDisplaySelectItem), so every overlay reports back
 * here and is added to or removed from datacontainer by this class.
 */
public class JiziContentActivity extends BaseTempActivity implements View.OnClickListener, JiziContentListener, JiziMenuListener, JiziFushiListener {
    private TextView title;

    /**
     * Hidden at start and shown only after a save succeeds, at the same moment the save button and
     * bottom bar are hidden.
     */
    private View showfushi;
    private View fushiBtn;
    private View bianjiBtn;

    private ToastUtil toastUtil;//提示框

    private LinearLayout datacontainer;

    private LinearLayout jizibottomView;
    private LinearLayout items;

    private JiziShowSelectView jiziShowSelectView;//弹出的要显示的数据view 备选集字
    private JiziMenuView jiziMenuView;//样式设置view
    private JiziFushiView jiziFushiView;//样式展示view

    private LinearLayout heibaily;
    private ImageView heibaiimg;
    private TextView heibaitv;

    private LinearLayout yuancaily;
    private ImageView yuancaiimg;
    private TextView yuancaitv;

    private LinearLayout nongdanly;
    private ImageView nongdanimg;
    private TextView nongdantv;


    private TextView saveBtn;


    /**
     * Cleared when a save starts; while false, tapping a cell does not open the chooser. It is set
     * back to true only on a 401 reply or a failed save, so after a successful save the chooser
     * stays disabled.
     */
    private boolean isShowBottomView = true;
    private ZCHandler handler;

    private JiziContentItemView selectContentItemView;//选择要替换的字内容view

    private JSONObject selectData = new JSONObject();//从上一页面传来的要显示的produt 的选择的对象
    private JSONArray gatherArray = new JSONArray();//上接口获取回来的集字数据
    /**
     * Style modes from getPresetModeList; stays an empty array until that request succeeds, and
     * that empty array is what the menu gets if the fushi button is tapped earlier.
     */
    private JSONArray modelinfoArray = new JSONArray();

    /**
     * Last template picked in fushiDisplaySelectItem.
     */
    private JSONObject selectFushiData = new JSONObject();

    /**
     * Intent extra "caller"; when it equals "JiziContentActivity", the bianji button goes back
     * instead of opening JiziDetialActivity.
     */
    private String caller = "";

    private int selectBottomBar = 2;//1表示黑白 2表示原碑 3表示浓淡

    /**
     * Text handed to JiziDetialActivity by the bianji button: the content extra as given, or the
     * gathers' contents joined in onCreate.
     */
    private String contentData = "";

    /**
     * Sent with each save and replaced by the gatherCode the server returns, so a later save from
     * the same page carries the code of the earlier one.
     */
    private String gatherCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jizi_content);

        // Set before any CoreRequest call below is made.
        CoreModule.commonContext = getApplicationContext();

        toastUtil = new ToastUtil(getBaseContext());

        // Views are looked up before the loading calls below, which fill items and update the tab
        // bar; the handler is then created on the main thread, so Runnables posted to it run
        // there.
        initView();
        handler = new ZCHandler(this);

        caller = getIntent().getStringExtra("caller");

        String selectFontId = getIntent().getStringExtra("selectFontId");
        String selectDynastyId = getIntent().getStringExtra("selectDynastyId");
        String selectAuctorId = getIntent().getStringExtra("selectAuctorId");
        String content = getIntent().getStringExtra("content");

        String gathers = getIntent().getStringExtra("gathers");
        String basedata = getIntent().getStringExtra("basedata");

        selectBottomBar = getIntent().getIntExtra("selecttabbar", 2);//选中的背景（黑白 =1 原碑 =2 浓淡 =3）


        // JSON of the chosen product; its prodId goes to the default-content request, and
        // selectData keeps the object for cell taps.
        String selectprod = getIntent().getStringExtra("selectpord");

        // May be null here; only the gathers branch turns null into an empty string.
        gatherCode = getIntent().getStringExtra("gatherCode");


        String selectProdId = "";//选取的产品id
        if (selectprod != null && !selectprod.isEmpty()) {
            selectData = JSONObject.parseObject(selectprod);
            selectProdId = selectData.getString("prodId");
        }


        //有指定的集字内容时 从接口加载
        if (content != null && !content.equals("")) {
            // Content path: the grid is built only when the request returns, so the
            // changeContentType call at the end of onCreate finds no cells yet and the success
            // callback repeats it.
            contentData = content;
            loadingDefaultContent(selectFontId, selectDynastyId, selectAuctorId, selectProdId, content);
        }

        //否则加载传入的组字数据
        else if (gathers != null && !gathers.equals("")) {

            if (gatherCode == null || gatherCode.equals("")) {
                gatherCode = "";
            }

            // Gathers path: the records are already here, so the grid is built synchronously and
            // the changeContentType call at the end of onCreate applies the tab images to it.
            gatherArray = JSONArray.parseArray(gathers);

            // Concatenates every gather's content in array order. This is the text handed back to
            // JiziDetialActivity on edit; a page opened with content hands that back instead.
            for (int i = 0; i < gatherArray.size(); i++) {
                contentData = contentData + gatherArray.getJSONObject(i).getString("content");
            }

            // The gather records become a character matrix; loadingContent reads five columns from
            // each of its rows.
            char[][] contentStr = CommonContentManager.transStr(CommonContentManager.getStr(gatherArray));

            loadingContent(contentStr);
            loadImageContent();

            if (!StringUtil.isEmpty(basedata)) {//备选集字保存好的数据
                // Must follow loadImageContent, because it replaces each cell's data record (not
                // its image) with the saved one, in the same cell order getBasedata wrote them.
                setBaseData(JSONArray.parseArray(basedata));
            }
        }


        // Runs on both paths; the style list arrives asynchronously.
        loadingMenu();

        changeContentType(selectBottomBar);

    }


    /**
     * Clears the base_loading frame and, when type is true, inflates the loading layout into it.
     * The change is posted through handler, so it runs on the main thread whichever thread calls
     * this; it is skipped once the activity is finishing, and nothing happens if the layout has no
     * base_loading frame.
     */
    public void showLoading(boolean type) {
        FrameLayout fl = findViewById(R.id.base_loading);
        if (fl != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing())//当前activity处于销毁状态，不要继续执行
                        return;
                    fl.removeAllViews();
                    if (type) {
                        View loadingview = LayoutInflater.from(getBaseContext()).inflate(R.layout.base_loading_layout, null);
                        fl.addView(loadingview);
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds the title bar, the fushi, bianji and save buttons and the three tab rows with this
     * class as click listener. back_btn gets two listeners in turn; the later
     * setOnClickListener(this) replaces the anonymous one, and both end in onBackPressed. The
     * chooser is attached to datacontainer hidden, while the template view is only created here
     * and attached when a template list arrives.
     */
    public void initView() {
        title = findViewById(R.id.singletitle);
        title.setVisibility(View.VISIBLE);
        title.setText("");

        showfushi = findViewById(R.id.showfushi);
        showfushi.setVisibility(View.GONE);

        fushiBtn = findViewById(R.id.fushi);
        fushiBtn.setOnClickListener(this);

        bianjiBtn = findViewById(R.id.bianji);
        bianjiBtn.setOnClickListener(this);

        View backbtn = findViewById(R.id.back_btn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        jizibottomView = findViewById(R.id.jizibottom);
        datacontainer = findViewById(R.id.container);

        findViewById(R.id.back_btn).setOnClickListener(this);

        findViewById(R.id.title).setVisibility(View.GONE);
        findViewById(R.id.sub_title).setVisibility(View.GONE);
        findViewById(R.id.singletitle).setVisibility(View.VISIBLE);

        saveBtn = findViewById(R.id.save);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setOnClickListener(this);

        items = findViewById(R.id.items);

        jiziShowSelectView = new JiziShowSelectView(getBaseContext());//备选集字显示layout
        jiziShowSelectView.setJiziContentListener(this);
        datacontainer.addView(jiziShowSelectView);
        jiziShowSelectView.setVisibility(View.GONE);//备选集字显示layout

        jiziFushiView = new JiziFushiView(getBaseContext());//集字的样式layout
        jiziFushiView.setJiziFushiListener(this);


        heibaily = findViewById(R.id.heibaily);
        heibaiimg = findViewById(R.id.heibaiimg);
        heibaitv = findViewById(R.id.heibaitv);

        heibaily.setOnClickListener(this);

        yuancaily = findViewById(R.id.yuancaily);
        yuancaiimg = findViewById(R.id.yuancaiimg);
        yuancaitv = findViewById(R.id.yuancaitv);

        yuancaily.setOnClickListener(this);

        nongdanly = findViewById(R.id.nongdanly);
        nongdanimg = findViewById(R.id.nongdanimg);
        nongdantv = findViewById(R.id.nongdantv);

        nongdanly.setOnClickListener(this);
    }

    /**
     * Asks the server for glyph records matching the font, dynasty, author, product and text. On
     * success it replaces gatherArray with the reply's data array, builds the grid and reapplies
     * the current tab; failures are ignored, leaving the grid empty.
     */
    public void loadingDefaultContent(String selectFontId, String selectDynastyId, String selectAuctorId, String selectProdId, String contentstr) {
        CoreRequest.getDefaultJiziContent(selectFontId, selectDynastyId, selectAuctorId, selectProdId, contentstr, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                gatherArray = response.getJSONArray("data");
                char[][] contentStr = CommonContentManager.transStr(CommonContentManager.getStr(gatherArray));
                loadingContent(contentStr);
                loadImageContent();
                changeContentType(selectBottomBar);
            }

            @Override
            public void onFault(String errorMsg) {

            }
        });
    }


    //加载样式列表
    public void loadingMenu() {
        // Keeps the previous modelinfoArray unless the reply has data.modeInfoList.
        CoreRequest.getPresetModeList(new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response.containsKey("data") && response.getJSONObject("data").containsKey("modeInfoList")) {
                    modelinfoArray = response.getJSONObject("data").getJSONArray("modeInfoList");
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        });
    }

    //样式类型的点击事件回调
    @Override
    public void menuSelectCallBack(int type, JSONObject jsonObject) {
        // The menu view is removed first whichever item was chosen; types other than YUSHE_MENU
        // and ZIYOU_MENU just close it.
        datacontainer.removeView(jiziMenuView);

        //加载幅式模板
        if (type == JiziMenuItem.YUSHE_MENU) {
            loadingfushiData(jsonObject);
        }
        //打开自由排版页面
        else if (type == JiziMenuItem.ZIYOU_MENU) {
            // The free layout screen gets only the image URLs, in getContentData order, that is
            // gatherNum order.
            JSONArray imgarray = new JSONArray();

            JSONArray array = getContentData();
            for (int i = 0; i < array.size(); i++) {
                imgarray.add(array.getJSONObject(i).getString("imgUrl"));
            }
            Intent intent = new Intent(JiziContentActivity.this, FreeTypeActivity.class);
            intent.putExtra("picData", imgarray.toJSONString());
            startActivity(intent);
        }
    }

    /**
     * Requests templates for the chosen modeId, sized to the number of gather records passed as a
     * string. With an empty or missing styleInfoList a tip is shown, but the template view is
     * still made visible and added, keeping whatever style data it already held.
     */
    public void loadingfushiData(JSONObject jsonObject) {
        CoreRequest.getPresetStyleList(jsonObject.getString("modeId"), String.valueOf(gatherArray.size()), new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray styeInfoArray = response.getJSONObject("data").getJSONArray("styleInfoList");

                if (styeInfoArray != null && styeInfoArray.size() != 0)
                    jiziFushiView.setStyleData(styeInfoArray);
                else {
                    toastUtil.showTip("您集字的字数暂无对应幅式模板");
                }
                jiziFushiView.setVisibility(View.VISIBLE);
                datacontainer.addView(jiziFushiView);
            }

            @Override
            public void onFault(String errorMsg) {

            }
        });
    }


    /**
     * Loads alternates for the tapped cell's text. It does nothing while isShowBottomView is
     * false, shows the loading overlay, and requests with the fixed arguments "1" and "30000"
     * filtered by selectTxt. A reply without data shows a no-data toast; otherwise the chooser
     * gets the data and becomes visible. The overlay is removed on every path.
     */
    public void loadingProdData(String selectProdId, String selectTxt) {
        if (!isShowBottomView) {
            return;
        }
        showLoading(true);
        CoreRequest.getJZList("1", "30000", selectTxt, "", new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response.getJSONObject("data") == null) {
                    CenteredToast.show(getBaseContext(), "没有" + selectTxt + "的数据");
                    showLoading(false);
                    return;
                }
                jiziShowSelectView.setContentData(response.getJSONObject("data"));
                jiziShowSelectView.setVisibility(View.VISIBLE);
                showLoading(false);
            }

            @Override
            public void onFault(String errorMsg) {
                showLoading(false);
            }
        });
    }

    //对组字列表进行保存处理
    private void savejiziData(String loginToken, JSONArray basedata, String gatherCode, JSONArray array, String barType) {

        CoreRequest.saveJZData(loginToken, basedata, gatherCode, array, barType, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response.getInteger("code") == 401) {
                    isShowBottomView = true;
                    jizibottomView.setVisibility(View.VISIBLE);
                    CenteredToast.show(getBaseContext(), "登录会话已过期,请重新登录!");
                    return;
                }
                // These run after the 401 check, so the save and bottom bar stay available when
                // the session has expired.
                showfushi.setVisibility(View.VISIBLE);
                saveBtn.setVisibility(View.GONE);
                jizibottomView.setVisibility(View.GONE);
                try {
                    JiziContentActivity.this.gatherCode = response.getJSONObject("data").getString("gatherCode");
                    CenteredToast.show(getBaseContext(), "集字数据保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFault(String errorMsg) {
                // Failure re-enables the bottom bar and the chooser so the user can retry.
                isShowBottomView = true;
                jizibottomView.setVisibility(View.VISIBLE);
                CenteredToast.show(getBaseContext(), "集字数据保存失败");
            }
        });
    }


    /**
     * Builds one horizontal row per matrix row, each with exactly five cells, so every row of
     * contentStr must hold at least five characters. Each cell starts with its character as both
     * content and shown text. Ω cells are made INVISIBLE rather than GONE, so they keep their
     * place in the row. Images and data are bound afterwards by loadImageContent.
     */
    public void loadingContent(char[][] contentStr) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float xdpi = dm.xdpi;

        int line = 5;//每行的内容展示个数为5

        for (int i = 0; i < contentStr.length; i++) {
            LinearLayout linearLayout = new LinearLayout(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            linearLayout.setLayoutParams(params);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            for (int j = 0; j < line; j++) {
                JiziContentItemView item = new JiziContentItemView(getBaseContext());

                // Each cell is given the items container's own LayoutParams object, cast to
                // FrameLayout.LayoutParams, with leftMargin set to 5.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) items.getLayoutParams();

                lp.leftMargin = 5;

                item.setLayoutParams(lp);

                item.setOnClickListener(getContentItemListener());

                item.setContent("" + contentStr[i][j], contentStr[i][j] + "");

                if (contentStr[i][j] == 'Ω') {
                    item.setVisibility(View.INVISIBLE);
                }
                linearLayout.addView(item);
            }

            items.addView(linearLayout);
        }

    }

    /**
     * Binds gather records to visible cells, walking rows top to bottom and cells right to left. k
     * counts visible cells, not matched records, so cells past the end of gatherArray keep their
     * bare character. Example: 3 records and a first row of 5 visible cells give cells 4, 3, 2
     * records 0, 1, 2, while cells 1 and 0 get none. The shown text is content, or
     * content.authorName when authorName is not empty.
     */
    public void loadImageContent() {
        if (gatherArray.size() == 0) return;

        int k = 0;
        int l = items.getChildCount();
        for (int i = 0; i < l; i++) {
            LinearLayout ltitem = (LinearLayout) items.getChildAt(i);
            int k2 = ltitem.getChildCount();

            for (int j = k2 - 1; j >= 0; j--) {

                JiziContentItemView item = (JiziContentItemView) ltitem.getChildAt(j);

                if (item.getVisibility() == View.VISIBLE) {

                    if (gatherArray.size() > k && gatherArray.getJSONObject(k) != null) {
                        JSONObject jsonObject = gatherArray.getJSONObject(k);
                        item.setContentData(jsonObject);
                        item.setImage(jsonObject.getString("imgUrl"));

                        if (StringUtil.isEmpty(jsonObject.getString("authorName"))) {
                            item.setContent(jsonObject.getString("content"), jsonObject.getString("content"));
                        } else {
                            item.setContent(jsonObject.getString("content"), jsonObject.getString("content") + "." + jsonObject.getString("authorName"));
                        }
                    }
                    k++;
                }
            }
        }

    }

    //获取该界面的字选集字数据
    public JSONArray getBasedata() {
        JSONArray array = new JSONArray();

        int l = items.getChildCount();
        for (int i = 0; i < l; i++) {
            LinearLayout ltitem = (LinearLayout) items.getChildAt(i);
            int k2 = ltitem.getChildCount();

            for (int j = k2 - 1; j >= 0; j--) {
                JSONObject object = new JSONObject();
                JiziContentItemView item = (JiziContentItemView) ltitem.getChildAt(j);
                if (!item.getText().equals("Ω") && item.getContentData() != null) {
                    array.add(item.getContentData());
                } else {
                    array.add(new JSONObject());
                }
            }
        }

        return array;
    }

    /**
     * Applies a getBasedata array back onto the cells. k advances on every cell, padding included,
     * so array positions stay aligned with cell positions, and Ω cells take nothing. The array
     * needs at least one entry per cell. Only the data record is replaced; text and image stay as
     * loadImageContent set them.
     */
    public void setBaseData(JSONArray array) {
        int k = 0;
        int l = items.getChildCount();
        for (int i = 0; i < l; i++) {
            LinearLayout ltitem = (LinearLayout) items.getChildAt(i);
            int k2 = ltitem.getChildCount();

            for (int j = k2 - 1; j >= 0; j--) {
                JSONObject object = new JSONObject();
                JiziContentItemView item = (JiziContentItemView) ltitem.getChildAt(j);

                if (!item.getText().equals("Ω")) {
                    item.setContentData(array.getJSONObject(k));
                    k++;
                } else {
                    k++;
                }
            }
        }
    }


    //获取集字的字数据
    public JSONArray getContentData() {
        JSONArray array = new JSONArray();

        int gatherNum = 1;//集字的位置
        int l = items.getChildCount();
        for (int i = 0; i < l; i++) {//遍历行
            LinearLayout ltitem = (LinearLayout) items.getChildAt(i);
            int k = ltitem.getChildCount();

            for (int j = k - 1; j >= 0; j--) {//遍历列
                JSONObject object = new JSONObject();

                JiziContentItemView item = (JiziContentItemView) ltitem.getChildAt(j);

                if (item.getText().equals("Ω")) {
                    continue;
                }

                object.put("gatherNum", gatherNum++);//集字的位置
                object.put("content", item.getContentData().getString("content"));//集字的文字内容
                object.put("imgId", item.getContentData().getString("imgId"));
                object.put("imgUrl", item.getContentData().getString("imgUrl"));
                object.put("authorName", item.getContentData().getString("authorName"));
                array.add(object);
            }
        }

        Log.d("zxttag", "save  .... getContentData: " + array.toJSONString());

        return array;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    //点击字后加载备选集字
    public View.OnClickListener getContentItemListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectContentItemView = (JiziContentItemView) view;

                loadingProdData(selectData.getString("prodId"), selectContentItemView.getText());
            }
        };
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.save) {
            // Saving needs a stored user token; an empty or missing one stops here with a toast
            // before any state changes.
            String loginToken = SharedPreferencesUtil.getString(getBaseContext(), "user_token", "");

            if (loginToken == null || loginToken.equals("")) {
                CenteredToast.show(getBaseContext(), "您没有登录不能保存");
                return;
            }

            isShowBottomView = false;//当底栏隐藏起来之后一些其他的点击事件不再接受反应
            jizibottomView.setVisibility(View.GONE);

            // The tab number 1, 2 or 3 is sent as a string.
            String color = String.valueOf(selectBottomBar);

            JSONArray array = getContentData();

            // getBasedata keeps padding slots and getContentData drops them, so the two arrays
            // sent differ in length when the grid has Ω cells.
            savejiziData(loginToken, getBasedata(), gatherCode, array, color);
        } else if (id == R.id.back_btn) {
            this.onBackPressed();
        } else if (id == R.id.fushi) {

            // A new menu view is built and added on each tap, filled with whatever modelinfoArray
            // holds at that moment.
            jiziMenuView = new JiziMenuView(getBaseContext());
            jiziMenuView.setJSONData(modelinfoArray);
            jiziMenuView.setJiziMenuListener(this);
            datacontainer.addView(jiziMenuView);

        } else if (id == R.id.bianji) {

            //调用方为JiziContentActivity时 直接返回
            if (caller != null && caller.equals("JiziContentActivity")) {
                onBackPressed();
            } else {
                // Otherwise the editor opens with contentData and this page finishes, so it does
                // not stay on the back stack.
                Intent intent = new Intent(getBaseContext(), JiziDetialActivity.class);
                intent.putExtra("content", contentData);
                startActivity(intent);
                finish();
            }

        } else if (id == R.id.nongdanly) {
            // Tab numbers used throughout: nongdan is 3, heibai is 1, yuancai is 2.
            changeContentType(3);
        } else if (id == R.id.heibaily) {
            changeContentType(1);
        } else if (id == R.id.yuancaily) {
            changeContentType(2);
        }

    }

    /**
     * Resets all three tabs to the C333333 text color and their noselect icons; changeContentType
     * calls it before highlighting one tab.
     */
    private void clearColor() {
        int color = getResources().getColor(R.color.C333333);
        nongdantv.setTextColor(color);
        nongdanimg.setImageResource(R.mipmap.jizi_nongdan_noselect);

        heibaitv.setTextColor(color);
        heibaiimg.setImageResource(R.mipmap.jizi_heibai_noselect);

        yuancaitv.setTextColor(color);
        yuancaiimg.setImageResource(R.mipmap.jizi_yuancai_noselect);
    }

    //备选文字的回调
    @Override
    public void callbackSelect(String content, String showContent, String imgUrl, JSONObject jsonObject) {
        if (selectContentItemView != null) {
            selectContentItemView.setContent(content, showContent);
            selectContentItemView.setImage(imgUrl);
            selectContentItemView.setContentData(jsonObject);

            Log.d("zxttag", "!!!!!! callbackSelect: " + jsonObject.toJSONString());
        }

        jiziShowSelectView.setVisibility(View.GONE);
    }


    /**
     * Records the tab, passes it to the chooser and highlights only that tab. Each non-Ω cell with
     * data then shows the matching URL: hbUrl for 1, ytUrl for 2, fsUrl for 3. When the key is
     * absent, the cell keeps its current image. A type outside 1 to 3 leaves all tabs
     * unhighlighted and images unchanged.
     */
    public void changeContentType(int type) {
        selectBottomBar = type;
        clearColor();

        jiziShowSelectView.setSelectTabbar(type);

        if (type == 1) {
            int color = getResources().getColor(R.color.C13232);
            heibaitv.setTextColor(color);
            heibaiimg.setImageResource(R.mipmap.jizi_heibai_select);

        } else if (type == 2) {
            int color = getResources().getColor(R.color.C13232);
            yuancaitv.setTextColor(color);
            yuancaiimg.setImageResource(R.mipmap.jizi_yuancai_select);
        } else if (type == 3) {
            int color = getResources().getColor(R.color.C13232);
            nongdantv.setTextColor(color);
            nongdanimg.setImageResource(R.mipmap.jizi_nongdan_select);
        }

        int l = items.getChildCount();
        for (int i = 0; i < l; i++) {
            LinearLayout ltitem = (LinearLayout) items.getChildAt(i);
            int k = ltitem.getChildCount();

            for (int j = k - 1; j >= 0; j--) {
                JSONObject object = new JSONObject();

                JiziContentItemView item = (JiziContentItemView) ltitem.getChildAt(j);

                if (item.getText().equals("Ω")) {
                    continue;
                }

                if (item.getContentData() != null) {
                    if (type == 1 && item.getContentData().containsKey("hbUrl")) {
                        item.setImage(item.getContentData().getString("hbUrl"));
                    } else if (type == 2 && item.getContentData().containsKey("ytUrl")) {
                        item.setImage(item.getContentData().getString("ytUrl"));
                    } else if (type == 3 && item.getContentData().containsKey("fsUrl")) {
                        item.setImage(item.getContentData().getString("fsUrl"));
                    }
                }
            }
        }
    }


    @Override
    public void fushiCacel() {
        datacontainer.removeView(jiziFushiView);
    }

    @Override
    public void fushiDisplaySelectItem(JSONObject jsonObject) {

        if(jsonObject==null) return;

        datacontainer.removeView(jiziFushiView);
        selectFushiData = jsonObject;

        JSONArray imgarray = new JSONArray();

        JSONArray contentArray = getContentData();
        for (int i = 0; i < contentArray.size(); i++) {
            imgarray.add(contentArray.getJSONObject(i).getString("imgUrl"));
        }

        Intent intent = new Intent(JiziContentActivity.this, JizifushiDetialActivity.class);
        intent.putExtra("fushiData", jsonObject.toJSONString());
        intent.putExtra("picData", imgarray.toJSONString());
        startActivity(intent);
    }

    /**
     * Holds the activity only through a WeakReference, so the handler does not keep it reachable.
     * showLoading posts Runnables to it, which run without going through handleMessage;
     * handleMessage itself only queries isFinishing while the activity is still present.
     */
    public static class ZCHandler extends Handler {
        private WeakReference<Activity> activities = null;

        public ZCHandler(Activity activity) {
            this.activities = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activities.get() != null) {
                activities.get().isFinishing();
            }
        }
    }
}
