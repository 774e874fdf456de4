/*
 * Drives the 碑帖, 绘画 and 展览 detail screens (NewBeiTieDetialActivity, NewHuihuaDetialActivity,
 * ZhanlanDetialActivity) the way users reach them: the home hot row, a home banner, an H5 bridge
 * call, or a plain intent carrying versionId. Each test calls agreed(), opens a screen, and waits
 * on a visible sign of loaded data such as a non-empty title. It then clicks toolbar items and
 * checks views, toasts, started intents and the server request log. The expectations depend on the
 * fixed data the server returns for ids such as bt1, bt3, hh2 and 3001. The private helpers handle
 * the repeated start-and-wait steps and read back text, icons, the visible pager page and gallery
 * writes.
 */
package com.midato.zhenguan.commondetial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.midato.zhenguan.AppTest;
import com.midato.zhenguan.MainActivity;
import com.midato.zhenguan.R;
import com.midato.zhenguan.danzi.DanziActivity;
import com.midato.zhenguan.entry.TCalligraphyVersionImgList;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.util.downloadimg.ImageDownloader;
import com.otaliastudios.zoom.ZoomImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import wendu.dsbridge.DWebView;

/**
 * 碑帖、绘画、展览详情：从首页热门、轮播图、H5 桥进入，对着替身服务器。
 */
public class DetailJobsTest extends AppTest {

    @Test
    public void beitieFromHomeHotRowShowsPagesStripAndCatalogue() throws Exception {
        agreed();
        // The log length taken here lets the last assertion look only at requests made from this
        // point on, through subList(before, size).
        int before = server.log().size();
        RecyclerView hot = home().findViewById(R.id.rv_waterfall_remenbeitie);
        // The hot row fills asynchronously, so getChildAt(0) would be null if it were clicked
        // before any child exists.
        waitTicking("hot row", () -> hot.getChildCount() > 0);
        hot.getChildAt(0).performClick();
        // The click only records an intent; start() builds the detail screen from that captured
        // intent.
        NewBeiTieDetialActivity a = start(NewBeiTieDetialActivity.class, nextStarted());
        waitTicking("title", () -> text(a, R.id.title).length() > 0);
        ViewPager pager = a.findViewById(R.id.viewPager);
        RecyclerView strip = a.findViewById(R.id.recyclerView);
        // bt1：4 页，主图第 1 页；倒序显示，所以停在最后一格
        assertEquals("兰亭序 神龙本", text(a, R.id.title));
        assertEquals("王羲之", text(a, R.id.sub_title));
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, strip.getAdapter().getItemCount());
        // Pages are shown in reverse, so page n of a count c sits at index c - n; the main image
        // is page 1 of 4, giving index 4 - 1 = 3.
        assertEquals(3, pager.getCurrentItem());
        // bigPicture stays null until the visible page's picture container holds an image child.
        waitTicking("page picture", () -> bigPicture(pager) != null);
        a.findViewById(R.id.showpopmenu).performClick();
        ViewGroup menu = a.findViewById(R.id.menuitems);
        assertTrue(menu.isShown());
        // The first catalogue entry is 跋, which the next click jumps to.
        assertEquals("跋", ((TextView) menu.getChildAt(0).findViewById(R.id.menu_title)).getText().toString());
        menu.getChildAt(0).performClick();
        idle();
        // 跋在第 3 页
        assertEquals(1, pager.getCurrentItem());
        assertFalse(menu.isShown());
        // The strip item at the pager's index is coloured CC23F2C after the jump, so the strip
        // follows the catalogue selection.
        assertEquals(a.getColor(R.color.CC23F2C), ((TextView) strip.getLayoutManager().findViewByPosition(1).findViewById(R.id.itemtxt)).getCurrentTextColor());
        strip.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        // Opening the version must log a Zgy_Event_Beitie_Version event whose info is the version
        // id.
        assertTrue(server.log().subList(before, server.log().size()).stream().anyMatch(l -> l.contains("\"eventId\":\"Zgy_Event_Beitie_Version\"") && l.contains("\"info\":\"bt1\"")));
    }

    @Test
    public void beitieStartPageFromImageIdOrPageNumber() throws Exception {
        agreed();
        // H5 带 imgId（第 3 页）
        Intent fromPage = bridge("gotoCommonDetial", "{\"type\":\"beitie\",\"id\":\"bt1\",\"imgId\":\"bt1-3\"}");
        // imgId bt1-3 names page 3, so the reversed index is 4 - 3 = 1.
        assertEquals(1, currentPage(start(NewBeiTieDetialActivity.class, fromPage)));
        // H5 不带 imgId：主图
        Intent noImg = bridge("gotoCommonDetial", "{\"type\":\"beitie\",\"id\":\"bt1\"}");
        // With no imgId the pager rests on the main image, page 1, at index 3.
        assertEquals(3, currentPage(start(NewBeiTieDetialActivity.class, noImg)));
        // 单字观帖：pageNumber 从 0 起，压过 imageid
        Intent guantie = new Intent().putExtra("versionId", "bt1").putExtra("imageid", "bt1-3").putExtra("pageNumber", "1");
        // pageNumber "1" counts from 0, so it means page 2 and index 4 - 2 = 2; the imageid naming
        // page 3 is ignored.
        assertEquals(2, currentPage(start(NewBeiTieDetialActivity.class, guantie)));
        // 多宝塔碑（主图第 2 页）的最后一页：工具条也作用于这一页
        Intent lastPage = new Intent().putExtra("versionId", "bt3").putExtra("pageNumber", "3");
        NewBeiTieDetialActivity last = start(NewBeiTieDetialActivity.class, lastPage);
        // pageNumber "3" is page 4, the last one, so index 0; the copy then carries bt3-4 rather
        // than the main image's page, which shows the toolbar follows the displayed page.
        assertEquals(0, currentPage(last));
        last.findViewById(R.id.beitiecopyItem).performClick();
        TCalligraphyVersionImgList copied = nextStarted().getParcelableExtra("TCalligraphyVersionImgList");
        assertEquals("bt3-4", copied.getImgId());
    }

    @Test
    public void beitieFavouritePageOnAndOff() throws Exception {
        agreed();
        NewBeiTieDetialActivity a = beitie("bt1");
        int before = server.log().size();
        a.findViewById(R.id.beitiefavoriteItem).performClick();
        idle();
        // A guest click only produces this toast.
        assertEquals("请您登录后再进行收藏", ShadowToast.getTextOfLatestToast());

        login("13800000011");
        a = beitie("bt1");
        // The check covers both the guest click and the reopen after login, so neither one may
        // touch a /business/favorite/ path.
        assertFalse(server.log().subList(before, server.log().size()).stream().anyMatch(l -> l.contains("/business/favorite/")));
        // The lambda below needs an effectively final variable, and a is reassigned later, so the
        // current screen is copied into first.
        NewBeiTieDetialActivity first = a;
        a.findViewById(R.id.beitiefavoriteItem).performClick();
        waitTicking("favourite added", () -> icon(first, R.id.favoriteImageView) == R.mipmap.favorite_selected);
        // 服务器记住了：再次打开，当前页带收藏标记
        a = beitie("bt1");
        RecyclerView strip = a.findViewById(R.id.recyclerView);
        assertEquals(R.mipmap.favorite_selected, icon(a, R.id.favoriteImageView));
        // Strip position 3 is page 1, the current page, and it carries the selected bar; position
        // 2, a page that was not favourited, does not.
        assertEquals(View.VISIBLE, strip.getLayoutManager().findViewByPosition(3).findViewById(R.id.selected_bar).getVisibility());
        assertEquals(View.GONE, strip.getLayoutManager().findViewByPosition(2).findViewById(R.id.selected_bar).getVisibility());
        NewBeiTieDetialActivity second = a;
        a.findViewById(R.id.beitiefavoriteItem).performClick();
        waitTicking("favourite removed", () -> icon(second, R.id.favoriteImageView) == R.mipmap.favorite_normal);
        // A third fresh screen confirms that the removal reached the server too.
        assertEquals(R.mipmap.favorite_normal, icon(beitie("bt1"), R.id.favoriteImageView));
    }

    @Test
    public void beitieDownloadExplainsPermissionThenSavesToGallery() throws Exception {
        agreed();
        // The static flag lives for the whole process, so it is reset here; otherwise an earlier
        // test that showed the explanation would suppress the dialog.
        setPermissionExplained(false);
        NewBeiTieDetialActivity a = beitie("bt1");
        a.findViewById(R.id.beitiedownloadItem).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("照片库权限"));
        // Refusing in the explanation dialog ends the download with 下载失败.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitTicking("refused", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));

        // The output stream must be registered before the click so the bytes the app writes are
        // captured in saved.
        ByteArrayOutputStream saved = galleryEntry(a);
        a.findViewById(R.id.beitiedownloadItem).performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button goes on to the permission request and then to the save.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitTicking("saved", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        ContentValues values = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The image is inserted into MediaStore under the DCIM/真观/ relative path.
        assertEquals("DCIM/真观/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertPng(saved);
    }

    @Test
    public void beitieToolbarStartsCopyAndDanziAndShowsAnnotation() throws Exception {
        agreed();
        NewBeiTieDetialActivity a = beitie("bt1");
        a.findViewById(R.id.beitiecopyItem).performClick();
        Intent copy = nextStarted();
        assertEquals("com.midato.zhenguan.commoncopy.CommonCopyActivity", copy.getComponent().getClassName());
        TCalligraphyVersionImgList page = copy.getParcelableExtra("TCalligraphyVersionImgList");
        // The copy screen gets the page being shown, bt1-1, which is the main image where the
        // pager rests.
        assertEquals("bt1-1", page.getImgId());
        a.findViewById(R.id.beitiesinglecharacterItem).performClick();
        Intent danzi = nextStarted();
        assertEquals(DanziActivity.class.getName(), danzi.getComponent().getClassName());
        // The 单字 screen receives only the version id, not a page.
        assertEquals("bt1", danzi.getStringExtra("versionId"));
        a.findViewById(R.id.beitietranslationItem).performClick();
        // The annotation panel opens with non-empty content, and its close button hides it with
        // GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.beitie_translation_detial_ly).getVisibility());
        assertTrue(text(a, R.id.beitie_translation_content).length() > 0);
        a.findViewById(R.id.beitie_translation_close).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.beitie_translation_detial_ly).getVisibility());
    }

    @Test
    public void huihuaFromBannerShowsPagesInfoAndResetsZoom() throws Exception {
        agreed();
        ViewPager2 banners = home().findViewById(R.id.viewPager);
        // More than one banner is needed because item 1 is clicked below.
        waitTicking("banners", () -> banners.getAdapter() != null && banners.getAdapter().getItemCount() > 1);
        banners.setCurrentItem(1, false);
        idle();
        ((RecyclerView) banners.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        NewHuihuaDetialActivity a = start(NewHuihuaDetialActivity.class, nextStarted());
        waitTicking("title", () -> text(a, R.id.title).length() > 0);
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals("溪山行旅图 绢本", text(a, R.id.title));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Index 2 of 3 is where the pager rests when the screen opens.
        assertEquals(2, pager.getCurrentItem());
        ZoomImageView photo = currentPageView(pager).findViewById(R.id.iv_photo_mod_picture);
        waitTicking("picture", () -> photo.getDrawable() != null);

        a.findViewById(R.id.huihuaInfoItem).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.huihua_translation_detial_ly).getVisibility());
        String html = shadowOf((android.webkit.WebView) a.findViewById(R.id.huihua_translation_content)).getLastLoadDataWithBaseURL().data;
        // The info HTML is built from a template: the title, size, the 绢本 tag link and the text
        // must appear, and no #TITLE# or #BIAOQIAN# placeholder may remain.
        assertTrue(html, html.contains("溪山行旅图") && html.contains("206.3×103.3厘米") && html.contains(">绢本</a>") && html.contains("飞瀑"));
        assertFalse(html.contains("#TITLE#") || html.contains("#BIAOQIAN#"));

        // The zoom is set to 3 first, so the full-picture item has something to reset back to 1.
        photo.zoomTo(3f, false);
        assertEquals(3f, photo.getZoom(), 0.01f);
        a.findViewById(R.id.huihuafullpicItem).performClick();
        waitTicking("zoom reset", () -> Math.abs(photo.getZoom() - 1f) < 0.01f);
        ((RecyclerView) a.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void huihuaFavouriteAndDownload() throws Exception {
        agreed();
        NewHuihuaDetialActivity guest = huihua("hh2");
        int before = server.log().size();
        // Each of the two guest clicks shows the login toast, so repeated clicks give the same
        // answer.
        for (int i = 0; i < 2; i++) {
            guest.findViewById(R.id.huihuafavoriteItem).performClick();
            idle();
            assertEquals("请登录后进行操作", ShadowToast.getTextOfLatestToast());
        }

        login("13800000012");
        NewHuihuaDetialActivity a = huihua("hh2");
        assertFalse(server.log().subList(before, server.log().size()).stream().anyMatch(l -> l.contains("/business/favorite/")));
        a.findViewById(R.id.huihuafavoriteItem).performClick();
        // a is never reassigned in this test, so the lambda can use it directly.
        waitTicking("favourite", () -> icon(a, R.id.huihuafavoriteImageView) == R.mipmap.favorite_selected);
        NewHuihuaDetialActivity again = huihua("hh2");
        assertEquals(R.mipmap.favorite_selected, icon(again, R.id.huihuafavoriteImageView));
        again.findViewById(R.id.huihuafavoriteItem).performClick();
        waitTicking("unfavourite", () -> icon(again, R.id.huihuafavoriteImageView) == R.mipmap.favorite_normal);
        assertEquals(R.mipmap.favorite_normal, icon(huihua("hh2"), R.id.huihuafavoriteImageView));

        // 已授权：不再解释，直接存进相册
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream saved = galleryEntry(again);
        again.findViewById(R.id.huihuadownloadItem).performClick();
        waitTicking("saved", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertPng(saved);
    }

    @Test
    public void zhanlanFromPageShowsAuthorsAndSwitchesPicture() throws Exception {
        agreed();
        ZhanlanDetialActivity a = start(ZhanlanDetialActivity.class, bridge("gotoCommonDetial", "{\"type\":\"zhanlan\",\"id\":\"3001\"}"));
        RecyclerView strip = a.findViewById(R.id.recyclerView);
        ImageView big = a.findViewById(R.id.iv_photo_mod_picture);
        // The strip needs all four author entries, and the big picture must have a drawable,
        // before the assertions can run.
        waitTicking("picture", () -> strip.getChildCount() == 4 && big.getDrawable() != null);
        assertEquals("历代书画名品展", text(a, R.id.singletitle));
        assertEquals("颜真卿", ((TextView) strip.getChildAt(1).findViewById(R.id.itemtxt)).getText().toString());
        // The first drawable is kept so the switch can be detected by identity.
        Drawable first = big.getDrawable();
        strip.getChildAt(1).performClick();
        waitTicking("second picture", () -> big.getDrawable() != null && big.getDrawable() != first);
        // Only the chosen entry uses CC23F2C; the others go back to C666666.
        assertEquals(a.getColor(R.color.CC23F2C), ((TextView) strip.getChildAt(1).findViewById(R.id.itemtxt)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.C666666), ((TextView) strip.getChildAt(0).findViewById(R.id.itemtxt)).getCurrentTextColor());
    }

    @Test
    public void unknownWorkShowsNoData() throws Exception {
        agreed();
        start(NewBeiTieDetialActivity.class, new Intent().putExtra("versionId", "bt404"));
        waitTicking("beitie", () -> "没有任何数据".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so the next wait cannot match the toast left by the previous screen.
        ShadowToast.reset();
        NewHuihuaDetialActivity h = start(NewHuihuaDetialActivity.class, new Intent().putExtra("versionId", "hh404"));
        waitTicking("huihua", () -> "没有任何数据".equals(ShadowToast.getTextOfLatestToast()));
        // On the 绘画 screen, missing data also hides the toolbar.
        assertEquals(View.GONE, h.findViewById(R.id.toolbar).getVisibility());
        ShadowToast.reset();
        ZhanlanDetialActivity z = start(ZhanlanDetialActivity.class, new Intent().putExtra("versionId", "404"));
        waitTicking("zhanlan", () -> "没有任何数据".equals(ShadowToast.getTextOfLatestToast()));
        // The 展览 strip stays empty when no data comes back.
        assertEquals(0, ((RecyclerView) z.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // ---------- helpers ----------


    private Activity home() {
        return start(MainActivity.class, new Intent());
    }

    /** H5 页面经 DWebView 桥调用原生方法，返回它要启动的页面 */
    private Intent bridge(String method, String data) {
        // The web page is opened under the server base so the bridge call below runs inside a real
        // WebActivity.
        WebActivity web = start(WebActivity.class, new Intent().putExtra("callNativeUrl", server.baseUrl() + "/sfh5/#/pages/zhanlan/banben-list?id=3001"));
        ((DWebView) web.findViewById(R.id.webview)).call(method, "{\"data\":" + data + "}");
        return nextStarted();
    }

    private NewBeiTieDetialActivity beitie(String versionId) throws InterruptedException {
        NewBeiTieDetialActivity a = start(NewBeiTieDetialActivity.class, new Intent().putExtra("versionId", versionId));
        // A non-empty title is used as the sign that the version's data has arrived.
        waitTicking("beitie", () -> text(a, R.id.title).length() > 0);
        return a;
    }

    private NewHuihuaDetialActivity huihua(String versionId) throws InterruptedException {
        NewHuihuaDetialActivity a = start(NewHuihuaDetialActivity.class, new Intent().putExtra("versionId", versionId));
        waitTicking("huihua", () -> text(a, R.id.title).length() > 0);
        return a;
    }

    private int currentPage(NewBeiTieDetialActivity a) throws InterruptedException {
        // The adapter is set only once the pages arrive; reading getCurrentItem before that would
        // give 0.
        waitTicking("pages", () -> ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null);
        return ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem();
    }

    private static View currentPageView(ViewPager pager) {
        // ViewPager keeps neighbouring pages as children too, and the visible one is the page
        // whose left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        // The test fails if no child lines up with the scroll position.
        throw new AssertionError("no current page");
    }

    private static Drawable bigPicture(ViewPager pager) {
        ViewGroup big = currentPageView(pager).findViewById(R.id.iv_big_picture);
        // The picture container has no child until its image is added, so null means the image has
        // not loaded yet.
        return big.getChildCount() == 0 ? null : ((ImageView) big.getChildAt(0)).getDrawable();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // Robolectric records which resource each drawable came from, so this can be compared with
        // R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** 相册下一条记录写到哪里：MediaStore 插入返回的地址 */
    private static ByteArrayOutputStream galleryEntry(Activity a) {
        // The insert id is fixed so that the app's gallery insert lands on the uri ending in /1
        // that is registered below.
        shadowOf(a.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    private static void assertPng(ByteArrayOutputStream saved) {
        byte[] b = saved.toByteArray();
        // A PNG starts with an 8-byte signature whose bytes 1 to 3 spell PNG, and a length above 8
        // means data follows the signature.
        assertTrue(b.length > 8 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
    }

    /** 权限说明每个进程只弹一次，测试之间要复原 */
    private static void setPermissionExplained(boolean shown) throws Exception {
        // isHasShow is a private static field, so it is set by reflection with a null target.
        Field f = ImageDownloader.class.getDeclaredField("isHasShow");
        f.setAccessible(true);
        f.set(null, shown);
    }
}
