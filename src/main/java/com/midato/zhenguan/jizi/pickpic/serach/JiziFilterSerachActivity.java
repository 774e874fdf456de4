/*
 * Builds a search screen over a list of Count items that arrives as JSON in the intent. Typing in
 * the search box filters SearchAdapter and switches between the history, empty and result panels.
 * Picking a result records its name in SearchHistoryCache and ends the screen. The history grid is
 * rebuilt from the cache on start and after clearing. Tapping a stored keyword writes it back into
 * the search box, which runs the same filter path as typing.
 */
package com.midato.zhenguan.jizi.pickpic.serach;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.ActivityJiziSearchBinding;
import com.midato.zhenguan.databinding.ViewItemJiziFilterDanziSearchHisBinding;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.entity.Count;
import com.midato.zhenguan.jizi.pickpic.TextResultContract;
import com.midato.zhenguan.util.KeyboardUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Search screen over the Count list passed in as JSON. Picking a result saves its name to history,
 * hands the Count back through JiziConstant.count and, for TextResultContract, as an OK result,
 * and closes the screen.
 */
public class JiziFilterSerachActivity extends BaseActivity {
    /**
     * The full list parsed once in init. SearchAdapter filters from it and never changes it.
     */
    private List<Count> countList;
    private ActivityJiziSearchBinding binding;
    private SearchAdapter mAdapter;
    private SearchHistoryCache mHistoryCache;
    /**
     * Newest-first copy from the cache. It is also the list the history adapter holds, so that
     * adapter's setData empties this same list.
     */
    private List<String> history;
    private SearchHistoryAdapter searchHistoryAdapter;

    @Override
    protected View getRootView() {
        // init, onResume and both adapters read binding, so it must be assigned here before any of
        // them runs.
        binding = ActivityJiziSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so coming back to this screen raises
        // the keyboard again.
        KeyboardUtils.showKeyboard(this, binding.etSearch);
    }

    @Override
    protected void init() {
        mHistoryCache = new SearchHistoryCache(mContext);
        setTitle("搜索");
        // fastjson parses the JSON string with the Type taken from a Gson TypeToken, which yields
        // a List<Count>.
        String otherData = getExtraString(TextResultContract.AUTHER_LIST_JSON);
        countList = JSON.parseObject(otherData, new TypeToken<List<Count>>() {
        }.getType());
        mAdapter = new SearchAdapter(this, countList);
        binding.lvSearch.setAdapter(mAdapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            //变化之前 字符串s在start的位置开始的count个字符即将为after个新字符替换
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //变化中
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //表示修改后的字符串
                mAdapter.filter(s.toString());
                // Any text hides the history panel. Clearing the box brings it back.
                if (StringUtils.isEmpty(s)) {
                    binding.rlSearchHistory.setVisibility(View.VISIBLE);
                } else {
                    binding.rlSearchHistory.setVisibility(View.GONE);
                }
                // An empty query also leaves the adapter empty, so the empty panel shows next to
                // the history panel.
                if (mAdapter.isEmpty()) {
                    binding.rlSearchEmpty.setVisibility(View.VISIBLE);
                    binding.rlSearchResult.setVisibility(View.GONE);
                } else {
                    binding.rlSearchEmpty.setVisibility(View.GONE);
                    binding.rlSearchResult.setVisibility(View.VISIBLE);
                }
            }

            //表示最终的字符串 变化后
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.lvSearch.setOnItemClickListener((parent, view, position, id) -> {
            // position counts within the filtered results, not within countList.
            Count item = mAdapter.getItem(position);
            // History grows only with results that were picked, never with text that was just
            // typed.
            mHistoryCache.save(this, item.getName());
            // The chosen item goes back through a static field, which PickDanziFragment reads, and
            // as the OK result that TextResultContract parses.
            JiziConstant.count = item;
            setResult(RESULT_OK, new Intent().putExtra(TextResultContract.AUTHER_SELECTED, JSON.toJSONString(item)));
            finishActivity();
        });
        // Clearing wipes the stored history and empties the list shown now. The reload then finds
        // nothing and takes the empty-history branch.
        binding.ivClear.setOnClickListener(v -> {
            mHistoryCache.clear(this);
            if (searchHistoryAdapter != null) {
                searchHistoryAdapter.setData(Lists.newArrayList());
            }
            loadSearchHistory();
        });
        loadSearchHistory();
        KeyboardUtils.showKeyboardOnCreate(this, binding.etSearch);
    }

    /**
     * 加载搜索历史
     */
    private void loadSearchHistory() {
        history = mHistoryCache.getHistory();
        // With stored keywords the result panel is hidden and the grid shown. Otherwise the grid
        // is hidden and the empty-history text shown, and the result panel is left as it was.
        if (CollectionUtils.isNotEmpty(history)) {
            searchHistoryAdapter = new SearchHistoryAdapter(mContext, history);
            binding.gvSearch.setAdapter(searchHistoryAdapter);
            binding.rlSearchResult.setVisibility(View.GONE);
            binding.rlSearchHistory.setVisibility(View.VISIBLE);
            binding.gvSearch.setVisibility(View.VISIBLE);
            binding.tvSearchEmpty.setVisibility(View.GONE);
        } else {
            binding.gvSearch.setVisibility(View.GONE);
            binding.tvSearchEmpty.setVisibility(View.VISIBLE);
        }
    }

    public class SearchHistoryAdapter extends BaseAdapter {

        private final List<String> keywordList;
        private Context context;

        public SearchHistoryAdapter(Context context, List<String> keywordList) {
            this.context = context;
            this.keywordList = keywordList;
        }

        /**
         * Clears and refills the list object given to the constructor rather than swapping in a
         * new one.
         */
        public void setData(List<String> data) {
            keywordList.clear();
            keywordList.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return keywordList.size();
        }

        @Override
        public String getItem(int position) {

            return keywordList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewItemJiziFilterDanziSearchHisBinding viewBinding;
            if (convertView == null) {
                viewBinding = ViewItemJiziFilterDanziSearchHisBinding.inflate(LayoutInflater.from(context));
                convertView = viewBinding.getRoot();
                convertView.setTag(viewBinding);
            } else {
                viewBinding = (ViewItemJiziFilterDanziSearchHisBinding) convertView.getTag();
            }
            String item = keywordList.get(position);
            viewBinding.tvContent.setText(item);
            // Setting the text fires onTextChanged, so a tapped keyword filters the results
            // exactly as typing it would.
            convertView.setOnClickListener(v -> {
                binding.etSearch.setText(item);
            });
            return viewBinding.getRoot();
        }
    }

}
