/*
 * Drives a copying screen in which a tiled calligraphy image sits under a transparent drawing
 * layer and movable overlays. init reads the parcelled image record, wires both toolbars to
 * onClick, sizes the paint view from the screen metrics, and then configures the tile view from
 * the record's tile config. onClick switches between copy mode (copyview toolbar, draggable
 * overlays) and handwriting mode (penview toolbar, drawing layer), and the isCanMove, isUnLock and
 * isHandwritingMode flags decide which views take touches. Every click ends by matching toolbar
 * visibility to the bottom panels, and dispatchTouchEvent closes open panels on outside taps.
 */
package com.midato.zhenguan.linmo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.king.signature.util.BitmapUtil;
import android.king.signature.util.StatusBarCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.LinMoBinding;
import com.midato.zhenguan.entry.TCalligraphyVersionImgList;
import com.midato.zhenguan.entry.TileConfigInfo;
import com.midato.zhenguan.linmo.listener.SettingCallBackListener;
import com.midato.zhenguan.linmo.view.SettingView;

/** 临摹界面，包含图片加载、手写和设置面板等功能。 */
public class LinMoActivity extends BaseActivity implements SettingCallBackListener, View.OnClickListener {

  private static final String TAG = "LinMoActivity";

  /**
   * Intent extra key that startActivity writes and init reads; both must use this same string.
   */
  private static final String EXTRA_TCALL_IMG_INFO = "TCalligraphyVersionImgList";
  /**
   * Passed to setMaxScaleOversampleFactor in loadPicture.
   */
  private static final float MAX_SCALE_OVERSAMPLE_FACTOR = 16f;

  private LinMoBinding binding;

  /**
   * Calls toString on the record before building the intent, so a null record throws here and the
   * screen is not started.
   */
  public static void startActivity(Activity from, com.midato.zhenguan.entry.TCalligraphyVersionImgList tCalligraphyVersionImg) {
    Log.d(TAG, "start copy activity info = " + tCalligraphyVersionImg.toString());
    Intent intent = new Intent(from, LinMoActivity.class);
    intent.putExtra(EXTRA_TCALL_IMG_INFO, tCalligraphyVersionImg);
    from.startActivity(intent);
  }

  private TCalligraphyVersionImgList tCalligraphyVersionImg;

  /**
   * Multipliers applied in getResizeWidth and getResizeHeight; nothing in this class changes them,
   * so the paint view gets the full computed area.
   */
  private float widthRate = 1.0f;
  private float heightRate = 1.0f;

  /**
   * True means the drawing layer is shown and takes touches; false hides it and lets touches
   * through so the copybook can be dragged. moveItem toggles it and exitItem resets it to true.
   */
  private boolean isCanMove = true;
  /**
   * Toggled by lockItem; true lets touches pass through zhezhaoView and makes tianziView
   * draggable, while false makes the overlay absorb touches and fixes tianziView.
   */
  private boolean isUnLock = true;

  /** 是否处于手写模式（手写工具栏 penview 已开启）。 */
  private boolean isHandwritingMode = false;

  @Override
  protected View getRootView() {
    // Every other method reaches its views through the binding field set here.
    binding = LinMoBinding.inflate(LayoutInflater.from(this));
    return binding.getRoot();
  }

  @Override
  protected void init() {
    // Without the extra, the record stays null, and loadPicture only logs and returns, leaving the
    // tile view unconfigured.
    if (getIntent().hasExtra(EXTRA_TCALL_IMG_INFO)) {
      tCalligraphyVersionImg = getIntent().getParcelableExtra(EXTRA_TCALL_IMG_INFO);
    }
    initView();
    initData();
  }

  private void initView() {
    binding.backimg.setOnClickListener(v -> onBackPressed());

    binding.setting.setSettingListener(this);

    // 临摹工具栏
    binding.copyview.zhedangItem.setOnClickListener(this);
    binding.copyview.writeItem.setOnClickListener(this);
    binding.copyview.tableItem.setOnClickListener(this);
    binding.copyview.lockItem.setOnClickListener(this);
    // 手写工具栏
    binding.penview.exitItem.setOnClickListener(this);
    binding.penview.deleteItem.setOnClickListener(this);
    binding.penview.penItem.setOnClickListener(this);
    binding.penview.moveItem.setOnClickListener(this);
    binding.penview.revokeItem.setOnClickListener(this);
    binding.penview.toumingItem.setOnClickListener(this);
    binding.penview.downloadItem.setOnClickListener(this);

    // The screen starts in copy mode, so scrollView stays hidden until writeItem enters
    // handwriting mode.
    binding.scrollView.setVisibility(View.GONE);

    // The paint area is sized once, at creation, from the metrics read in the two resize helpers.
    binding.paintView.init(getResizeWidth(), getResizeHeight(), "");

    // A transparent background keeps the tile image underneath visible while writing.
    binding.paintView.setBackgroundColor(Color.TRANSPARENT);
  }

  private void initData() {
    // Applies the initial isUnLock=true state to the lock button and overlay before the image is
    // loaded.
    checkisUnLock();
    loadPicture();
  }

  /**
   * 加载书法图片（PanoramaTileView 方案）
   */
  private void loadPicture() {
    // Either a missing record or a missing tile config ends loading with only a log entry.
    if (tCalligraphyVersionImg == null) {
      Log.e(TAG, "loadPicture: tCalligraphyVersionImg 为 null，无法加载图片");
      return;
    }

    TileConfigInfo config = tCalligraphyVersionImg.getTileConfig();
    if (config == null) {
      Log.e(TAG, "loadPicture: tileConfig 为 null，无法加载图片");
      return;
    }

    Log.d(TAG, "load picture by PanoramaTileView, imgId=" + config.getImgId());

    // 设置瓦片数据
    binding.panoramaTileView.setConfig(
        config.getImgId(),
        config.getOrigWidth(),
        config.getOrigHeight(),
        config.getMinZ(),
        config.getMaxZ(),
        config.getLayerWidths(),
        config.getLayerHeights(),
        config.getUrlTemplate()
    );

    // 允许放大到超出原图像素尺寸
    binding.panoramaTileView.setScaleBase(config.getScaleBase());
    binding.panoramaTileView.setMaxScaleOversampleFactor(MAX_SCALE_OVERSAMPLE_FACTOR);

    // 不设置占位缩略图
    binding.panoramaTileView.setThumbnailData(0, null);

    // 隐藏 PanoramaTileView 内置的悬浮控制按钮，由自定义工具栏（copyview / penview）控制操作
    binding.panoramaTileView.setFloatingControlsEnabled(false);

    // 恢复初始状态（配置中有初始缩放值时）
    if (config.getInitialScale() > 0) {
      // Runs only for a positive initial scale; a value of 0 or below leaves the tile view's own
      // starting framing.
      binding.panoramaTileView.restoreState(
          config.getInitialScale(),
          config.getInitialTranslateX(),
          config.getInitialTranslateY()
      );
    }
  }

  /** 获取调整后的显示区域宽度。 */
  private int getResizeWidth() {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenWidth;
    // Landscape configuration with metrics still in portrait shape takes the larger side as the
    // width; for example, 1080x2340 metrics in landscape give 2340.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        && metrics.widthPixels < metrics.heightPixels) {
      screenWidth = metrics.heightPixels;
    } else {
      screenWidth = metrics.widthPixels;
    }
    return (int) (widthRate * screenWidth);
  }

  /** 获取调整后的显示区域高度。 */
  private int getResizeHeight() {
    // Space reserved above the drawing area is the grid toolbar height plus the action bar height
    // plus the status bar height.
    int reservedHeight = getResources().getDimensionPixelSize(R.dimen.linmo_grid_toolbar_height)
        + getResources().getDimensionPixelSize(R.dimen.linmo_actionbar_height)
        + StatusBarCompat.getStatusBarHeight(this);
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenHeight;
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        && metrics.widthPixels < metrics.heightPixels) {
      // Uses the same swap as the width; for example, landscape with 1080x2340 metrics and 200 px
      // reserved gives 1080 - 200 = 880.
      screenHeight = metrics.widthPixels - reservedHeight;
    } else {
      screenHeight = metrics.heightPixels - reservedHeight;
    }
    return (int) (heightRate * screenHeight);
  }

  @Override
  public void onClick(View v) {
    int vid = v.getId();
    if (vid == R.id.writeItem) {
      // Closing panel 1 and re-syncing makes copyview visible again while isHandwritingMode is
      // still false, which the visibility check below relies on to detect copy mode.
      hiddenAllView();
      if (binding.copyview.getRoot().getVisibility() == View.VISIBLE) {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.copyview.getRoot().setVisibility(View.GONE);
        binding.penview.getRoot().setVisibility(View.VISIBLE);
        binding.tianziView.setEnableDrag(false);
        binding.dragview.setEnableDrag(false);
        // 进入手写模式后，由 syncToolbarPanelStyle 按是否展开底部面板管理工具栏显隐
        isHandwritingMode = true;
      }
      // With isCanMove true (initially, or as reset by exitItem), this shows the drawing layer,
      // penview and scrollView.
      checkisCanMove();
    } else if (vid == R.id.zhedangItem) {
      // 切换遮挡视图的显隐
      int dragVisibility = binding.dragview.getVisibility();
      // Any state other than GONE, including INVISIBLE, becomes GONE.
      binding.dragview.setVisibility(dragVisibility == View.GONE ? View.VISIBLE : View.GONE);
    } else if (vid == R.id.tableItem) {
      if (binding.setting.isShow(SettingView.GEXIAN_TYPE)) {
        binding.setting.setHidden(SettingView.GEXIAN_TYPE);
      } else {
        binding.setting.show(SettingView.GEXIAN_TYPE);
      }
    } else if (vid == R.id.lockItem) {
      isUnLock = !isUnLock;
      checkisUnLock();
    } else if (vid == R.id.exitItem) {
      // Resetting to the writing state means the next entry starts with the drawing layer active;
      // checkisCanMove briefly shows penview and scrollView, which the block below hides again.
      isCanMove = true;
      checkisCanMove();
      if (binding.penview.getRoot().getVisibility() == View.VISIBLE) {
        binding.penview.getRoot().setVisibility(View.GONE);
        // 退出手写模式
        isHandwritingMode = false;
        binding.setting.setHidden(SettingView.TOUMINGDU_TYPE);
        binding.setting.setHidden(SettingView.BISHUA_TYPE);

        binding.copyview.getRoot().setVisibility(View.VISIBLE);

        // Strokes are cleared on exit, so unsaved writing is discarded.
        binding.paintView.reset();
        binding.scrollView.setVisibility(View.GONE);

        binding.dragview.setEnableDrag(true);
        binding.tianziView.setEnableDrag(true);
      }
      // Restores the tile image to full opacity (100 gives alpha 1.0), undoing any change from the
      // transparency panel.
      transparency(100);
      // Re-applies the lock state, because checkisCanMove(true) above set zhezhaoView to absorb
      // touches regardless of isUnLock.
      checkisUnLock();
    } else if (vid == R.id.deleteItem) {
      // Each pen action first closes panel 3; penItem and toumingItem instead toggle their own
      // panels.
      binding.setting.setHidden(SettingView.TOUMINGDU_TYPE);
      binding.paintView.reset();
    } else if (vid == R.id.penItem) {
      binding.setting.setHidden(SettingView.TOUMINGDU_TYPE);
      if (binding.setting.isShow(SettingView.BISHUA_TYPE)) {
        binding.setting.setHidden(SettingView.BISHUA_TYPE);
      } else {
        binding.setting.show(SettingView.BISHUA_TYPE);
      }
    } else if (vid == R.id.moveItem) {
      binding.setting.setHidden(SettingView.TOUMINGDU_TYPE);
      // Each tap flips between writing on the drawing layer and dragging the copybook.
      isCanMove = !isCanMove;
      checkisCanMove();
    } else if (vid == R.id.revokeItem) {
      binding.setting.setHidden(SettingView.TOUMINGDU_TYPE);
      binding.paintView.undo();
    } else if (vid == R.id.toumingItem) {
      if (binding.setting.isShow(SettingView.TOUMINGDU_TYPE)) {
        binding.setting.setHidden(SettingView.TOUMINGDU_TYPE);
      } else {
        binding.setting.show(SettingView.TOUMINGDU_TYPE);
      }
    } else if (vid == R.id.downloadItem) {
      binding.setting.setHidden(SettingView.TOUMINGDU_TYPE);
      download();
    }
    // Runs after every branch so that toolbar visibility matches whatever panel state the branch
    // changed.
    syncToolbarPanelStyle();
  }

  /**
   * 根据 isCanMove 切换手写状态：可书写时画板可见并接收触摸事件；
   * 否则隐藏画板并让触摸事件透传，字帖可拖拽。
   */
  private void checkisCanMove() {
    if (isCanMove) {
      binding.penview.moveImageView.setImageResource(R.mipmap.linmo_move);
      binding.penview.moveTextView.setText("移动");

      binding.zhezhaoView.setVisibility(View.VISIBLE);
      binding.zhezhaoView.setEventPassThrough(false);
      binding.tianziView.setEnableDrag(false);
      binding.paintView.setEventPassThrough(false);
      binding.paintView.setVisibility(View.VISIBLE);
      // dragview stays draggable in both states; only the drawing layer and tianziView switch.
      binding.dragview.setEnableDrag(true);

      binding.penview.getRoot().setVisibility(View.VISIBLE);
      binding.scrollView.setVisibility(View.VISIBLE);
    } else {
      binding.penview.moveImageView.setImageResource(R.mipmap.linmo_shouxie_normal);
      binding.penview.moveTextView.setText("手写");

      binding.zhezhaoView.setVisibility(View.GONE);
      binding.zhezhaoView.setEventPassThrough(true);
      binding.paintView.setEventPassThrough(true);
      binding.paintView.setVisibility(View.GONE);
      binding.dragview.setEnableDrag(true);
      binding.tianziView.setEnableDrag(true);

      binding.scrollView.setVisibility(View.GONE);
    }
  }

  private void checkisUnLock() {
    // zhezhaoView is visible in both states; only whether it passes touches through changes.
    if (isUnLock) {
      binding.copyview.lockImageView.setImageResource(R.mipmap.linmo_guding_normal);
      binding.copyview.lockTextView.setText("固定");

      binding.zhezhaoView.setVisibility(View.VISIBLE);
      binding.zhezhaoView.setEventPassThrough(true);
      binding.tianziView.setEnableDrag(true);
    } else {
      binding.copyview.lockImageView.setImageResource(R.mipmap.linmo_move_normal);
      binding.copyview.lockTextView.setText("移动");

      binding.zhezhaoView.setVisibility(View.VISIBLE);
      binding.zhezhaoView.setEventPassThrough(false);
      binding.tianziView.setEnableDrag(false);
    }
  }

  /**
   * Only panel 1 is closed; the pen and transparency panels are left as they are.
   */
  private void hiddenAllView() {
    if (binding.setting.isShow(SettingView.GEXIAN_TYPE)) {
      binding.setting.setHidden(SettingView.GEXIAN_TYPE);
    }
    syncToolbarPanelStyle();
  }

  /**
   * 底部设置面板展开时隐藏当前模式的工具栏（临摹为 copyview，手写为 penview），收起时再显示。
   */
  private void syncToolbarPanelStyle() {
    boolean anySecondPanelShown = isBottomPanelShowing();

    // Only the toolbar of the current mode is shown or hidden here; onClick handles the other one
    // when the mode changes.
    if (!isHandwritingMode) {
      binding.copyview.getRoot().setVisibility(anySecondPanelShown ? View.GONE : View.VISIBLE);
    }

    if (isHandwritingMode) {
      binding.penview.getRoot().setVisibility(anySecondPanelShown ? View.GONE : View.VISIBLE);
    }
  }

  /** 任意一个底部设置面板显示中 */
  private boolean isBottomPanelShowing() {
    return binding.setting.isPanelVisible(SettingView.GEXIAN_TYPE)
        || binding.setting.isPanelVisible(SettingView.BISHUA_TYPE)
        || binding.setting.isPanelVisible(SettingView.TOUMINGDU_TYPE);
  }

  /** 是否有任意设置面板显示中（底部面板 + 侧边抽屉） */
  private boolean isAnySettingPanelShowing() {
    return isBottomPanelShowing() || binding.setting.isPanelVisible(SettingView.STYLE_TYPE);
  }

  /** 隐藏所有设置面板（底部 + 侧边抽屉） */
  private void hiddenAllSettingPanels() {
    // Hides all four unconditionally; callers follow with syncToolbarPanelStyle so the toolbar
    // comes back.
    binding.setting.setHidden(SettingView.GEXIAN_TYPE);
    binding.setting.setHidden(SettingView.BISHUA_TYPE);
    binding.setting.setHidden(SettingView.TOUMINGDU_TYPE);
    binding.setting.setHidden(SettingView.STYLE_TYPE);
  }

  /**
   * 判断坐标是否在指定 View 的范围内
   *
   * @param view 目标 View（null 或不可见视为范围外）
   * @param rawX 坐标 X（与 {@link MotionEvent#getRawX()} 同坐标系）
   * @param rawY 坐标 Y（与 {@link MotionEvent#getRawY()} 同坐标系）
   */
  private boolean isPointInsideView(View view, int rawX, int rawY) {
    // Edges are inclusive: a 100 px wide view at screen x=50 matches rawX from 50 through 150.
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return false;
    }
    int[] location = new int[2];
    // Screen coordinates, which match getRawX and getRawY.
    view.getLocationOnScreen(location);
    int left = location[0];
    int top = location[1];
    int right = left + view.getWidth();
    int bottom = top + view.getHeight();
    return rawX >= left && rawX <= right && rawY >= top && rawY <= bottom;
  }

  /**
   * 全局触摸事件分发：
   * 当有设置面板展开时，点击面板、面板开关按钮和返回按钮以外的区域，
   * 自动将所有设置面板收起。
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Checked only on ACTION_DOWN, so a gesture closes panels once, at its start.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      int x = (int) ev.getRawX();
      int y = (int) ev.getRawY();

      boolean anyPanelShowing = isAnySettingPanelShowing();
      boolean insidePanel = binding.setting.isPointInsideVisiblePanel(x, y);
      // 三个面板开关按钮（表格/笔/透明）
      boolean insidePanelToggleItem =
          isPointInsideView(binding.copyview.tableItem, x, y)
          || isPointInsideView(binding.penview.penItem, x, y)
          || isPointInsideView(binding.penview.toumingItem, x, y);
      // 返回按钮
      boolean insideBack = isPointInsideView(binding.backimg, x, y);

      Log.d(TAG, "dispatchTouchEvent: rawX=" + x + ", rawY=" + y
          + ", panelShowing=" + anyPanelShowing
          + ", insidePanel=" + insidePanel
          + ", insidePanelToggleItem=" + insidePanelToggleItem
          + ", insideBack=" + insideBack);

      // 点击既不在面板上，也不在面板开关按钮上，也不在返回按钮上 → 收起全部设置面板
      if (anyPanelShowing && !insidePanel && !insidePanelToggleItem && !insideBack) {
        Log.d(TAG, "dispatchTouchEvent: 点击面板外部，收起全部设置面板");
        hiddenAllSettingPanels();
        syncToolbarPanelStyle();
      }
    }
    // The event is always passed on, so a tap that closes panels also reaches the view under it.
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void setGexian(int resId, int remain) {
    // A resId of 0 clears the grid style instead of setting one.
    if (resId == 0) {
      binding.tianziView.clearBitmapStyle();
    } else {
      binding.tianziView.setBitmapStyle(resId, remain);
    }
  }

  @Override
  public void styleSelect(int which) {
  }

  @Override
  public void settingPen(int colorId, int penWidth) {
    binding.paintView.setPaintColor(colorId);
    binding.paintView.setPaintWidth(penWidth);
  }

  @Override
  public void transparency(int alpha) {
    // Converts a percentage to a 0 to 1 alpha; for example, 40 becomes 0.4f.
    float alphaValue = alpha * 0.01f;
    binding.panoramaTileView.setAlpha(alphaValue);
  }

  /**
   * 下载
   */
  public void download() {
    // With an empty drawing, no thread is started and only the toast appears.
    if (binding.paintView.isEmpty()) {
      Toast.makeText(getApplicationContext(), "没有写入任何文字", Toast.LENGTH_SHORT).show();
      return;
    }
    // Building the bitmap and writing it to the gallery run off the UI thread; the toasts are
    // posted back with runOnUiThread.
    new Thread(() -> {
      try {
        // The drawn-area bitmap is combined with white by BitmapUtil before being saved as JPEG.
        Bitmap image = BitmapUtil.drawBgToBitmap(
            binding.paintView.buildAreaBitmap(true),
            Color.WHITE
        );
        if (image == null) {
          runOnUiThread(() ->
              Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show());
          return;
        } else {
          // On success, both LinMoManager and this code show a toast.
          LinMoManager.saveBitmapToGallery(image, LinMoActivity.this);
          runOnUiThread(() ->
              Toast.makeText(getApplicationContext(), "已将图片保存至相册", Toast.LENGTH_SHORT).show());
        }
      } catch (Exception e) {
        // Exceptions here are logged and the user sees the failure toast.
        Log.e(TAG, "download", e);
        runOnUiThread(() ->
            Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show());
      }
    }).start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    System.gc();
  }

}
