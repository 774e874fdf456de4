/*
 * Feeds a grid of characters. Each item view is set to an itemSize square and shows either an
 * image loaded by Picasso, for items whose isJizi is true, or the item's text content. Item views
 * are reused through a binding kept in the view's tag.
 */
package com.midato.zhenguan.jizi.paiban;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.databinding.JiziGridItemBinding;
import com.midato.zhenguan.jizi.entity.JiziRequest;

import java.util.List;

/**
 * 集字列表适配器
 */
public class GridAdapter extends BaseAdapter {
    /**
     * Kept as passed in, not copied, so the caller's later changes reach getCount and getItem.
     */
    private final List<JiziRequest.Basedata> dataList;
    private final Context context;
    private final boolean isVertical;//是否是竖排
    private final boolean isRightToLeft;
    private final int itemSize;

    public GridAdapter(Context context, List<JiziRequest.Basedata> dataList, int itemSize, boolean isVertical, boolean isRightToLeft) {
        this.context = context;
        this.dataList = dataList;
        this.itemSize = itemSize;
        this.isVertical = isVertical;
        this.isRightToLeft = isRightToLeft;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public JiziRequest.Basedata getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JiziGridItemBinding binding;
        // The binding is stored as the tag so a reused view skips inflation. This relies on every
        // convertView coming from this adapter.
        if (convertView == null) {
            // 使用 ViewBinding 加载布局
            binding = JiziGridItemBinding.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (JiziGridItemBinding) convertView.getTag();
        }

        // 动态设置尺寸
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(itemSize, itemSize);
        } else {
            params.width = itemSize;
            params.height = itemSize;
        }

        convertView.setLayoutParams(params);


        // 设置内容
        JiziRequest.Basedata basedata = getItem(position);
        if (basedata.isJizi()) {
            ZGYApplication.getInstance().getPicasso().load(basedata.getYtUrl())
                    .into(binding.ivCharacter);
            // The image URL is also kept on the image view as its tag.
            binding.ivCharacter.setTag(basedata.getYtUrl());
            binding.ivCharacter.setVisibility(View.VISIBLE);
            binding.llName.setVisibility(View.GONE);//显示图片后不显示汉字

        } else {
            // Visibilities are set in both branches because a reused view may come from an item of
            // the other kind.
            binding.ivCharacter.setVisibility(View.GONE);
            binding.tvCharacter.setVisibility(View.VISIBLE);
            binding.tvCharacter.setText(basedata.getContent());
            binding.llName.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
