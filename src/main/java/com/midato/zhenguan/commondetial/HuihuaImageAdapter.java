/*
 * Adapter for the thumbnail strip that binds HuihuaImg entries. Each row shows its thumbnail
 * through Picasso and its image number. The row at selectItem gets a border and an accent text
 * colour, while the others get a transparent border and grey text. updateSelectItem moves the
 * selection and rebinds every row.
 */
package com.midato.zhenguan.commondetial;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.midato.zhenguan.R;
import com.midato.zhenguan.entry.HuihuaImg;
import com.squareup.picasso.Picasso;

public class HuihuaImageAdapter extends BaseQuickAdapter<HuihuaImg, QuickViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any update.
     */
    private int selectItem;

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, @Nullable HuihuaImg huihuaImg) {
        ImageView imageView = holder.getView(R.id.itemimage);
        //先设置图片，使用picasso
        if (huihuaImg.getThumbUrl() != null) {
            Picasso.get().load(huihuaImg.getThumbUrl()).into(imageView);
        } else {
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }

        if (selectItem == position) {
            imageView.setBackgroundResource(R.drawable.imgborder);

            holder.setTextColor(R.id.itemtxt, ContextCompat.getColor(holder.itemView.getContext(), R.color.CC23F2C));
        } else {
            imageView.setBackgroundResource(R.drawable.imgborder_transparent);
            holder.setTextColor(R.id.itemtxt, ContextCompat.getColor(holder.itemView.getContext(), R.color.C666666));
        }

        holder.setText(R.id.itemtxt, huihuaImg.getImgNum());

    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.common_detial_item, viewGroup);
    }

    public void updateSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // A full rebind lets both the old and the new selected rows repaint.
        notifyDataSetChanged();
    }
}
