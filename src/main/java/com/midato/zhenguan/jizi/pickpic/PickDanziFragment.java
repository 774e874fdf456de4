/*
 * Two-pane picker: the left list holds the authors and then the works matching `content`, and the
 * right grid pages through the single characters of the selected entry. `reqData` fills `dataList`
 * and the left list, then clicks row 0, whose item listener resets paging and calls
 * `reqContentData` for that row. The grid's next pages are fetched by the scroll listener for the
 * row at `getSelectedPosition`. The search row opens `JiziFilterSerachActivity` with `dataList` as
 * JSON. `onResume` applies a pick held in the static `JiziConstant.count`: it finds the pick by id
 * in `dataList`, scrolls to it and clicks it, shows its name, and clears the slot. `onStart` skips
 * reloading while such a pick is pending and the list is already loaded.
 */
package com.midato.zhenguan.jizi.pickpic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.midato.zhenguan.R;
import com.midato.zhenguan.adapter.DeviceAdaptiveConfig;
import com.midato.zhenguan.common.listener.OnWClickListener;
import com.midato.zhenguan.databinding.DialogJiziStep2FilterDanziBinding;
import com.midato.zhenguan.databinding.ViewItemJiziFilterDanziListBinding;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.jizi.FilterDanziGridAdapter;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.entity.AuthorOrProdList;
import com.midato.zhenguan.jizi.entity.AuthorOrProdWordContent;
import com.midato.zhenguan.jizi.entity.Content;
import com.midato.zhenguan.jizi.entity.Count;
import com.midato.zhenguan.jizi.entity.FilterJiziParam;
import com.midato.zhenguan.jizi.entity.FilterParam;
import com.midato.zhenguan.jizi.pickpic.serach.JiziFilterSerachActivity;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public class PickDanziFragment extends BasePickFragment {
    private static final int REQUEST_CODE = 1;

    private final String content;
    /**
     * Passed unchanged to every `FilterDanziGridAdapter` built here; this class does not read it
     * otherwise.
     */
    private final int position;
    private FilterDanziGridAdapter.Callback callback;
    private DialogJiziStep2FilterDanziBinding binding;
    private LeftAuthorWorkAdapter leftAuthorWorkAdapter;
    /**
     * Null whenever the grid shows no characters; the next non-empty content result then builds a
     * new adapter.
     */
    private FilterDanziGridAdapter gridAdapter;
    /**
     * Left-pane entries, authors first then works, index-aligned with the left list rows. It is
     * null until the first response and replaced by each one.
     */
    private List<Count> dataList;

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public PickDanziFragment() {
        this(null, 0, null, null);
    }

    public PickDanziFragment(AppCompatActivity context, int position, String content, FilterDanziGridAdapter.Callback callback) {
        super(context);
        this.content = content;
        this.position = position;
        this.callback = callback;
    }



    @Override
    public void onResume() {
        super.onResume();
        // A static slot holding a pick; it is cleared on every path through this block and in
        // `onStop`, so a pick is applied at most once.
        Count bean = JiziConstant.count;

        if(Objects.nonNull(bean)){
            for (int i = 0; i < dataList.size(); i++) {
                Count d = dataList.get(i);
                if (d.getId().equals(bean.getId())) {
                    final int index = i;
                    // Posting waits for the list's layout. The row is scrolled to the top, and 300
                    // ms later it is clicked through the item listener, which marks it selected
                    // and reloads its characters from the first page.
                    binding.lvLeftAuthorWork.post(()->{
                        binding.lvLeftAuthorWork.setSelectionFromTop(index, 0);
                        binding.lvLeftAuthorWork.postDelayed(() ->{
                            binding.lvLeftAuthorWork.performItemClick(binding.lvLeftAuthorWork.getChildAt(index), index, binding.lvLeftAuthorWork.getItemIdAtPosition(index));
                        },300);
                    });
                    binding.tvSelected.setText(bean.getName());
                    binding.rlSearch.setVisibility(View.GONE);
                    binding.rlSelected.setVisibility(View.VISIBLE);
                    // Paging is reset by hand here so that the request just below asks for page 1
                    // of the picked entry.
                    this.pageNumber = 1;
                    this.totalNum = 0;
                    this.reqContentData(d);
                    JiziConstant.count = null;
                    return;
                }
            }

            // The pick is not in the current list, so the search row comes back and the selected
            // label is emptied.
            binding.rlSearch.setVisibility(View.VISIBLE);
            binding.rlSelected.setVisibility(View.GONE);
            binding.tvSelected.setText("");
            JiziConstant.count = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pick not yet applied when the fragment stops is dropped.
        JiziConstant.count = null;
    }
    /**
     * <p>
     * 创建fragment的布局文件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogJiziStep2FilterDanziBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }


    @Override
    public void reqData() {
        // Fetches the whole left list in one request with no page fields, and does not set
        // `isLoading`.
        CoreRequest.queryAuthorOrProdList(FilterJiziParam.builder().content(this.content).type(this.type)
                .fontId(fontId).build(),
                new ObserverListener<Response<AuthorOrProdList>>() {
                    @Override
                    public void onSuccess(Response<AuthorOrProdList> response) {
                        // 等待请求期间可能被销毁了
                        if (getContext() == null) {
                            return;
                        }
                        AuthorOrProdList d = response.getData();

                        dataList = new ArrayList<>();
                        dataList.addAll(d.getAuthorList());
                        dataList.addAll(d.getProdList());

                        // With no entries, both panes get empty adapters and both adapter fields
                        // are nulled so the next non-empty result creates fresh ones; the search
                        // row is hidden.
                        if (CollectionUtils.isEmpty(dataList)) {
                            binding.lvLeftAuthorWork.setAdapter(new LeftAuthorWorkAdapter(getContext(), Lists.newArrayList()));
                            binding.gvAuthorWork.setAdapter(new AuthorWorkAdapter(getContext(), null));
                            gridAdapter = null;
                            leftAuthorWorkAdapter = null;
                            binding.rlSearch.setVisibility(View.GONE);

                        } else {
                            // Search is offered only on the author tab.
                            binding.rlSearch.setVisibility(Objects.equals(type, FilterParam.TYPE_AUTHOR) ? View.VISIBLE : View.GONE);
                            if (Objects.isNull(leftAuthorWorkAdapter)) {
                                leftAuthorWorkAdapter = new LeftAuthorWorkAdapter(getContext(), dataList);
                                binding.lvLeftAuthorWork.setAdapter(leftAuthorWorkAdapter);
                            } else {
                                leftAuthorWorkAdapter.setData(dataList);
                            }

                            // Clicking row 0 runs the item listener, so after every reload the
                            // grid shows the first entry's characters and row 0 is highlighted.
                            binding.lvLeftAuthorWork.performItemClick(binding.lvLeftAuthorWork.getChildAt(0), 0, binding.lvLeftAuthorWork.getItemIdAtPosition(0));

                        }
                        resetPage();
                    }
                });

    }


    @Override
    public void onStart() {
        super.onStart();
        // A pick from the search screen is applied in onResume to the list already loaded.
        if (Objects.isNull(JiziConstant.count) || Objects.isNull(dataList)) {
            reqData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The author tab starts selected. This `updateType` does not reset paging; that happens
        // when row 0 is clicked after the load.
        updateType(binding.rlAuthor);
        List<TextView> btnList = new ArrayList<>();
        btnList.add(binding.btnAll);
        btnList.add(binding.btnZuan);
        btnList.add(binding.btnLi);
        btnList.add(binding.btnKai);
        btnList.add(binding.btnXing);
        btnList.add(binding.btnCao);

        for (TextView btn : btnList) {
            btn.setOnClickListener(v -> {
                TextView tv = (TextView) v;
                updateIndicator(v, binding.ivVerticalLine, btnList);
                // The tab's label is turned into `fontId` through `FilterParam.text2FontId` before
                // the left list is reloaded.
                fontId = FilterParam.text2FontId(tv.getText().toString());
                reqData();
            });
        }
        updateIndicator(binding.btnAll, binding.ivVerticalLine, btnList);
        binding.rlAuthor.setOnClickListener(v->{updateType(v); reqData();});
        binding.rlWork.setOnClickListener(v->{updateType(v); reqData();});
        // `position` indexes `dataList` directly because the left adapter displays that same list.
        // Paging is reset before the request, so the characters load from the first page.
        binding.lvLeftAuthorWork.setOnItemClickListener((parent, view1, position, id) -> {
            leftAuthorWorkAdapter.setSelectedPosition(position);
            leftAuthorWorkAdapter.notifyDataSetChanged();
            this.resetPage();
            Count d = dataList.get(position);
            reqContentData(d);
        });
        binding.rlSearch.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View view) {
                // The search screen receives the current entries as JSON under `AUTHER_LIST_JSON`.
                // It is started without a result callback, and `onResume` is where a pick found in
                // `JiziConstant.count` is applied.
                Intent intent = new Intent(context, JiziFilterSerachActivity.class);
                intent.putExtra(TextResultContract.AUTHER_LIST_JSON, JSON.toJSONString(dataList));
                context.startActivity(intent);
            }
        });

        // Tapping the selected chip only swaps it back to the search row; the left selection and
        // the grid stay as they are.
        binding.rlSelected.setOnClickListener(v->{
            binding.rlSearch.setVisibility(View.VISIBLE);
            binding.rlSelected.setVisibility(View.GONE);
            binding.tvSelected.setText("");
        });

        binding.gvAuthorWork.setNumColumns(DeviceAdaptiveConfig.getPickDanziGridColumns());

        binding.gvAuthorWork.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 检查是否需要加载下一页
                if (!isLoading && (firstVisibleItem + visibleItemCount) >= totalItemCount
                        && totalItemCount != 0 && gridAdapter.getCount() < totalNum) {
                    Count d = dataList.get(leftAuthorWorkAdapter.getSelectedPosition());
                    reqContentData(d);
                }
            }
        });
    }

    /**
     * List adapter over `Count` names that highlights one row. `selectedPosition` starts at 0 and
     * is left unchanged by `setData`.
     */
    public static class LeftAuthorWorkAdapter extends BaseAdapter {
        private Context context;
        private List<Count> countList;

        private int selectedPosition = 0;

        public LeftAuthorWorkAdapter(Context context, List<Count> countList) {
            this.context = context;
            this.countList = countList;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            this.notifyDataSetChanged();
        }

         public  void setData(List<Count> countList){
            this.countList = countList;
            this.notifyDataSetChanged();

         }

        @Override
        public int getCount() {
            return countList.size();
        }

        @Override
        public Count getItem(int i) {
            return countList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position, which is what `getItemIdAtPosition` passes to the
            // click calls above.
            return i;
        }


        public  View getView(int position, View convertView, ViewGroup parent) {


                ViewItemJiziFilterDanziListBinding binding;
                // Row views are recycled: the binding is stored in the view's tag on inflation and
                // read back afterwards.
                if(Objects.isNull(convertView)){
                    // binding初始化
                   binding = ViewItemJiziFilterDanziListBinding.inflate(LayoutInflater.from(context));
                   convertView = binding.getRoot();
                   convertView.setTag(binding);
                }else{
                    // 直接取绑定过的binding View
                    binding = (ViewItemJiziFilterDanziListBinding) convertView.getTag();
                }
                Count count  = countList.get(position);
                binding.tvContent.setText(count.getName());
                // Both branches set the line and the background because a recycled view still
                // carries the state of the row it showed before. The selected row gets the line
                // and the `CF7F6F4` background; the others get transparent.
                binding.ivLine.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
                convertView.setBackgroundColor(selectedPosition == position ? ContextCompat.getColor(context, R.color.CF7F6F4) : Color.TRANSPARENT);
            return convertView;
        }
    }


    /**
     * Requests one page of characters for a single author or work id, filtered by `content`,
     * `type` and `fontId`. Page 1 replaces the grid's data, later pages append to it, and
     * `pageNumber` advances after each non-empty page.
     */
    private void reqContentData(Count authorOrProd) {
        // 表示正在加载
        isLoading = true;
        CoreRequest.queryWordList(FilterJiziParam.builder()
                        .authorOrProdIds(Lists.newArrayList(authorOrProd.getId()))
                        .pageNum(pageNumber).pageSize(PAGE_SIZE).content(this.content).type(this.type).fontId(fontId).build(),
                new PageListener<Response<AuthorOrProdWordContent>>() {
                    @Override
                    public void onSuccess(Response<AuthorOrProdWordContent> response) {
                        if (isStale()) {
                            return;
                        }
                        isLoading = false;
                        AuthorOrProdWordContent data = response.getData();
                        totalNum = data.getTotal();
                        List<Content> contentList = data.getRows();
                        if (CollectionUtils.isNotEmpty(contentList)) {
                            if (Objects.isNull(gridAdapter)) {
                                // The first adapter receives `position`, `callback` and the
                                // current `type`.
                                gridAdapter = new FilterDanziGridAdapter(getContext(), position, contentList, callback, type);
                                binding.gvAuthorWork.setAdapter(gridAdapter);
                            } else {
                                // When the adapter is reused, `type` is refreshed because the tab
                                // may have changed since it was built.
                                gridAdapter.setType(type);
                                if(pageNumber == 1){
                                    gridAdapter.setData(contentList);
                                }else{
                                    gridAdapter.addData(contentList);
                                }

                            }
                            pageNumber++;
                        } else {
                            // This branch runs for an empty result on any page, so an empty later
                            // page also replaces the characters already shown with an empty grid
                            // and resets paging.
                            binding.gvAuthorWork.setAdapter(new FilterDanziGridAdapter(getContext(), position, Lists.newArrayList(), callback,type));
                            gridAdapter = null;
                            resetPage();
                        }
                    }
                });
    }

    /**
     * Sets `type`, the tab selected states and the label colours, and shows the search row only
     * for authors; unlike the other picker, it leaves paging alone.
     */
    private void updateType(View view){
        if(view.equals(binding.rlAuthor)){
            this.type = FilterParam.TYPE_AUTHOR;
            binding.rlAuthor.setSelected(true);
            binding.rlWork.setSelected(false);
            binding.rlSearch.setVisibility(View.VISIBLE);
        }else if(view.equals(binding.rlWork)){
            this.type = FilterParam.TYPE_WORK;
            binding.rlAuthor.setSelected(false);
            binding.rlWork.setSelected(true);
            binding.rlSearch.setVisibility(View.GONE);

        }
        binding.tvAuthor.setTextColor(view == binding.rlAuthor ?  ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.text_primary));
        binding.tvWork.setTextColor(view == binding.rlWork ?  ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.text_primary));

    }
}
