/*
 * Shows a URL in a DWebView inside a bottom sheet with a drag handle, and switches the sheet
 * between a default height and a near-full-screen height. getChildView builds the views and
 * records both target heights. Swipes on the handle, or "up"/"down" messages from the page through
 * JsApi, call handleUp or handleDown, which compare currentHeightPx with the full height and then
 * either animate the dialog window or dismiss it. Every animation frame writes currentHeightPx, so
 * height checks always see the height actually applied. The heights are set only in getChildView,
 * which must run before any gesture arrives.
 */
package com.midato.zhenguan.beitie;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.h5.JsApi;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.view.BaseBottomUpFragment;

import wendu.dsbridge.DWebView;

public class IntroductionBottomUpFragment extends BaseBottomUpFragment {
    private static final String TAG = "IntroductionBottomUp";

    // region 尺寸常量（dp 单位统一）
    private static final String BAR_COLOR = "#CECECE";
    private static final int BAR_WIDTH_DP = 40;
    private static final int BAR_HEIGHT_DP = 3;
    private static final int DRAG_TRIGGER_THRESHOLD_DP = 16;
    private static final int FULL_SCREEN_TOLERANCE_DP = 8;
    private static final int DEFAULT_HEIGHT_DP = 350;
    private static final int HANDLE_HEIGHT_DP = 28;
    private static final int HEIGHT_ANIM_DURATION_MS = 200; // 高度动画时长
    // endregion

    // region 状态字段
    private final String url;
    /**
     * The navigation bar height is added so that 350 dp of content stays above it. At density 3
     * with a 126 px bar, this gives 1050 + 126 = 1176 px.
     */
    private int defaultHeightPx;     // 默认高度（含导航栏）
    private int fullScreenHeightPx;   // 全屏高度（去除状态栏）
    /**
     * Rewritten on every animation frame; isFullScreen and the start point of the next animation
     * both read it.
     */
    private int currentHeightPx;      // 当前高度
    // endregion

    /**
     * For the fragment manager, which rebuilds a shown dialog by this constructor; see
     * BaseBottomUpFragment.onCreate.
     */
    public IntroductionBottomUpFragment() {
        this(null, null);
    }

    public IntroductionBottomUpFragment(AppCompatActivity context, String url) {
        super(context);
        this.url = url;
        Log.d(TAG, "url = " + url);
    }

    // region 核心生命周期方法
    @Override
    protected View getChildView() {
        LinearLayout rootLayout = createRootLayout();
        LinearLayout handleLayout = createHandleLayout();
        DWebView webView = createWebView();

        rootLayout.addView(handleLayout);
        rootLayout.addView(webView);

        // 计算高度参数
        defaultHeightPx = ZgyUtils.dpToPx(ZGYApplication.getInstance(), DEFAULT_HEIGHT_DP) + getNavBarHeightPx();
        // Full height is the screen height minus the status bar, e.g. 2400 − 72 = 2328 px.
        fullScreenHeightPx = ZgyUtils.getScreenHeight((Activity) getContext()) - getStatusBarHeightPx();
        // The sheet starts at the default height, so the first upward action expands it and the
        // first downward action dismisses it.
        currentHeightPx = defaultHeightPx;

        return rootLayout;
    }

    // endregion

    // region 布局初始化方法
    private LinearLayout createRootLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return layout;
    }

    private LinearLayout createHandleLayout() {
        int handleHeight = ZgyUtils.dpToPx(ZGYApplication.getInstance(), HANDLE_HEIGHT_DP);
        LinearLayout handleLayout = new LinearLayout(getContext());
        handleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                handleHeight
        ));
        handleLayout.setGravity(Gravity.CENTER);

        // 拖动把手
        setupHandleDrag(handleLayout);

        // 把手指示条
        View dragBar = new View(getContext());
        int barWidth = ZgyUtils.dpToPx(ZGYApplication.getInstance(), BAR_WIDTH_DP);
        int barHeight = ZgyUtils.dpToPx(ZGYApplication.getInstance(), BAR_HEIGHT_DP);
        dragBar.setLayoutParams(new LinearLayout.LayoutParams(barWidth, barHeight));
        dragBar.setBackgroundColor(Color.parseColor(BAR_COLOR));

        handleLayout.addView(dragBar);
        return handleLayout;
    }

    private DWebView createWebView() {
        DWebView webView = new DWebView(getContext());
        // A height of 0 with weight 1 makes the WebView take all the vertical space left below the
        // fixed-height handle.
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1.0f // weight 类型
        ));
        // WebView 设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true); // 启用缩放功能
        webSettings.setDisplayZoomControls(false); // 隐藏缩放按钮
        webView.setWebViewClient(new WebViewClient());
        //创建JSAPI
        JsApi jsApi = new JsApi((Activity)getContext());
        // Page script can drive the sheet using the same two actions as the handle; any other type
        // string is ignored.
        jsApi.setTouchUpOrDownHandler(type->{
            if ("up".equals(type)){
                handleUp();
            }else if("down".equals(type)){
                handleDown();
            }
        });
        webView.addJavascriptObject(jsApi,null);
        webView.loadUrl(url);
        return webView;
    }

    // endregion

    private void handleUp(){
        if (!isFullScreen()) {
            expandToFullScreen();
        }
    }
    private void handleDown(){
        // The downward action has two stages: from full screen it collapses to the default height,
        // and from any lower height it closes the sheet.
        if (isFullScreen()) {
            collapseToHalf();
        } else {
            dismiss();
        }
    }

    // region 拖动事件处理
    private void setupHandleDrag(View handleLayout) {
        int triggerThreshold = ZgyUtils.dpToPx(ZGYApplication.getInstance(), DRAG_TRIGGER_THRESHOLD_DP);
        // A one-element array lets the lambda update the captured press position; −1 means no
        // press has been recorded.
        final float[] downY = {-1};

        handleLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY[0] = event.getRawY();
                    return true;

                case MotionEvent.ACTION_UP:
                    // An ACTION_UP with no recorded ACTION_DOWN is consumed and does nothing.
                    if (downY[0] < 0) return true;

                    float deltaY = event.getRawY() - downY[0];
                    // Moves shorter than 16 dp count as taps. At density 3 the threshold is 48 px,
                    // so a release 30 px from the press is a click, while one 80 px higher (deltaY
                    // = −80) expands the sheet.
                    if (Math.abs(deltaY) < triggerThreshold) {
                        v.performClick();
                    } else {
                        // Screen y grows downward, so a negative delta means the finger moved up.
                        if (deltaY < 0) { // 上滑展开
                            handleUp();
                        } else { // 下滑收起
                            handleDown();
                        }
                        downY[0] = -1;
                    }
                    return true;
            }
            // Consuming every event, ACTION_MOVE included, keeps the rest of the gesture going to
            // this handle.
            return true;
        });
    }

    // endregion

    // region 高度控制逻辑
    @Override
    protected int getDialogHeight() {
        return DEFAULT_HEIGHT_DP;
    }

    private boolean isFullScreen() {
        int tolerance = ZgyUtils.dpToPx(ZGYApplication.getInstance(), FULL_SCREEN_TOLERANCE_DP);
        // The tolerance lets the sheet count as full screen slightly below the exact height. With
        // a full height of 2328 px and a 24 px tolerance, anything from 2304 px up counts as full.
        return currentHeightPx >= (fullScreenHeightPx - tolerance);
    }

    private void expandToFullScreen() {
        animateToHeight(fullScreenHeightPx);
    }

    private void collapseToHalf() {
        animateToHeight(defaultHeightPx);
    }

    private void animateToHeight(int targetHeightPx) {
        // Each call starts a fresh animator from whatever height is current, including a height
        // reached partway through an earlier animation.
        ValueAnimator animator = ValueAnimator.ofInt(currentHeightPx, targetHeightPx);
        animator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            updateDialogHeight(height);
        });
        animator.setDuration(HEIGHT_ANIM_DURATION_MS);
        animator.start();
    }

    private void updateDialogHeight(int heightPx) {
        currentHeightPx = heightPx;
        Dialog dialog = getDialog();
        // Without a dialog or window, only the stored height changes, and the next animation still
        // starts from it.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightPx
            );
        }
    }
    // endregion

    // region 系统 UI 相关
    private int getStatusBarHeightPx() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the system dimension; if the resource id is missing the height counts as 0, and
        // the full height becomes the whole screen.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private int getNavBarHeightPx() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // If this is missing, the default height is just the 350 dp of content.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
    // endregion
}
