/*
 * Shows exhibition items as cards in a RecyclerView, each with a cover image, a title and a date,
 * and opens that item's detail web page when the card is tapped. The list and Activity passed to
 * the constructor are held and read on every bind and count; onCreateViewHolder inflates a card
 * and caches its views, and onBindViewHolder fills them for a position.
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
import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.entry.ExhibitionItem;
import com.midato.zhenguan.util.http.core.URLConstant;

import java.util.List;

public class ExhibitionAdapter extends RecyclerView.Adapter<ExhibitionAdapter.ExhibitionViewHolder> {
    /**
     * The caller's list is held by reference, so changes to it only show once the adapter is
     * notified.
     */
    private final List<ExhibitionItem> exhibitionItems;
    /**
     * Context used to start the detail page from a card click.
     */
    private final Activity activity;

    public ExhibitionAdapter(List<ExhibitionItem> exhibitionItems, Activity activity) {
        this.exhibitionItems = exhibitionItems;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ExhibitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhanxun_waterfall, parent, false);
        return new ExhibitionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExhibitionViewHolder holder, int position) {
        // The position must be below getItemCount(), or get throws.
        ExhibitionItem item = exhibitionItems.get(position);

        String imageUrl = item.getImageUrl();
        // Half the screen width minus 16 pixels, for two columns: a 1080-pixel-wide screen gives
        // 1080 / 2 - 16 = 524.
        int imageWidth = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels / 2 - 16;

        // A height of 0 keeps the aspect ratio, and onlyScaleDown leaves images narrower than the
        // target at their own size.
        ZGYApplication.getInstance().getPicasso().load(imageUrl)
                .resize(imageWidth, 0).onlyScaleDown().into(holder.ivExhibitionImage);

        holder.tvExhibitionTitle.setText(item.getTitle());
        holder.tvExhibitionDate.setText(item.getDate());
        // Rebinding replaces this listener, so each click uses the item bound last. The art id goes
        // into the page path as it is; the title's reserved characters are escaped.
        holder.cvZhanXun.setOnClickListener(view ->
                ActivityManager.getInstance().
                        startWebActivity(activity,
                                String.format("/sfh5/#/pages/zhanxun/detail?id=%s&name=%s",
                                        item.getArtId(), URLConstant.escapeQueryValue(item.getTitle()))));
    }

    @Override
    public int getItemCount() {
        return exhibitionItems.size();
    }

    static class ExhibitionViewHolder extends RecyclerView.ViewHolder {
        ImageView ivExhibitionImage;
        TextView tvExhibitionTitle;
        TextView tvExhibitionDate;
        View cvZhanXun;

        ExhibitionViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in the inflated layout, or findViewById returns null and
            // binding fails.
            ivExhibitionImage = itemView.findViewById(R.id.iv_cover);
            tvExhibitionTitle = itemView.findViewById(R.id.tv_title);
            tvExhibitionDate = itemView.findViewById(R.id.tv_date);
            cvZhanXun = itemView.findViewById(R.id.cv_zhanxun);
        }
    }
}
