/*
 * Runs a character browser that filters a paginated grid of single characters by radical and
 * structure, with a stroke-count tab bar inside the radical picker. Each selection change goes
 * through refreshFilterText and then reqCharList, which resets paging and refills the adapter;
 * scrolling near the end calls loadMoreIfNeed to append the next page. The radical picker loads
 * the stroke labels first and then the radical rows, and the structure picker loads the structure
 * groups. Both results are cached in fields, so only the first opening of each picker hits the
 * network. The two pickers share the isPopupShowing guard, so only one can be open at a time.
 */
package com.midato.zhenguan.beitie.danzi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.ActivityRadicalStructureQueryBinding;
import com.midato.zhenguan.util.PicassoSetting;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.util.viewutil.CenteredToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 按部首/结构查询 —— 顶部「部首」与「结构」双筛选。
 *
 * 「全部」+ 笔画分类（按接口 charStrokeNum 分组筛选，未使用笔画字段时回退未筛选）。
 * 点击部首/结构弹出 PopupWindow，图标切换 向下箭头(ic_downarrow) ↔ 关闭(close)。
 * 内容：单字网格（DanziV3）。
 */
public class RadicalStructureQueryActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "RadicalStructureQueryActivity";
    private static final String STROKE_LABEL_ALL = "全部";

    private static final String TRACE_PAGE_VIEW = "按部首/结构查询";
    private static final String TRACE_CLICK_RADICAL = TRACE_PAGE_VIEW + "-点击部首筛选";
    private static final String TRACE_CLICK_STRUCTURE = TRACE_PAGE_VIEW + "-点击结构筛选";
    private static final String TRACE_CLICK_CHAR = TRACE_PAGE_VIEW + "-点击单字";

    private static final String PAGE_TITLE = TRACE_PAGE_VIEW;

    /**
     * Tablets request 70 rows per page and use an 8-column grid, while phones request 40 rows and
     * use 5 columns; both choices come from the same isTablet check.
     */
    private static final int PAGE_SIZE_PHONE = 40;
    private static final int PAGE_SIZE_PAD = 70;
    private static final int GRID_SPAN_PHONE = 5;
    private static final int GRID_SPAN_PAD = 8;
    private static final int RADICAL_GRID_COLUMNS = 5;
    private static final int STRUCTURE_GRID_COLUMNS = 3;
    private static final int RESPONSE_CODE_SUCCESS = 200;

    /**
     * This en dash is shown in the filter bar in place of a radical or structure name when that
     * filter is null.
     */
    private static final String PLACEHOLDER_NONE = "\u2013";

    /**
     * Each key list is tried in order, and the first key with a non-empty value wins, so a row
     * carrying both "charRadical" and "name" is labelled by "charRadical".
     */
    private static final String[] RADICAL_NAME_KEYS = {"charRadical", "radical", "name"};
    private static final String[] RADICAL_STROKE_KEYS = {
            "charStrokeNum", "strokeNum", "strokeCount", "charStroke", "stroke", "num", "biHua", "bihua"};
    private static final String[] STRUCTURE_NAME_KEYS = {"name", "structure", "jiegou", "charStructure", "value"};
    private static final String[] STRUCTURE_CHILD_KEYS = {"children", "list", "items", "options"};
    private static final String[] STRUCTURE_GROUP_TITLE_KEYS = {"title", "name"};
    private static final String STRUCTURE_GROUPS_KEY = "groups";

    private ActivityRadicalStructureQueryBinding binding;

    /**
     * Holds the number of the next page to request; it is 1 before the first load and is
     * incremented after each successful response.
     */
    private int pageNumber = 1;
    private String selectedRadical;
    private String selectedStructure;
    /**
     * A null value means the 全部 tab is selected; otherwise it holds the stroke label text exactly
     * as it appears in strokeLabelList.
     */
    private String selectedStrokeLabel;

    private PopupWindow radicalPopup;
    private PopupWindow structurePopup;
    private RadicalStructureCharAdapter charAdapter;

    private List<String> strokeLabelList;
    /**
     * Stays null until the radical list loads successfully; a non-null value makes later picker
     * openings skip both network requests.
     */
    private JSONArray radicalRowsArray;
    // 部首数据中是否含笔画数字段（用于笔画分类过滤）
    private boolean radicalStrokeAvailable;
    /**
     * Stays null until the structure JSON parses into at least one section, so a failed or empty
     * load is retried on the next tap.
     */
    private List<StructureSection> structureSections;

    /**
     * Set while a first-page or next-page request is in flight; loadMoreIfNeed returns early while
     * it is true, which prevents duplicate page requests from rapid scroll events.
     */
    private boolean isLoading;
    // 每次重新请求第一页时递增，用于识别属于旧筛选条件的分页回调
    private int listRequestSerial;
    /**
     * Holds the server-reported total row count; loadMoreIfNeed stops requesting once the adapter
     * holds this many rows.
     */
    private int totalNum;

    /**
     * 入口
     *
     * @param radical   选中的部首（可null）
     * @param structure 指定的结构（可null）
     */
    public static void start(Activity context, String radical, String structure) {
        // Empty or null arguments are not put as extras at all, so init sees them as absent and
        // leaves that filter unset.
        Intent intent = new Intent(context, RadicalStructureQueryActivity.class);
        if (!StringUtil.isEmpty(radical)) {
            intent.putExtra("radical", radical);
        }
        if (!StringUtil.isEmpty(structure)) {
            intent.putExtra("structure", structure);
        }
        context.startActivity(intent);
    }

    @Override
    protected View getRootView() {
        binding = ActivityRadicalStructureQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        // Extras preselect the filters before the first request, so the first page is already
        // filtered by any radical or structure passed to start.
        String radical = getExtraString("radical");
        String structure = getExtraString("structure");
        if (!StringUtil.isEmpty(radical)) {
            selectedRadical = radical;
        }
        if (!StringUtil.isEmpty(structure)) {
            selectedStructure = structure;
        }
        PicassoSetting.settingPicasso(getBaseContext());
        initView();
        CoreRequest.recordTraceInfo("PAGE_VIEW", TRACE_PAGE_VIEW);
        // The first page is requested immediately, with whatever filters were preselected; with no
        // extras, both filters are null and the request is unfiltered.
        reqCharList();
    }

    private void initView() {
        setTitle(PAGE_TITLE);

        binding.radicalItem.setOnClickListener(this);
        binding.structureItem.setOnClickListener(this);
        // 点击箭头图标本身：已选状态再点一次 = 取消该筛选
        binding.radicalIconView.setOnClickListener(v -> {
            if (selectedRadical == null) {
                showRadicalOptionDialog();     // 未选 → 打开部首选择框
            } else {
                clearRadicalSelection();       // 已选 → 取消该筛选
            }
        });
        binding.structureIconView.setOnClickListener(v -> {
            if (selectedStructure == null) {
                showStructureOptionDialog();   // 未选 → 打开结构选择框
            } else {
                clearStructureSelection();     // 已选 → 取消该筛选
            }
        });
        refreshFilterText();

        // The span is computed once here; the page size in getPageSize uses the same tablet check,
        // so a phone loads 40 rows, which is eight full rows of 5.
        int span = ZGYApplication.getInstance().isTablet() ? GRID_SPAN_PAD : GRID_SPAN_PHONE;
        GridLayoutManager layoutManager = new GridLayoutManager(this, span);
        binding.charRecyclerView.setLayoutManager(layoutManager);
        charAdapter = new RadicalStructureCharAdapter(this, charItemClickListener());
        binding.charRecyclerView.setAdapter(charAdapter);
        // Every scroll callback, in either direction, runs the end-of-list check; the isLoading
        // flag keeps this from issuing overlapping requests.
        binding.charRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                loadMoreIfNeed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the label areas log a click trace; the icon listeners set in initView open or clear
        // the filter without logging.
        int id = v.getId();
        if (id == R.id.radicalItem) {
            CoreRequest.recordTraceInfo("CLICK", TRACE_CLICK_RADICAL);
            showRadicalOptionDialog();
        } else if (id == R.id.structureItem) {
            CoreRequest.recordTraceInfo("CLICK", TRACE_CLICK_STRUCTURE);
            showStructureOptionDialog();
        }
    }

    private void refreshFilterText() {
        // Must run after every change to selectedRadical or selectedStructure, because the icon
        // doubles as a clear button only while a filter is set.
        binding.radicalText.setText(String.format("部首: %s", selectedRadical == null ? PLACEHOLDER_NONE : selectedRadical));
        binding.structureText.setText(String.format("结构: %s", selectedStructure == null ? PLACEHOLDER_NONE : selectedStructure));
        // 部首
        binding.radicalIconView.setImageResource(selectedRadical == null ? R.mipmap.ic_downarrow : R.mipmap.close);
        // 结构
        binding.structureIconView.setImageResource(selectedStructure == null ? R.mipmap.ic_downarrow : R.mipmap.close);
    }

    // 取消部首筛选（点叉号图标）→ 回到「不含该条件」并刷新列表
    private void clearRadicalSelection() {
        // The popups are built from these fields, so clearing them here also removes the selected
        // highlight the next time a picker opens.
        selectedRadical = null;
        refreshFilterText();
        reqCharList();
    }

    // 取消结构筛选（点叉号图标）
    private void clearStructureSelection() {
        selectedStructure = null;
        refreshFilterText();
        reqCharList();
    }

    private View.OnClickListener charItemClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked cell's tag is read as a response row; a cell without a tag does
                // nothing and logs no trace.
                JSONObject item = (JSONObject) v.getTag();
                if (item == null) {
                    return;
                }
                CoreRequest.recordTraceInfo("CLICK", TRACE_CLICK_CHAR);
                // Renames the row's snake_case fields into the camelCase keys put into the param
                // extra; imgUrl and ytUrl both take yt_url.
                JSONObject jo = new JSONObject();
                jo.put("content", item.getString("content"));
                jo.put("separateWordId", item.getString("separate_word_id"));
                jo.put("versionId", item.getString("version_id"));
                jo.put("versionName", item.getString("version_name"));
                jo.put("authorName", item.getString("author_name"));
                jo.put("ytUrl", item.getString("yt_url"));
                jo.put("imgUrl", item.getString("yt_url"));
                jo.put("hbUrl", item.getString("hb_url"));
                jo.put("page", item.getString("page"));
                Intent intent = new Intent(RadicalStructureQueryActivity.this, DanziDetialActivity.class);
                intent.putExtra("param", jo.toJSONString());
                intent.putExtra("content", item.getString("content"));
                intent.putExtra("imageUrl", item.getString("yt_url"));
                startActivity(intent);
            }
        };
    }

    private void reqCharList() {
        // Every filter change restarts at page 1, and the adapter is cleared only on success, so
        // the old grid stays visible until new rows arrive.
        pageNumber = 1;
        listRequestSerial++;
        showLoading(true);
        // Setting isLoading here keeps loadMoreIfNeed from appending an old-filter page while the
        // first page of the new filter is still loading.
        isLoading = true;
        CoreRequest.getDanziListV3(
                String.valueOf(pageNumber),
                String.valueOf(getPageSize()),
                selectedRadical,
                selectedStructure,
                new OnObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        isLoading = false;
                        showLoading(false);
                        if (data == null) {
                            CenteredToast.show(getBaseContext(), "没有查询到数据");
                            return;
                        }
                        if (data.getIntValue("code") != RESPONSE_CODE_SUCCESS) {
                            CenteredToast.show(getBaseContext(), data.getString("msg"));
                            return;
                        }
                        totalNum = data.getIntValue("total");
                        JSONArray rows = data.getJSONArray("rows");
                        // The adapter is cleared and refilled instead of appended to, because this
                        // response is page 1 for the current filters.
                        charAdapter.clearJSONArray();
                        charAdapter.addJSONArray(rows);
                        refreshEmptyView();
                        // After page 1 succeeds, pageNumber becomes 2, which is the page the next
                        // loadMoreIfNeed call asks for.
                        pageNumber++;
                    }

                    @Override
                    public void onFault(String errMsg) {
                        isLoading = false;
                        showLoading(false);
                        CenteredToast.show(getBaseContext(), errMsg);
                    }
                });
    }

    /**
     * Loads the next page when the last item is visible and fewer rows are held than the server
     * total.
     */
    private void loadMoreIfNeed() {
        if (isLoading) {
            return;
        }
        RecyclerView.LayoutManager lm = binding.charRecyclerView.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
        int visibleItemCount = gridLayoutManager.getChildCount();
        int totalItemCount = gridLayoutManager.getItemCount();
        int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
        // For example, on a phone with 40 rows loaded, first visible 30 and 10 visible, 30 + 10 >=
        // 40; with totalNum 95, page 2 is requested. When totalNum is reached, this stops.
        if (visibleItemCount != 0 && totalItemCount != 0
                && (firstVisibleItem + visibleItemCount >= totalItemCount)
                && charAdapter.getDataSize() < totalNum) {
            // The flag is set before the call, so later scroll events return early until one of
            // the callbacks clears it.
            isLoading = true;
            final int requestSerial = listRequestSerial;
            CoreRequest.getDanziListV3(
                    String.valueOf(pageNumber),
                    String.valueOf(getPageSize()),
                    selectedRadical,
                    selectedStructure,
                    new OnObserverListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            if (requestSerial != listRequestSerial) {
                                return;
                            }
                            isLoading = false;
                            if (data == null) {
                                CenteredToast.show(getBaseContext(), "没有新的数据");
                                return;
                            }
                            if (data.getIntValue("code") != RESPONSE_CODE_SUCCESS) {
                                CenteredToast.show(getBaseContext(), data.getString("msg"));
                                return;
                            }
                            // Total is refreshed on each page, so the stop condition follows the
                            // server's latest count. Unlike the first-page load, no loading
                            // indicator is shown.
                            totalNum = data.getIntValue("total");
                            charAdapter.addJSONArray(data.getJSONArray("rows"));
                            refreshEmptyView();
                            pageNumber++;
                        }

                        @Override
                        public void onFault(String errMsg) {
                            if (requestSerial != listRequestSerial) {
                                return;
                            }
                            isLoading = false;
                            CenteredToast.show(getBaseContext(), errMsg);
                        }
                    });
        }
    }

    /**
     * Checked on every request, so the page size matches the grid span chosen in initView.
     */
    private int getPageSize() {
        return ZGYApplication.getInstance().isTablet() ? PAGE_SIZE_PAD : PAGE_SIZE_PHONE;
    }

    private void refreshEmptyView() {
        // Checked after each successful load; an empty first page for the current filters shows
        // the empty text.
        binding.emptyText.setVisibility(charAdapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
    }

    /* ===================== 部首筛选弹窗（「全部」+ 按笔画分类筛选） ===================== */

    private void showRadicalOptionDialog() {
        // Returns if either popup is already open, so a second tap cannot stack another popup on
        // top.
        if (isPopupShowing()) {
            return;
        }
        // Once the radical rows are cached, later openings render from memory and reuse the stroke
        // labels loaded with them.
        if (radicalRowsArray != null) {
            showRadicalPopupWindow();
            return;
        }
        // 首次：先加载笔画JSON，再加载部首列表
        showLoading(true);
        // The stroke labels must be set before the radical rows are loaded, because
        // showRadicalPopupWindow renders the tabs from strokeLabelList.
        CoreRequest.getBihuaJson(new OnObserverListener<JSONArray>() {
            @Override
            public void onSuccess(JSONArray data) {
                strokeLabelList = parseStrokeLabels(data);
                loadRadicalRowsThenShow();
            }

            @Override
            public void onFault(String errMsg) {
                Log.w(TAG, "笔画JSON加载失败: " + errMsg);
                // If the stroke list fails, it becomes empty, and the picker still opens with only
                // the 全部 tab.
                strokeLabelList = new ArrayList<>();
                loadRadicalRowsThenShow();
            }
        });
    }

    private void loadRadicalRowsThenShow() {
        // The loading indicator turned on in showRadicalOptionDialog is turned off in both
        // callbacks here.
        CoreRequest.queryDictRadicalList(new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                showLoading(false);
                if (data == null || data.getIntValue("code") != RESPONSE_CODE_SUCCESS) {
                    CenteredToast.show(getBaseContext(), "部首列表查询失败");
                    return;
                }
                // Caching happens only after a 200 code; on failure, radicalRowsArray stays null,
                // so the next tap repeats both requests.
                radicalRowsArray = data.getJSONArray("rows");
                // 笔画分类过滤依赖部首本身带笔画数字段；后端若不提供，则按「未筛选」回退，避免全部被误滤掉
                radicalStrokeAvailable = hasStrokeField(radicalRowsArray);
                if (!radicalStrokeAvailable) {
                    Log.w(TAG, "部首数据不含笔画数字段，笔画分类过滤不生效");
                }
                showRadicalPopupWindow();
            }

            @Override
            public void onFault(String errMsg) {
                showLoading(false);
                CenteredToast.show(getBaseContext(), errMsg);
            }
        });
    }

    /**
     * Builds a new content view on every opening, so the highlighted stroke tab and radical
     * reflect the current selections.
     */
    private void showRadicalPopupWindow() {
        if (isPopupShowing()) {
            return;
        }
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_radical_picker, null);
        renderStrokeOptions(contentView);
        renderRadicalOptions(contentView);

        // The popup is focusable and touchable outside, and has a transparent background, so a tap
        // outside or a back press dismisses it without dimming the screen.
        radicalPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        radicalPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        radicalPopup.setOutsideTouchable(true);
        // Both popups are anchored under the same filter bar, so they drop down in the same place.
        radicalPopup.showAsDropDown(binding.filterLayout);
    }

    private void renderStrokeOptions(View contentView) {
        LinearLayout strokeContainer = contentView.findViewById(R.id.strokeContainer);
        // Cleared first because each tab click renders this whole row again, which would otherwise
        // duplicate the tabs.
        strokeContainer.removeAllViews();

        View allItem = LayoutInflater.from(this).inflate(R.layout.item_stroke_option, strokeContainer, false);
        TextView allText = allItem.findViewById(R.id.strokeOptionText);
        allText.setText(STROKE_LABEL_ALL);
        // 全部 is highlighted only when no stroke label is selected; a highlighted tab gets white
        // text, and others get the dark text colour.
        boolean isAllSelected = selectedStrokeLabel == null;
        allText.setSelected(isAllSelected);
        allText.setTextColor(ContextCompat.getColor(this, isAllSelected ? R.color.white : R.color.C222222));
        // Choosing a tab only changes the in-popup filter; the character list is not requested
        // again until a radical is tapped.
        allItem.setOnClickListener(v -> {
            selectedStrokeLabel = null;
            renderStrokeOptions(contentView);
            renderRadicalOptions(contentView);
        });
        strokeContainer.addView(allItem);

        // With a null list, only the 全部 tab appears.
        if (strokeLabelList == null) {
            return;
        }
        for (String label : strokeLabelList) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_stroke_option, strokeContainer, false);
            TextView tv = item.findViewById(R.id.strokeOptionText);
            tv.setText(label);
            // Matches by exact label text, so the same tab stays highlighted when the popup is
            // rebuilt.
            boolean selected = label.equals(selectedStrokeLabel);
            tv.setSelected(selected);
            tv.setTextColor(ContextCompat.getColor(this, selected ? R.color.white : R.color.C222222));
            item.setOnClickListener(v -> {
                selectedStrokeLabel = label;
                renderStrokeOptions(contentView);
                renderRadicalOptions(contentView);
            });
            strokeContainer.addView(item);
        }
    }

    private void renderRadicalOptions(View contentView) {
        LinearLayout radicalContainer = contentView.findViewById(R.id.radicalContainer);
        radicalContainer.removeAllViews();

        // 按所选笔画分类过滤；未选择笔画或数据不含笔画数字段时，不过滤（避免全部被误滤掉）
        Integer filterStroke = selectedStrokeLabel == null ? null : chineseNumeralToInt(selectedStrokeLabel);
        // The selected label is turned into a stroke count, for example 二画 becomes 2; 全部 gives a
        // null count, which disables filtering.
        List<View> cells = new ArrayList<>();
        if (radicalRowsArray != null) {
            for (int i = 0; i < radicalRowsArray.size(); i++) {
                JSONObject radicalObject = radicalRowsArray.getJSONObject(i);
                if (radicalObject == null) {
                    continue;
                }
                String name = firstNonEmptyString(radicalObject, RADICAL_NAME_KEYS);
                if (StringUtil.isEmpty(name)) {
                    continue;
                }
                // The stroke filter applies only when some row carries a stroke field; rows
                // without a stroke value are then dropped, and rows whose value differs from the
                // count are skipped.
                if (filterStroke != null && radicalStrokeAvailable) {
                    Integer num = firstNonEmptyInteger(radicalObject, RADICAL_STROKE_KEYS);
                    if (num == null || num.intValue() != filterStroke.intValue()) {
                        continue;
                    }
                }
                View cell = LayoutInflater.from(this).inflate(R.layout.item_radical_option, radicalContainer, false);
                TextView radicalTextView = cell.findViewById(R.id.radicalOptionText);
                radicalTextView.setText(name);
                // The current radical is highlighted by exact name match against the row name.
                cell.setSelected(name.equals(selectedRadical));
                // Choosing a radical closes the popup and immediately reloads page 1 with the new
                // filter, keeping any selected structure.
                cell.setOnClickListener(v -> {
                    selectedRadical = name;
                    if (radicalPopup != null) {
                        radicalPopup.dismiss();
                    }
                    refreshFilterText();
                    reqCharList();
                });
                cells.add(cell);
            }
        }
        // If every row is filtered out, or there are no rows, a single centred hint replaces the
        // grid.
        if (cells.isEmpty()) {
            radicalContainer.addView(buildEmptyHintView());
            return;
        }
        // Radicals are laid out five per row; see addOptionRows for how a short last row is
        // padded.
        addOptionRows(radicalContainer, RADICAL_GRID_COLUMNS, cells);
    }

    /* ===================== 结构筛选弹窗 ===================== */

    private void showStructureOptionDialog() {
        // Uses the same guard as the radical picker, so opening structures while radicals are
        // shown does nothing.
        if (isPopupShowing()) {
            return;
        }
        // Cached sections skip the request; the structure list is fetched at most once per
        // activity after it succeeds.
        if (structureSections != null) {
            showStructurePopupWindow();
            return;
        }
        showLoading(true);
        CoreRequest.getStructureJson(new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                showLoading(false);
                // 失败/解析为空一律提示「结构列表查询失败」
                if (data == null) {
                    Log.e(TAG, "showStructureOptionDialog onSuccess: 结构JSON返回为空");
                    CenteredToast.show(getBaseContext(), "结构列表查询失败");
                    return;
                }
                // Only the groups array is read; a missing or empty array parses to an empty list,
                // which is handled as a failure.
                structureSections = parseStructureSections(data.getJSONArray(STRUCTURE_GROUPS_KEY));
                // An empty parse is logged with the raw JSON and leaves structureSections null, so
                // the next tap fetches again.
                if (structureSections.isEmpty()) {
                    Log.e(TAG, "showStructureOptionDialog onSuccess: groups解析为空，原始数据=" + data.toJSONString());
                    structureSections = null;
                    CenteredToast.show(getBaseContext(), "结构列表查询失败");
                    return;
                }
                showStructurePopupWindow();
            }

            @Override
            public void onFault(String errMsg) {
                showLoading(false);
                CenteredToast.show(getBaseContext(), errMsg);
            }
        });
    }

    private void showStructurePopupWindow() {
        if (isPopupShowing()) {
            return;
        }
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_structure_picker, null);
        // Unlike the radical picker, there are no tabs here, so the options are rendered once per
        // opening.
        renderStructureOptions(contentView);

        structurePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        structurePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        structurePopup.setOutsideTouchable(true);
        structurePopup.showAsDropDown(binding.filterLayout);
    }

    private void renderStructureOptions(View contentView) {
        LinearLayout sectionContainer = contentView.findViewById(R.id.structureSectionContainer);
        sectionContainer.removeAllViews();
        // Sections keep their parsed order, with the untitled root section first; a title row is
        // added only when the section has a name.
        for (StructureSection section : structureSections) {
            if (!StringUtil.isEmpty(section.sectionName)) {
                TextView sectionTitle = new TextView(this);
                sectionTitle.setText(section.sectionName);
                sectionTitle.setTextSize(14f);
                sectionTitle.setTextColor(ContextCompat.getColor(this, R.color.C222222));
                sectionTitle.setPadding(0, dp(10), 0, dp(4));
                sectionContainer.addView(sectionTitle);
            }
            List<View> cells = new ArrayList<>();
            for (String option : section.optionNames) {
                View cell = LayoutInflater.from(this).inflate(R.layout.item_structure_option, sectionContainer, false);
                TextView nameTextView = cell.findViewById(R.id.structureOptionNameText);
                StructureDiagramView diagramView = cell.findViewById(R.id.structureDiagramView);
                // An empty option hides its text label but still sets the diagram name and remains
                // selectable.
                if (StringUtil.isEmpty(option)) {
                    nameTextView.setVisibility(View.GONE);
                } else {
                    nameTextView.setText(option);
                }
                diagramView.setDiagramName(option);
                // Highlights the option equal to the current structure, so reopening the picker
                // shows the active choice.
                cell.setSelected(option.equals(selectedStructure));
                cell.setOnClickListener(v -> {
                    selectedStructure = option;
                    if (structurePopup != null) {
                        structurePopup.dismiss();
                    }
                    refreshFilterText();
                    reqCharList();
                });
                cells.add(cell);
            }
            addOptionRows(sectionContainer, STRUCTURE_GRID_COLUMNS, cells);
        }
    }

    /**
     * Packs cells into horizontal rows of equal-weight columns.
     */
    private void addOptionRows(LinearLayout container, int columns, List<View> cells) {
        for (int i = 0; i < cells.size(); i += columns) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 末行不足列数时用空 View 补齐，保持等宽
            for (int j = i; j < i + columns; j++) {
                // For example, with 7 cells in 5 columns, row one holds cells 0–4, and row two
                // holds cells 5 and 6 plus three blank views, so the last row's cells keep the
                // same width.
                View cell = j < cells.size() ? cells.get(j) : new View(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                cell.setLayoutParams(lp);
                row.addView(cell);
            }
            container.addView(row);
        }
    }

    /**
     * Built in code rather than inflated; padding is converted with dp, so the 30dp margins scale
     * with screen density.
     */
    private View buildEmptyHintView() {
        TextView hint = new TextView(this);
        hint.setText("暂无数据");
        hint.setTextSize(13f);
        hint.setTextColor(ContextCompat.getColor(this, R.color.C666666));
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, dp(30), 0, dp(30));
        return hint;
    }

    /** PopupWindow 是否正在展示（避免重复打开部首/结构弹窗时重复 inflate+创建） */
    private boolean isPopupShowing() {
        // Either popup being visible counts, so this one check serialises both pickers.
        return (radicalPopup != null && radicalPopup.isShowing())
                || (structurePopup != null && structurePopup.isShowing());
    }

    /* ===================== 字符串解析小工具 ===================== */

    private List<String> parseStrokeLabels(JSONArray array) {
        // Accepts mixed entries: objects are labelled by the first non-empty key in
        // STRUCTURE_NAME_KEYS, numbers get 画 appended (3 becomes 3画), other non-null entries are
        // used as their string form, and empty or null entries are dropped.
        List<String> labels = new ArrayList<>();
        if (array == null) {
            return labels;
        }
        for (int i = 0; i < array.size(); i++) {
            Object item = array.get(i);
            if (item instanceof JSONObject) {
                String label = firstNonEmptyString((JSONObject) item, STRUCTURE_NAME_KEYS);
                if (!StringUtil.isEmpty(label)) {
                    labels.add(label);
                }
                continue;
            }
            if (item instanceof Number) {
                labels.add(item + "画");
                continue;
            }
            if (item != null && !String.valueOf(item).isEmpty()) {
                labels.add(String.valueOf(item));
            }
        }
        return labels;
    }

    /** 部首数据中是否含笔画数字段（任一条目带有即视为可用） */
    private boolean hasStrokeField(JSONArray array) {
        // True as soon as any single row has a stroke value, so a list where only some rows carry
        // it still enables filtering, and the rows without it are hidden under a stroke tab.
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item != null && firstNonEmptyInteger(item, RADICAL_STROKE_KEYS) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Object entries with a non-empty child array become titled sections; objects without children
     * and plain values become options in an untitled root section, which is placed first.
     */
    private List<StructureSection> parseStructureSections(JSONArray array) {
        List<StructureSection> sections = new ArrayList<>();
        if (array == null) {
            return sections;
        }
        // The root section collects loose entries, for example groups ["A", {title:"B",
        // children:["C"]}] give an untitled section [A] followed by section B with [C].
        StructureSection rootSection = new StructureSection(null);
        for (int i = 0; i < array.size(); i++) {
            Object item = array.get(i);
            if (item instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) item;
                String sectionName = firstNonEmptyString(jsonObject, STRUCTURE_GROUP_TITLE_KEYS);
                if (StringUtil.isEmpty(sectionName)) {
                    sectionName = firstNonEmptyString(jsonObject, STRUCTURE_NAME_KEYS);
                }
                JSONArray children = firstNonEmptyArray(jsonObject, STRUCTURE_CHILD_KEYS);
                // A group whose children are all empty is dropped entirely, rather than kept as an
                // empty titled section.
                if (children != null && !children.isEmpty()) {
                    StructureSection section = new StructureSection(sectionName);
                    for (int j = 0; j < children.size(); j++) {
                        Object childItem = children.get(j);
                        if (childItem instanceof JSONObject) {
                            String option = firstNonEmptyString((JSONObject) childItem, STRUCTURE_NAME_KEYS);
                            if (!StringUtil.isEmpty(option)) {
                                section.optionNames.add(option);
                            }
                        } else if (childItem != null && !String.valueOf(childItem).isEmpty()) {
                            section.optionNames.add(String.valueOf(childItem));
                        }
                    }
                    if (!section.optionNames.isEmpty()) {
                        sections.add(section);
                    }
                } else if (!StringUtil.isEmpty(sectionName)) {
                    // A childless object is treated as a single option named by its title or name
                    // key, and it joins the root section.
                    rootSection.optionNames.add(sectionName);
                }
            } else if (item != null && !String.valueOf(item).isEmpty()) {
                rootSection.optionNames.add(String.valueOf(item));
            }
        }
        // The root section is inserted only when it received options, so an input made only of
        // groups yields just the titled sections.
        if (!rootSection.optionNames.isEmpty()) {
            sections.add(0, rootSection);
        }
        return sections;
    }

    /**
     * Returns null when none of the keys holds a non-empty string; callers treat that as a missing
     * name and skip the entry.
     */
    private String firstNonEmptyString(JSONObject object, String[] keys) {
        for (String key : keys) {
            String value = object.getString(key);
            if (!StringUtil.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Returns the first key whose value converts to a non-null Integer, so a zero stroke value
     * still counts as present.
     */
    private Integer firstNonEmptyInteger(JSONObject object, String[] keys) {
        for (String key : keys) {
            Integer value = object.getInteger(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * An empty array under an earlier key does not stop the search; the next key is tried.
     */
    private JSONArray firstNonEmptyArray(JSONObject object, String[] keys) {
        for (String key : keys) {
            JSONArray array = object.getJSONArray(key);
            if (array != null && !array.isEmpty()) {
                return array;
            }
        }
        return null;
    }

    /**
     * 中文/阿拉伯数字按「笔」解析为整数，用于按部首笔画数分类。
     * 支持：一二三四五六七八九、十、二十一、三十 等常见写法。
     */
    private int chineseNumeralToInt(String text) {
        // Returns -1 for empty input, or when no numeral is found and the total stays 0.
        if (StringUtil.isEmpty(text)) {
            return -1;
        }
        char[] chars = text.toCharArray();
        int total = 0;
        int section = 0;
        boolean sawNumeral = false;
        // Walks the characters left to right: a digit becomes the pending section, 十 and 百
        // multiply it into the total, and other characters such as 画 are ignored. For example, 二十一
        // gives 20 plus a pending 1, which is 21.
        for (char ch : chars) {
            int digit = cnDigitValue(ch);
            if (digit >= 0) {
                section = digit;
                sawNumeral = true;
                continue;
            }
            // A bare 十 counts as one ten, so 十三 gives 10 + 3 = 13, and 三十 gives 30.
            if (ch == '十') {
                total += (section == 0 ? 1 : section) * 10;
                section = 0;
                continue;
            }
            if (ch == '百') {
                total += (section == 0 ? 1 : section) * 100;
                section = 0;
                continue;
            }
            // Arabic digits accumulate in base ten, so 12画 gives 12. A Chinese digit directly
            // after Arabic digits replaces the pending section instead of adding to it.
            if (ch >= '0' && ch <= '9') {
                section = section * 10 + (ch - '0');
                sawNumeral = true;
            }
        }
        // Adds the trailing units, such as the 1 in 二十一; a result of 0 is kept only when a digit
        // was actually read.
        total += section;
        return sawNumeral || total > 0 ? total : -1;
    }

    /**
     * Maps only the nine Chinese digits; 十, 百 and Arabic digits are handled by the caller, and any
     * other character returns -1.
     */
    private int cnDigitValue(char ch) {
        switch (ch) {
            case '一': return 1;
            case '二': return 2;
            case '三': return 3;
            case '四': return 4;
            case '五': return 5;
            case '六': return 6;
            case '七': return 7;
            case '八': return 8;
            case '九': return 9;
            default: return -1;
        }
    }

    /**
     * Rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 + 0.5, truncated
     * to 28.
     */
    private int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * One titled group of structure option names; a null sectionName marks the root group, whose
     * title row is not drawn.
     */
    private static class StructureSection {
        private final String sectionName;
        private final List<String> optionNames = new ArrayList<>();

        private StructureSection(String sectionName) {
            this.sectionName = sectionName;
        }
    }

}
