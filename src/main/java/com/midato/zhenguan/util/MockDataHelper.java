/*
 * Supplies demo data for the ink-pool display while the static MOCK_ENABLED switch is on, and does
 * nothing otherwise. Callers can take a rotating version id from getMockVersionId, and can pass a
 * BeiTieV3Info to applyMockIfNeeded, which fills in tile and download data only where the received
 * values count as empty. The tile emptiness test is isTileJsonEmpty, which applyMockIfNeeded
 * relies on and which other code can also call. The only mutable state is the switch and the
 * rotation index, and every caller in the process shares both.
 */
package com.midato.zhenguan.util;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.midato.zhenguan.entry.BeiTieV3Info;
import com.midato.zhenguan.entry.TileJsonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 墨池演示专用 Mock 数据帮助类。
 * <p>
 * 当 {@link #MOCK_ENABLED} 为 true 时，通过本类统一：
 * <ul>
 *     <li>{@link #getMockVersionId()} 返回循环取用的 versionId</li>
 *     <li>{@link #applyMockIfNeeded(BeiTieV3Info)} 对空的碑帖瓦片/下载数据做填充</li>
 * </ul>
 */
public final class MockDataHelper {

    private static final String TAG = "MockDataHelper";

    /**
     * 墨池演示 mock 总开关。为 true 时启用 mock 数据，为 false 时完全使用接口原数据。
     * 默认为 false。
     */
    public static boolean MOCK_ENABLED = false;

    /**
     * 演示用墨池 versionId 池，按 {@link #currentMockIndex} 循环取用。
     */
    private static final String[] MOCK_VERSION_IDS =
            {"1e9563c0-45e2-3786-8ba9-7f3aaf0de39b", "e1eab953-cf09-4164-83ae-5de318f44e16"};

    /**
     * Position in MOCK_VERSION_IDS of the id handed out next. The modulo in getMockVersionId keeps
     * it within 0..length-1, and nothing resets it once it has started rotating.
     */
    private static int currentMockIndex = 0;

    /**
     * 墨池演示用平铺瓦片数据。
     * 当接口未返回 ysTileJson 而 mock 开关开启时，用该数据填充。
     */
    private static final String MOCK_TILE_JSON =
            "{\"img_id\":\"20260403171939A745\",\"orig_width\":51000,\"orig_height\":896,\"max_z\":8,"
            + "\"tile_size\":256,"
            + "\"url_template\":\"/storage/20260403171939A745/{z}/{x}_{y}.jpg\",\"show_thumbnails\":true,"
            + "\"layers\":[{\"z\":0,\"tile_count_y\":1,\"tile_count_x\":1},{\"z\":1,\"tile_count_y\":1,\"tile_count_x\":2},{\"z\":2,\"tile_count_y\":1,\"tile_count_x\":4},{\"z\":3,\"tile_count_y\":1,\"tile_count_x\":7},{\"z\":4,\"tile_count_y\":1,\"tile_count_x\":13},{\"z\":5,\"tile_count_y\":1,\"tile_count_x\":25},{\"z\":6,\"tile_count_y\":1,\"tile_count_x\":50},{\"z\":7,\"tile_count_y\":2,\"tile_count_x\":100},{\"z\":8,\"tile_count_y\":4,\"tile_count_x\":200}],"
            + "\"thumbnails\":[{\"url\":\"/storage/20260403171939A745/thumbs/0.jpg\",\"index\":10,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":0},{\"z\":2,\"x\":0},{\"z\":3,\"x\":0},{\"z\":4,\"x\":0},{\"z\":5,\"x\":1},{\"z\":6,\"x\":2},{\"z\":7,\"x\":4},{\"z\":8,\"x\":8}]},{\"url\":\"/storage/20260403171939A745/thumbs/1.jpg\",\"index\":9,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":0},{\"z\":2,\"x\":0},{\"z\":3,\"x\":0},{\"z\":4,\"x\":1},{\"z\":5,\"x\":3},{\"z\":6,\"x\":7},{\"z\":7,\"x\":14},{\"z\":8,\"x\":28}]},{\"url\":\"/storage/20260403171939A745/thumbs/2.jpg\",\"index\":8,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":0},{\"z\":2,\"x\":0},{\"z\":3,\"x\":1},{\"z\":4,\"x\":3},{\"z\":5,\"x\":6},{\"z\":6,\"x\":12},{\"z\":7,\"x\":24},{\"z\":8,\"x\":48}]},{\"url\":\"/storage/20260403171939A745/thumbs/3.jpg\",\"index\":7,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":0},{\"z\":2,\"x\":1},{\"z\":3,\"x\":2},{\"z\":4,\"x\":4},{\"z\":5,\"x\":8},{\"z\":6,\"x\":17},{\"z\":7,\"x\":34},{\"z\":8,\"x\":68}]},{\"url\":\"/storage/20260403171939A745/thumbs/4.jpg\",\"index\":6,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":0},{\"z\":2,\"x\":1},{\"z\":3,\"x\":2},{\"z\":4,\"x\":5},{\"z\":5,\"x\":11},{\"z\":6,\"x\":22},{\"z\":7,\"x\":44},{\"z\":8,\"x\":88}]},{\"url\":\"/storage/20260403171939A745/thumbs/5.jpg\",\"index\":5,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":0},{\"z\":2,\"x\":1},{\"z\":3,\"x\":3},{\"z\":4,\"x\":6},{\"z\":5,\"x\":13},{\"z\":6,\"x\":27},{\"z\":7,\"x\":54},{\"z\":8,\"x\":108}]},{\"url\":\"/storage/20260403171939A745/thumbs/6.jpg\",\"index\":4,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":1},{\"z\":2,\"x\":2},{\"z\":3,\"x\":4},{\"z\":4,\"x\":8},{\"z\":5,\"x\":16},{\"z\":6,\"x\":32},{\"z\":7,\"x\":64},{\"z\":8,\"x\":128}]},{\"url\":\"/storage/20260403171939A745/thumbs/7.jpg\",\"index\":3,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":1},{\"z\":2,\"x\":2},{\"z\":3,\"x\":4},{\"z\":4,\"x\":9},{\"z\":5,\"x\":18},{\"z\":6,\"x\":37},{\"z\":7,\"x\":74},{\"z\":8,\"x\":148}]},{\"url\":\"/storage/20260403171939A745/thumbs/8.jpg\",\"index\":2,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":1},{\"z\":2,\"x\":2},{\"z\":3,\"x\":5},{\"z\":4,\"x\":10},{\"z\":5,\"x\":21},{\"z\":6,\"x\":42},{\"z\":7,\"x\":84},{\"z\":8,\"x\":168}]},{\"url\":\"/storage/20260403171939A745/thumbs/9.jpg\",\"index\":1,\"jump2x\":[{\"z\":0,\"x\":0},{\"z\":1,\"x\":1},{\"z\":2,\"x\":2},{\"z\":3,\"x\":5},{\"z\":4,\"x\":11},{\"z\":5,\"x\":23},{\"z\":6,\"x\":47},{\"z\":7,\"x\":94},{\"z\":8,\"x\":188}]}]}";

    /**
     * 获取墨池 mock versionId（循环轮换）。
     * 不修改接口原数据；mock 关闭时返回 null。
     */
    public static String getMockVersionId() {
        // The switch is checked before the index is read, so a disabled switch neither returns an
        // id nor advances the rotation.
        if (!MOCK_ENABLED) {
            Log.w(TAG, "getMockVersionId: MOCK_ENABLED=false，mock 已关闭，返回 null");
            return null;
        }
        String versionId = MOCK_VERSION_IDS[currentMockIndex];
        Log.i(TAG, String.format("getMockVersionId: 使用 Mock versionId=%s (index=%d, 下次 index=%d)",
                versionId, currentMockIndex, (currentMockIndex + 1) % MOCK_VERSION_IDS.length));
        // The index advances after the current slot is read, so the caller gets that slot. With
        // two ids, index 0 returns the first id and moves to 1; index 1 returns the second id and
        // wraps to (1+1)%2 = 0.
        currentMockIndex = (currentMockIndex + 1) % MOCK_VERSION_IDS.length;
        return versionId;
    }

    /**
     * 对 beiTieAi 返回值做 mock 填充：
     * 若 ysTileJson 为空，用 MOCK_TILE_JSON 填充 ys/sg/hb 瓦片数据；
     * 若 ys 下载 url 为空，用演示下载地址填充 ys/hb/sg 下载列表。
     * <p>
     * 已有真实数据时不会被覆盖。
     */
    public static void applyMockIfNeeded(BeiTieV3Info info) {
        if (!MOCK_ENABLED) {
            Log.w(TAG, "applyMockIfNeeded: MOCK_ENABLED=false，mock 已关闭，跳过填充");
            return;
        }
        // A null info is logged and skipped rather than dereferenced, so callers may pass a
        // missing response straight through.
        if (info == null) {
            Log.w(TAG, "applyMockIfNeeded: info 为 null，跳过填充");
            return;
        }
        Log.i(TAG, "applyMockIfNeeded 开始：versionId=" + info.getVersionId()
                + " versionName=" + info.getVersionName());
        // Only the ys tile field is inspected. When it counts as empty, the sg and hb fields are
        // overwritten as well, even if they held data. When ys has data, none of the three fields
        // are touched.
        if (isTileJsonEmpty(info.getYsTileJson())) {
            Log.w(TAG, "applyMockIfNeeded: YsTileJson 为空，使用 mock 瓦片数据填充 ys/sg/hb");
            // Each setter gets its own parse of the same constant, so the three fields hold
            // separate TileJsonInfo objects rather than one shared instance.
            info.setYsTileJson(JSON.parseObject(MOCK_TILE_JSON, TileJsonInfo.class));
            info.setSgTileJson(JSON.parseObject(MOCK_TILE_JSON, TileJsonInfo.class));
            info.setHbTileJson(JSON.parseObject(MOCK_TILE_JSON, TileJsonInfo.class));
        } else {
            Log.i(TAG, "applyMockIfNeeded: YsTileJson 已有真实数据，无需 mock 填充");
        }
        // The decision reads the single ys download URL, while the fill writes the three list
        // setters. TextUtils.isEmpty treats null and zero-length alike, so either one triggers the
        // fill.
        if (TextUtils.isEmpty(info.getYsDownloadUrl())) {
            Log.w(TAG, "applyMockIfNeeded: YsDownloadUrl 为空，使用 mock 下载 URL 填充 ys/hb/sg");
            // One single-element list holding MOCK_DOWNLOAD_URL is built, and that same reference
            // is passed to all three setters.
            List<String> urlList = new ArrayList<>();
            urlList.add(MOCK_DOWNLOAD_URL);
            info.setYsDownloadUrlList(urlList);
            info.setHbDownloadUrlList(urlList);
            info.setSgDownloadUrlList(urlList);
        } else {
            Log.i(TAG, "applyMockIfNeeded: YsDownloadUrl 已有真实数据，无需 mock 填充");
        }
        Log.i(TAG, "applyMockIfNeeded 结束：versionId=" + info.getVersionId());
    }

    /**
     * mock 主机地址。
     */
    public static final String BASE_URL = "http://203.0.113.10:6607";

    /** 墨池演示下载地址 */
    private static final String MOCK_DOWNLOAD_URL =
            "https://img0.utuku.imgcdc.com/650x0/military/20260515/62543bcd-ce2c-44b1-8564-94e966a711f4.png";

    /**
     * Every member is static, so the constructor is private and the class is never instantiated.
     */
    private MockDataHelper() {
    }

    /**
     * 判断平铺瓦片数据是否为空（null 或 imgId 为空即视为无有效平铺数据）。
     */
    public static boolean isTileJsonEmpty(TileJsonInfo tileJsonInfo) {
        // Null is tested first, so getImgId is never called on a null object. A tile object whose
        // imgId is null or zero-length counts as empty even when its other fields are set, and
        // applyMockIfNeeded then replaces all three tile fields.
        return tileJsonInfo == null || TextUtils.isEmpty(tileJsonInfo.getImgId());
    }
}
