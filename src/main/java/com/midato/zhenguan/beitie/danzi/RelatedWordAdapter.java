/*
 * Shows related characters in a RecyclerView with single selection. setJSONArray replaces all rows
 * and clears the selection. Tapping a row moves selectedPosition and redraws only the old and new
 * rows, and binding marks the chosen row by setting the selected state on its image container and
 * its text. Each row's record is set as its view tag, and the shared click listener runs after the
 * selection has moved, so it can read either the tag or getSelectedItem. Images load through
 * Picasso into a 100-pixel square with corner radius 4.
 */
package com.midato.zhenguan.beitie.danzi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.databinding.ItemDanziRelatedWordBinding;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.image.RadiusUtil;
import com.squareup.picasso.Picasso;

public class RelatedWordAdapter extends RecyclerView.Adapter<RelatedWordAdapter.RelatedWordViewHolder> {
    private static final String TAG = "RelatedWordAdapter";
    private static final int IMAGE_LOAD_SIZE_PX = 100;
    private static final int IMAGE_RADIUS_DP = 4;
    /**
     * Equals RecyclerView.NO_POSITION, which is -1, so the click handler can compare
     * getBindingAdapterPosition with it directly.
     */
    private static final int POSITION_INVALID = -1;

    private final Context context;
    private final View.OnClickListener itemClickListener;
    private final JSONArray jsonArray = new JSONArray();
    /**
     * Index into jsonArray of the highlighted row, or POSITION_INVALID when nothing is selected.
     * Taps change it, and setJSONArray resets it.
     */
    private int selectedPosition = POSITION_INVALID;
    private final Picasso picasso;

    public static class RelatedWordViewHolder extends RecyclerView.ViewHolder {
        public final ItemDanziRelatedWordBinding itemBinding;

        public RelatedWordViewHolder(@NonNull ItemDanziRelatedWordBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    public RelatedWordAdapter(Context context, View.OnClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.picasso = Picasso.get();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Nullable
    public JSONObject getSelectedItem() {
        // Returns null instead of reading past the end when the stored index no longer fits the
        // list.
        if (selectedPosition == POSITION_INVALID || selectedPosition >= jsonArray.size()) {
            return null;
        }
        return jsonArray.getJSONObject(selectedPosition);
    }

    /**
     * Resetting the selection here stops selectedPosition from pointing into the old list. A null
     * list leaves the adapter empty.
     */
    public void setJSONArray(JSONArray list) {
        jsonArray.clear();
        selectedPosition = POSITION_INVALID;
        if (list != null) {
            jsonArray.addAll(list);
        }
        notifyDataSetChanged();
    }

    public JSONObject getItem(int position) {
        return jsonArray.getJSONObject(position);
    }

    @NonNull
    @Override
    public RelatedWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDanziRelatedWordBinding itemBinding = ItemDanziRelatedWordBinding.inflate(
                LayoutInflater.from(context), parent, false);
        RelatedWordViewHolder holder = new RelatedWordViewHolder(itemBinding);
        // The listener is attached once per holder and looks up the position when the click
        // happens, so it stays correct after the holder is rebound to another row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                // A tap on a row that has no adapter position, or on the row already selected,
                // does nothing and never reaches itemClickListener.
                if (position == POSITION_INVALID || position == selectedPosition) {
                    return;
                }
                int oldPosition = selectedPosition;
                selectedPosition = position;
                Log.d(TAG, "条目点击: position=" + position + ", oldPosition=" + oldPosition);
                // For example, moving the selection from row 2 to row 5 refreshes only rows 2 and
                // 5. On the first tap there is no old row to refresh.
                if (oldPosition != POSITION_INVALID) {
                    notifyItemChanged(oldPosition);
                }
                notifyItemChanged(position);
                // Runs after selectedPosition is updated, so the listener sees the new choice
                // through getSelectedItem.
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedWordViewHolder holder, int position) {
        JSONObject jsonObject = jsonArray.getJSONObject(position);
        if (jsonObject == null) {
            return;
        }
        String url = jsonObject.getString("yt_url");
        holder.itemBinding.relatedWordContentText.setText(jsonObject.getString("content"));
        if (StringUtil.isEmpty(url)) {
            picasso.cancelRequest(holder.itemBinding.relatedWordImage);
            holder.itemBinding.relatedWordImage.setImageDrawable(null);
        } else {
            picasso.load(url)
                    .resize(IMAGE_LOAD_SIZE_PX, IMAGE_LOAD_SIZE_PX)
                    .transform(RadiusUtil.getTransformation(IMAGE_RADIUS_DP))
                    .centerInside()
                    .into(holder.itemBinding.relatedWordImage);
        }
        // The selected state is written on every bind, true or false, so a recycled holder loses
        // any highlight from an earlier row.
        boolean isSelected = position == selectedPosition;
        holder.itemBinding.rlRelatedWordImage.setSelected(isSelected);
        holder.itemBinding.relatedWordContentText.setSelected(isSelected);
        // Lets itemClickListener read this record from the view it receives.
        holder.itemView.setTag(jsonObject);

        // Gathers log details only. The background and id lookups do not change what is displayed.
        Drawable rlBackground = holder.itemBinding.rlRelatedWordImage.getBackground();
        int viewId = holder.itemView.getId();
        // getResourceEntryName is called only when the root has an id, because NO_ID has no entry
        // name.
        String rootId = viewId == View.NO_ID ? "NO_ID" : holder.itemView.getResources().getResourceEntryName(viewId);
        Log.d(TAG, "绑定条目: position=" + position
                + ", selectedPosition=" + selectedPosition
                + ", isSelected=" + isSelected
                + ", content=" + jsonObject.getString("content")
                + ", rlBackground=" + (rlBackground == null ? "null" : rlBackground.getClass().getSimpleName())
                + ", rlSelected=" + holder.itemBinding.rlRelatedWordImage.isSelected()
                + ", rootId=" + rootId);
    }

    @Override
    public int getItemCount() {
        return jsonArray.size();
    }
}
