/*
 * Copy-practice screen: a reference image lies underneath, with a grid view, a draggable cover
 * view and a mask view over it, and a PaintView canvas sits in a scroll container where the user
 * writes. Taps go through onClick, which swaps a browsing toolbar for a writing toolbar, toggles
 * the settings panels and flips two flags, isCanMove and isUnLock. checkisCanMove and
 * checkisUnLock turn each flag into the visibility and touch handling of the mask, canvas and
 * overlays, so whichever runs last decides the shared mask and grid settings. The settings panel
 * calls back through SettingCallBackListener, and download saves the strokes on a background
 * thread.
 */
package com.midato.zhenguan.commoncopy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.king.signature.util.BitmapUtil;
import android.king.signature.util.StatusBarCompat;
import android.king.signature.view.HVScrollView;
import android.king.signature.view.PaintView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.ui.AppBarConfiguration;

import com.bm.library.PhotoModifyView;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.GlideImageViewFactory;
import com.midato.zhenguan.R;
import com.midato.zhenguan.base.BaseTempActivity;
import com.midato.zhenguan.commoncopy.listener.SettingCallBackListener;
import com.midato.zhenguan.commoncopy.view.DragView;
import com.midato.zhenguan.commoncopy.view.LinMoView;
import com.midato.zhenguan.commoncopy.view.SettingView;
import com.midato.zhenguan.commoncopy.view.ToumingView;
import com.midato.zhenguan.entry.TCalligraphyVersionImgList;
import com.squareup.picasso.Picasso;

/**
 * 通用临摹 页面
 */
public class CommonCopyActivity extends BaseTempActivity implements PaintView.StepCallback, View.OnClickListener, SettingCallBackListener {
    private static final String TAG = "CommonCopyActivity";
    /**
     * 字帖图片信息
     */
    private static final String EXTRA_TCALL_IMG_INFO = "TCalligraphyVersionImgList";

    /**
     * 格线View
     */
    private LinMoView linMoView;
    /**
     * 设置View
     */
    private SettingView settingView;
    /**
     * 遮挡View
     */
    private DragView dragView;
    /**
     * Browsing toolbar; onClick swaps it with penView when write mode is entered or left.
     */
    private View copyView;
    /**
     * Holds the canvas; it is hidden until write mode, then shown or hidden by checkisCanMove and
     * hidden again on exit.
     */
    private HVScrollView scrollView;
    /**
     * 书写工具栏View
     */
    private View penView;
    /**
     * 临摹画笔
     */
    private PaintView mPaintView;
    /**
     * 退出按钮
     */
    private View exitView;
    /**
     * 书写按钮
     */
    private View writeItemView;
    /**
     * 遮挡按钮
     */
    private View zhedangItemView;
    /**
     * 格线项
     */
    private View tableItemView;
    /**
     * 锁定项
     */
    private View lockItemView;
    /**
     * 透明度项
     */
    private View toumingduView;
    /**
     * 下载 按钮
     */
    private View downloadView;
    /**
     * 清除按钮
     */
    private View deleteView;
    /**
     * 画笔设置按钮
     */
    private View penMenuView;
    /**
     * 是否可以移动
     */
    private boolean isCanMove = true;
    /**
     * 是否解锁
     */
    private boolean isUnLock = true;
    /***
     * 是否可以移动的图标
     */
    private ImageView moveImageView;
    /***
     * 是否可以移动的文字
     */
    private TextView moveTextView;
    /***
     * 锁定状态的图标
     */
    private ImageView lockImageView;
    /***
     * 锁定状态的文字
     */
    private TextView lockTextView;
    /***
     * 移动 按钮
     */
    private View moveView;
    /***
     * 移除最后一笔
     */
    private View revokeView;
    /**
     * 遮罩View
     */
    private ToumingView zhezhaoView;
    /**
     * 当前临摹内容 图片 信息 通用
     */
    private TCalligraphyVersionImgList tCalligraphyVersionImg;
    /**
     * 宽度缩放比例
     */
    private float widthRate = 1.0f;
    /**
     * 高度缩放比例
     */
    private float heightRate = 1.0f;
    /**
     * 普通图片View
     */
    private PhotoModifyView normalImageView;
    /**
     * 大图View
     */
    private BigImageView bigImageView;
    /**
     * 缩放手势
     */
    private ScaleGestureDetector mScaleGestureDetector;

    private Handler mHandler;
    /**
     * 临摹内容
     */
    private String contentUrl = "";
    private AppBarConfiguration appBarConfiguration;

    /**
     * 开始页面
     *
     * @param context
     * @param tCalligraphyVersionImgList 当前临摹内容 图片 信息
     *                                   参考 {@link TCalligraphyVersionImgList}
     */
    public static void startActivity(Activity context, TCalligraphyVersionImgList tCalligraphyVersionImgList) {
        // The argument is dereferenced here, so a null image info throws before any intent is
        // built.
        Log.e(TAG, "start copy activity info = " + tCalligraphyVersionImgList.toString());
        Intent intent = new Intent(context, CommonCopyActivity.class);
        // Read back under the same key in onCreate; without it the screen falls back to the url
        // extra.
        intent.putExtra(EXTRA_TCALL_IMG_INFO, tCalligraphyVersionImgList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_copy);

        //读取参数
        if (getIntent().hasExtra(EXTRA_TCALL_IMG_INFO))
            tCalligraphyVersionImg = getIntent().getParcelableExtra(EXTRA_TCALL_IMG_INFO);
        // May be null; loadPicture uses it only when no image info was passed and the string is
        // non-empty.
        contentUrl = getIntent().getStringExtra("url");
        // initView must come first: initData and every click handler rely on the views it looks up
        // and on the canvas it sizes.
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {

        mHandler = new Handler();
        this.penView = findViewById(R.id.penview);
        this.copyView = findViewById(R.id.copyview);

        ImageView return_back = findViewById(R.id.backimg);
        return_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        normalImageView = findViewById(R.id.iv_normal_picture);
        normalImageView.setMaxScale(500);
        normalImageView.setAdjustViewBounds(false);
        normalImageView.enable();
        bigImageView = findViewById(R.id.iv_big_picture);
        // Large images are shown through image views created by this Glide-based factory.
        bigImageView.setImageViewFactory(new GlideImageViewFactory());
        this.dragView = (DragView) findViewById(R.id.dragview);
        this.linMoView = (LinMoView) findViewById(R.id.tianzi_view);
        settingView = findViewById(R.id.setting);
        settingView.setSettingListener(this);

        zhedangItemView = findViewById(R.id.zhedangItem);
        writeItemView = findViewById(R.id.writeItem);
        tableItemView = findViewById(R.id.tableItem);
        lockItemView = findViewById(R.id.lockItem);
        moveImageView = findViewById(R.id.moveImageView);
        moveTextView = findViewById(R.id.moveTextView);
        zhezhaoView = findViewById(R.id.zhezhaoView);
        lockImageView = findViewById(R.id.lockImageView);
        lockTextView = findViewById(R.id.lockTextView);
        zhedangItemView.setOnClickListener(this);
        writeItemView.setOnClickListener(this);
        tableItemView.setOnClickListener(this);
        lockItemView.setOnClickListener(this);

        this.exitView = findViewById(R.id.exitItem);
        this.deleteView = findViewById(R.id.deleteItem);
        this.penMenuView = findViewById(R.id.penItem);
        this.moveView = findViewById(R.id.moveItem);
        this.revokeView = findViewById(R.id.revokeItem);
        this.toumingduView = findViewById(R.id.toumingItem);
        this.downloadView = findViewById(R.id.downloadItem);
        this.exitView.setOnClickListener(this);
        this.deleteView.setOnClickListener(this);
        this.penMenuView.setOnClickListener(this);
        this.moveView.setOnClickListener(this);
        this.revokeView.setOnClickListener(this);
        this.toumingduView.setOnClickListener(this);
        this.downloadView.setOnClickListener(this);

        scrollView = (HVScrollView) findViewById(R.id.scrollView);
        // The canvas container starts hidden, so the screen opens in browse mode with the copy
        // toolbar.
        scrollView.setVisibility(View.GONE);

        mPaintView = (PaintView) findViewById(R.id.paint_view);
        mPaintView.setStepCallback(this);
        // The canvas size is fixed once here from the display. widthRate and heightRate stay 1.0
        // in this class, so the canvas spans the full width and the height left under the bars.
        mPaintView.init(
                getResizeWidth(),
                getResizeHeight(),
                "");
        // A transparent background keeps the canvas from covering whatever is drawn beneath it.
        mPaintView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Applies the initial unlocked state to the lock button, mask and grid before the image
        // loads.
        checkisUnLock();
        loadPicture();
    }

    /**
     * 加载 图片到View
     */
    private void loadPicture() {
        if (tCalligraphyVersionImg != null) {
            int currentType = tCalligraphyVersionImg.getType();
            // 类型 2 使用大图View
            if (currentType == 2) {
                bigImageView.setVisibility(View.VISIBLE);
                normalImageView.setVisibility(View.GONE);
                Log.e(TAG, "load picture by bigPicture View,type=" + currentType);
                bigImageView.showImage(Uri.parse(tCalligraphyVersionImg.getBigUrl()));
            } else {
                bigImageView.setVisibility(View.GONE);
                normalImageView.setVisibility(View.VISIBLE);
                Log.e(TAG, "load picture by normal View,type=" + currentType);
                Picasso.get()
                        .load(tCalligraphyVersionImg.getSourceUrl())
                        .into(normalImageView);
            }
        } else {
            // Without image info the zoomable view is used; if the url is also null or empty,
            // nothing is loaded and the view stays blank.
            bigImageView.setVisibility(View.GONE);
            normalImageView.setVisibility(View.VISIBLE);
            if (contentUrl != null && !contentUrl.isEmpty()) {
                Picasso.get()
                        .load(contentUrl)
                        .into(normalImageView);
            }
        }
    }

    /**
     * 根据屏幕大小调整画布大小
     *
     * @return
     */
    private int getResizeWidth() {
        // 缩放尺寸
        int resizeWidth = 0;

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Covers a landscape configuration while the metrics still report portrait sizes, taking
        // the longer side as width. Example: metrics of 1080 by 2340 give a width of 2340 in that
        // case and 1080 in portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && dm.widthPixels < dm.heightPixels) {
            resizeWidth = (int) (dm.heightPixels * this.widthRate);
        } else {
            resizeWidth = (int) (dm.widthPixels * this.widthRate);
        }
        return resizeWidth;
    }

    /**
     * 根据屏幕大小调整画布大小
     *
     * @return
     */
    private int getResizeHeight() {
        // 缩放尺寸
        int resizeHeight = 0;

        // Toolbar, action-bar and status-bar heights are taken off the usable height.
        int gridHeight = getResources().getDimensionPixelSize(R.dimen.sign_grid_toolbar_height) + getResources().getDimensionPixelSize(R.dimen.sign_actionbar_height) + (int) StatusBarCompat.getStatusBarHeight(this);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Same landscape check as getResizeWidth. Example: with 1080 by 2340 pixels and gridHeight
        // 300, portrait gives 2340 - 300 = 2040, and the swapped landscape case gives 1080 - 300 =
        // 780.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && dm.widthPixels < dm.heightPixels) {
            resizeHeight = (int) ((dm.widthPixels - gridHeight) * this.heightRate);
        } else {
            resizeHeight = (int) ((dm.heightPixels - gridHeight) * this.heightRate);
        }

        return resizeHeight;
    }

    /**
     * View点击进行统一处理
     * 设置面板类型：1 格线，2 画笔，3 透明度
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Entering write mode closes only the grid panel, and the toolbar swap happens only from
        // browse mode, so a second tap just reapplies the move flag.
        if (id == R.id.writeItem) {
            hiddenAllView();
            if (copyView.getVisibility() == View.VISIBLE) {
                scrollView.setVisibility(View.VISIBLE);
                copyView.setVisibility(View.GONE);
                penView.setVisibility(View.VISIBLE);
                linMoView.setEnableDrag(false);
                // checkisCanMove runs next and turns cover dragging back on in either branch; if
                // isCanMove is false, it also hides the canvas container again.
                dragView.setEnableDrag(false);
            }
            checkisCanMove();
        } else if (id == R.id.zhedangItem) {
            // Shows or hides the cover without changing its drag setting.
            if (dragView.getVisibility() == View.GONE) {
                dragView.setVisibility(View.VISIBLE);
            } else {
                dragView.setVisibility(View.GONE);
            }
        } else if (id == R.id.tableItem) {
            if (settingView.isShow(SettingView.GEXIAN_TYPE)) {
                settingView.setHidden(SettingView.GEXIAN_TYPE);
            } else {
                settingView.show(SettingView.GEXIAN_TYPE);
            }
        } else if (id == R.id.lockItem) {
            // Flips between locked and unlocked and reapplies the result to the mask and grid.
            isUnLock = !isUnLock;
            checkisUnLock();
        } else if (id == R.id.exitItem) {
            // checkisCanMove shows the pen toolbar and the canvas, so it runs before they are hidden.
            isCanMove = true;
            checkisCanMove();
            // checkisCanMove has just made penView visible, so this block always runs: it returns
            // to browse mode, closes the brush and opacity panels and clears every stroke.
            if (penView.getVisibility() == View.VISIBLE) {
                penView.setVisibility(View.GONE);
                settingView.setHidden(SettingView.TOUMINGDU_TYPE);
                settingView.setHidden(SettingView.BISHUA_TYPE);
                copyView.setVisibility(View.VISIBLE);
                mPaintView.reset();
                scrollView.setVisibility(View.GONE);
                dragView.setEnableDrag(true);
                linMoView.setEnableDrag(true);
            }
            // Restores full opacity: 100 becomes an alpha of 1.0.
            transparency(100);
            // Runs last because the exit path has just turned grid dragging on; a locked state
            // turns it off again.
            checkisUnLock();
        } else if (id == R.id.deleteItem) {
            settingView.setHidden(SettingView.TOUMINGDU_TYPE);
            // Clears every stroke at once, while revokeItem removes only the last one.
            mPaintView.reset();
        } else if (id == R.id.penItem) {
            // Each canvas tool closes the opacity panel before acting.
            settingView.setHidden(SettingView.TOUMINGDU_TYPE);
            if (settingView.isShow(SettingView.BISHUA_TYPE)) {
                settingView.setHidden(SettingView.BISHUA_TYPE);
            } else {
                settingView.show(SettingView.BISHUA_TYPE);
            }
        } else if (id == R.id.moveItem) {
            settingView.setHidden(SettingView.TOUMINGDU_TYPE);
            // Toggles between the canvas taking touches and the overlays being draggable.
            isCanMove = !isCanMove;
            checkisCanMove();
        } else if (id == R.id.revokeItem) {
            settingView.setHidden(SettingView.TOUMINGDU_TYPE);
            mPaintView.undo();
        } else if (id == R.id.toumingItem) {
            if (settingView.isShow(SettingView.TOUMINGDU_TYPE)) {
                settingView.setHidden(SettingView.TOUMINGDU_TYPE);
            } else {
                settingView.show(SettingView.TOUMINGDU_TYPE);
            }
        } else if (id == R.id.downloadItem) {
            settingView.setHidden(SettingView.TOUMINGDU_TYPE);
            download();
        }
    }

    /**
     * 检测是否可以移动
     */
    private void checkisCanMove() {
        // When true, the mask is shown and intercepts touches, the canvas is shown and receives
        // them, and the grid cannot be dragged, so input goes to writing. When false, the mask and
        // canvas are hidden and let touches pass, and the grid and cover can be dragged. It writes
        // the same mask and grid settings as checkisUnLock, so the call order decides the result.
        if (isCanMove) {
            moveImageView.setImageResource(R.mipmap.move);
            moveTextView.setText("移动");
            zhezhaoView.setVisibility(View.VISIBLE);
            zhezhaoView.setEventPassThrough(false);
            linMoView.setEnableDrag(false);
            mPaintView.setEventPassThrough(false);
            mPaintView.setVisibility(View.VISIBLE);
            dragView.setEnableDrag(true);
            penView.setVisibility(View.VISIBLE);
            this.scrollView.setVisibility(View.VISIBLE);
        } else {
            moveImageView.setImageResource(R.mipmap.shouxie_normal);
            moveTextView.setText("手写");
            zhezhaoView.setVisibility(View.GONE);
            zhezhaoView.setEventPassThrough(true);
            mPaintView.setEventPassThrough(true);
            mPaintView.setVisibility(View.GONE);
            dragView.setEnableDrag(true);
            linMoView.setEnableDrag(true);
            this.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 检测是否解锁
     */
    private void checkisUnLock() {
        // The mask is visible in both states; only whether it lets touches through and whether the
        // grid can be dragged changes.
        if (isUnLock) {
            lockImageView.setImageResource(R.mipmap.guding_normal);
            lockTextView.setText("固定");
            zhezhaoView.setVisibility(View.VISIBLE);
            zhezhaoView.setEventPassThrough(true);
            linMoView.setEnableDrag(true);
        } else {
            lockImageView.setImageResource(R.mipmap.move_normal);
            lockTextView.setText("移动");
            zhezhaoView.setVisibility(View.VISIBLE);
            zhezhaoView.setEventPassThrough(false);
            linMoView.setEnableDrag(false);
        }
    }

    /**
     * 隐藏格线设置View
     */
    private void hiddenAllView() {
        // Only the grid panel is closed; the brush and opacity panels keep their state.
        if (settingView.isShow(SettingView.GEXIAN_TYPE)) {
            settingView.setHidden(SettingView.GEXIAN_TYPE);
        }
    }

    @Override
    public void onOperateStatusChanged() {
    }

    @Override
    public void styleSelect(int position) {
    }

    @Override
    public void setGexian(int gexianImageId, int opacityPercent) {
        // The grid picture and its opacity go straight to the grid view.
        linMoView.setBitmapStyle(gexianImageId, opacityPercent);
    }

    @Override
    public void settingPen(int color, int size) {
        // Brush colour and width chosen in the settings panel go straight to the canvas.
        mPaintView.setPaintColor(color);
        mPaintView.setPaintWidth(size);

    }

    @Override
    public void transparency(int progress) {
        // progress is a percentage, so 50 sets an alpha of 0.5. The view is picked by the same
        // type test as loadPicture, so the image on screen is the one that fades.
        if (tCalligraphyVersionImg != null) {
            if (tCalligraphyVersionImg.getType() == 2) {
                bigImageView.setAlpha(progress * 0.01f);
            } else {
                normalImageView.setAlpha(progress * 0.01f);
            }
        } else {
            normalImageView.setAlpha(progress * 0.01f);
        }
    }

    /**
     * 保存 结果到相册
     */
    public void download() {
        // An empty canvas ends here with a toast, and no thread is started.
        if (mPaintView.isEmpty()) {
            Toast.makeText(getApplicationContext(), "没有写入任何文字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rendering and saving run off the main thread, and each toast is posted back with
        // runOnUiThread.
        new Thread(() -> {
            try {
                Bitmap sigBitmap = mPaintView.buildAreaBitmap(true);
                // The strokes are composited onto white, and a null result counts as a failure.
                Bitmap bitmap = BitmapUtil.drawBgToBitmap(sigBitmap, Color.WHITE);
                if (null == bitmap) {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show());
                    return;
                }
                CommonCopyManager.saveBitmapToGallery(bitmap, this);
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "已将图片保存至相册", Toast.LENGTH_SHORT).show());
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any image load still pending in the big-image view.
        bigImageView.cancel();
        System.gc();
    }
}
