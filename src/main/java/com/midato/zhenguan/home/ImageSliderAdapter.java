/*
 * Feeds banner images to a ViewPager2. Each page is an ImageView created in code rather than
 * inflated. Binding loads the banner image through the shared Picasso instance and attaches a
 * click handler. The OnBannerClick listener may be null, which is what the three-argument
 * constructor passes.
 */
package com.midato.zhenguan.home;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.entry.BannerInfo;
import com.midato.zhenguan.h5.JsApi;

import java.util.List;
import java.util.Objects;

/**
 * 轮播图适配器（ViewPager2）。点击一张图按类型跳转（JsApi.routeSlider），再通知onBannerClick
 */
public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.SliderViewHolder> {

    private final Activity activity;
    /**
     * Kept by reference. Positions index straight into it, and a null list is allowed only through
     * getItemCount's check.
     */
    private final List<BannerInfo> bannerInfos;
    /**
     * 轮播区域高度(px)，图片按此高度向服务器要缩放后的图；0表示还没量出高度，要原图
     */
    private final int height;
    private final OnBannerClick onBannerClick;

    public ImageSliderAdapter(Activity activity, List<BannerInfo> bannerInfos, int height) {
        this(activity, bannerInfos, height, null);
    }

    public ImageSliderAdapter(Activity activity, List<BannerInfo> bannerInfos, int height, OnBannerClick onBannerClick) {
        this.activity = activity;
        this.bannerInfos = bannerInfos;
        this.height = height;
        this.onBannerClick = onBannerClick;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 要求每页都铺满
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and crops any overflow while keeping the image's aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SliderViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        BannerInfo bannerInfo = bannerInfos.get(position);
        // With height 300 and an image URL u, the request becomes u followed by
        // ?x-oss-process=image/resize,h_300,m_lfit. With height 0 or below, u is used unchanged.
        // The suffix begins with ?, so it forms the whole query of the URL.
        String imgUrl = height > 0
                ? bannerInfo.getImgUrl() + "?x-oss-process=image/resize,h_" + height + ",m_lfit"
                : bannerInfo.getImgUrl();
        ZGYApplication.getInstance().getPicasso().load(imgUrl).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            new JsApi(activity).routeSlider(activity, bannerInfo);
            // Checked because the three-argument constructor stores null here.
            if (Objects.nonNull(onBannerClick)) {
                onBannerClick.onClick(bannerInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages, so onBindViewHolder is never called and does not need its
        // own null check.
        return Objects.isNull(bannerInfos) ? 0 : bannerInfos.size();
    }

    public interface OnBannerClick {
        void onClick(BannerInfo bannerInfo);
    }

    static class SliderViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        SliderViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
