/*
 * Shows a centered dialog with a paged banner slider, a row of dot indicators and a close button,
 * and moves to the next page on its own every 3 seconds. The dots are built in onCreate, one per
 * banner. The adapter is set in onStart only after the pager's first layout, because it needs the
 * pager's measured height. One handler runs sliderRunnable, which reposts itself: isDragging
 * pauses page changes during a drag, each return to idle restarts the wait, and onStop removes the
 * pending run. Tapping a banner, through the adapter's callback, closes the dialog.
 */
package com.midato.zhenguan.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.midato.zhenguan.R;
import com.midato.zhenguan.adapter.DeviceAdaptiveConfig;
import com.midato.zhenguan.databinding.ViewHomePupopDialogBinding;
import com.midato.zhenguan.entry.BannerInfo;
import com.midato.zhenguan.home.ImageSliderAdapter;
import com.midato.zhenguan.util.ZgyUtils;

import java.util.List;

public class HomePopupDialog extends Dialog {
    private ViewHomePupopDialogBinding binding;
    private final Activity mContext;
    /**
     * Built with no looper argument, so it uses the looper of the thread that creates the dialog,
     * and the slider runs on that thread. Every start, stop and reset goes through this one
     * handler.
     */
    private Handler sliderHandler = new Handler();
    /**
     * True while the user drags the pager; sliderRunnable then skips its page change but keeps
     * rescheduling itself.
     */
    private boolean isDragging = false;


    /**
     * Must not be null, because its size sets both the number of dots and the point where the
     * slider wraps. An empty list gives no dots.
     */
    private List<BannerInfo> bannerInfos;

    public HomePopupDialog(Activity context, List<BannerInfo> bannerInfos) {
        super(context);
        this.mContext=context;
        this.bannerInfos=bannerInfos;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewHomePupopDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // 设置窗口大小和样式
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // 设置点击事件
        binding.closeMe.setOnClickListener(v -> dismiss());

        //设置banner 指示器
        setupIndicator();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The listener fires at the next layout, when the pager has a real height to pass to the
        // adapter, and it removes itself so it runs only once.
        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器，避免重复调用
                binding.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 设置适配器
                binding.viewPager.setAdapter(new ImageSliderAdapter(mContext,bannerInfos
                        ,binding.viewPager.getHeight(), bannerInfo -> {
                    // Any banner tap closes the dialog; the banner passed back is not used here.
                    dismiss();
                }));

                // 确保从第一张开始显示
                binding.viewPager.setCurrentItem(0, false);

                // 启动自动轮播
                startAutoSlider();

                // 设置页面切换监听
                binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // 更新指示器状态
                        updateIndicators(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        handleScrollStateChange(state);
                    }
                });
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAutoSlider();
    }

    /**
     * A drag only pauses sliding. Once the pager is idle again the 3-second wait starts over, so
     * the next automatic change comes 3 seconds after the pager settles.
     */
    private void handleScrollStateChange(int state) {
        switch (state) {
            case ViewPager2.SCROLL_STATE_IDLE:
                // 停止拖动，重置自动播放
                isDragging = false;
                resetAutoSlider();
                break;
            case ViewPager2.SCROLL_STATE_DRAGGING:
                // 开始拖动，暂停自动播放
                isDragging = true;
                break;
            case ViewPager2.SCROLL_STATE_SETTLING:
                // 轮播即将停止时的状态
                break;
        }
    }

    /**
     * 启动自动轮播
     */
    private void startAutoSlider() {
        // 移除之前的所有任务
        stopAutoSlider();
        // 延迟3秒后开始自动播放
        sliderHandler.postDelayed(sliderRunnable, 3000);
    }

    /**
     * 停止自动轮播
     */
    private void stopAutoSlider() {
        sliderHandler.removeCallbacks(sliderRunnable);
    }

    /**
     * 重置自动轮播
     */
    private void resetAutoSlider() {
        stopAutoSlider();
        startAutoSlider();
    }



    /**
     * Both branches repost this runnable, so it runs every 3 seconds until stopAutoSlider removes
     * it.
     */
    private Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDragging) {  // 只在非拖动状态下自动切换
                // Example with 3 banners: from page 2 the next index is 3, which wraps to 0 and
                // jumps there without animation; every other step scrolls smoothly.
                int nextSlide = binding.viewPager.getCurrentItem() + 1;
                // 如果到达最后一张，跳到第一张
                if (nextSlide >= bannerInfos.size()) {
                    nextSlide = 0;
                }
                // 使用平滑滚动
                binding.viewPager.setCurrentItem(nextSlide, nextSlide == 0 ? false : true);

                // 继续下一次轮播
                sliderHandler.postDelayed(this, 3000);
            } else {
                // 如果正在拖动，延迟后再检查
                sliderHandler.postDelayed(this, 3000);
            }
        }
    };

    /**
     * Each dot gets the same width and height and equal left and right margins, taken from the
     * adaptive config and converted to pixels, so neighbouring dots sit two margins apart.
     */
    private void setupIndicator() {
        // Dot size and spacing in dp: tablets use 17 x 9 with 9 side margins, phones 10 x 5 with
        // 2.
        // One dot per banner. The count is fixed when the dialog is created.
        int indicatorCounts = bannerInfos.size();
        ImageView[] dots = new ImageView[indicatorCounts];

        for (int i = 0; i < indicatorCounts; i++) {
            dots[i] = new ImageView(mContext);
            dots[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_unselected));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ZgyUtils.dpToPx(mContext, DeviceAdaptiveConfig.getIndicatorWidth()), // 宽度
                    ZgyUtils.dpToPx(mContext, DeviceAdaptiveConfig.getIndicatorHeight())   // 高度
            );

            params.setMargins(
                    ZgyUtils.dpToPx(mContext, DeviceAdaptiveConfig.getIndicatorSpacing()),         // 左边距
                    0,                          // 上边距
                    ZgyUtils.dpToPx(mContext, DeviceAdaptiveConfig.getIndicatorSpacing()),         // 右边距
                    0                           // 下边距
            );

            binding.dotsLayout.addView(dots[i], params);
        }

        // 设置初始状态
        updateIndicators(0);
    }

    /**
     * Marks only the dot at position as selected and resets every other dot; a position outside
     * the dot range leaves no dot selected.
     */
    private void updateIndicators(int position) {
        int childCount = binding.dotsLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) binding.dotsLayout.getChildAt(i);
            if (i == position) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_selected));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_unselected));
            }
        }
    }

}
