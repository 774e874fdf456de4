/*
 * Backs the character grid of a pick dialog. The constructor copies the first list of candidates,
 * setData replaces the list and addData appends to it, and each of these then refreshes the grid.
 * getView reuses item bindings through the view tag and shows the glyph image, or the character
 * text when there is no image URL. It picks the work or the author label from type. A tap hands
 * the tapped Content, together with the slot position given at construction, to the Callback, so
 * every cell of one adapter reports the same slot.
 */
package com.midato.zhenguan.jizi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.midato.zhenguan.databinding.JiziFilterDanziItemBinding;
import com.midato.zhenguan.jizi.entity.Content;
import com.midato.zhenguan.jizi.entity.FilterParam;
import com.midato.zhenguan.util.http.PicassoWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 选字弹窗右侧的单字格子。左侧选的是作者时每格下面显示作品名，选的是作品时显示作者名；
 * 点一个字把它和集字格子的位置交给Callback
 */
public class FilterDanziGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * 集字格子里被替换的那一格
     */
    private final int position;
    /**
     * Owned copy: later changes to the caller's list do not reach the grid, and only setData and
     * addData change it.
     */
    private final List<Content> contentList = new ArrayList<>();
    private final Callback callback;
    private Integer type;

    public FilterDanziGridAdapter(Context context, int position, List<Content> contentList, Callback callback, Integer type) {
        this.context = context;
        this.position = position;
        this.contentList.addAll(contentList);
        this.callback = callback;
        this.type = type;
    }

    /**
     * Does not refresh the grid by itself; cells show the new label choice when they are next
     * bound, for example after setData.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setData(List<Content> data) {
        contentList.clear();
        contentList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<Content> data) {
        contentList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public Content getItem(int i) {
        return contentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        JiziFilterDanziItemBinding binding;
        if (convertView == null) {
            binding = JiziFilterDanziItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (JiziFilterDanziItemBinding) convertView.getTag();
        }

        Content content = getItem(i);
        // 没有字图时显示文字
        boolean hasImg = StringUtils.isNotEmpty(content.getYtUrl());
        binding.ivCharacter.setVisibility(hasImg ? View.VISIBLE : View.GONE);
        binding.tvCharacter.setVisibility(hasImg ? View.GONE : View.VISIBLE);
        binding.tvCharacter.setText(content.getWordName());
        PicassoWrapper.loadPic(binding.ivCharacter, content.getYtUrl());

        boolean byAuthor = FilterParam.TYPE_AUTHOR.equals(type);
        binding.tvName.setVisibility(byAuthor ? View.VISIBLE : View.GONE);
        binding.tvAuthor.setVisibility(byAuthor ? View.GONE : View.VISIBLE);
        // Both labels get their text on every bind and only their visibility depends on type, so a
        // recycled cell never keeps an old name.
        binding.tvName.setText(content.getVersionName());
        binding.tvAuthor.setText(content.getAuthorName());

        // Set again on each bind so that a recycled cell reports its current Content.
        convertView.setOnClickListener(v -> callback.onCall(content, position));
        return convertView;
    }

    public interface Callback {
        void onCall(Content selectedContent, Integer position);
    }
}
