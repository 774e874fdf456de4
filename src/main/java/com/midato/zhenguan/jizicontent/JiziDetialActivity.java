/*
 * Shows a paged, two-column list of works that can be filtered by font and by dynasty/author, and
 * collects the text the user wants composed before opening JiziContentActivity. onCreate builds
 * the views and then starts two requests: the dynasty/font/author tree, which fills three wheel
 * pickers, and the first page of works. The wheels write the shared select* fields. The font and
 * dynasty wheels also empty the adapter, reset currentPage to 1 and set isLoading, so nothing is
 * fetched until a confirm or cancel button calls loadzuopin. isLoading and currentPage together
 * gate the paging done from the scroll listener.
 */
package com.midato.zhenguan.jizicontent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.internal.LinkedTreeMap;
import com.midato.zhenguan.CoreModule;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizicontent.dto.JiziDetialDto;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for its own buttons and, through the adapter, for every grid cell
 * (item1/item2).
 */
public class JiziDetialActivity extends BaseTempActivity implements View.OnClickListener {


    private ListView listView;
    private JiziDetialCustomAdapter jiziDetialCustomAdapter;
    private LinearLayout container;
    /**
     * Authors of the dynasty now shown in the author wheel; element i matches wheel position i.
     */
    private JSONArray authorsArray;
    /**
     * Server dynasties with an "all" entry inserted at index 0, so wheel index i maps to element
     * i.
     */
    private JSONArray dynastyArray;
    /**
     * Server fonts with an "all" entry at index 0, in the same order as the font wheel.
     */
    private JSONArray fontsArray;

    /**
     * True while a page request is in flight, after a wheel change has emptied the list, and once
     * the last page has arrived; while it is true, scrolling never fetches.
     */
    boolean isLoading = false;
    /**
     * 1-based page number sent to getProdList; each page holds up to 10 works.
     */
    int currentPage = 1;

    private LinearLayout shufabtn, chaodaibtn;
    private View popshufaView;
    private View popshufaconfirm;
    private View popshufacancel;

    private View popchaodaiView;
    private View popchaodaicancel;
    private View popchaodaiconfirm;
    private WheelView cdWeelWeelView;
    private WheelView zuozheWeelView;
    private WheelView midatoWeelView;
    private TextView shufatext;
    private TextView chaodaitext;
    /**
     * Decides which authors the author wheel lists; it is also forwarded to JiziContentActivity.
     */
    private String selectDynastyId;
    /**
     * Dynasty filter actually sent with page requests; it is kept apart from selectDynastyId.
     */
    private String searchDynastyId;
    private String selectAuctorId;
    private String selectFontId;
    private String selectFontName;
    private String selectAuctorName;
    private String selectDynastyName;
    private EditText jizitext;

    private TextView jizizi;
    private JSONObject jsonData;
    private Button jizibtn;

    // left and right title views
    private TextView leftView, rightView;

    /**
     * The work last tapped in the grid; its JSON is forwarded when composing.
     */
    private JSONObject selectForwardItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreModule.commonContext = getApplicationContext();
        setContentView(R.layout.jizi_detial);
        initView();
        // The two requests run independently, so the first loadzuopin call sends null font, author
        // and dynasty filters, because those fields are set only once the dynasty list arrives.
        loaddynastyList();
        loadzuopin();

    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        jiziDetialCustomAdapter = new JiziDetialCustomAdapter(getBaseContext(), this);
        listView.setAdapter(jiziDetialCustomAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last visible row reaches the end of the list. totalItemCount != 0
                // keeps an emptied list from paging. Example: 5 rows loaded, first visible 2, 3
                // visible gives 5 >= 5, so page 2 is requested.
                if (!isLoading && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0) {
                    // Set before the request so the many scroll callbacks that follow do not send
                    // duplicate requests for the same page.
                    isLoading = true;
                    currentPage++;
                    loadzuopin();
                }
            }
        });
        findViewById(R.id.left_and_righttitle).setVisibility(View.VISIBLE);

        leftView = findViewById(R.id.lefttitle);
        rightView = findViewById(R.id.righttitle);
        leftView.setText("书体/书家");
        rightView.setText("集字作品");
        leftView.setTextColor(Color.parseColor("#BB3929"));
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiziDetialActivity.this, JiziZuopinActivity.class);
                JiziDetialActivity.this.startActivity(intent);
                // Finishing here makes the two tab screens replace each other instead of stacking.
                JiziDetialActivity.this.finish();
            }
        });

        View backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shufabtn = findViewById(R.id.shufabtn);
        chaodaibtn = findViewById(R.id.chaodaibtn);
        jizibtn = findViewById(R.id.jizibtn);
        container = findViewById(R.id.container);
        jizitext = findViewById(R.id.jizitext);

        jizizi = findViewById(R.id.jizizi);
        shufatext = findViewById(R.id.shufatext);
        chaodaitext = findViewById(R.id.chaodaitext);
        jizitext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = jizitext.getText().toString();
                // The live counter keeps only characters in U+4E00..U+9FFF. For example, "ab汉字1"
                // shows 2. removeUnChinese, used on submit, stops at U+9FA5.
                String newStr = temp.replaceAll("[^\\u4E00-\\u9FFF]", "");
                jizizi.setText("" + newStr.length());
            }
        });

        popshufaView = findViewById(R.id.popshufa);
        popshufaView.setVisibility(View.GONE);
        popshufaconfirm = findViewById(R.id.confirm);
        popshufaconfirm.setOnClickListener(this);
        popshufacancel = findViewById(R.id.cancel);
        popshufacancel.setOnClickListener(this);

        popchaodaiView = findViewById(R.id.popchaodai);
        popchaodaiView.setVisibility(View.GONE);
        popchaodaicancel = findViewById(R.id.cd_cancel);
        popchaodaicancel.setOnClickListener(this);
        popchaodaiconfirm = findViewById(R.id.cd_confirm);
        popchaodaiconfirm.setOnClickListener(this);

        shufabtn.setOnClickListener(this);
        chaodaibtn.setOnClickListener(this);
        jizibtn.setOnClickListener(this);
        String content = getIntent().getStringExtra("content");
        // Text passed in by the caller prefills the editor; a null or blank value is ignored.
        if (content != null && !content.trim().equals("")) jizitext.setText(content);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending cover load tagged "jizidetial", which the adapter applies to the
        // first-column covers.
        Picasso.get().cancelTag("jizidetial");
    }

    private void loaddynastyList() {
        CoreRequest.getdynastyList(new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (object == null) {
                    // With no data, the wheels are never built and the filters stay null.
                    CenteredToast.show(getBaseContext(), "没有任何数据");
                    return;
                }
                // jsonData is shared by the three init methods, and their order matters.
                // initchaodaiView inserts the "all" dynasty and sets selectDynastyId to "", so
                // initzuozheView finds it at index 0 and shows its single "all" author.
                jsonData = object.getJSONObject("data");
                initshutiView();
                initchaodaiView();
                initzuozheView(selectDynastyId);

            }

            @Override
            public void onFault(String errorMsg) {

            }
        });
    }

    public void loadzuopin() {
        // A page of 10 works becomes at most 5 rows, because coverJiziDetialList pairs works two
        // per row.
        CoreRequest.getProdList(selectFontId, selectAuctorId, searchDynastyId, String.valueOf(currentPage), "10", new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONArray array = object.getJSONArray("rows");
                List<JiziDetialDto> list = coverJiziDetialList(array);
                jiziDetialCustomAdapter.addRows(list);
                jiziDetialCustomAdapter.notifyDataSetChanged();
                isLoading = false;
                // an empty page or an unpaired last item means there is nothing more to load
                if (list.isEmpty() || list.get(list.size() - 1).getJsonObject2() == null) {
                    isLoading = true;
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Clears the flag so a later scroll can send another request.
                isLoading = false;
            }
        });
    }


    private void initshutiView() {
        midatoWeelView = findViewById(R.id.midatoWeelView);
        fontsArray = jsonData.getJSONArray("font");
        List<String> list = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fontId", "");
        jsonObject.put("fontName", "全部");
        // Inserting into jsonData's own array keeps wheel positions and fontsArray indices
        // aligned; the empty fontId stands for no font filter.
        fontsArray.add(0, jsonObject);
        for (int i = 0; i < fontsArray.size(); i++) {
            list.add(fontsArray.getJSONObject(i).getString("fontName"));
        }

        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(list);

        midatoWeelView.setAdapter(arrayWheelAdapter);
        midatoWeelView.setCyclic(false);
        midatoWeelView.setCurrentItem(0);
        midatoWeelView.setItemsVisibleCount(5);
        midatoWeelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A font choice only updates the filter and empties the list. The new query runs
                // when a confirm or cancel button calls loadzuopin, because isLoading blocks
                // scroll paging until then.
                selectFontId = fontsArray.getJSONObject(index).getString("fontId");
                selectFontName = fontsArray.getJSONObject(index).getString("fontName");
                jiziDetialCustomAdapter.clear();
                currentPage = 1;
                isLoading = true;
            }
        });

    }

    private void initchaodaiView() {
        cdWeelWeelView = findViewById(R.id.cdWeelView);
        dynastyArray = jsonData.getJSONArray("dynasty");
        List<Object> auctors = new ArrayList<>();
        // The inserted entries are plain maps. They are read back through getJSONObject just like
        // the server's entries.
        Map<String, String> map = new LinkedTreeMap<>();
        map.put("authorId", "");
        map.put("authorName", "全部");
        map.put("dynastyId", "");
        map.put("dynastyName", "全部");
        auctors.add(map);

        Map<String, Object> dypastyMap = new LinkedTreeMap<>();
        dypastyMap.put("dynastyId", "");
        dypastyMap.put("dynastyName", "全部");
        // The "all" dynasty carries one "all" author, so choosing it leaves the author wheel with
        // a single entry whose ids are empty.
        dypastyMap.put("authors", auctors);
        dynastyArray.add(0, dypastyMap);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < dynastyArray.size(); i++) {
            // Index 0 is the inserted "all" entry, so both dynasty ids start as "".
            if (i == 0) {
                selectDynastyId = dynastyArray.getJSONObject(i).getString("dynastyId");
                searchDynastyId = "";
            }
            list.add(dynastyArray.getJSONObject(i).getString("dynastyName"));
        }

        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(list);
        //设置适配器
        cdWeelWeelView.setAdapter(arrayWheelAdapter);
        //设置是否循环展示
        cdWeelWeelView.setCyclic(false);
        cdWeelWeelView.setCurrentItem(0);
        cdWeelWeelView.setItemsVisibleCount(5);
        cdWeelWeelView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        cdWeelWeelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectDynastyId = dynastyArray.getJSONObject(index).getString("dynastyId");
                searchDynastyId = selectDynastyId;
                selectDynastyName = dynastyArray.getJSONObject(index).getString("dynastyName");
                // Rebuilding the author wheel also resets selectAuctorId and selectAuctorName to
                // the new dynasty's first author.
                initzuozheView(selectDynastyId);
                jiziDetialCustomAdapter.clear();
                currentPage = 1;
                isLoading = true;
            }
        });
    }

    private void initzuozheView(String dynastyId) {
        zuozheWeelView = findViewById(R.id.zzWeelView);
        // Reads the same array instance that initchaodaiView already extended, so the "all" entry
        // is found here too.
        dynastyArray = jsonData.getJSONArray("dynasty");

        int index = -1;
        for (int i = 0; i < dynastyArray.size(); i++) {
            // The scan runs over every entry and the last match wins. A null dynastyId matches
            // nothing, so the method returns and leaves the author wheel as it was.
            if (dynastyArray.getJSONObject(i).getString("dynastyId").equalsIgnoreCase(dynastyId)) {
                index = i;
            }
        }
        if (index == -1) {   //dynasty not found
            return;
        }
        authorsArray = dynastyArray.getJSONObject(index).getJSONArray("authors");
        // The first author becomes the default selection, matching setCurrentItem(0) below.
        selectAuctorId = authorsArray.getJSONObject(0).getString("authorId");
        selectAuctorName = authorsArray.getJSONObject(0).getString("authorName");
        List<String> list = new ArrayList<>();
        for (int j = 0; j < authorsArray.size(); j++) {
            list.add(authorsArray.getJSONObject(j).getString("authorName"));
        }

        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(list);
        //设置适配器
        zuozheWeelView.setAdapter(arrayWheelAdapter);
        //设置是否循环展示
        zuozheWeelView.setCyclic(false);
        zuozheWeelView.setCurrentItem(0);
        zuozheWeelView.setItemsVisibleCount(5);
        zuozheWeelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectAuctorId = authorsArray.getJSONObject(index).getString("authorId");
                selectAuctorName = authorsArray.getJSONObject(index).getString("authorName");
            }
        });
    }

    /**
     * Pairs consecutive works into rows for the two-column grid. Example: 5 works give rows (0,1),
     * (2,3) and (4,none), and the last row's second slot stays null.
     */
    private List<JiziDetialDto> coverJiziDetialList(JSONArray array) {
        List<JiziDetialDto> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i = i + 2) {
            JiziDetialDto detialDto = new JiziDetialDto();
            detialDto.setJsonObject1(array.getJSONObject(i));
            // When the count is odd, the final row gets only a first work.
            if (array.size() != i + 1) {
                detialDto.setJsonObject2(array.getJSONObject(i + 1));
            }
            list.add(detialDto);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item1) {
            // The adapter tags each cell with its work's JSON, so the tap reads the work straight
            // from the view.
            selectForwardItem = (JSONObject) v.getTag();
            CenteredToast.show(getBaseContext(), "您选中了作品" + selectForwardItem.getString("prodName"));
        } else if (id == R.id.item2) {
            selectForwardItem = (JSONObject) v.getTag();
            CenteredToast.show(getBaseContext(), "您选中了作品" + selectForwardItem.getString("prodName"));
        } else if (id == R.id.shufabtn) {
            popshufaView.setVisibility(View.VISIBLE);
        } else if (id == R.id.chaodaibtn) {
            popchaodaiView.setVisibility(View.VISIBLE);
        } else if (id == R.id.confirm) {
            popshufaView.setVisibility(View.GONE);
            // An empty fontId, from the "all" entry or after cancel, restores the default label.
            if (TextUtils.isEmpty(selectFontId))
                shufatext.setText("书体▼");
            else
                shufatext.setText(selectFontName + "▼");
            // After a font wheel change, currentPage is 1 and the list is empty, so this loads the
            // first filtered page.
            loadzuopin();
        } else if (id == R.id.cancel) {
            // This resets only the font filter. The wheel position stays as it is, and the list
            // is reloaded only if a wheel change cleared it.
            selectFontId = "";
            selectFontName = "";
            popshufaView.setVisibility(View.GONE);
            if (jiziDetialCustomAdapter.getCount() == 0) loadzuopin();
        } else if (id == R.id.cd_confirm) {
            popchaodaiView.setVisibility(View.GONE);
            // An empty dynasty id, from the "all" entry or after cd_cancel, restores the default
            // label; otherwise both dynasty and author names are shown.
            if (TextUtils.isEmpty(selectDynastyId))
                chaodaitext.setText("朝代/作者▼");
            else
                chaodaitext.setText(selectDynastyName + "/" + selectAuctorName + "▼");
            loadzuopin();
        } else if (id == R.id.cd_cancel) {
            // Clears both the dynasty and author filters. The wheels keep their positions, and the
            // list reloads only if a wheel change emptied it.
            selectDynastyId = "";
            searchDynastyId = "";
            selectDynastyName = "";
            selectAuctorId = "";
            selectAuctorName = "";
            popchaodaiView.setVisibility(View.GONE);
            if (jiziDetialCustomAdapter.getCount() == 0) loadzuopin();
        } else if (id == R.id.jizibtn) {
            // Only characters in U+4E00..U+9FA5 are submitted. Empty text and text longer than
            // JiziConstant.MAX_JIZI_NUM are refused with a toast before anything is started.
            String content = removeUnChinese(jizitext.getText().toString());
            if (content == null || content.length() == 0) {
                Toast.makeText(getBaseContext(), "没有写入任何文字", Toast.LENGTH_SHORT).show();
                return;
            }
            if (content.length() > JiziConstant.MAX_JIZI_NUM) {
                Toast.makeText(getBaseContext(), "您写的字过多了，最多生成200字", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(JiziDetialActivity.this, JiziContentActivity.class);
            intent.putExtra("caller", "JiziContentActivity");
            intent.putExtra("selectFontId", selectFontId);
            // This sends selectDynastyId, not searchDynastyId. Filter fields never set are passed
            // as null extras.
            intent.putExtra("selectDynastyId", selectDynastyId);
            intent.putExtra("selectAuctorId", selectAuctorId);
            intent.putExtra("content", content);
            // The chosen work is sent as a JSON string, and only when one was tapped.
            if (selectForwardItem != null)
                intent.putExtra("selectpord", selectForwardItem.toJSONString());
            startActivity(intent);
        }
    }

    public String removeUnChinese(String str) {
        // Removes every character outside U+4E00..U+9FA5; for example, "A书,法!" becomes "书法".
        return str.replaceAll("[^\u4e00-\u9fa5]", "");
    }

}
