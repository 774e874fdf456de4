/*
 * Builds a settings overlay with four panels (gexian, bishua, toumingdu, style) inflated through a
 * view binding, and forwards every user choice to one SettingCallBackListener. The constructor
 * collects the panels and icons into arrays, then wires each panel's listeners. The gexian state
 * (color prefix, style number 1–10, cancelled flag, seek progress) is shared by the color buttons,
 * the style icons and the opacity seek bar, and each change recomputes a mipmap id from the chosen
 * color's table. Pen color and stroke width are kept apart from it and always sent together
 * through settingPen. Callers switch panels with show and setHidden, and hit-test raw touches with
 * isPointInsideVisiblePanel.
 */
package com.midato.zhenguan.linmo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.midato.zhenguan.R;
import com.midato.zhenguan.databinding.LinMoSettingBinding;
import com.midato.zhenguan.linmo.listener.SettingCallBackListener;

public class SettingView extends LinearLayout {
    /**
     * Gexian color prefixes; getSelectGexianImageId compares the held value to these with equals
     * and falls back to the red table for any other string.
     */
    public static final String RED_COLOR="red_";
    public static final String BLACK_COLOR="black_";
    public static final String BLUE_COLOR="blue_";

    /**
     * Sent to setGexian in place of a mipmap id while the gexian is cancelled.
     */
    public static final int GEXIAN_IMAGE_ID_NONE=0;
    /**
     * Matches the four entries filled by initPanelViews.
     */
    private static final int PANEL_COUNT = 4;

    //格线样式========================================
    private static final int GEXIAN_STYLE_COUNT = 10;
    /**
     * Style number 1 means no gexian: choosing its icon sets gexianCancelled.
     */
    private static final int GEXIAN_CANCEL_NUMBER = 1;

    /**
     * Icons for unselected styles. Index i holds style number i+1, and all five tables here are
     * indexed the same way.
     */
    private static final int[] STYLE_NORMAL_IDS = {
            R.mipmap.linmo_style_1_normal, R.mipmap.linmo_style_2_normal,
            R.mipmap.linmo_style_3_normal, R.mipmap.linmo_style_4_normal,
            R.mipmap.linmo_style_5_normal, R.mipmap.linmo_style_6_normal,
            R.mipmap.linmo_style_7_normal, R.mipmap.linmo_style_8_normal,
            R.mipmap.linmo_style_9_normal, R.mipmap.linmo_style_10_normal
    };

    /**
     * Icon that setIconStyle swaps in for the one selected style.
     */
    private static final int[] STYLE_SELECTED_IDS = {
            R.mipmap.linmo_style_1_selected, R.mipmap.linmo_style_2_selected,
            R.mipmap.linmo_style_3_selected, R.mipmap.linmo_style_4_selected,
            R.mipmap.linmo_style_5_selected, R.mipmap.linmo_style_6_selected,
            R.mipmap.linmo_style_7_selected, R.mipmap.linmo_style_8_selected,
            R.mipmap.linmo_style_9_selected, R.mipmap.linmo_style_10_selected
    };

    /**
     * Gexian images per style number for red, also the table used for any unrecognised color.
     */
    private static final int[] RED_GEXIAN_IDS = {
            R.mipmap.linmo_red_style_1_gexian, R.mipmap.linmo_red_style_2_gexian,
            R.mipmap.linmo_red_style_3_gexian, R.mipmap.linmo_red_style_4_gexian,
            R.mipmap.linmo_red_style_5_gexian, R.mipmap.linmo_red_style_6_gexian,
            R.mipmap.linmo_red_style_7_gexian, R.mipmap.linmo_red_style_8_gexian,
            R.mipmap.linmo_red_style_9_gexian, R.mipmap.linmo_red_style_10_gexian
    };

    private static final int[] BLACK_GEXIAN_IDS = {
            R.mipmap.linmo_black_style_1_gexian, R.mipmap.linmo_black_style_2_gexian,
            R.mipmap.linmo_black_style_3_gexian, R.mipmap.linmo_black_style_4_gexian,
            R.mipmap.linmo_black_style_5_gexian, R.mipmap.linmo_black_style_6_gexian,
            R.mipmap.linmo_black_style_7_gexian, R.mipmap.linmo_black_style_8_gexian,
            R.mipmap.linmo_black_style_9_gexian, R.mipmap.linmo_black_style_10_gexian
    };

    private static final int[] BLUE_GEXIAN_IDS = {
            R.mipmap.linmo_blue_style_1_gexian, R.mipmap.linmo_blue_style_2_gexian,
            R.mipmap.linmo_blue_style_3_gexian, R.mipmap.linmo_blue_style_4_gexian,
            R.mipmap.linmo_blue_style_5_gexian, R.mipmap.linmo_blue_style_6_gexian,
            R.mipmap.linmo_blue_style_7_gexian, R.mipmap.linmo_blue_style_8_gexian,
            R.mipmap.linmo_blue_style_9_gexian, R.mipmap.linmo_blue_style_10_gexian
    };
    //=====================================================

    private final LinMoSettingBinding binding;

    /**
     * Hit-test targets for isPointInsideVisiblePanel, filled once in the constructor.
     */
    private final View[] panelViews = new View[PANEL_COUNT];
    /**
     * Style icons in style-number order, so styleImages[n-1] is style n.
     */
    private final ImageView[] styleImages = new ImageView[GEXIAN_STYLE_COUNT];

    /**
     * While true, seek changes send nothing and clicks send GEXIAN_IMAGE_ID_NONE.
     */
    private boolean gexianCancelled;
    /**
     * Current style number 1..10, kept so that a color change can rebuild gexianImageId for the
     * same style.
     */
    private int selectGexianNumber = GEXIAN_CANCEL_NUMBER;

    public static final int GEXIAN_TYPE = 1;//格线
    public static final int BISHUA_TYPE = 2;//笔刷
    public static final int TOUMINGDU_TYPE = 3;//透明度
    public static final int STYLE_TYPE = 4;//风格
    public static final int STYLE_YUANHUA = 1;
    public static final int STYLE_NONGDAN = 2;
    public static final int STYLE_HEIBAI = 3;

    private int selectedStyleType = STYLE_YUANHUA;
    private SettingCallBackListener callBackListener;

    /**
     * Pen color sent together with the stroke width in every settingPen call.
     */
    private int currentColor = Color.BLACK;

    /**
     * Last gexian seek progress; initgexianView applies its starting value of 100 to seekOpacity.
     */
    private int gexianSeek = 100;
    private String gexianColor = RED_COLOR;
    /**
     * Mipmap id of the current gexian image, recomputed whenever the color or the style number
     * changes.
     */
    private int gexianImageId = RED_GEXIAN_IDS[0];

    public SettingView(Context context) {
        this(context, null);
    }

    /**
     * 构造，使用默认主题
     *
     * @param context 上下文对象
     * @param attrs   属性集合
     */
    public SettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造
     *
     * @param context      上下文对象
     * @param attrs        属性集合
     * @param defStyleAttr 主题
     */
    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view; every init call below reads binding, so this
        // must come first.
        binding = LinMoSettingBinding.inflate(layoutInflater, this, true);
        initPanelViews();
        // Must run before initgexianView, which loops over styleImages to attach click listeners
        // and would hit null entries otherwise.
        initStyleImages();
        initgexianView();
        initbishuaView();
        inittoumingduView();
        initStyleView();

    }

    private void initPanelViews() {
        panelViews[0] = binding.gexianview;
        panelViews[1] = binding.bishuaview;
        panelViews[2] = binding.toumingduItem;
        panelViews[3] = binding.styleitem;
    }

    /**
     * True if the raw screen point falls inside any of the four panels that is currently VISIBLE;
     * GONE and INVISIBLE panels never match.
     */
    public boolean isPointInsideVisiblePanel(int rawX, int rawY) {
        for (View panelView : panelViews) {
            if (isPointInsideView(panelView, rawX, rawY)) {
                return true;
            }
        }
        return false;
    }

    private boolean isPointInsideView(View view, int rawX, int rawY) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        // Screen coordinates are used so the test lines up with MotionEvent raw positions. Both
        // edges are inclusive: a panel at x=100 with width 200 accepts rawX from 100 to 300.
        view.getLocationOnScreen(location);
        return rawX >= location[0]
                && rawX <= location[0] + view.getWidth()
                && rawY >= location[1]
                && rawY <= location[1] + view.getHeight();
    }

    private void initStyleImages() {
        styleImages[0] = binding.imageStyle1;
        styleImages[1] = binding.imageStyle2;
        styleImages[2] = binding.imageStyle3;
        styleImages[3] = binding.imageStyle4;
        styleImages[4] = binding.imageStyle5;
        styleImages[5] = binding.imageStyle6;
        styleImages[6] = binding.imageStyle7;
        styleImages[7] = binding.imageStyle8;
        styleImages[8] = binding.imageStyle9;
        styleImages[9] = binding.imageStyle10;
    }

    public void setSettingListener(SettingCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * @param panelId 显示的面板
     */
    public void show(int panelId) {
        binding.gexianview.setVisibility(GONE);
        binding.bishuaview.setVisibility(GONE);
        binding.toumingduItem.setVisibility(GONE);
        binding.styleitem.setVisibility(GONE);
        if (GEXIAN_TYPE == panelId) {
            binding.gexianview.setVisibility(VISIBLE);
        } else if (BISHUA_TYPE == panelId) {
            binding.bishuaview.setVisibility(VISIBLE);
        } else if (TOUMINGDU_TYPE == panelId) {
            binding.toumingduItem.setVisibility(VISIBLE);
        } else if (STYLE_TYPE == panelId) {
            binding.styleitem.setVisibility(VISIBLE);
        }
    }


    /**
     * @param panelId 隐藏的面板
     */
    public void setHidden(int panelId) {
        // An id outside the four panel types leaves every panel unchanged.
        if (GEXIAN_TYPE == panelId) {
            binding.gexianview.setVisibility(GONE);
        } else if (BISHUA_TYPE == panelId) {
            binding.bishuaview.setVisibility(GONE);
        } else if (TOUMINGDU_TYPE == panelId) {
            binding.toumingduItem.setVisibility(GONE);
        } else if (STYLE_TYPE == panelId) {
            binding.styleitem.setVisibility(GONE);
        }
    }

    /**
     * 是否显示
     *
     * @param panelId 现在的面板
     * @return 如果现在的面板显示返回true  反之false
     */
    public boolean isShow(int panelId) {
        // Asking about BISHUA_TYPE also pushes the current pen color and stroke width to the
        // listener, whether or not that panel is visible.
        if (BISHUA_TYPE == panelId && callBackListener != null) {
            callBackListener.settingPen(currentColor, binding.seekStrokeWidth.getProgress());
        }
        return isPanelVisible(panelId);
    }

    /**
     * Visibility check with no callback; any id outside 1..4 gives false.
     */
    public boolean isPanelVisible(int panelId) {
        if (GEXIAN_TYPE == panelId) {
            return binding.gexianview.getVisibility() == VISIBLE;
        } else if (BISHUA_TYPE == panelId) {
            return binding.bishuaview.getVisibility() == VISIBLE;
        } else if (TOUMINGDU_TYPE == panelId) {
            return binding.toumingduItem.getVisibility() == VISIBLE;
        } else if (STYLE_TYPE == panelId) {
            return binding.styleitem.getVisibility() == VISIBLE;
        }
        return false;
    }


    //********************* 风格类型选择 ***************************
    private void initStyleView() {
        // One listener serves all three style labels: it records the choice, notifies the
        // listener, then repaints the label colors.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.yuanhuatv) {
                    selectedStyleType = STYLE_YUANHUA;
                    if (callBackListener != null) {
                        callBackListener.styleSelect(STYLE_YUANHUA);
                    }
                } else if (v.getId() == R.id.nongdan) {
                    selectedStyleType = STYLE_NONGDAN;
                    if (callBackListener != null) {
                        callBackListener.styleSelect(STYLE_NONGDAN);
                    }
                } else if (v.getId() == R.id.heibaitv) {
                    selectedStyleType = STYLE_HEIBAI;
                    if (callBackListener != null) {
                        callBackListener.styleSelect(STYLE_HEIBAI);
                    }
                }
                // Runs even when the clicked id matched nothing, which simply repaints the
                // previous selection.
                setSelectedType(selectedStyleType);
            }
        };
        binding.yuanhuatv.setOnClickListener(listener);
        binding.nongdan.setOnClickListener(listener);
        binding.heibaitv.setOnClickListener(listener);
    }

    /**
     * A value other than the three style constants leaves the stored type as it is but still
     * repaints the labels, so the call also works as a refresh.
     */
    public void setSelectedType(int type) {
        if (type == STYLE_YUANHUA || type == STYLE_NONGDAN || type == STYLE_HEIBAI) {
            selectedStyleType = type;
        }
        // Exactly one label gets sign_pen_red; the other two are set to white.
        binding.yuanhuatv.setTextColor(selectedStyleType == STYLE_YUANHUA ? getResources().getColor(R.color.sign_pen_red) : getResources().getColor(R.color.white));
        binding.nongdan.setTextColor(selectedStyleType == STYLE_NONGDAN ? getResources().getColor(R.color.sign_pen_red) : getResources().getColor(R.color.white));
        binding.heibaitv.setTextColor(selectedStyleType == STYLE_HEIBAI ? getResources().getColor(R.color.sign_pen_red) : getResources().getColor(R.color.white));
    }

    private void inittoumingduView() {
        binding.toumingduseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, including programmatic ones, is forwarded as the
                // transparency value.
                if (callBackListener != null) {
                    callBackListener.transparency(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    //********************* 笔刷 ***************************
    private void initbishuaView() {
        // The shared bishuaListener tells the three pens apart by view id.
        binding.penViewBlack.setOnClickListener(bishuaListener);
        binding.penViewRed.setOnClickListener(bishuaListener);
        binding.penViewBlue.setOnClickListener(bishuaListener);

        binding.seekStrokeWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (callBackListener != null) {
                    // A width change resends the current color as well, since settingPen always
                    // takes both.
                    callBackListener.settingPen(currentColor, seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Hides all three highlight backgrounds so that exactly one is shown after a pen is picked.
     */
    private void clearbishuaColor() {
        binding.penViewBlackBg.setVisibility(INVISIBLE);
        binding.penViewRedBg.setVisibility(INVISIBLE);
        binding.penViewBlueBg.setVisibility(INVISIBLE);
    }

    /**
     * A field initializer, so it already exists when the constructor calls initbishuaView. A click
     * on an unrecognised id still resends the unchanged color and width.
     */
    OnClickListener bishuaListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.pen_view_black) {
                clearbishuaColor();
                binding.penViewBlackBg.setVisibility(VISIBLE);
                currentColor = Color.BLACK;
            } else if (id == R.id.pen_view_red) {
                clearbishuaColor();
                binding.penViewRedBg.setVisibility(VISIBLE);
                currentColor = Color.RED;
            } else if (id == R.id.pen_view_blue) {
                clearbishuaColor();
                binding.penViewBlueBg.setVisibility(VISIBLE);
                currentColor = Color.BLUE;
            }
            if (callBackListener != null) {
                callBackListener.settingPen(currentColor, binding.seekStrokeWidth.getProgress());
            }
        }
    };

    //********************* 格线 ***************************
    private void initgexianView() {
        // The progress is set before the listener is attached, so this initial setProgress
        // produces no setGexian call.
        binding.seekOpacity.setProgress(gexianSeek);
        binding.seekOpacity.setOnSeekBarChangeListener(seekBarChangeListener);
        binding.viewBlack.setOnClickListener(gexianListener);
        binding.viewRed.setOnClickListener(gexianListener);
        binding.viewBlue.setOnClickListener(gexianListener);
        for (ImageView image : styleImages) {
            image.setOnClickListener(gexianListener);
        }
    }

    /**
     * Like gexianListener, initialised as a field, so it is ready when initgexianView attaches it.
     * Progress is recorded even while cancelled, but the listener is notified only while a gexian
     * is active.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            gexianSeek = seekBar.getProgress();
            if (callBackListener != null && !gexianCancelled) {
                callBackListener.setGexian(gexianImageId, seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    private void clearGexianColor() {
        binding.viewBlackBg.setVisibility(INVISIBLE);
        binding.viewRedBg.setVisibility(INVISIBLE);
        binding.viewBlueBg.setVisibility(INVISIBLE);
    }

    OnClickListener gexianListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.view_black) {
                clearGexianColor();
                binding.viewBlackBg.setVisibility(VISIBLE);
                gexianColor = BLACK_COLOR;
                // Picking a color rebuilds the image for the current style number and clears the
                // cancelled flag, even when style 1 is selected.
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                gexianCancelled = false;
            } else if (id == R.id.view_red) {
                clearGexianColor();
                binding.viewRedBg.setVisibility(VISIBLE);
                gexianColor = RED_COLOR;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                gexianCancelled = false;
            } else if (id == R.id.view_blue) {
                clearGexianColor();
                binding.viewBlueBg.setVisibility(VISIBLE);
                gexianColor = BLUE_COLOR;
                gexianImageId=getSelectGexianImageId(selectGexianNumber,gexianColor);
                gexianCancelled = false;
            } else if (isStyleImageId(id)) {
                // Maps the clicked icon back to its 1-based style number; for example, the third
                // icon gives 3, whose image comes from index 2 of the current color's table.
                for (int i = 1; i <= GEXIAN_STYLE_COUNT; i++) {
                    if (id == styleImages[i - 1].getId()) {
                        selectGexianNumber = i;
                        gexianImageId = getSelectGexianImageId(selectGexianNumber, gexianColor);
                        setIconStyle(selectGexianNumber);
                        // Style 1 turns the gexian off; any other style turns it back on.
                        gexianCancelled = (selectGexianNumber == GEXIAN_CANCEL_NUMBER);
                        break;
                    }
                }
            }
            // Every click ends with one setGexian call carrying the current seekOpacity progress.
            if (callBackListener != null) {
                if (gexianCancelled) {
                    callBackListener.setGexian(GEXIAN_IMAGE_ID_NONE, binding.seekOpacity.getProgress());
                } else {
                    callBackListener.setGexian(gexianImageId, binding.seekOpacity.getProgress());
                }
            }
        }
    };

    /**
     * Linear scan over the ten style icons' view ids.
     */
    private boolean isStyleImageId(int id) {
        for (ImageView image : styleImages) {
            if (id == image.getId()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Resets every icon to its normal image, then marks one as selected. The number must be 1..10
     * or the array access throws; the only caller passes a value from the gexianListener loop.
     */
    private void setIconStyle(int number) {
        for (int i = 1; i <= GEXIAN_STYLE_COUNT; i++) {
            styleImages[i - 1].setImageResource(STYLE_NORMAL_IDS[i - 1]);
        }
        styleImages[number - 1].setImageResource(STYLE_SELECTED_IDS[number - 1]);
    }

    /**
     * Picks a table by color prefix, then indexes it by style number. Numbers outside 1..10 fall
     * back to the first entry: (5, BLUE_COLOR) gives linmo_blue_style_5_gexian, and (0,
     * BLUE_COLOR) gives linmo_blue_style_1_gexian.
     */
    private int getSelectGexianImageId(int number, String color) {
        int[] imageIds;
        if (BLACK_COLOR.equals(color)) {
            imageIds = BLACK_GEXIAN_IDS;
        } else if (BLUE_COLOR.equals(color)) {
            imageIds = BLUE_GEXIAN_IDS;
        } else {
            imageIds = RED_GEXIAN_IDS;
        }
        if (number >= 1 && number <= GEXIAN_STYLE_COUNT) {
            return imageIds[number - 1];
        }
        return imageIds[0];
    }
}
