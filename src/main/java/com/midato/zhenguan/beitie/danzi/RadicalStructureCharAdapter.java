/*
 * Feeds a RecyclerView from a growing fastjson JSONArray of character records. Callers append
 * pages with addJSONArray or empty the list with clearJSONArray, and each bind reads the record's
 * "content" text and "yt_url" image address. Images are fetched through one shared Picasso
 * instance and scaled into a 100-pixel square with rounded corners. Each record is stored as its
 * row view's tag, so the single click listener can tell which item was tapped.
 */
package com.midato.zhenguan.beitie.danzi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.R;
import com.midato.zhenguan.util.StringUtil;
import com.midato.zhenguan.util.image.RadiusUtil;
import com.squareup.picasso.Picasso;

/**
 * 单字列表适配器：使用 R.layout.item_radical_structure_char 单元格布局，通过 Picasso 加载字图。
 */
public class RadicalStructureCharAdapter extends RecyclerView.Adapter<RadicalStructureCharAdapter.CharViewHolder> {
    private static final int IMAGE_LOAD_SIZE_PX = 100;
    private static final int IMAGE_RADIUS_DP = 5;

    private final Context context;
    private final View.OnClickListener itemClickListener;
    /**
     * Holds every row shown. It grows only through addJSONArray and is emptied only by
     * clearJSONArray, and both getDataSize and getItemCount report its size.
     */
    private final JSONArray jsonArray = new JSONArray();
    private final Picasso picasso;

    public static class CharViewHolder extends RecyclerView.ViewHolder {
        public final ImageView wordImage;
        public final TextView contentText;

        public CharViewHolder(@NonNull View itemView) {
            super(itemView);
            wordImage = itemView.findViewById(R.id.charImage);
            contentText = itemView.findViewById(R.id.charContentText);
        }
    }

    public RadicalStructureCharAdapter(Context context, View.OnClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.picasso = Picasso.get();
    }

    /**
     * Appends rather than replaces, so repeated calls add up pages. A null argument is ignored and
     * triggers no refresh.
     */
    public void addJSONArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return;
        }
        this.jsonArray.addAll(jsonArray);
        notifyDataSetChanged();
    }

    public void clearJSONArray() {
        jsonArray.clear();
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return jsonArray.size();
    }

    public JSONObject getItem(int position) {
        return jsonArray.getJSONObject(position);
    }

    @NonNull
    @Override
    public CharViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_radical_structure_char, parent, false);
        return new CharViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CharViewHolder holder, int position) {
        JSONObject jsonObject = jsonArray.getJSONObject(position);
        // A null element is skipped, so the recycled holder keeps whatever it showed before.
        if (jsonObject == null) {
            return;
        }
        String url = jsonObject.getString("yt_url");
        holder.contentText.setText(jsonObject.getString("content"));
        // An empty or missing url clears the image, so a recycled row does not keep a picture from
        // an earlier record.
        if (StringUtil.isEmpty(url)) {
            picasso.cancelRequest(holder.wordImage);
            holder.wordImage.setImageDrawable(null);
        } else {
            picasso.load(url)
                    .resize(IMAGE_LOAD_SIZE_PX, IMAGE_LOAD_SIZE_PX)
                    .transform(RadiusUtil.getTransformation(IMAGE_RADIUS_DP))
                    .centerInside()
                    .into(holder.wordImage);
        }
        // The click listener receives this row view, and getTag on it returns the record bound
        // here.
        holder.itemView.setTag(jsonObject);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return jsonArray.size();
    }
}
