/*
 * Shows, page by page, the works and authors that match `content` as one selectable grid, and
 * returns the chosen items through a `Callback`. `reqData` sends `content`, `type`, `fontId` and
 * the current page to `queryAuthorOrProdCountList`. On success it merges the work and author
 * counts, then either rebuilds the adapter for page 1 or appends to it. `onViewCreated` wires up
 * the author/work tabs, the font tabs, a scroll listener that fetches the next page at the end of
 * the grid, and the reset and confirm buttons. The shared paging fields (`pageNumber`, `totalNum`,
 * `isLoading`) tie the request, the scroll check and `onStart` together.
 */
package com.midato.zhenguan.jizi.pickpic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.midato.zhenguan.R;
import com.midato.zhenguan.adapter.DeviceAdaptiveConfig;
import com.midato.zhenguan.databinding.DialogJiziStep2FilterBinding;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.jizi.entity.AuthorOrProdCount;
import com.midato.zhenguan.jizi.entity.Count;
import com.midato.zhenguan.jizi.entity.FilterParam;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 选择所有元素的弹出候选对话框
 */
public class PickAllDialogFragment extends BasePickFragment {

    /**
     * Search text sent with every page request and copied into the `FilterParam` handed to the
     * callback on confirm; it is set only by the constructor.
     */
    private final String content;

    private Callback callback;
    /**
     * Null until the first non-empty page 1 arrives, and replaced on every later page-1 result.
     * `onStart` treats null as "nothing loaded yet".
     */
    private AuthorWorkAdapter authorWorkAdapter;
    private DialogJiziStep2FilterBinding binding;


    /**
     * The font tabs, in display order; `updateIndicator` receives this list to place
     * `ivVerticalLine` under the tapped one.
     */
    private List<TextView> buttons = new ArrayList<>();

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public PickAllDialogFragment() {
        this(null, null, null);
    }

    public PickAllDialogFragment(String content, AppCompatActivity context, Callback callback) {
        super(context);
        this.content = content;
        this.callback = callback;
    }

    /**
     * <p>
     * 创建fragment的布局文件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogJiziStep2FilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    // 请求分页数据
    @Override
    public void reqData() {
        // Set before the request goes out so the scroll listener and `onStart` do not start a
        // second load while this one is pending.
        isLoading = true;
        CoreRequest.queryAuthorOrProdCountList(FilterParam.builder().content(this.content).type(this.type).fontId(fontId).pageNum(pageNumber).pageSize(PAGE_SIZE).build(),
                new PageListener<Response<AuthorOrProdCount>>() {
                    @Override
                    public void onSuccess(Response<AuthorOrProdCount> response) {
                        // A response judged stale is dropped before any paging field or view is
                        // touched.
                        if (isStale()) {
                            return;
                        }
                        isLoading = false;
                        // 等待请求期间可能被销毁了
                        if (getContext() == null) {
                            return;
                        }
                        AuthorOrProdCount d = response.getData();
                        // Total reported by the server; the scroll listener compares the adapter's
                        // count against it to decide whether more pages exist.
                        totalNum = d.getTotal();
                        // Works go first, then authors, and each `Count` is tagged with its kind
                        // so the two can still be told apart after merging. For example, 3 works
                        // and 2 authors give 5 items, and the first three are tagged `TYPE_WORK`.
                        List<Count> countList = new ArrayList<>();
                        if(CollectionUtils.isNotEmpty( d.getProdCountList())){
                            d.getProdCountList().forEach(count -> count.setAuthorOrProd(FilterParam.TYPE_WORK));
                            countList.addAll(d.getProdCountList());
                        }
                        if(CollectionUtils.isNotEmpty(d.getAuthorCountList())){
                            d.getAuthorCountList().forEach(count -> count.setAuthorOrProd(FilterParam.TYPE_AUTHOR));
                            countList.addAll(d.getAuthorCountList());
                        }
                        // An empty first page shows an adapter with no data and resets paging, so
                        // the next request starts again from the first page. An empty later page
                        // keeps the items already loaded.
                        if (CollectionUtils.isEmpty(countList)) {
                            if (pageNumber == 1) {
                                binding.gvAuthorWork.setAdapter(new AuthorWorkAdapter(getContext(), null));
                                binding.btnConfirm.setEnabled(false);
                                resetPage();
                            }
                        } else {
                            if(pageNumber == 1){

                                // A new adapter on every page 1 drops any selection made under the
                                // previous tab or font. Its listener keeps the confirm button
                                // enabled exactly while at least one item is selected.
                                authorWorkAdapter = new AuthorWorkAdapter(getContext(), (Integer group) ->
                                        binding.btnConfirm.setEnabled(CollectionUtils.isNotEmpty(authorWorkAdapter.getSelectedItems())));
                                binding.gvAuthorWork.setAdapter(authorWorkAdapter);
                                // The fresh adapter has no selection yet, so confirm starts
                                // disabled.
                                binding.btnConfirm.setEnabled(false);
                                authorWorkAdapter.setData(countList);
                            }else{
                                authorWorkAdapter.addData(countList);
                            }

                            // Advanced only after a non-empty page, so an empty later page leaves
                            // `pageNumber` where it was.
                            pageNumber++;
                        }
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Data is requested on onStart only while nothing has been loaded yet.
        if (authorWorkAdapter == null && !isLoading) {
            reqData();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttons.add(binding.btnAll);
        buttons.add(binding.btnZuan);
        buttons.add(binding.btnLi);
        buttons.add(binding.btnKai);
        buttons.add(binding.btnXing);
        buttons.add(binding.btnCao);

        for (TextView btn : buttons) {
            btn.setOnClickListener(v -> {
                updateIndicator(v, binding.ivVerticalLine, buttons);
                reqData();
            });
        }
        // The author tab starts selected; `updateType` also resets paging before the first
        // request.
        updateType(binding.rlAuthor);
        updateIndicator(binding.btnAll, binding.ivVerticalLine, buttons);
        // Switching tabs changes `type`, resets paging inside `updateType`, and reloads from the
        // first page.
        binding.rlAuthor.setOnClickListener(v->{updateType(v); reqData();});
        binding.rlWork.setOnClickListener(v->{updateType(v); reqData();});
        // Clears the selection only and sends no request; the adapter is null until data has
        // loaded.
        binding.btnReset.setOnClickListener(v -> {
            if(Objects.nonNull(authorWorkAdapter)){
                authorWorkAdapter.removeAllSelectedItems();
            }
        });
        binding.btnConfirm.setOnClickListener(v ->{
            // The `FilterParam` given back carries `content`, `type` and `fontId` but no page
            // fields, together with the items currently selected in the adapter.
            callback.onCall(FilterParam.builder().content(this.content).type(this.type).fontId(fontId).build(),
                    authorWorkAdapter.getSelectedItems());
        });
        binding.btnConfirm.setEnabled(false);
        binding.gvAuthorWork.setNumColumns(DeviceAdaptiveConfig.getPickAllGridColumns());
        binding.gvAuthorWork.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 检查是否需要加载下一页
                if (!isLoading && (firstVisibleItem + visibleItemCount) >= totalItemCount
                        && totalItemCount != 0 && authorWorkAdapter.getCount() < totalNum) {
                    reqData();
                }
            }
        });

    }

    /**
     * Sets `type`, the selected state and the text colours for the tapped tab (white when chosen,
     * `text_primary` otherwise), then resets paging. A view that is neither tab leaves `type` as
     * it was and gives both labels `text_primary`.
     */
    private void updateType(View view){
        if(view.equals(binding.rlAuthor)){
            this.type = FilterParam.TYPE_AUTHOR;
            binding.rlAuthor.setSelected(true);
            binding.rlWork.setSelected(false);
        }else if(view.equals(binding.rlWork)){
            this.type = FilterParam.TYPE_WORK;
            binding.rlAuthor.setSelected(false);
            binding.rlWork.setSelected(true);
        }
        binding.tvAuthor.setTextColor(view == binding.rlAuthor ?  ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.text_primary));
        binding.tvWork.setTextColor(view == binding.rlWork ?  ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.text_primary));

        this.resetPage();
    }
    /**
     * Receives the filter the user confirmed and the `Count` items selected under it.
     */
    public interface Callback{
        void onCall(FilterParam filterParam, List<Count> countList);
    }

}
