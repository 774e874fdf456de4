/*
 * Picks per-device layout numbers by calling ZGYApplication.getInstance().isTablet() on every call
 * and returning either the tablet or the phone constant. These cover grid column counts, page
 * size, dialog height and width ratio, indicator dimensions, H5 text sizes and an H5 file name.
 * Nothing is cached, so each getter reflects what isTablet() reports at the moment it is called.
 * Most getters route the choice through getInt, while the float ratio and the String file name use
 * an inline ternary because getInt only takes int. DeviceAdaptiveHelper.getDialogWidthPx reads the
 * dialog width ratio.
 */
package com.midato.zhenguan.adapter;

import com.midato.zhenguan.ZGYApplication;

/**
 * 设备自适应配置工具类（集中化管理尺寸配置）
 * 设计说明：
 * 1. 平板与手机的配置集中定义，统一维护；
 * 2. 通过ZGYApplication.getInstance().isTablet()动态判断平板/手机，无需手动传参；
 * 3. 工具类私有化构造方法，仅提供静态方法，符合工具类规范。
 */
public final class DeviceAdaptiveConfig {

    // region 网格列数配置（区分平板/手机）
    private static final int TABLET_DANZI_GRID_COLUMNS = 7;    // 平板陈列馆-网格列数
    private static final int PHONE_DANZI_GRID_COLUMNS = 4;     // 手机陈列馆-网格列数
    private static final int TABLET_PICK_DANZI_COLUMNS = 8;  // 平板集字拾取-单字列数
    private static final int PHONE_PICK_DANZI_COLUMNS = 3;   // 手机集字拾取-单字列数
    private static final int TABLET_PICK_ALL_COLUMNS = 5;    // 平板集字拾取-全量列数
    private static final int PHONE_PICK_ALL_COLUMNS = 3;     // 手机集字拾取-全量列数
    private static final int TABLET_JIZI_WORKS_COLUMNS = 3; // 平板集字拾取-作品列数
    private static final int PHONE_JIZI_WORKS_COLUMNS = 2;  // 手机集字拾取-作品列数
    // endregion

    // region 分页与尺寸配置
    private static final int TABLET_DANZI_PAGE_SIZE = 70;          // 平板网格分页大小
    /**
     * Each page size is a whole multiple of its gallery column count above: 70 is 10 rows of 7 on
     * a tablet and 40 is 10 rows of 4 on a phone, so a full page ends on a complete row. Changing
     * a column count without adjusting the matching page size leaves a partial last row on every
     * page.
     */
    private static final int PHONE_DANZI_PAGE_SIZE = 40;           // 手机网格分页大小
    private static final int TABLET_PAIBAN_DIALOG_HEIGHT = 261;    // 平板弹窗高度
    private static final int PHONE_PAIBAN_DIALOG_HEIGHT = 255;     // 手机弹窗高度
    /**
     * These are fractions of the screen width in pixels, multiplied in
     * DeviceAdaptiveHelper.getDialogWidthPx. Keep them within 0–1, or the dialog comes out wider
     * than the screen.
     */
    private static final float TABLET_DIALOG_WIDTH_RATIO = 0.42f;  // 平板弹窗宽度比例
    private static final float PHONE_DIALOG_WIDTH_RATIO = 0.85f;   // 手机弹窗宽度比例
    private static final int TABLET_INDICATOR_WIDTH = 17;          // 平板指示器宽度
    private static final int TABLET_INDICATOR_HEIGHT = 9;         // 平板指示器高度
    private static final int TABLET_INDICATOR_SPACING = 9;        // 平板指示器间距
    private static final int PHONE_INDICATOR_WIDTH = 10;           // 手机指示器宽度
    private static final int PHONE_INDICATOR_HEIGHT = 5;         // 手机指示器高度
    private static final int PHONE_INDICATOR_SPACING = 2;        // 手机指示器间距
    // endregion

    // region 文字尺寸配置（H5页面，平板与手机共用）
    private static final int TABLET_HTML_TITLE_SIZE = 18;      // H5标题文字大小
    /**
     * Only the TABLET_HTML_* values are ever read, and the getters below return them on both
     * device types. Editing one of them changes the phone text size too.
     */
    private static final int TABLET_HTML_CONTENT_SIZE = 18;    // H5内容文字大小
    private static final int TABLET_HTML_SUBTITLE_SIZE = 14;   // H5副标题文字大小
    private static final int TABLET_HTML_TAG_SIZE = 14;        // H5标签文字大小
    // endregion

    // region 资源文件名配置（区分平板/手机）
    private static final String TABLET_HTML_FILE_NAME = "info_pad.html";  // 平板H5文件名
    /**
     * getHtmlFileName returns one of these two names; only the bare file name is chosen here, with
     * no path.
     */
    private static final String PHONE_HTML_FILE_NAME = "info.html";       // 手机H5文件名
    // endregion

    // 私有化构造方法（工具类禁止实例化）
    private DeviceAdaptiveConfig() {}

    // region 公共网格列数方法（统一获取，无需手动判断设备类型）
    /** 获取陈列馆-网格列数（自动适配平板/手机） */
    public static int getDanziGridColumns() {
        // Passes the live isTablet() result into getInt, and every int getter below repeats this
        // pattern. Adding a new tablet/phone setting needs a constant pair plus one line like
        // this.
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_DANZI_GRID_COLUMNS, PHONE_DANZI_GRID_COLUMNS);
    }

    /** 获取集字拾取-单字列数（自动适配平板/手机） */
    public static int getPickDanziGridColumns() {
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_PICK_DANZI_COLUMNS, PHONE_PICK_DANZI_COLUMNS);
    }

    /** 获取集字拾取-全量列数（自动适配平板/手机） */
    public static int getPickAllGridColumns() {
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_PICK_ALL_COLUMNS, PHONE_PICK_ALL_COLUMNS);
    }

    /** 获取集字拾取-作品列数（自动适配平板/手机） */
    public static int getJiziWorksColumns() {
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_JIZI_WORKS_COLUMNS, PHONE_JIZI_WORKS_COLUMNS);
    }
    /** 获取陈列馆分页大小（自动适配平板/手机） */
    public static int getDanziPageSize() {
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_DANZI_PAGE_SIZE, PHONE_DANZI_PAGE_SIZE);
    }

    /** 获取排版弹窗高度（自动适配平板/手机） */
    public static int getPaibanDialogHeight() {
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_PAIBAN_DIALOG_HEIGHT, PHONE_PAIBAN_DIALOG_HEIGHT);
    }

    /** 获取指示器宽度（自动适配平板/手机） */
    public static int getIndicatorWidth() {
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_INDICATOR_WIDTH, PHONE_INDICATOR_WIDTH);
    }

    /** 获取指示器高度（自动适配平板/手机） */
    public static int getIndicatorHeight() {
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_INDICATOR_HEIGHT, PHONE_INDICATOR_HEIGHT);
    }

    /** 获取指示器间距（自动适配平板/手机） */
    public static int getIndicatorSpacing() {
        return getInt(ZGYApplication.getInstance().isTablet(), TABLET_INDICATOR_SPACING, PHONE_INDICATOR_SPACING);
    }
    // endregion

    // region 公共弹窗尺寸方法
    /**
     * 获取弹窗宽度比例（0-1，自动适配平板/手机）
     */
    public static float getDialogWidthRatio() {
        // A float can't go through getInt, which takes int, so the choice is written inline here.
        return ZGYApplication.getInstance().isTablet() ? TABLET_DIALOG_WIDTH_RATIO : PHONE_DIALOG_WIDTH_RATIO;
    }
    // endregion

    // region 设备能力判断方法
    public static boolean hasThirdWorkSlot() {
        // There is no separate constant: a third work slot exists exactly when the device is
        // reported as a tablet.
        return ZGYApplication.getInstance().isTablet();
    }
    // endregion

    // region H5页面配置方法
    /** 获取H5页面文件名（根据设备类型返回专属文件） */
    public static String getHtmlFileName() {
        return ZGYApplication.getInstance().isTablet() ? TABLET_HTML_FILE_NAME : PHONE_HTML_FILE_NAME;
    }

    /** 获取H5标题文字大小（平板/手机相同） */
    public static int getHtmlTitleSize() {
        // Returns the tablet constant without checking the device type, because both kinds of
        // device share the value.
        return TABLET_HTML_TITLE_SIZE;
    }

    /** 获取H5内容文字大小（平板/手机相同） */
    public static int getHtmlContentSize() {
        return TABLET_HTML_CONTENT_SIZE;
    }

    /** 获取H5副标题文字大小（平板/手机相同） */
    public static int getHtmlSubtitleSize() {
        return TABLET_HTML_SUBTITLE_SIZE;
    }

    /** 获取H5标签文字大小（平板/手机相同） */
    public static int getHtmlTagSize() {
        return TABLET_HTML_TAG_SIZE;
    }
    // endregion

    // region 通用工具方法：根据设备类型选择不同数值
    /**
     * 选择合适的数值（平板/手机）
     * @param isTablet 是否为平板
     * @param tabletValue 平板数值
     * @param phoneValue 手机数值
     */
    private static int getInt(boolean isTablet, int tabletValue, int phoneValue) {
        // The argument order is device flag, tablet value, then phone value. Swapping the last two
        // would invert every getter that calls this.
        return isTablet ? tabletValue : phoneValue;
    }
    // endregion
}
