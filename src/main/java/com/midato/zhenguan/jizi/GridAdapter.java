/*
 * Shows a gathering request's characters as grid cells and lets the user pick a glyph for each
 * one. Entries flagged by isN are dropped once, in the constructor, so every position refers to
 * this filtered list. Tapping a cell whose content is all Chinese opens a PickDanziFragment. The
 * chosen Content comes back through onCall, which updates that entry. On the first pick for a
 * gather code, onCall may also fetch matching contents and fill every cell through setData. The
 * field dialogFragment is set by the click handler and read by onCall, so a pick has to follow a
 * click.
 */
package com.midato.zhenguan.jizi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.ZGYPreference;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.jizi.entity.AuthorOrProdContent;
import com.midato.zhenguan.jizi.entity.Content;
import com.midato.zhenguan.jizi.entity.JiziRequest;
import com.midato.zhenguan.jizi.pickpic.PickDanziFragment;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.http.PicassoWrapper;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class GridAdapter extends BaseAdapter implements FilterDanziGridAdapter.Callback {

    private AppCompatActivity context;
    private final JiziRequest jiziRequest;
    /**
     * Holds the picker opened most recently; onCall dismisses it.
     */
    private PickDanziFragment dialogFragment;
    /**
     * Positions used by getView and onCall index this filtered list, not the request's full
     * basedata list.
     */
    private List<JiziRequest.Basedata> basedataList;

    public List<JiziRequest.Basedata> getBasedataList() {
        return basedataList;
    }

    public GridAdapter(AppCompatActivity context, JiziRequest jiziRequest) {
        this.context = context;
        this.jiziRequest = jiziRequest;
        // Built once, so an entry marked isN never gets a cell or a position.
        this.basedataList = jiziRequest.getBasedata().stream()
                .filter(basedata -> !basedata.isN()).collect(Collectors.toList());
    }

    public void setData(List<Content> contentList) {
        if (CollectionUtils.isNotEmpty(contentList)) {
            // Keyed by word name, and the merge function keeps the first of any duplicates: two
            // contents named 永 leave only the earlier one. An entry whose content has no match
            // gets freshMe(null).
            Map<String, Content> contentMap = contentList.stream().collect(Collectors
                    .toMap(Content::getWordName, content -> content, (content, content2) -> content));
            basedataList.forEach(basedata -> {
                basedata.freshMe(contentMap.get(basedata.getContent()));
            });
        }
        // Redraws even when the list was empty and nothing was refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return basedataList.size();
    }

    @Override
    public Object getItem(int position) {
        return basedataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches child views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jizi_grid_item, parent, false);
            holder = new ViewHolder();
            holder.tvCharacter = convertView.findViewById(R.id.tv_character);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvAuthor = convertView.findViewById(R.id.tv_author);
            holder.ivCharacter = convertView.findViewById(R.id.iv_character);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JiziRequest.Basedata basedata = basedataList.get(position);

        // Set again on every bind because a recycled view may have served another position; the
        // lambda captures this position's entry. Content that is not all Chinese opens no picker.
        convertView.setOnClickListener(v -> {
            if (ZgyUtils.isAllChinese(basedata.getContent())) {
                dialogFragment = new PickDanziFragment(context, position,
                        basedata.getContent(), this);
                dialogFragment.show(context.getSupportFragmentManager(), "BottomUpDialog");
            }
        });

        // 按是否已集字绑定数据
        if (basedata.isJizi()) {
            // Both branches set all three visibilities because a recycled view may still carry the
            // other state.
            holder.tvAuthor.setVisibility(View.VISIBLE);
            holder.ivCharacter.setVisibility(View.VISIBLE);
            holder.tvCharacter.setVisibility(View.GONE);
            // A gathered cell shows its content with a trailing period, e.g. "永.", above the
            // author and the glyph image.
            holder.tvName.setText(String.format("%s.", basedata.getContent()));
            holder.tvAuthor.setText(basedata.getAuthorName());
            PicassoWrapper.loadPic(holder.ivCharacter, basedata.getYtUrl());
        } else {
            holder.tvAuthor.setVisibility(View.GONE);
            holder.ivCharacter.setVisibility(View.GONE);
            holder.tvCharacter.setVisibility(View.VISIBLE);
            holder.tvCharacter.setText(basedata.getContent());
            holder.tvName.setText(basedata.getContent());
        }

        return convertView;
    }

    @Override
    public void onCall(Content selectedContent, Integer position) {
        // Updates the picked entry first, so the cell changes whether or not the prompt below
        // appears.
        basedataList.get(position).freshMe(selectedContent);
        // The prompt is tied to the gather code. Declining marks it shown at once. Accepting marks
        // it only after the fetch succeeds, so a failed fetch lets the prompt appear again.
        if (ZGYPreference.getInstance().isFirstJZI(jiziRequest.getGatherCode())) {
            ZGYApplication.getInstance().showDialog(context, "提示", "是否参考该风格自动集字并自动集全部单字",
                    ()->{
                        CoreRequest.queryContentListByWord(jiziRequest.getContent(),selectedContent.getWordName(),selectedContent.getWordId(),
                                new ObserverListener<Response<AuthorOrProdContent>>(){
                                    @Override
                                    public void onSuccess(Response<AuthorOrProdContent> contentResponse) {
                                        AuthorOrProdContent data = contentResponse.getData();
                                        // An empty result leaves every cell as it is.
                                        if (CollectionUtils.isNotEmpty(data.getContentList())) {
                                            setData(data.getContentList());
                                        }
                                        ZGYPreference.getInstance().setFirstJZI(jiziRequest.getGatherCode());
                                    }
                                });
                    },()-> ZGYPreference.getInstance().setFirstJZI(jiziRequest.getGatherCode()));
        }
        // Runs before the asynchronous fetch returns; setData redraws again once results arrive.
        notifyDataSetChanged();

        dialogFragment.dismiss();
    }


    // ViewHolder 类，缓存 item 中的控件
    static class ViewHolder {
        TextView tvCharacter;
        TextView tvName;
        TextView tvAuthor;
        ImageView ivCharacter;
    }

}
