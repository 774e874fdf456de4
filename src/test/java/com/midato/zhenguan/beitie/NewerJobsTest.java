/*
 * Robolectric tests, drawn in native graphics mode so pixel colours can be read, that start the
 * rubbing, radical/structure query, character detail and copy screens with the extras they read.
 * They drive those screens by clicks and synthetic touches. Results are checked three ways:
 * against the server's own answers to the same requests, by drawing views into bitmaps and
 * sampling pixels, and by reading the intents the screens start. Shared helpers build touch
 * sequences, wait for tiles to arrive, route gallery saves into an in-memory stream, and search
 * view trees by text or type.
 */
package com.midato.zhenguan.beitie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.king.signature.view.PaintView;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.AppTest;
import com.midato.zhenguan.PanoramaTileView;
import com.midato.zhenguan.R;
import com.midato.zhenguan.beitie.danzi.DanziDetialActivity;
import com.midato.zhenguan.beitie.danzi.RadicalStructureQueryActivity;
import com.midato.zhenguan.beitie.danzi.StructureDiagramView;
import com.midato.zhenguan.danzi.DanziActivity;
import com.midato.zhenguan.entry.TCalligraphyVersionImgList;
import com.midato.zhenguan.entry.TileConfigInfo;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.linmo.LinMoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import wendu.dsbridge.DWebView;

/**
 * The newer rubbing (碑帖 V3 tiles), character (单字 V3 with dictionary) and copy (临摹 on tiles) screens, started with
 * the extras they read, against the replacement server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewerJobsTest extends AppTest {

    // ---------------------------------------------------------------- 碑帖 V3

    /** The version opens on its default page with that page's tiles drawn; thumbnails and catalogue jump pages. */
    @Test
    public void beitieShowsTiledPagesAndJumpsByThumbnailAndCatalogue() throws Exception {
        // openBeitie returns only once the title has text, so the author and page labels are
        // already filled when read.
        BeiTieDetailActivity a = openBeitie(new Intent().putExtra("versionId", "bt1"));
        assertEquals("王羲之", text(a, R.id.title_text_author));
        assertEquals("第1页", text(a, R.id.title_text_page));
        PanoramaTileView tiles = a.findViewById(R.id.panorama_tile_view);
        // Remembers the centre colour of page 1 so that the jump below can be shown to change the
        // drawn tiles.
        int page1 = waitForTiles(tiles);

        a.findViewById(R.id.category).performClick();
        idle();
        // The thumbnail list lives in the latest dialog, not in the activity.
        RecyclerView thumbs = ShadowDialog.getLatestDialog().findViewById(R.id.thumbnailPager);
        assertEquals(4, thumbs.getAdapter().getItemCount());
        // The first thumbnail leads to 第4页, which sits at translateX 0, the left end of the long
        // image; the pan test finds page 4 at the same place.
        thumbs.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("第4页", text(a, R.id.title_text_page));
        assertEquals(0f, tiles.getTranslateX(), 0.5f);
        assertNotEquals(page1, waitForTiles(tiles));

        a.findViewById(R.id.title_text_zhangjie).performClick();
        ViewGroup rows = a.findViewById(R.id.menuitems);
        // The catalogue's first row is 跋, and picking it must both jump to 第3页 and hide the menu.
        assertEquals("跋", ((TextView) rows.getChildAt(0).findViewById(R.id.menu_title)).getText().toString());
        rows.getChildAt(0).performClick();
        idle();
        assertEquals("第3页", text(a, R.id.title_text_page));
        assertEquals(View.GONE, rows.getVisibility());
    }

    /** 原彩 / 双钩 / 黑白 swap the tile template in place; full screen shows the floating controls, rotates and exits. */
    @Test
    public void beitieSwitchesModesAndFullScreen() throws Exception {
        BeiTieDetailActivity a = openBeitie(new Intent().putExtra("versionId", "bt1"));
        PanoramaTileView tiles = a.findViewById(R.id.panorama_tile_view);
        int yuancai = waitForTiles(tiles);
        // The scale before the switch, which a mode change must keep.
        float scale = tiles.getScale();

        a.findViewById(R.id.beitietranslationItem).performClick();
        idle();
        // The mode options open in a popup window, taken as Robolectric's latest one.
        PopupWindow modes = shadowOf(app()).getLatestPopupWindow();
        modes.getContentView().findViewById(R.id.optionShuangGou).performClick();
        assertEquals("双钩", toolbarModeLabel(a));
        // 双钩 must draw roughly the colour inverse of the 原彩 centre pixel, each channel 255 minus
        // the original, within assertNear's tolerance. For example, 原彩 rgb(200, 180, 150) should
        // become about rgb(55, 75, 105).
        assertNear(Color.rgb(255 - Color.red(yuancai), 255 - Color.green(yuancai), 255 - Color.blue(yuancai)), waitForTiles(tiles));
        assertEquals(scale, tiles.getScale(), 0.001f);

        a.findViewById(R.id.title_text_quanping).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.titleBar).getVisibility());
        assertTrue(tiles.isControlsVisible());
        tiles.findViewById(R.id.btnRotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // In full screen the mode button belongs to the tile view itself, and it must open a new
        // popup rather than bring back the toolbar's.
        tiles.getDisplayModeButton().performClick();
        idle();
        PopupWindow fullScreenModes = shadowOf(app()).getLatestPopupWindow();
        assertTrue(fullScreenModes != modes && fullScreenModes.isShowing());
        fullScreenModes.getContentView().findViewById(R.id.optionHeiBai).performClick();
        assertEquals("黑白", toolbarModeLabel(a));
        int gray = waitForTiles(tiles);
        // A gray pixel has equal channels, so 黑白 is checked by comparing the pixel with one built
        // from its red channel three times.
        assertNear(Color.rgb(Color.red(gray), Color.red(gray), Color.red(gray)), gray);
        // Exit must undo every full-screen effect checked above: the title bar is back, the
        // floating controls are hidden and the orientation is portrait again.
        tiles.findViewById(R.id.btnExit).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.titleBar).getVisibility());
        assertFalse(tiles.isControlsVisible());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    /** The bookmark is kept on the server with the page and level on screen, shown on the next visit, and removed. */
    @Test
    public void beitieBookmarkOnAndOff() throws Exception {
        agreed();
        // The sign-in token is needed to read the bookmark back from the server.
        String token = login("13800138061");
        BeiTieDetailActivity a = openBeitie(new Intent().putExtra("versionId", "bt1"));
        a.findViewById(R.id.beitiefavoriteItem).performClick();
        waitFor("bookmark", () -> "已加入我的书签".equals(ShadowToast.getTextOfLatestToast()));
        // The bookmark is read from the server's getInfo4Client answer, not from the screen.
        JSONObject kept = bookmark(token);
        // favorite_index counts from 1: the default page shows 第1页 and is stored as 1, while
        // favorite_z equals the tile view's real zoom level.
        assertEquals(1, kept.getIntValue("favorite_index"));
        assertEquals(((PanoramaTileView) a.findViewById(R.id.panorama_tile_view)).getRealZoomLevel(), kept.getIntValue("favorite_z"));

        // Opening the version again reads the bookmark back, and the C13232 label colour marks it
        // as set.
        a = openBeitie(new Intent().putExtra("versionId", "bt1"));
        assertEquals(app().getColor(R.color.C13232), ((TextView) a.findViewById(R.id.beitiefavoriteLabel)).getCurrentTextColor());
        a.findViewById(R.id.beitiefavoriteItem).performClick();
        waitFor("bookmark removed", () -> "已移除我的书签".equals(ShadowToast.getTextOfLatestToast()));
        // After removal the server's answer has no favoriteImgJson, so bookmark returns null.
        assertNull(bookmark(token));
    }

    /** 简介 shows the version's page in a sheet that the page's "up" / "down" expand, collapse and close. */
    @Test
    public void beitieIntroductionSheetFollowsPageUpAndDown() throws Exception {
        BeiTieDetailActivity a = openBeitie(new Intent().putExtra("versionId", "bt1"));
        a.findViewById(R.id.beitieJianjieItem).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's web view is found by type anywhere under the dialog's decor view.
        DWebView web = find(sheet.getWindow().getDecorView(), DWebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "/sfh5/#/pages/beitie/jianjie?versionId=bt1"));
        // The opening height is the reference: a "down" from the expanded sheet must restore
        // exactly this height, and a "down" at this height dismisses the sheet.
        int half = sheet.getWindow().getAttributes().height;

        touch(web, "up");
        assertTrue(sheet.getWindow().getAttributes().height > half);
        touch(web, "down");
        assertEquals(half, sheet.getWindow().getAttributes().height);
        touch(web, "down");
        assertFalse(sheet.isShowing());
    }

    /** 临摹 hands the tiles and the view on screen to the copy screen; 单字 opens the version's characters. */
    @Test
    public void beitieOpensCopyWithCurrentViewAndCharacters() throws Exception {
        BeiTieDetailActivity a = openBeitie(new Intent().putExtra("versionId", "bt1"));
        PanoramaTileView tiles = a.findViewById(R.id.panorama_tile_view);
        a.findViewById(R.id.beitiedownloadItem).performClick();
        Intent copy = nextStarted();
        assertEquals(LinMoActivity.class.getName(), copy.getComponent().getClassName());
        // The copy screen receives the version as a parcelable extra carrying the source picture
        // URL and a tile config.
        TCalligraphyVersionImgList copyItem = copy.getParcelableExtra("TCalligraphyVersionImgList");
        // The version's own picture, as the server's ysDownloadUrl lists it
        assertTrue(copyItem.getSourceUrl().endsWith("/storage/bt1/full.jpg"));
        // The tile config carries the image id and the on-screen scale and translation, so the
        // copy screen opens at the same view.
        TileConfigInfo config = copyItem.getTileConfig();
        assertEquals("bt1", config.getImgId());
        assertEquals(tiles.getScale(), config.getInitialScale(), 0.001f);
        assertEquals(tiles.getTranslateX(), config.getInitialTranslateX(), 0.5f);

        // beitiedownloadItem starts LinMoActivity, and beitiecopyItem starts DanziActivity with
        // the version id.
        a.findViewById(R.id.beitiecopyItem).performClick();
        Intent danzi = nextStarted();
        assertEquals(DanziActivity.class.getName(), danzi.getComponent().getClassName());
        assertEquals("bt1", danzi.getStringExtra("versionId"));
    }

    /**
     * A bookmark handed in (imageid) opens its page at its level, where a double tap loads the next finer level; a
     * malformed one falls back to the default page.
     */
    @Test
    public void beitieOpensAtHandedInBookmark() throws Exception {
        // imageid holds the bookmark as JSON text: page 3 at zoom level 2.
        BeiTieDetailActivity a = openBeitie(new Intent().putExtra("versionId", "bt1")
                .putExtra("imageid", "{\"favorite_index\":3,\"favorite_z\":2}"));
        assertEquals("第3页", text(a, R.id.title_text_page));
        PanoramaTileView tiles = a.findViewById(R.id.panorama_tile_view);
        assertEquals(2, tiles.getRealZoomLevel());
        float scale = tiles.getScale();
        // Two taps at the same point 100 ms apart form a double tap, which must double the scale
        // and raise the level from 2 to 3.
        tap(tiles, 300, 300, 0);
        tap(tiles, 300, 300, 100);
        assertEquals(2 * scale, tiles.getScale(), 0.001f);
        assertEquals(3, tiles.getRealZoomLevel());
        waitForTiles(tiles);

        // Text that is not JSON must not stop the screen from opening; it falls back to 第1页.
        a = openBeitie(new Intent().putExtra("versionId", "bt1").putExtra("imageid", "favorite_index=x"));
        assertEquals("第1页", text(a, R.id.title_text_page));
        // 观帖 hands on a 0-based page: 多宝塔碑's last page, not its default page 2
        a = openBeitie(new Intent().putExtra("versionId", "bt3").putExtra("pageNumber", "3"));
        assertEquals("第4页", text(a, R.id.title_text_page));
    }

    /** Without a sign-in the bookmark asks for one; an unknown version shows nothing and its tools stay idle. */
    @Test
    public void beitieRefusesBookmarkWithoutLoginAndUnknownVersion() throws Exception {
        BeiTieDetailActivity a = openBeitie(new Intent().putExtra("versionId", "bt1"));
        a.findViewById(R.id.beitiefavoriteItem).performClick();
        assertEquals("请您登录后再进行收藏", ShadowToast.getTextOfLatestToast());

        // Started directly rather than through openBeitie, whose wait for a non-empty title would
        // never end for an unknown version.
        a = start(BeiTieDetailActivity.class, new Intent().putExtra("versionId", "nope"));
        waitFor("error", () -> "碑帖版本不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a, R.id.title_text));
        a.findViewById(R.id.beitiedownloadItem).performClick();
        // With no version loaded, the copy button starts nothing.
        assertNull(nextStarted());
    }

    /** Dragging stays inside the long image and the title follows the page under the centre; a tap outside the open catalogue closes it. */
    @Test
    public void beitiePanAndCatalogueRules() throws Exception {
        BeiTieDetailActivity a = openBeitie(new Intent().putExtra("versionId", "bt1"));
        PanoramaTileView tiles = a.findViewById(R.id.panorama_tile_view);
        // Dragging 4000 pixels rightwards would pull the image past its left end; translateX must
        // stop at 0, where page 4 lies.
        drag(tiles, 0, 4000);
        assertEquals(0f, tiles.getTranslateX(), 0.5f);
        assertEquals("第4页", text(a, R.id.title_text_page));
        drag(tiles, 4000, 0);
        // Dragging back must stop at the right end, where translateX is the view width minus the
        // image width scaled, with the image taken as 2400 wide. For example, a width of 1080 at
        // scale 0.5 gives 1080 - 1200 = -120.
        assertEquals(tiles.getWidth() - 2400 * tiles.getScale(), tiles.getTranslateX(), 0.5f);
        assertEquals("第1页", text(a, R.id.title_text_page));

        a.findViewById(R.id.title_text_zhangjie).performClick();
        idle();
        View menu = a.findViewById(R.id.menuitems);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // A window touch at (360, 900) lands outside the open menu and must close it.
        touch(a, 360, 900);
        assertEquals(View.GONE, menu.getVisibility());
    }

    // ---------------------------------------------------------------- 部首 / 结构查询

    /** Radicals by stroke count and structures drawn as diagrams filter the paged characters; a tap opens the glyph. */
    @Test
    public void radicalStructureQueryFiltersCharactersAndOpensGlyph() throws Exception {
        RadicalStructureQueryActivity q = start(RadicalStructureQueryActivity.class, new Intent());
        RecyclerView chars = q.findViewById(R.id.charRecyclerView);
        // The unfiltered first page holds 40 characters, the page size the paging test also relies
        // on.
        waitFor("characters", () -> chars.getAdapter().getItemCount() == 40);

        q.findViewById(R.id.radicalItem).performClick();
        // The wait also needs the popup to be showing, since an older popup can still be the
        // latest.
        waitFor("radical picker", () -> popup() != null && popup().isShowing());
        View picker = popup().getContentView();
        // 三画 lists the three-stroke radicals: 丶 must be absent and 氵 present.
        withText(picker.findViewById(R.id.strokeContainer), "三画").performClick();
        ViewGroup radicals = picker.findViewById(R.id.radicalContainer);
        assertNull(withText(radicals, "丶"));
        withText(radicals, "氵").performClick();
        assertEquals("部首: 氵", text(q, R.id.radicalText));
        // The expected count is the total the list request returns for the same filter.
        int radicalTotal = listTotal("{\"radical\":\"氵\"}");
        waitFor("氵 characters", () -> chars.getAdapter().getItemCount() == radicalTotal);

        // The radical icon clears the radical filter, after which the label shows an en dash and
        // only the structure filters below.
        q.findViewById(R.id.radicalIconView).performClick();
        q.findViewById(R.id.structureItem).performClick();
        // The content must differ from the radical picker's, or the wait could pass on the old
        // popup.
        waitFor("structure picker", () -> popup() != null && popup().isShowing() && popup().getContentView() != picker);
        View structure = withText(popup().getContentView(), "上下");
        // Each structure name shares a parent with its StructureDiagramView, and that diagram must
        // draw something.
        assertTrue(inked(((View) structure.getParent()).findViewById(R.id.structureDiagramView)));
        ((View) structure.getParent()).performClick();
        assertEquals("部首: \u2013", text(q, R.id.radicalText));
        assertEquals("结构: 上下", text(q, R.id.structureText));
        int structureTotal = listTotal("{\"structure\":\"上下\"}");
        waitFor("上下 characters", () -> chars.getAdapter().getItemCount() == structureTotal);

        idle();
        // Clicking the first character starts DanziDetialActivity with the character in the
        // content extra; it must be one of 天, 春, 兰, 亭, and the click must be recorded as a trace
        // on the server.
        chars.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent glyph = nextStarted();
        assertEquals(DanziDetialActivity.class.getName(), glyph.getComponent().getClassName());
        assertTrue("天春兰亭".contains(glyph.getStringExtra("content")));
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("RECORD trace") && l.contains("按部首/结构查询-点击单字")));
    }

    /** The grid pages on as it is scrolled to its end; radical and structure together can leave it empty. */
    @Test
    public void radicalStructureQueryPagesAndCombinesFilters() throws Exception {
        // A radical extra applies the filter from the first request.
        RadicalStructureQueryActivity q = start(RadicalStructureQueryActivity.class, new Intent().putExtra("radical", "氵"));
        RecyclerView chars = q.findViewById(R.id.charRecyclerView);
        int radicalTotal = listTotal("{\"radical\":\"氵\"}");
        waitFor("氵 characters", () -> chars.getAdapter().getItemCount() == radicalTotal);
        q.findViewById(R.id.structureItem).performClick();
        waitFor("structure picker", () -> popup() != null && popup().isShowing());
        ((View) withText(popup().getContentView(), "上下").getParent()).performClick();
        // 氵 together with 上下 gives no characters, so the empty text must show.
        waitFor("nothing", () -> chars.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, q.findViewById(R.id.emptyText).getVisibility());

        // The filters are cleared one at a time: clearing the radical leaves 上下 alone, then
        // clearing the structure leaves no filter and the first page of 40.
        q.findViewById(R.id.radicalIconView).performClick();
        int structureTotal = listTotal("{\"structure\":\"上下\"}");
        waitFor("上下 characters", () -> chars.getAdapter().getItemCount() == structureTotal);
        q.findViewById(R.id.structureIconView).performClick();
        waitFor("first page", () -> chars.getAdapter().getItemCount() == 40);
        int total = listTotal("{}");
        assertTrue(total > 40);
        idle();
        // Scrolling far past the end must load the next page, so the count reaches 80, or the
        // total if that is smaller. For example, a total of 57 ends at 57.
        chars.scrollBy(0, 100000);
        waitFor("second page", () -> chars.getAdapter().getItemCount() == Math.min(80, total));
    }

    /** The structure diagrams: every named structure has its own drawing, unknown names the plain one. */
    @Test
    public void structureDiagramNamesResolve() {
        // Fifteen structure names, each of which must map to its own type.
        String[] names = {"独立", "左右", "左中右", "上下", "上中下", "全包围", "左上", "右上", "左下", "右下", "上三", "下三", "左三", "右三", "品"};
        java.util.Set<Integer> types = new java.util.HashSet<>();
        for (String name : names) {
            types.add(StructureDiagramView.resolveType(name));
        }
        // A set as large as the array proves that no two names share a type.
        assertEquals(names.length, types.size());
        assertEquals(StructureDiagramView.TYPE_SINGLE, StructureDiagramView.resolveType("其他"));
        // null is treated like an unknown name.
        assertEquals(StructureDiagramView.TYPE_SINGLE, StructureDiagramView.resolveType(null));
    }

    // ---------------------------------------------------------------- 单字详情 V3

    /** The glyph opens with the dictionary's pinyin, 繁体 and 异体 and its related words; picking one switches to it. */
    @Test
    public void danziDetailShowsDictionaryAndRelatedWords() throws Exception {
        // Opens 永 by way of the 丶 query screen, as a user would reach it.
        DanziDetialActivity d = openGlyph("丶", "永");
        assertEquals("永", text(d, R.id.charNameText));
        waitFor("dictionary", () -> "yǒng".equals(text(d, R.id.pinyinText)));
        assertEquals("㲼", text(d, R.id.yitiText));
        waitTicking("glyph", () -> ((ImageView) d.findViewById(R.id.imageView)).getDrawable() != null);
        RecyclerView related = d.findViewById(R.id.variantRecyclerView);
        waitFor("related words", () -> related.getAdapter().getItemCount() == 2);

        String title = text(d, R.id.title_text);
        idle();
        // Picking a related word must change the title while the character shown stays 永.
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotEquals(title, text(d, R.id.title_text));
        assertEquals("永", text(d, R.id.charNameText));
    }

    /** 查字典, 同部首, 同结构, 观帖 and download go where the glyph leads, and the clicks are traced on the server. */
    @Test
    public void danziDetailToolsLeadOn() throws Exception {
        agreed();
        String token = login("13800138062");
        DanziDetialActivity d = openGlyph("丶", "永");
        d.findViewById(R.id.checkDictionaryItem).performClick();
        Intent dictionary = nextStarted();
        assertEquals(WebActivity.class.getName(), dictionary.getComponent().getClassName());
        // The dictionary URL carries the character percent-encoded in UTF-8 (永 becomes %E6%B0%B8),
        // and it must also contain the sign-in token.
        assertTrue(dictionary.getStringExtra("callNativeUrl").startsWith(server.baseUrl() + "/sfh5/#/pages/zidian/index?charName=%E6%B0%B8"));
        assertTrue(dictionary.getStringExtra("callNativeUrl").contains(token));

        d.findViewById(R.id.tongbushouItem).performClick();
        // These two starts are waited for rather than read at once.
        assertEquals("丶", waitForStarted().getStringExtra("radical"));
        d.findViewById(R.id.tongjiegouItem).performClick();
        Intent sameStructure = waitForStarted();
        assertEquals("独立", sameStructure.getStringExtra("structure"));
        // Starting the query screen from that same intent shows that it reads the structure extra
        // into its label.
        RadicalStructureQueryActivity same = start(RadicalStructureQueryActivity.class, sameStructure);
        assertEquals("结构: 独立", text(same, R.id.structureText));

        d.findViewById(R.id.guantieItem).performClick();
        Intent beitie = nextStarted();
        assertEquals(BeiTieDetailActivity.class.getName(), beitie.getComponent().getClassName());
        // The glyph may come from any of three versions, and the page shown is pageNumber plus 1.
        assertTrue(List.of("bt1", "bt3", "bt6").contains(beitie.getStringExtra("versionId")));
        // the rubbing opens on the glyph's page (0-based pageNumber)
        BeiTieDetailActivity page = openBeitie(beitie);
        assertEquals("第" + (Integer.parseInt(beitie.getStringExtra("pageNumber")) + 1) + "页", text(page, R.id.title_text_page));

        // The storage permission is granted and the gallery stream is registered before the click,
        // so that the saved picture lands in the stream.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream album = gallery(d);
        d.findViewById(R.id.downloadItem).performClick();
        waitFor("download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(album.size() > 0);
        // Each tool click must leave its own trace line on the server.
        for (String click : new String[]{"点击同部首字", "点击同结构字", "点击下载"}) {
            assertTrue(click, server.log().stream().anyMatch(l -> l.startsWith("RECORD trace") && l.contains("单字详情-" + click)));
        }
    }

    /** 格线 lays the chosen grid over the glyph; the style menu swaps to the 黑白 image. */
    @Test
    public void danziDetailGridAndStyle() throws Exception {
        DanziDetialActivity d = openGlyph("丶", "永");
        ImageView glyph = d.findViewById(R.id.imageView);
        waitTicking("glyph", () -> glyph.getDrawable() != null);
        View grid = d.findViewById(R.id.tianzi_view);
        d.findViewById(R.id.gexianItem).performClick();
        idle();
        // Opening 格线 shows the grid and hides the toolbar; the grid draws nothing until a style is
        // picked.
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.toolbar).getVisibility());
        assertFalse(inked(grid));
        d.findViewById(R.id.image_style_2).performClick();
        assertTrue(inked(grid));
        // settingView brings the toolbar back.
        d.findViewById(R.id.settingView).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.toolbar).getVisibility());

        // The 原彩 drawable is kept so that the 黑白 image can be shown to be a different one.
        Drawable yuancai = glyph.getDrawable();
        d.findViewById(R.id.yuancaiItem).performClick();
        idle();
        popup().getContentView().findViewById(R.id.optionHeiBai).performClick();
        assertEquals("黑白", text(d, R.id.yuancaiTextView));
        waitTicking("黑白 glyph", () -> glyph.getDrawable() != yuancai);
    }

    /** A character the dictionary lacks keeps its info empty, and 同部首 shows the server's reason instead of leaving. */
    @Test
    public void danziDetailOfUnknownCharacter() throws Exception {
        // Started directly with a character the dictionary lacks, so no query screen is involved.
        DanziDetialActivity d = start(DanziDetialActivity.class, new Intent().putExtra("content", "龘"));
        d.findViewById(R.id.tongbushouItem).performClick();
        waitFor("reason", () -> "字典中未收录该字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(d, R.id.pinyinText));
        // The failed lookup must start no screen.
        assertNull(nextStarted());
    }

    // ---------------------------------------------------------------- 临摹

    /** The copy screen shows the page's tiles at the handed-on zoom; mask, grid, pen, writing and saving work over them. */
    @Test
    public void linMoCopiesOverTheTiledPage() throws Exception {
        BeiTieDetailActivity b = openBeitie(new Intent().putExtra("versionId", "bt1"));
        b.findViewById(R.id.beitiedownloadItem).performClick();
        // The copy screen is started from the very intent the rubbing screen produced.
        LinMoActivity l = start(LinMoActivity.class, nextStarted());
        PanoramaTileView tiles = l.findViewById(R.id.panorama_tile_view);
        assertEquals(((PanoramaTileView) b.findViewById(R.id.panorama_tile_view)).getScale(), tiles.getScale(), 0.001f);
        waitForTiles(tiles);

        l.findViewById(R.id.zhedangItem).performClick();
        idle();
        // The mask adds a drag view that must draw something.
        assertTrue(inked(l.findViewById(R.id.dragview)));
        l.findViewById(R.id.tableItem).performClick();
        // The grid hides the copy controls until a touch on the page.
        assertEquals(View.GONE, l.findViewById(R.id.copyview).getVisibility());
        View grid = l.findViewById(R.id.tianzi_view);
        assertFalse(inked(grid));
        l.findViewById(R.id.image_style_3).performClick();
        assertTrue(inked(grid));
        // A touch on the tiles must hide the grid controls and bring the copy controls back.
        touch(l, tiles.getWidth() / 2f, tiles.getHeight() / 3f);
        assertEquals(View.GONE, l.findViewById(R.id.gexianview).getVisibility());
        assertEquals(View.VISIBLE, l.findViewById(R.id.copyview).getVisibility());

        l.findViewById(R.id.writeItem).performClick();
        assertEquals(View.VISIBLE, l.findViewById(R.id.penview).getVisibility());
        l.findViewById(R.id.penItem).performClick();
        l.findViewById(R.id.pen_view_red).performClick();
        l.findViewById(R.id.toumingItem).performClick();
        ((SeekBar) l.findViewById(R.id.toumingduseek)).setProgress(40);
        assertEquals(0.4f, tiles.getAlpha(), 0.01f);
        // A second click on 透明 closes the slider, and the alpha stays until exit.
        l.findViewById(R.id.toumingItem).performClick();
        PaintView paint = l.findViewById(R.id.paint_view);
        // A red stroke across the middle, whose area bitmap must be red at its centre.
        drag(paint, 100, 300);
        Bitmap written = paint.buildAreaBitmap(true);
        assertEquals(Color.RED, written.getPixel(written.getWidth() / 2, written.getHeight() / 2));
        ByteArrayOutputStream album = gallery(l);
        l.findViewById(R.id.downloadItem).performClick();
        waitFor("saved", () -> "已将图片保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(album.size() > 0);

        // Exit must clear the writing, restore full alpha and show the copy controls again.
        l.findViewById(R.id.exitItem).performClick();
        assertTrue(paint.isEmpty());
        assertEquals(1f, tiles.getAlpha(), 0f);
        assertEquals(View.VISIBLE, l.findViewById(R.id.copyview).getVisibility());
    }

    /** Saving an empty sheet saves nothing; the screen started without a page shows no tiles. */
    @Test
    public void linMoRefusesEmptySaveAndStartsWithoutPage() throws Exception {
        // Without extras there is no page, so the tile view's scale stays 0.
        LinMoActivity l = start(LinMoActivity.class, new Intent());
        // Saving right after entering write mode leaves the sheet empty.
        l.findViewById(R.id.writeItem).performClick();
        ByteArrayOutputStream album = gallery(l);
        l.findViewById(R.id.downloadItem).performClick();
        idle();
        assertEquals("没有写入任何文字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, album.size());
        assertEquals(0f, ((PanoramaTileView) l.findViewById(R.id.panorama_tile_view)).getScale(), 0f);
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the glyph of text among the characters of radical, as the query screen does. */
    private DanziDetialActivity openGlyph(String radical, String text) throws Exception {
        // Only children already laid out are searched, so the character must be among the rows on
        // screen after idle; otherwise the test fails naming the character and radical.
        RadicalStructureQueryActivity q = start(RadicalStructureQueryActivity.class, new Intent().putExtra("radical", radical));
        RecyclerView chars = q.findViewById(R.id.charRecyclerView);
        waitFor("characters", () -> chars.getAdapter().getItemCount() > 0);
        idle();
        for (int i = 0; i < chars.getChildCount(); i++) {
            if (withText(chars.getChildAt(i), text) != null) {
                chars.getChildAt(i).performClick();
                return start(DanziDetialActivity.class, nextStarted());
            }
        }
        throw new AssertionError("no " + text + " under " + radical);
    }


    /** The next picture the activity saves to the gallery (kept in memory by the host). */
    private static ByteArrayOutputStream gallery(Activity a) {
        // Setting the insert counter to 0 pairs with registering EXTERNAL_CONTENT_URI/1 as the
        // address of the next inserted image. Call this before the save click, or the picture will
        // not reach the returned stream.
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    /** A finger drawn across the middle of the view from x to x. */
    private static void drag(View view, float fromX, float toX) {
        // One down, ten equal moves 10 ms apart, then an up at 110 ms, all at mid-height. For
        // example, 0 to 4000 advances 400 per move.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** A finger put down and lifted on the view, after ms. */
    private static void tap(View view, float x, float y, long after) {
        // The offset shifts every event time, so calls with 0 and 100 give two taps 100 ms apart.
        long t = SystemClock.uptimeMillis() + after;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger put down and lifted at a point of the window. */
    private static void touch(Activity a, float x, float y) {
        // Dispatched through the activity, so the events reach whatever view lies at that point of
        // the window.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Waits until a start is queued, then takes it, for starts that may come after a request.
     */
    private Intent waitForStarted() throws Exception {
        waitFor("a started screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /**
     * Returns only once the title has text, which tests use as the sign that the version has
     * loaded.
     */
    private BeiTieDetailActivity openBeitie(Intent intent) throws Exception {
        BeiTieDetailActivity a = start(BeiTieDetailActivity.class, intent);
        waitFor("version", () -> text(a, R.id.title_text).length() > 0);
        return a;
    }

    /** Draws the tile view until the tiles under its centre have arrived; returns the colour there. */
    private int waitForTiles(PanoramaTileView view) throws Exception {
        // A one-element array lets the lambda hand the sampled pixel out.
        int[] centre = new int[1];
        waitFor("tiles", () -> {
            // The view must be laid out, since a bitmap of zero width or height cannot be created.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            centre[0] = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
            // A transparent (0) or white centre counts as tiles not yet drawn.
            return centre[0] != 0 && centre[0] != Color.WHITE;
        });
        return centre[0];
    }

    /**
     * The favoriteImgJson object of bt1's info as seen with this token, or null when no bookmark
     * is kept.
     */
    private JSONObject bookmark(String token) throws Exception {
        return post("/business/version/v3/getInfo4Client", "{\"versionId\":\"bt1\",\"token\":\"" + token + "\"}")
                .getJSONObject("data").getJSONObject("favoriteImgJson");
    }

    private void touch(DWebView web, String type) {
        // Calls the page's touchUpOrDown handler with {"data": type}, then runs the main looper
        // 500 ms so that whatever the handler posts has run.
        web.call("touchUpOrDown", "{\"data\":\"" + type + "\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Whether the view draws anything. */
    private static boolean inked(View view) {
        // Any pixel with non-zero alpha counts as ink; a view drawing only fully transparent
        // pixels is not inked. The view must already have a size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static PopupWindow popup() {
        // Robolectric's most recent popup window for the application, or null if none was shown.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int listTotal(String filter) throws Exception {
        // The total the character list request reports for the filter, used as the expected grid
        // count.
        return post("/business/word/v3/list", filter).getIntValue("total");
    }

    /** The view under root whose text is exactly text (a TextView), or null. */
    private static View withText(View root, String text) {
        // Depth-first, so the first match in child order wins; contentEquals compares the
        // displayed CharSequence without converting it to a String first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertNear(int expected, int actual) {
        // Each channel may differ by at most 15. For example, 0x808080 against 0x8f8080 passes
        // (red differs by 15), while against 0x908080 it fails (16).
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }

    private static String toolbarModeLabel(Activity a) {
        // The mode label is the second child of the translation item.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.beitietranslationItem)).getChildAt(1)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search for the first view of the given type, the root included; returns null
        // if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
