/*
 * Shows a horizontal strip of page thumbnails in a bottom sheet, highlights the selected page and
 * reports taps through OnThumbnailSelectedListener. The fragment and its inner adapter share
 * selectedIndex. A tap on a different item stores the new index, then refreshes the old and new
 * items with a payload so that only their selection style is redrawn, not their images. A full
 * bind clears the old image, shows the placeholder and loads the URL with Glide at the thumbnail's
 * pixel size, hiding the placeholder once the bitmap arrives.
 */
package com.midato.zhenguan.beitie;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.databinding.ItemThumbnailPageBinding;
import com.midato.zhenguan.databinding.ViewThumbnailNavigationDialogBinding;
import com.midato.zhenguan.entry.TileThumbnailInfo;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.view.BaseBottomUpFragment;

import java.util.Collections;
import java.util.List;

public class ThumbnailNavigationFragment extends BaseBottomUpFragment {
    private static final String TAG = "ThumbnailNavFragment";

    // 尺寸配置（dp）
    private static final int THUMB_WIDTH_DP = 70;
    private static final int THUMB_HEIGHT_DP = 96;
    private static final int ITEM_VIEW_CACHE_SIZE = 5;

    // 颜色配置
    private static final String SELECTED_TEXT_COLOR = "#C13232";
    private static final String UNSELECTED_TEXT_COLOR = "#666666";

    // 选中状态 payload（用于局部刷新）
    private static final String PAYLOAD_SELECTED = "payload_selected";

    /**
     * 96 + 40 = 136 dp, so changing THUMB_HEIGHT_DP moves the dialog height with it.
     */
    private static final int DIALOG_HEIGHT_DP = THUMB_HEIGHT_DP + 40;

    /**
     * Kept exactly as passed in and may be null, in which case getItemCount reports 0.
     */
    private final List<TileThumbnailInfo> thumbnailList;  // 缩略图数据列表
    /**
     * Read by updateSelectedStyle on every bind and written only by the click handler. There is no
     * range check, so an out-of-range starting index leaves no item highlighted.
     */
    private int selectedIndex;           // 当前选中位置
    private OnThumbnailSelectedListener onThumbnailSelectedListener; // 点击回调监听器

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public ThumbnailNavigationFragment() {
        this(null, null, 0);
    }

    /**
     * 构造函数
     *
     * @param context        AppCompatActivity
     * @param thumbnailList  缩略图数据列表
     * @param selectedIndex  初始选中位置
     */
    public ThumbnailNavigationFragment(AppCompatActivity context,  List<TileThumbnailInfo> thumbnailList,  int selectedIndex) {
        super(context);
        this.thumbnailList = thumbnailList;
        this.selectedIndex = selectedIndex;
    }

    /**
     * 设置缩略图选中监听器
     * @param listener 监听器实现
     */
    public void setOnThumbnailSelectedListener(OnThumbnailSelectedListener listener) {
        this.onThumbnailSelectedListener = listener;
    }

    @Override
    protected int getDialogHeight() {
        return DIALOG_HEIGHT_DP;
    }

    @Override
    protected View getChildView() {
        ViewThumbnailNavigationDialogBinding binding =
                ViewThumbnailNavigationDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);

        RecyclerView recyclerView = binding.thumbnailPager;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        // Keeps five off-screen item views bound, so scrolling back to them does not rebind them
        // or reload their images.
        recyclerView.setItemViewCacheSize(ITEM_VIEW_CACHE_SIZE);
        // The adapter must be set before the posted scroll below, which runs after layout so
        // scrollToPosition has item sizes to work with.
        recyclerView.setAdapter(new ThumbnailAdapter());

        // 初始定位到选中位置
        recyclerView.post(() -> recyclerView.scrollToPosition(selectedIndex));

        return binding.getRoot();
    }

    private class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ViewHolder> {
        // 提前计算dp→px（避免滑动时重复计算）
        private final int thumbWidthPx = ZgyUtils.dpToPx(ZGYApplication.getInstance(), THUMB_WIDTH_DP);
        /**
         * Both sizes are computed once when the adapter is created and then passed as Glide's
         * override size on every load.
         */
        private final int thumbHeightPx = ZgyUtils.dpToPx(ZGYApplication.getInstance(), THUMB_HEIGHT_DP);

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemThumbnailPageBinding binding = ItemThumbnailPageBinding.inflate(
                    LayoutInflater.from(getContext()), parent, false
            );
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A plain bind forwards an empty payload list, so the full-bind branch below runs.
            this.onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Uses the holder's current adapter position rather than the position argument.
            // NO_POSITION means the item is not currently bound to adapter data, and nothing is
            // bound.
            int adapterPos = holder.getBindingAdapterPosition();
            if (adapterPos == RecyclerView.NO_POSITION) {
                return;
            }

            // 局部刷新选中状态
            if (!payloads.isEmpty()) {
                // Any payload means a selection change from notifySelectionChanged. Only the
                // frame's selected state and the label colour are updated, and the loaded image is
                // left as it is.
                updateSelectedStyle(holder, adapterPos);
                return;
            }

            // 绑定基础数据
            TileThumbnailInfo thumbnailItem = thumbnailList.get(adapterPos);
            //重置holder，防止图片被复用
            holder.binding.thumbImage.setImageDrawable(null);
            // 1. 页码标签
            holder.binding.pageLabel.setText(String.valueOf(thumbnailItem.getIndex()));
            // The label shows the item's own index value, not its adapter position.
            updateSelectedStyle(holder, adapterPos); // 设置选中状态样式

            // 2. 缩略图URL处理
            String thumbnailUrl = thumbnailItem.getUrl();
            Log.d(TAG, "adapterPos=" + adapterPos + " url=" + thumbnailUrl + " index=" + thumbnailItem.getIndex());
            // Every full bind starts from the placeholder state; a null URL stays in that state
            // with the image view hidden.
            holder.binding.thumbImageDef.setVisibility(View.VISIBLE);
            holder.binding.thumbImage.setVisibility(View.GONE);
            holder.binding.thumbImage.setImageDrawable(null);
            if (thumbnailUrl != null) {
                // 加载缩略图
                holder.binding.thumbImage.setVisibility(View.VISIBLE);
                // into() ties the request to this ImageView, so a newer load into a recycled
                // holder replaces the earlier one.
                Glide.with(getContext())
                        .asBitmap()
                        .load(thumbnailUrl)
                        .override(thumbWidthPx, thumbHeightPx)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                Log.d(TAG, "缩略图加载失败 adapterPos=" + adapterPos + " url=" + thumbnailUrl);
                                holder.binding.thumbImage.setVisibility(View.GONE);
                                holder.binding.thumbImageDef.setVisibility(View.VISIBLE);
                                // Returning false lets Glide continue its usual failure handling;
                                // the placeholder has already been shown again here.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                Log.d(TAG, "缩略图加载成功 adapterPos=" + adapterPos);
                                holder.binding.thumbImageDef.setVisibility(View.GONE);
                                // Returning false lets Glide set the bitmap into thumbImage
                                // itself; this listener only hides the placeholder.
                                return false;
                            }
                        })
                        .into(holder.binding.thumbImage);
            } else {
                Glide.with(getContext()).clear(holder.binding.thumbImage);
            }

            // 3. 绑定点击事件
            holder.itemView.setOnClickListener(v -> {
                // The position is read again at click time because the position seen at bind time
                // can be stale.
                int clickPos = holder.getBindingAdapterPosition();
                // Tapping the already-selected item skips the refresh but still fires the callback
                // below.
                if (clickPos != RecyclerView.NO_POSITION && clickPos != selectedIndex) {
                    // 更新选中状态
                    int oldSelected = selectedIndex;
                    selectedIndex = clickPos;
                    // Example: when the selection moves from 2 to 5, items 2 and 5 receive
                    // PAYLOAD_SELECTED and rebind through the payload branch, and nothing else is
                    // redrawn.
                    notifySelectionChanged(oldSelected, clickPos);
                }

                // 触发回调
                if (onThumbnailSelectedListener != null) {
                    onThumbnailSelectedListener.onThumbnailSelected(clickPos);
                }
            });
        }

        /**
         * 更新选中状态样式（文字颜色、背景等）
         */
        private void updateSelectedStyle(@NonNull ViewHolder holder, int pos) {
            boolean isSelected = pos == selectedIndex;
            holder.binding.thumbFrame.setSelected(isSelected);
            // The colour strings are parsed on every call, for both full binds and payload binds.
            holder.binding.pageLabel.setTextColor(Color.parseColor(isSelected ? SELECTED_TEXT_COLOR : UNSELECTED_TEXT_COLOR));
        }

        /**
         * 局部刷新选中状态变更项
         */
        private void notifySelectionChanged(int oldSelected, int newSelected) {
            notifyItemChanged(oldSelected, PAYLOAD_SELECTED);
            notifyItemChanged(newSelected, PAYLOAD_SELECTED);
        }

        @Override
        public int getItemCount() {
            return thumbnailList != null ? thumbnailList.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemThumbnailPageBinding binding;

            ViewHolder(ItemThumbnailPageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /** 缩略图选中监听器（对外回调接口） */
    public interface OnThumbnailSelectedListener {
        /**
         * Receives the adapter position of the tapped thumbnail, which is also its index in the
         * list passed to the constructor.
         */
        void onThumbnailSelected(int position);
    }
}
