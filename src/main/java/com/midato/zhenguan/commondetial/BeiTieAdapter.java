/*
 * Binds calligraphy page thumbnails into a list through BaseQuickAdapter. Each row loads the
 * item's thumbnail URL with Picasso and shows its image number. The row whose position equals the
 * selected index gets a highlighted border and text colour, and a corner marker appears when the
 * item's image id is among the favourite ids. Both the selected index and the favourite list are
 * set from outside, but only updateSelectItem triggers a rebind.
 */
package com.midato.zhenguan.commondetial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.midato.zhenguan.R;
import com.midato.zhenguan.entry.TCalligraphyVersionImgList;
import com.midato.zhenguan.util.ZgyUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BeiTieAdapter extends BaseQuickAdapter<TCalligraphyVersionImgList, QuickViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until updateSelectItem is called.
     */
    private int selectItem;
    private ArrayList<String> favoriteImgIds = new ArrayList<>();

    /**
     * Stores the given list itself and does not notify, so rows already bound keep their old
     * marker until they are rebound. The list must not be null, because every bind calls contains
     * on it.
     */
    public void setFavoriteImgIds(ArrayList<String> imgIds) {
        this.favoriteImgIds = imgIds;
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int position, @Nullable TCalligraphyVersionImgList tCalligraphyVersionImgList) {
        ImageView imageView = quickViewHolder.getView(R.id.itemimage);
        ZgyUtils.checkNotBlank(tCalligraphyVersionImgList.getThumbUrl(), "绘画图片地址是空的，我们会尽快修复，请稍后重试。imgId=%s，thumbUrl()=%s",tCalligraphyVersionImgList.getImgId(),tCalligraphyVersionImgList.getThumbUrl());
        // Picasso is asked to load only when the URL is non-null. The checkNotBlank call above
        // receives the image id and URL to fill its message.
        if (tCalligraphyVersionImgList.getThumbUrl() != null) {
            Picasso.get().load(tCalligraphyVersionImgList.getThumbUrl()).into(imageView);
        }
        if (selectItem == position) {
            imageView.setBackgroundResource(R.drawable.imgborder);
            quickViewHolder.setTextColor(R.id.itemtxt, ContextCompat.getColor(quickViewHolder.itemView.getContext(), R.color.CC23F2C));
        } else {
            imageView.setBackgroundResource(R.drawable.imgborder_transparent);
            quickViewHolder.setTextColor(R.id.itemtxt, ContextCompat.getColor(quickViewHolder.itemView.getContext(), R.color.C666666));
        }
        quickViewHolder.setText(R.id.itemtxt, tCalligraphyVersionImgList.getImgNum());
        // 图片右下角设置是否已经收藏过的样式
        quickViewHolder.getView(R.id.selected_bar).setVisibility(favoriteImgIds.contains(tCalligraphyVersionImgList.getImgId())?View.VISIBLE:View.GONE);
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.common_detial_item, viewGroup);
    }

    public void updateSelectItem(int index) {
        this.selectItem = index;
        // A full rebind is needed so the previously highlighted row goes back to the transparent
        // border and grey text.
        notifyDataSetChanged();
    }
}
