/*
 * Binds a list of VersionItem cards into item_home_hot rows. Each row loads its cover through the
 * application's shared Picasso and shows the version name and author. A click builds a fresh JsApi
 * on the hosting activity and passes the item's version id to the detail opener that kind selects.
 */
package com.midato.zhenguan.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.entry.VersionItem;
import com.midato.zhenguan.h5.JsApi;

import java.util.List;

/**
 * 首页热门碑帖/热门绘画横排列表。kind为"beitie"时点击打开碑帖详情，"huihua"时打开绘画详情
 */
public class HomeHotAdapter extends RecyclerView.Adapter<HomeHotAdapter.HotViewHolder> {

    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so changes to the
     * list need a matching notify call on the adapter.
     */
    private final List<VersionItem> versionItems;
    private final Activity activity;
    private final String kind;

    public HomeHotAdapter(List<VersionItem> versionItems, Activity activity, String kind) {
        this.versionItems = versionItems;
        this.activity = activity;
        this.kind = kind;
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, as RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {
        VersionItem item = versionItems.get(position);
        ZGYApplication.getInstance().getPicasso().load(item.getCoverBigImgUrl()).into(holder.ivCover);
        holder.tvTitle.setText(item.getVersionName());
        holder.tvAuthor.setText(item.getAuthorName());
        // The lambda captures this position's item, so a recycled row gets a new listener each
        // time it is bound.
        holder.itemView.setOnClickListener(v -> {
            JsApi jsApi = new JsApi(activity);
            // The constant is on the left, so a null kind is safe here. Any kind other than the
            // huihua constant, including null, falls to the beitie branch, which passes the beitie
            // constant rather than kind itself.
            if (JsApi.COMMON_DETIAL_TYPE_HUIHUA.equals(kind)) {
                jsApi.jumpNewHuihuaActivity(kind, item.getVersionId(), false);
            } else {
                jsApi.jumpNewBeitieActivity(JsApi.COMMON_DETIAL_TYPE_BEITIE, item.getVersionId(), "", false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return versionItems.size();
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvAuthor;

        /**
         * The three views are looked up once per holder, so rebinding a recycled row does not
         * search the tree again.
         */
        HotViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAuthor = itemView.findViewById(R.id.tv_author);
        }
    }
}
