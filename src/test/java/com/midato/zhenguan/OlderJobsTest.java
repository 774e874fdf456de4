/*
 * Exercises the older screens of the app under Robolectric against the test server. These include
 * the two-step 集字 flow (JiziDetialActivity picks works and JiziContentActivity lays out, swaps and
 * saves glyphs), the preset and free layout pages built on those glyphs, the refusals of that
 * flow, and the older 碑帖, 绘画 and prototype detail pages. Unlike waitFor, the until helper moves
 * the main looper's clock forward while it polls, so delayed work such as image batches and wheel
 * settling comes due; later(ms) moves it by a fixed amount. Screens are reached with extras built
 * from real server replies, and results are read from views, toasts, started intents, reflected
 * fields and the server's own query endpoints.
 */
package com.midato.zhenguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.commoncopy.CommonCopyActivity;
import com.midato.zhenguan.commondetial.BeiTieDetialActivity;
import com.midato.zhenguan.commondetial.CommonData;
import com.midato.zhenguan.commondetial.CommonDetialActivity;
import com.midato.zhenguan.commondetial.HuihuaDetialActivity;
import com.midato.zhenguan.danzi.DanziActivity;
import com.midato.zhenguan.jizicontent.JiziContentActivity;
import com.midato.zhenguan.jizicontent.JiziDetialActivity;
import com.midato.zhenguan.jizicontent.JizifushiDetialActivity;
import com.midato.zhenguan.jizicontent.advanced.FreeTypeActivity;
import com.midato.zhenguan.jizicontent.dto.JiziDetialDto;
import com.midato.zhenguan.jizicontent.view.JiziContentItemView;
import com.midato.zhenguan.jizicontent.view.JiziMenuItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class OlderJobsTest extends AppTest {

    /** 集字 v1 第一步：书体、朝代/作者滚轮筛作品，点选作品，开始集字带上筛选与文字 */
    @Test
    public void jiziDetialFiltersWorksAndGenerates() throws Exception {
        JiziDetialActivity a = start(JiziDetialActivity.class, new Intent().putExtra("content", "永和九年"));
        ListView list = a.findViewById(R.id.listview);
        // The unfiltered list holds three works for this text; rows are filled from a server
        // reply, hence the polling.
        until("works", () -> list.getAdapter().getCount() == 3);
        // jizizi shows the count of Chinese characters in the text: 4 for 永和九年.
        assertEquals("4", text(a, R.id.jizizi));

        click(a.findViewById(R.id.shufabtn));
        turn(a.findViewById(R.id.midatoWeelView), 3); // 全部 篆书 隶书 楷书
        click(a.findViewById(R.id.confirm));
        // The chosen font name is shown with a ▼ suffix.
        assertEquals("楷书▼", text(a, R.id.shufatext));
        until("楷书 works", () -> list.getAdapter().getCount() == 1);
        later(500); // the whole list is in view: the next page is asked for and comes back empty

        click(a.findViewById(R.id.chaodaibtn));
        turn(a.findViewById(R.id.cdWeelView), 4); // 全部 秦 汉 晋 唐
        turn(a.findViewById(R.id.zzWeelView), 1); // 欧阳询 颜真卿 怀素
        click(a.findViewById(R.id.cd_confirm));
        // The label joins dynasty and author with a slash.
        assertEquals("唐/颜真卿▼", text(a, R.id.chaodaitext));
        until("颜真卿的楷书", () -> list.getAdapter().getCount() == 1);
        JiziDetialDto row = (JiziDetialDto) list.getAdapter().getItem(0);
        assertEquals("多宝塔碑", row.getJsonObject1().getString("prodName"));
        // Each list row can hold two works; with a single result the second slot is null.
        assertNull(row.getJsonObject2());

        click(list.getChildAt(0).findViewById(R.id.item1));
        assertEquals("您选中了作品多宝塔碑", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.jizibtn));
        Intent next = nextStarted();
        assertEquals(JiziContentActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry the ids behind the wheel choices (font 3 after three steps, dynasty 4
        // after four), plus the text and the picked work as JSON.
        assertEquals("3", next.getStringExtra("selectFontId"));
        assertEquals("4", next.getStringExtra("selectDynastyId"));
        assertEquals("1005", next.getStringExtra("selectAuctorId"));
        assertEquals("永和九年", next.getStringExtra("content"));
        assertTrue(next.getStringExtra("selectpord").contains("\"prodId\":\"2003\""));
    }

    /** 集字 v1 第二步：每行五字从右往左，原碑/黑白/浓淡换图，点字从备选里换一幅，登录后存到旧 addGathers */
    @Test
    public void jiziContentShowsSwapsAndSavesTheGather() throws Exception {
        String token = login("13900000151");
        JiziContentActivity c = content("永和九年");
        ViewGroup row = (ViewGroup) ((ViewGroup) c.findViewById(R.id.items)).getChildAt(0);
        // A row has five cells filled right to left, so four characters leave cell 0 invisible,
        // the visible cells read 年九和永, and 永 sits in cell 4.
        assertEquals(View.INVISIBLE, row.getChildAt(0).getVisibility());
        assertEquals("年九和永", cellTexts(row));
        JiziContentItemView yong = (JiziContentItemView) row.getChildAt(4);
        until("glyph image", () -> ((ImageView) yong.findViewById(R.id.jiziimage)).getDrawable() != null);

        // 浓淡 switches the cell images to /fs/ URLs and 黑白 to /bw/ URLs.
        click(c.findViewById(R.id.nongdanly));
        assertTrue(yong.getImageUrl(), yong.getImageUrl().contains("/fs/"));
        click(c.findViewById(R.id.heibaily));
        assertTrue(yong.getImageUrl(), yong.getImageUrl().contains("/bw/"));

        click(yong);
        // Clicking a cell opens the candidate panel; the following later() calls let its list load
        // and the 楷书 filter apply.
        until("candidates", () -> c.findViewById(R.id.cancelview).isShown());
        later(1000);
        click(c.findViewById(R.id.kaishuitem));
        later(1000);
        ViewGroup right = c.findViewById(R.id.rightcontainer);
        // The first candidate is the first view in the first column of the right container.
        JiziContentItemView candidate = (JiziContentItemView) ((ViewGroup) right.getChildAt(0)).getChildAt(0);
        assertEquals("多宝塔碑 明拓本", candidate.getAuctor());
        // Picking goes through DOWN/UP touches; the cell keeps the 黑白 style it had, its tip shows
        // the character and the work, and the panel closes.
        tap(candidate);
        assertEquals("永.多宝塔碑 明拓本", ((TextView) yong.findViewById(R.id.tiptext)).getText().toString());
        assertTrue(yong.getImageUrl(), yong.getImageUrl().contains("/bw/"));
        assertTrue(!c.findViewById(R.id.cancelview).isShown());

        click(c.findViewById(R.id.save));
        until("saved", () -> "集字数据保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a save the layout entry (showfushi) replaces the bottom bar.
        assertTrue(c.findViewById(R.id.showfushi).isShown());
        assertTrue(!c.findViewById(R.id.jizibottom).isShown());
        // gatherCode is read by reflection, then the v2 query endpoint shows what the server
        // actually stored.
        JSONObject saved = post("/business/calligraphygather/v2/queryGathers", "{\"token\":\"" + token + "\",\"gatherCode\":\""
                + field(c, "gatherCode") + "\"}").getJSONObject("data");
        // With 黑白 as the last style chosen the stored tab is "1"; a later test shows 原彩 storing
        // "2".
        assertEquals("1", saved.getString("selecttabbar"));
        JSONArray gathers = saved.getJSONArray("gathers");
        // Concatenating the stored contents in array order gives back the original text.
        assertEquals("永和九年", gathers.stream().map(o -> ((JSONObject) o).getString("content")).reduce("", String::concat));
        assertEquals(yong.getContentData().getString("imgId"), gathers.getJSONObject(0).getString("imgId"));
        assertEquals(5, saved.getJSONArray("basedata").size());
    }

    /** 保存后的幅式：模式菜单 → 智能配色的幅式列表 → 预览打开幅式页；自由模式打开自由排版页 */
    @Test
    public void savedGatherOpensPresetAndFreeLayouts() throws Exception {
        login("13900000152");
        JiziContentActivity c = content("永和九年");
        click(c.findViewById(R.id.save));
        until("saved", () -> c.findViewById(R.id.showfushi).isShown());

        click(c.findViewById(R.id.fushi));
        // menuItem returns null until the mode menu is built, so polling on it waits for the menu.
        until("modes", () -> menuItem(c, "智能配色") != null);
        assertNotNull(menuItem(c, "经典幅式"));
        tap(menuItem(c, "智能配色"));
        // 智能配色 offers two styles for four characters.
        until("styles", () -> c.findViewById(R.id.fscontainer) != null && ((ViewGroup) c.findViewById(R.id.fscontainer)).getChildCount() == 2);
        assertTrue(texts(c.findViewById(R.id.fscontainer)).containsAll(List.of("斗方", "横披")));
        click(c.findViewById(R.id.yulanly));
        Intent preset = nextStarted();
        assertEquals(JizifushiDetialActivity.class.getName(), preset.getComponent().getClassName());
        assertEquals("斗方", JSON.parseObject(preset.getStringExtra("fushiData")).getString("styleName"));
        // picData holds one image URL per character, four here.
        assertEquals(4, JSON.parseArray(preset.getStringExtra("picData")).size());
        // Opening the preview removes the style list from the view tree.
        assertNull(c.findViewById(R.id.fscontainer));

        click(c.findViewById(R.id.fushi));
        until("modes", () -> menuItem(c, "自由模式") != null);
        tap(menuItem(c, "自由模式"));
        Intent free = nextStarted();
        assertEquals(FreeTypeActivity.class.getName(), free.getComponent().getClassName());
        // The free layout page gets the same image list as the preset page.
        assertEquals(preset.getStringExtra("picData"), free.getStringExtra("picData"));
    }

    /** 存过的集字带着 gathers/basedata/gatherCode 重新打开：字与所选的图原样回来，再存更新同一份，编辑回到第一步 */
    @Test
    public void savedGatherReopensFromItsExtras() throws Exception {
        String token = login("13900000154");
        JiziContentActivity first = content("永和九年");
        click(first.findViewById(R.id.heibaily));
        click(first.findViewById(R.id.save));
        until("saved", () -> first.findViewById(R.id.showfushi).isShown());
        String code = (String) field(first, "gatherCode");
        JSONObject saved = post("/business/calligraphygather/v2/queryGathers", "{\"token\":\"" + token + "\",\"gatherCode\":\"" + code + "\"}").getJSONObject("data");

        // These extras reopen a saved gather directly, without the first step.
        JiziContentActivity c = start(JiziContentActivity.class, new Intent().putExtra("gathers", saved.getString("gathers"))
                .putExtra("basedata", saved.getString("basedata")).putExtra("selecttabbar", 1).putExtra("gatherCode", code));
        ViewGroup row = (ViewGroup) ((ViewGroup) c.findViewById(R.id.items)).getChildAt(0);
        assertEquals("年九和永", cellTexts(row));
        JiziContentItemView yong = (JiziContentItemView) row.getChildAt(4);
        // The cell gets back the exact image URL that was saved, still in its 黑白 style.
        assertEquals(saved.getJSONArray("gathers").getJSONObject(0).getString("imgUrl"), yong.getImageUrl());
        assertTrue(yong.getImageUrl().contains("/bw/"));

        click(c.findViewById(R.id.yuancaily));
        click(c.findViewById(R.id.save));
        until("saved again", () -> c.findViewById(R.id.showfushi).isShown());
        // Saving again keeps the same gatherCode, so the stored gather is updated rather than a
        // new one made.
        assertEquals(code, field(c, "gatherCode"));
        assertEquals("2", post("/business/calligraphygather/v2/queryGathers", "{\"token\":\"" + token + "\",\"gatherCode\":\"" + code + "\"}")
                .getJSONObject("data").getString("selecttabbar"));

        click(c.findViewById(R.id.bianji));
        // 编辑 goes back to the first step and carries the text.
        Intent edit = nextStarted();
        assertEquals(JiziDetialActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("永和九年", edit.getStringExtra("content"));

        // opened with text but from no first step: 编辑 hands that text on
        JiziContentActivity direct = start(JiziContentActivity.class, new Intent().putExtra("content", "永和九年"));
        // Even without a first step behind it, 编辑 passes on the text the screen was opened with.
        click(direct.findViewById(R.id.bianji));
        assertEquals("永和九年", nextStarted().getStringExtra("content"));
    }

    /** 幅式页：字按幅式给的位置叠在底图上合成一张，换配色后重新合成，生成作品存进相册并弹出提示 */
    @Test
    public void presetLayoutComposesRecoloursAndSavesThePicture() throws Exception {
        JizifushiDetialActivity f = start(JizifushiDetialActivity.class, presetExtras());
        ViewGroup sub = f.findViewById(R.id.subpic);
        // The sub-picture container holds four glyph views, one for each image in picData.
        assertEquals(4, sub.getChildCount());
        assertEquals(140, ((ViewGroup.MarginLayoutParams) sub.getChildAt(1).getLayoutParams()).topMargin);
        ImageView bg = f.findViewById(R.id.bgpic);
        // Composition is finished once bgimageview is shown and the merged image is set.
        until("composed", () -> f.findViewById(R.id.bgimageview).isShown() && bg.getDrawable() != null);
        // The bitmap reference is kept so the recolour check can compare identity: a different
        // Bitmap object means the picture was composed again.
        Bitmap before = ((BitmapDrawable) bg.getDrawable()).getBitmap();

        click(f.findViewById(R.id.setting));
        until("colours", () -> menuItem(f, "青绿") != null);
        tap(menuItem(f, "青绿"));
        until("recoloured", () -> ((BitmapDrawable) bg.getDrawable()).getBitmap() != before && f.findViewById(R.id.bgimageview).isShown());
        // Picking a colour also closes the colour menu.
        assertTrue(!f.findViewById(R.id.bgmenu).isShown());

        // Granting the permission first means saving does not stop to ask for it.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File[] old = pictures();
        click(f.findViewById(R.id.createzuopin));
        assertTrue(f.findViewById(R.id.downloadimg).isShown());
        // Exactly one new file appears in the public Pictures directory per save.
        assertEquals(old.length + 1, pictures().length);
        click(f.findViewById(R.id.cancel));
        // Cancelling removes the tip view from the tree, so a second save must add it again.
        assertNull(f.findViewById(R.id.downloadimg));
        // A second save shows the tip again.
        click(f.findViewById(R.id.createzuopin));
        assertTrue(f.findViewById(R.id.downloadimg).isShown());
    }

    /** 自由排版：字排成格子，拖动、旋转、放大选中的字，锁定后不再动，换背景，生成作品 */
    @Test
    public void freeLayoutMovesTurnsScalesLocksAndSaves() throws Exception {
        // The free layout page needs only picData; it arranges the glyphs itself.
        FreeTypeActivity ft = start(FreeTypeActivity.class, new Intent().putExtra("picData", presetExtras().getStringExtra("picData")));
        ViewGroup canvas = ft.findViewById(R.id.huabulayout);
        assertEquals(4, canvas.getChildCount());
        ImageView glyph = (ImageView) canvas.getChildAt(1);
        until("glyph image", () -> glyph.getDrawable() != null);
        float x = glyph.getX(), y = glyph.getY();
        // The glyph moves by exactly the finger's travel, within half a pixel.
        drag(glyph, 30, 40);
        assertEquals(x + 30, glyph.getX(), 0.5f);
        assertEquals(y + 40, glyph.getY(), 0.5f);
        // Right, right, left: +10 +10 −10 ends at 10 degrees, so each press turns 10 degrees and
        // right is positive.
        click(ft.findViewById(R.id.xiangyou));
        click(ft.findViewById(R.id.xiangyou));
        click(ft.findViewById(R.id.xiangzuo));
        assertEquals(10f, glyph.getRotation(), 0f);
        int width = glyph.getWidth();
        click(ft.findViewById(R.id.fangda));
        later(50);
        // fangda widens the selected glyph by a factor of 1.1, truncated to int: a width of 100
        // becomes 110; later(50) lets the new layout happen first.
        assertEquals((int) (width * 1.1f), glyph.getWidth());

        click(ft.findViewById(R.id.suoding));
        // Once locked, the button offers 移动, and drags and turns are ignored, as the unchanged
        // position and angle show.
        assertEquals("移动", text(ft, R.id.suodingtv).trim());
        drag(glyph, 30, 40);
        click(ft.findViewById(R.id.xiangyou));
        assertEquals(x + 30, glyph.getX(), 0.5f);
        assertEquals(10f, glyph.getRotation(), 0f);

        click(ft.findViewById(R.id.zuopin));
        until("colours", () -> menuItem(ft, "洒金") != null);
        tap(menuItem(ft, "洒金"));
        // Choosing 洒金 sets a bitmap as the canvas background.
        until("background", () -> canvas.getBackground() instanceof BitmapDrawable);

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File[] old = pictures();
        click(ft.findViewById(R.id.createzuopin));
        assertTrue(ft.findViewById(R.id.downloadimg).isShown());
        assertEquals(old.length + 1, pictures().length);
    }

    /** 集字 v1 的拦截：无汉字或超过 200 字不生成；未登录、会话过期不保存；字数无幅式时提示；未选字不能调；拒绝相册权限不存 */
    @Test
    public void jiziV1RefusesWhatItCannotDo() throws Exception {
        JiziDetialActivity d = start(JiziDetialActivity.class, new Intent().putExtra("content", "abc 123"));
        // "abc 123" has no Chinese characters, so the count is 0 and generating is refused.
        assertEquals("0", text(d, R.id.jizizi));
        click(d.findViewById(R.id.jizibtn));
        assertEquals("没有写入任何文字", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.jizitext)).setText("永".repeat(201));
        click(d.findViewById(R.id.jizibtn));
        // 201 characters is one over the 200 limit.
        assertEquals("您写的字过多了，最多生成200字", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Not logged in, so saving is refused locally; after that the token is replaced with one
        // the server rejects as expired.
        JiziContentActivity c = content("永和九");
        click(c.findViewById(R.id.save));
        assertEquals("您没有登录不能保存", ShadowToast.getTextOfLatestToast());
        app().getMSP().setString("user_token", "expired");
        click(c.findViewById(R.id.save));
        until("refused", () -> "登录会话已过期,请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        click(c.findViewById(R.id.fushi));
        until("modes", () -> menuItem(c, "经典幅式") != null);
        tap(menuItem(c, "经典幅式"));
        // Three characters have no 经典幅式 style, and the page says so.
        until("no style", () -> "您集字的字数暂无对应幅式模板".equals(ShadowToast.getTextOfLatestToast()));

        // A single empty URL adds no glyph, so nothing is selected when fangda is pressed.
        FreeTypeActivity ft = start(FreeTypeActivity.class, new Intent().putExtra("picData", "[\"\"]"));
        assertEquals(0, ((ViewGroup) ft.findViewById(R.id.huabulayout)).getChildCount());
        click(ft.findViewById(R.id.fangda));
        assertEquals("请选择要调整的字", ShadowToast.getTextOfLatestToast());

        JizifushiDetialActivity f = start(JizifushiDetialActivity.class, presetExtras());
        click(f.findViewById(R.id.createzuopin));
        // No permission was granted here, so saving asks for it; denial is then delivered by hand.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(f).getLastRequestedPermission().requestedPermissions[0]);
        f.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限申请失败", ShadowToast.getTextOfLatestToast());
        // After the denial nothing is saved and no tip is shown.
        assertTrue(!f.findViewById(R.id.downloadimg).isShown());
    }

    /** 旧碑帖详情：页倒序、停在主图页，目录跳页，点缩略图翻页，释文，收藏本页存到服务器，临摹/单字带上本页与版本，点图看大图 */
    @Test
    public void oldBeitieDetailPagesCatalogueFavouriteCopyAndDanzi() throws Exception {
        String token = login("13900000155");
        BeiTieDetialActivity b = start(BeiTieDetialActivity.class, new Intent().putExtra("versionId", "bt1"));
        ViewPager pager = b.findViewById(R.id.viewPager);
        until("pages", () -> pager.getAdapter() != null);
        later(100);
        assertEquals("兰亭序 神龙本", text(b, R.id.title));
        assertEquals("王羲之", text(b, R.id.sub_title));
        assertEquals(4, pager.getAdapter().getCount());
        // The four pages are in reverse order and the pager opens on index 3, the main image page.
        assertEquals(3, pager.getCurrentItem());
        RecyclerView strip = b.findViewById(R.id.recyclerView);
        // The thumbnail strip labels run in reverse as well: 4 3 2 1.
        assertEquals(List.of("4", "3", "2", "1"), texts(strip));

        click(b.findViewById(R.id.showpopmenu));
        // row() finds the catalogue row whose texts include 跋; choosing it jumps to page index 1.
        View ba = row(b.findViewById(R.id.menuitems), "跋");
        click(ba);
        later(100);
        assertEquals(1, pager.getCurrentItem());
        click(strip.getChildAt(2));
        later(100);
        assertEquals(2, pager.getCurrentItem());
        // Clicking the thumbnail of the page already shown leaves the pager where it is.
        click(strip.getChildAt(2));
        later(100);
        assertEquals(2, pager.getCurrentItem());

        click(b.findViewById(R.id.beitietranslationItem));
        assertTrue(b.findViewById(R.id.beitie_translation_detial_ly).isShown());
        // Pager index 2 of four reversed pages maps to list index 4−1−2 = 1; its annotation,
        // turned from HTML to plain text, is what the translation panel shows.
        String page2 = post("/business/version/getInfo4Client", "{\"versionId\":\"bt1\"}").getJSONObject("data")
                .getJSONArray("tCalligraphyVersionImgList").getJSONObject(1).getString("annotationContent");
        assertEquals(android.text.Html.fromHtml(page2).toString(), text(b, R.id.beitie_translation_content));
        click(b.findViewById(R.id.beitie_translation_close));

        click(b.findViewById(R.id.beitiefavoriteItem));
        until("favourite", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.favorite_selected, shadowOf(((ImageView) b.findViewById(R.id.favoriteImageView)).getDrawable()).getCreatedFromResId());
        // The server records the shown page's image id bt1-2 as a favourite for this token.
        assertEquals(List.of("bt1-2"), post("/business/version/getInfo4Client", "{\"versionId\":\"bt1\",\"token\":\"" + token + "\"}")
                .getJSONObject("data").getJSONArray("favoriteImgIds"));

        click(b.findViewById(R.id.beitiecopyItem));
        Intent copy = nextStarted();
        assertEquals(CommonCopyActivity.class.getName(), copy.getComponent().getClassName());
        // The copy page URL and the 单字 screen both receive the current page and version.
        assertTrue(copy.getStringExtra("url"), copy.getStringExtra("url").contains("/page/bt1-2/"));
        click(b.findViewById(R.id.beitiesinglecharacterItem));
        Intent danzi = nextStarted();
        assertEquals(DanziActivity.class.getName(), danzi.getComponent().getClassName());
        assertEquals("bt1", danzi.getStringExtra("versionId"));

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(b.findViewById(R.id.beitiedownloadItem));
        until("downloaded", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the shown page image toggles the title bar, hiding it and then showing it again.
        click(currentPage(pager));
        assertTrue(!b.findViewById(R.id.base_title).isShown());
        click(currentPage(pager));
        assertTrue(b.findViewById(R.id.base_title).isShown());
    }

    /** 旧详情页的拦截：没有的版本提示无数据；未登录收藏只提示登录，服务器上不记 */
    @Test
    public void oldDetailsRefuseUnknownVersionsAndGuests() throws Exception {
        int mark = server.log().size();
        // An unknown versionId gives a no-data toast.
        start(BeiTieDetialActivity.class, new Intent().putExtra("versionId", "nope"));
        until("no data", () -> "没有任何数据".equals(ShadowToast.getTextOfLatestToast()));

        BeiTieDetialActivity b = start(BeiTieDetialActivity.class, new Intent().putExtra("versionId", "bt2"));
        until("pages", () -> ((ViewPager) b.findViewById(R.id.viewPager)).getAdapter() != null);
        click(b.findViewById(R.id.beitiefavoriteItem));
        // A guest's favourite is refused before any request is sent.
        assertEquals("请您登录后再进行收藏", ShadowToast.getTextOfLatestToast());

        HuihuaDetialActivity h = start(HuihuaDetialActivity.class, new Intent().putExtra("versionId", "hh2"));
        until("detail", () -> "富春山居图 纸本".equals(text(h, R.id.title)));
        click(h.findViewById(R.id.huihuafavoriteItem));
        assertEquals("请登录后进行操作", ShadowToast.getTextOfLatestToast());
        // 再点一次：收藏标记已撤回，仍是请登录，不发取消收藏
        ShadowToast.reset();
        // Toasts were reset, so this assertion sees a toast from this click and not the earlier
        // one.
        click(h.findViewById(R.id.huihuafavoriteItem));
        assertEquals("请登录后进行操作", ShadowToast.getTextOfLatestToast());
        // No favourite request reached the server at any point since the mark.
        assertTrue(server.log().subList(mark, server.log().size()).stream().noneMatch(l -> l.contains("/business/favorite/")));
    }

    /** 旧绘画详情：主图与倒序缩略条，点缩略图换图，简介页，收藏存到服务器，全图，下载 */
    @Test
    public void oldHuihuaDetailStripInfoFavouriteFullAndDownload() throws Exception {
        String token = login("13900000156");
        HuihuaDetialActivity h = start(HuihuaDetialActivity.class, new Intent().putExtra("versionId", "hh1"));
        until("detail", () -> "溪山行旅图 绢本".equals(text(h, R.id.title)));
        assertEquals("范宽", text(h, R.id.sub_title));
        RecyclerView strip = h.findViewById(R.id.recyclerView);
        later(100);
        // The thumbnail strip lists the three images in reverse.
        assertEquals(List.of("3", "2", "1"), texts(strip));
        ImageView main = h.findViewById(R.id.iv_photo_mod_picture);
        until("main image", () -> main.getDrawable() != null);

        click(strip.getChildAt(0));
        // The first thumbnail (label 3) sets the shared static CommonData.loadurl to that image's
        // page.
        assertTrue(CommonData.loadurl, CommonData.loadurl.contains("/page/hh1-3/"));

        click(h.findViewById(R.id.huihuaInfoItem));
        assertTrue(h.findViewById(R.id.huihua_translation_detial_ly).isShown());
        // The info page is loaded into the WebView as HTML data, which the shadow records.
        String page = shadowOf((WebView) h.findViewById(R.id.huihua_translation_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("巨峰壁立") && page.contains("206.3×103.3厘米"));
        click(h.findViewById(R.id.huihua_translation_close));

        click(h.findViewById(R.id.huihuafavoriteItem));
        until("favourite", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.favorite_selected, shadowOf(((ImageView) h.findViewById(R.id.huihuafavoriteImageView)).getDrawable()).getCreatedFromResId());
        // A favourite on a painting is stored under the id "huihua" rather than a per-image id.
        assertEquals(List.of("huihua"), post("/business/drawingversion/getInfo4Client", "{\"versionId\":\"hh1\",\"token\":\"" + token + "\"}")
                .getJSONObject("data").getJSONArray("favoriteImgIds"));

        click(h.findViewById(R.id.huihuafullpicItem));
        assertTrue(main.isShown());

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(h.findViewById(R.id.huihuadownloadItem));
        until("downloaded", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 早期的通用详情页：自带测试数据，100 张缩略图与 5 行目录，点目录、点缩略图换选中 */
    @Test
    public void commonDetailPrototypeShowsItsTestList() throws Exception {
        CommonDetialActivity c = start(CommonDetialActivity.class, new Intent());
        RecyclerView strip = c.findViewById(R.id.recyclerView);
        // The prototype builds its own data: 100 thumbnails and a five-row catalogue.
        assertEquals(100, strip.getAdapter().getItemCount());
        click(c.findViewById(R.id.showpopmenu));
        ViewGroup rows = c.findViewById(R.id.menuitems);
        assertEquals(5, rows.getChildCount());
        assertEquals(List.of("测试主标题", "测试子标题"), texts(rows.getChildAt(0)));
        click(rows.getChildAt(1));
        // CommonData.selectMenuItem is static, so the selection is shared within the process; a
        // catalogue click sets it and also hides the catalogue.
        assertEquals(98, CommonData.selectMenuItem);
        assertTrue(!rows.isShown());
        click(strip.getChildAt(1));
        assertEquals(1, CommonData.selectMenuItem);
        later(100);
        // The selected thumbnail gets the CC23F2C colour and the others FAF9F8.
        assertEquals(ContextCompat.getColor(c, R.color.CC23F2C), ((ColorDrawable) strip.getChildAt(1).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(c, R.color.FAF9F8), ((ColorDrawable) strip.getChildAt(0).getBackground()).getColor());
    }

    // ---------- helpers ----------

    /** 第一步输入文字、开始集字，第二步打开并等到字都排好 */
    private JiziContentActivity content(String text) throws Exception {
        JiziDetialActivity detial = start(JiziDetialActivity.class, new Intent().putExtra("content", text));
        click(detial.findViewById(R.id.jizibtn));
        // The second step is started with the intent the first step emitted, so it receives the
        // same extras the app would pass.
        JiziContentActivity c = start(JiziContentActivity.class, nextStarted());
        ViewGroup items = c.findViewById(R.id.items);
        // The gather is ready once row 0 exists and its cell 4, which holds the first character,
        // has its data.
        until("glyphs", () -> items.getChildCount() > 0
                && ((JiziContentItemView) ((ViewGroup) items.getChildAt(0)).getChildAt(4)).getContentData() != null);
        return c;
    }

    /** 幅式页、自由排版页收到的：智能配色 4 字的第一个幅式，和“永和九年”四个字的图 */
    private static Intent presetExtras() throws Exception {
        // Takes the first style for modeId 1 and four words, and the image URLs for 永和九年 in text
        // order, and packs both as JSON strings in the extras the layout pages read.
        JSONObject style = post("/business/calligraphygather/getPresetStyleList", "{\"modeId\":\"1\",\"wordCount\":\"4\"}")
                .getJSONObject("data").getJSONArray("styleInfoList").getJSONObject(0);
        JSONArray words = post("/business/word/listImgBatch", "{\"content\":\"永和九年\"}").getJSONArray("data");
        JSONArray pics = new JSONArray();
        for (int i = 0; i < words.size(); i++) {
            pics.add(words.getJSONObject(i).getString("imgUrl"));
        }
        return new Intent().putExtra("fushiData", style.toJSONString()).putExtra("picData", pics.toJSONString());
    }

    private static File[] pictures() {
        // listFiles returns null when the directory does not exist; an empty array keeps the
        // length comparisons working.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    private void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP share downTime t and use coordinates local to the view, so the move is
        // exactly dx, dy.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        idle();
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays its children side by side, so the page whose left edge equals the
            // scroll offset is the one on screen: with width 480 and item 2, scrollX 960 matches
            // the page at left 960.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.iv_photo_mod_picture);
            }
        }
        throw new AssertionError("no page in view");
    }

    private static View row(ViewGroup rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(title)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Hidden cells are skipped, so a five-cell row with its leftmost cell hidden reads as four
     * characters.
     */
    private static String cellTexts(ViewGroup row) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getVisibility() == View.VISIBLE) {
                out.append(((JiziContentItemView) row.getChildAt(i)).getText());
            }
        }
        return out.toString();
    }

    private static JiziMenuItem menuItem(android.app.Activity a, String text) {
        ViewGroup menu = a.findViewById(R.id.menu);
        // Returns null while the menu is absent or has no match, so callers can poll for it; every
        // child is cast to JiziMenuItem.
        for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
            if (text.equals(((JiziMenuItem) menu.getChildAt(i)).getText())) {
                return (JiziMenuItem) menu.getChildAt(i);
            }
        }
        return null;
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A finger's tap in the middle of the view, as the touch system delivers it. */
    private void tap(View v) {
        // The first later() lets layout give the view a size; a view of size zero cannot be tapped
        // and fails the assertion.
        later(50);
        assertTrue("nothing on screen to tap", v.getWidth() > 0 && v.getHeight() > 0);
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        later(100);
    }

    /** Like waitFor, but the app's clock moves on too, so delayed work (image loaders' batches) comes due. */
    private void until(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds of real time; each round moves the looper clock by 50 ms and
        // sleeps 20 ms so background threads can progress, and the condition is checked once more
        // at the end.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            later(50);
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private void click(View v) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(v.performClick());
        idle();
    }

    private void later(long ms) {
        // idleFor moves the main looper's clock forward and runs every task that comes due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the wheel `steps` items below its middle and lets it come to rest there. */
    private void turn(View wheel, int steps) {
        later(50);
        // An item is taken as 2.2 times a 16sp line; at density 1 that is 35.2 px, so three steps
        // tap 105.6 px below the middle, and later(1000) lets the wheel settle.
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.2f;
        float y = wheel.getHeight() / 2f + steps * item;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        later(1000);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown, non-empty TextViews are collected, depth first in child order; children of a
        // hidden group are not shown either, so they add nothing.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
