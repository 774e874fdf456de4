/*
 * Shows the request's base data in a zoomable grid, lets the user filter it through
 * PickAllDialogFragment, and saves the request to the server before moving on. initByJiziRequest
 * counts entries per line to size the grid and its zoom range, then wires the buttons. Filtering
 * goes from the filter button to the dialog, then to onCall and reqData, whose reply replaces the
 * grid adapter's data. The edit and next buttons both save with addGathers, store the returned
 * gatherCode on the request and cache the request under it before opening the next screen.
 */
package com.midato.zhenguan.jizi.pickpic;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.midato.zhenguan.common.CommonDialog;
import com.midato.zhenguan.common.listener.OnWClickListener;
import com.midato.zhenguan.databinding.ActivityJiziStep2Binding;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.jizi.GridAdapter;
import com.midato.zhenguan.jizi.base.JiziBaseActivity;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.entity.AuthorOrProdContent;
import com.midato.zhenguan.jizi.entity.Count;
import com.midato.zhenguan.jizi.entity.FilterJiziParam;
import com.midato.zhenguan.jizi.entity.FilterParam;
import com.midato.zhenguan.jizi.entity.JiziRequest;
import com.midato.zhenguan.jizi.home.JiziEditActivity;
import com.midato.zhenguan.jizi.paiban.JiziPaibanActivity;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class JiziStep2Activity extends JiziBaseActivity implements PickAllDialogFragment.Callback {
    private ActivityJiziStep2Binding binding;
    private PickAllDialogFragment dialogFragment;
    /**
     * Created only when the request has base data; reqData's reply writes into it.
     */
    private GridAdapter gridAdapter;

    @Override
    protected View getRootView() {
        binding = ActivityJiziStep2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initByJiziRequest(JiziRequest jiziRequest) {


        List<JiziRequest.Basedata> basedatas = jiziRequest.getBasedata();
        if (CollectionUtils.isEmpty(basedatas)){
            // With no base data, the user is told and the activity closes from the dialog's
            // callback; the buttons below are still wired.
            new CommonDialog(this, "您没有输入正确的汉字", () -> {
                JiziStep2Activity.this.finish();
            }).show();
        }else {
            Log.i("JIZISTEP2", "GridAdapter 更新了 " );
            gridAdapter = new GridAdapter(this,jiziRequest);
            Map<Integer, Integer> maxPerLineMap = Maps.newTreeMap();
            int curLineIndex = 0;
            int curLineCnt = 0;
            for (int i = 0; i < basedatas.size(); i++) {
                JiziRequest.Basedata basedata = basedatas.get(i);
                // Entries with null content count neither as characters nor as breaks.
                if (Objects.isNull(basedata.getContent())){
                    continue;
                }
                if (basedata.isN()){
                    maxPerLineMap.put(curLineIndex,curLineCnt);
                    curLineIndex++;
                    curLineCnt = 0;
                }else {
                    curLineCnt++;
                    if (i == basedatas.size() - 1){
                        maxPerLineMap.put(curLineIndex,curLineCnt);
                    }
                }
            }
            // Catches a last line whose final entry was skipped for null content, which the check
            // inside the loop misses.
            if (curLineCnt > 0){
                maxPerLineMap.put(curLineIndex,curLineCnt);
            }
            binding.gridview.setMaxPerLineMap(maxPerLineMap);
            binding.gridview.setAdapter(gridAdapter);
            int max = maxPerLineMap.values().stream().max((a, b) -> a.compareTo(b)).get();
            // The zoom range comes from the longest line: below 10 entries the minimum is 1,
            // otherwise it is max/10, and the maximum is the line length but at least min+0.1. For
            // example, max 4 gives 1 to 4, max 25 gives 2.5 to 25, and max 1 gives 1 to 1.1.
            float min = max < 10 ? 1 : max / 10.0f;
            float maxFloat = Math.max(min+ 0.1f,max);
            binding.jiziviewZ.setMinZoom(1);
            binding.jiziviewZ.setMaxZoom(maxFloat);
            binding.jiziviewZ.setMinZoom(min);

            // Posted so the zoom runs after the current setup, once the grid has its map and
            // adapter.
            binding.gridview.post(()->{
                binding.jiziviewZ.zoomTo(binding.jiziviewZ.getMinZoom(), true);
            });
        }

        binding.filterBtn.setOnClickListener(v -> {
            // A new dialog on each tap, kept in a field so onCall can dismiss it.
            dialogFragment = new PickAllDialogFragment(jiziRequest.getContent(), this, this);
            dialogFragment.show(getSupportFragmentManager(), "BottomUpDialog");
        });

        binding.llReset.setOnClickListener(new OnWClickListener() {
            @Override
            public void onWClick(View v) {
                // Clears every cached request, not just this one, before reloading.
                JiziConstant.jiziRequestCache.invalidateAll();
                resumeJiziReq();
            }
        });
        binding.llEdit.setOnClickListener(v -> {
            // Saves the request first; the gatherCode from the reply becomes both the request's
            // gatherCode and its key in jiziRequestCache.
            CoreRequest.addGathers(jiziRequest.initMe(), new ObserverListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    JSONObject data = result.getJSONObject("data");
                    JiziStep2Activity.this.gatherCode = data.getString("gatherCode");
                    ZgyUtils.checkNotBlank(JiziStep2Activity.this.gatherCode,"保存失败！服务器返回的gatherCode为空");
                    //最更新JiziRequest的gatherCode
                    jiziRequest.setGatherCode(JiziStep2Activity.this.gatherCode);
                    JiziConstant.jiziRequestCache.put(JiziStep2Activity.this.gatherCode,jiziRequest);
                    startOneSingleTaskActivity(JiziEditActivity.class);
                }
            });
        });
        binding.nextBtn.setOnClickListener(v -> {
            // Same save as the edit button, plus a toast, but it opens the layout screen instead.
            CoreRequest.addGathers(jiziRequest.initMe(), new ObserverListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    JSONObject data = result.getJSONObject("data");
                    JiziStep2Activity.this.gatherCode = data.getString("gatherCode");
                    ZgyUtils.checkNotBlank(JiziStep2Activity.this.gatherCode,"保存失败！服务器返回的gatherCode为空");
                    JiziStep2Activity.this.toastUtils.showToast("保存成功");
                    //最更新JiziRequest的gatherCode
                    jiziRequest.setGatherCode(JiziStep2Activity.this.gatherCode);
                    JiziConstant.jiziRequestCache.put(JiziStep2Activity.this.gatherCode,jiziRequest);
                    startOneSingleTaskActivity(JiziPaibanActivity.class);
                }
            });
        });

    }

    private void reqData(FilterParam filterParam,List<Count> allSelectedItems) {

        // Only the ids of the selected authors or works are sent.
        List authorOrProdIds = allSelectedItems.stream().map(Count::getId).collect(Collectors.toList());
        CoreRequest.queryContentList(FilterJiziParam.builder().content(filterParam.getContent()).type(filterParam.getType())
                        .fontId(filterParam.getFontId())
                        .authorOrProdIds(authorOrProdIds)
                        .build(),
                new ObserverListener<Response<AuthorOrProdContent>>() {
                    @Override
                    public void onSuccess(Response<AuthorOrProdContent> authorOrProdContentResponse) {
                        AuthorOrProdContent authorOrProdContent = authorOrProdContentResponse.getData();
                        // Entries without a wordName are dropped before they replace the grid's
                        // data.
                        gridAdapter.setData(authorOrProdContent.getContentList().stream().filter(content -> Objects.nonNull(content.getWordName())).collect(Collectors.toList()));
                    }
                });
    }

    @Override
    public void onCall(FilterParam filterParam, List<Count> allSelectedItems) {
        // Closes the dialog that sent this call, then reloads the grid with its filter.
        dialogFragment.dismiss();
        reqData(filterParam,allSelectedItems);
    }
}
