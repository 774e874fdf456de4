/*
 * Shows a fixed set of 20 placeholder tiles, each labelled 图1 to 图20 and using the single mipmap
 * image. All tiles share one square size, which updateItemSize scales and then clamps.
 */
package com.midato.zhenguan.jizi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midato.zhenguan.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private static final int[] IMAGE_RES = {
            R.mipmap.singlecharacter_normal
    };

    private int itemSize = 300;

    /**
     * Scales compound and the cast truncates: 300 × 1.5 gives 450, a second 1.5 gives 675 clamped
     * to 500, and a factor of 0.2 from 300 gives 60 raised to 100.
     */
    public void updateItemSize(float s) {
        itemSize = (int)(itemSize*s);
        itemSize = Math.max(100,itemSize);
        itemSize = Math.min(500,itemSize);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jizi_grid_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // item 大小为 itemSize，ImageView 的大小为 3/4 * itemSize
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (params != null) {
            params.width = itemSize;
            params.height = itemSize;
            holder.itemView.setLayoutParams(params);
        }
        // Integer arithmetic: an item of 300 gives an image of 225, and 101 gives 75.
        holder.ivCharacter.getLayoutParams().width = itemSize * 3 / 4;
        holder.ivCharacter.getLayoutParams().height = itemSize * 3 / 4;
        // The modulo cycles through the array; with one entry every tile gets the same image.
        holder.ivCharacter.setImageResource(IMAGE_RES[position % IMAGE_RES.length]);
        holder.tvCharacter.setText("图"+ (position + 1));
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    // ViewHolder：缓存 Item View
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCharacter;
        TextView tvCharacter;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCharacter = itemView.findViewById(R.id.iv_character);
            tvCharacter = itemView.findViewById(R.id.tv_character);
        }
    }
}
