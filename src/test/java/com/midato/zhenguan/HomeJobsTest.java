/*
 * Robolectric tests that start MainActivity's home screen against the test server and check what
 * the views show, what each tap starts and what reaches the server log or the event file. Most
 * tests begin with home(), which stores the activity in main and waits until the lists, the banner
 * pager and the home popup are ready. Expected values come from calling the same endpoints with
 * post(), so the tests follow whatever rows the server returns. Taps are checked through
 * nextStarted(), and assertWeb builds the full H5 URL. Timed behaviour runs by moving the main
 * looper's clock with advance(), and image loads are awaited with settle().
 */
package com.midato.zhenguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.commondetial.NewBeiTieDetialActivity;
import com.midato.zhenguan.commondetial.NewHuihuaDetialActivity;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.jizi.home.JiziHomeActivity;
import com.midato.zhenguan.view.CommonDialog;
import com.midato.zhenguan.view.HomePopupDialog;
import com.midato.zhenguan.zhuankedetial.ZhuankeDetialActivity;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

/**
 * The home tab's jobs, from the launcher against the replacement server.
 */
public class HomeJobsTest extends AppTest {

    /**
     * Set by every home() call; openSearchPopup and the view lookups in each test read it, so
     * home() must run first.
     */
    private MainActivity main;

    @Test
    public void openingIsReportedOnlyWhenLoggedIn() throws Exception {
        // The log length is marked before launching, so logSince sees only lines written after it.
        // While logged out, no new line may contain "打开APP".
        int mark = server.log().size();
        home();
        assertFalse(logSince(mark).contains("打开APP"));

        login("13800000011");
        mark = server.log().size();
        home();
        // mark is reassigned above, and a lambda can capture only an effectively final local, so
        // the value is copied into from.
        int from = mark;
        // (?s) lets .* cross the newlines of the joined log. The line must be a RECORD loginInfo
        // entry whose JSON has a numeric userId directly followed by the "打开APP" msg field.
        waitFor("opening report", () -> logSince(from).matches("(?s).*RECORD loginInfo [^\\n]*\"userId\":\\d+,\"msg\":\"打开APP\".*"));
    }

    @Test
    public void bannerCarouselSlidesEvery3sWithDotsAndTapRoutesByType() throws Exception {
        home();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        ViewGroup dots = main.findViewById(R.id.dotsLayout);
        // Both the page count and the dot count must equal the number of rows the banner endpoint
        // returns.
        JSONArray banners = post("/business/banner/list", "{}").getJSONArray("rows");
        assertEquals(banners.size(), pager.getAdapter().getItemCount());
        assertEquals(banners.size(), dots.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertDot(dots, 0);

        // At 2900 ms the pager still shows page 0; the next 100 ms brings the total to 3000 ms and
        // it turns to page 1, so the slide interval is exactly 3 s.
        advance(2900);
        assertEquals(0, pager.getCurrentItem());
        advance(100);
        assertEquals(1, pager.getCurrentItem());
        assertDot(dots, 1);
        // 每次翻页停稳后重新等满3秒，最后一张之后回到第一张
        advance(3000 * (banners.size() - 1) + 1000);
        assertEquals(0, pager.getCurrentItem());
        assertDot(dots, 0);

        // 第一张：bannerType 5 → 碑帖详情
        ImageView page = (ImageView) ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        // The tap happens only after the image loader has delivered a drawable to the page.
        settle("banner image", () -> page.getDrawable() != null);
        page.performClick();
        Intent intent = nextStarted();
        assertEquals(NewBeiTieDetialActivity.class.getName(), intent.getComponent().getClassName());
        // The banner's locationUrl is passed on as the versionId extra.
        assertEquals(banners.getJSONObject(0).getString("locationUrl"), intent.getStringExtra("versionId"));
    }

    @Test
    public void adImageRoutesAndRecordsTheEvent() throws Exception {
        home();
        ImageView ad = main.findViewById(R.id.iv_gaunggao);
        settle("ad image", () -> ad.getDrawable() != null);
        // The ad shown is expected to be the first row of list4Index. Its locationUrl and
        // targetName make up the detail URL, and its targetName is also the event's module name.
        JSONObject row = post("/business/activity/list4Index", "{}").getJSONArray("rows").getJSONObject(0);
        ad.performClick();
        assertWeb("/sfh5/#/pages/zhanxun/detail?id=" + row.getString("locationUrl") + "&name=" + row.getString("targetName"));
        // events() reads umeng-events.log from the app's files dir; the tap must have appended
        // this exact line.
        assertTrue(events().contains("event Um_Event_Guanggao {Moudle_Name=" + row.getString("targetName") + "}"));
    }

    @Test
    public void hotRowsOpenTheirVersionsDetailScreens() throws Exception {
        home();
        // One loop covers both hot lists. kind selects the list view, the endpoint, the expected
        // detail activity, and is also the expected "type" extra.
        for (String kind : new String[]{"beitie", "huihua"}) {
            RecyclerView row = main.findViewById(kind.equals("beitie") ? R.id.rv_waterfall_remenbeitie : R.id.rv_waterfall_remenhuihua);
            JSONObject first = post(kind.equals("beitie") ? "/business/version/hotList" : "/business/drawingversion/hotList", "{}")
                    .getJSONArray("data").getJSONObject(0);
            View card = row.getChildAt(0);
            assertEquals(first.getString("versionName"), ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
            // The card shows the author name trimmed, so the server value is trimmed before
            // comparing.
            assertEquals(first.getString("authorName").trim(), ((TextView) card.findViewById(R.id.tv_author)).getText().toString());
            ImageView cover = card.findViewById(R.id.iv_cover);
            settle("cover", () -> cover.getDrawable() != null);

            card.performClick();
            Intent intent = nextStarted();
            assertEquals((kind.equals("beitie") ? NewBeiTieDetialActivity.class : NewHuihuaDetialActivity.class).getName(),
                    intent.getComponent().getClassName());
            assertEquals(kind, intent.getStringExtra("type"));
            assertEquals(first.getString("versionId"), intent.getStringExtra("versionId"));
        }
    }

    @Test
    public void lunarDateAndExhibitionNewsOpeningTheirPages() throws Exception {
        home();
        // The expected header is computed for today in Asia/Shanghai with the lunar calendar
        // library. Its form is the ganzhi year, "年 ", the Chinese month, "月", then the Chinese
        // day.
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        Lunar lunar = Solar.fromYmd(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).getLunar();
        assertEquals(lunar.getYearInGanZhi() + "年 " + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                ((TextView) main.findViewById(R.id.tv_date)).getText().toString());

        RecyclerView grid = main.findViewById(R.id.rv_waterfall);
        // pageSize is sent as the string "4", and the grid must hold exactly 4 items.
        JSONObject first = post("/business/artinfo/list", "{\"pageSize\":\"4\"}").getJSONArray("rows").getJSONObject(0);
        assertEquals(4, grid.getAdapter().getItemCount());
        View card = grid.getChildAt(0);
        assertEquals(first.getString("artName"), ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(first.getString("exhibitionStartDate") + " - " + first.getString("exhibitionEndDate"),
                ((TextView) card.findViewById(R.id.tv_date)).getText().toString());
        // The click goes to the card's cv_zhanxun view, not to the card root.
        card.findViewById(R.id.cv_zhanxun).performClick();
        assertWeb("/sfh5/#/pages/zhanxun/detail?id=" + first.getString("artId") + "&name=" + first.getString("artName"));
    }

    @Test
    public void loginTilesAskLoggedOutUsersAndOpenWithTheToken() throws Exception {
        home();
        // tiles and pages are parallel arrays. A null page means the tile opens the native
        // JiziHomeActivity; %s is replaced by the login token.
        int[] tiles = {R.id.jizi, R.id.beitie, R.id.huihua, R.id.zhuanke, R.id.guozhan, R.id.aitiba, R.id.tingshu,
                R.id.remenbeitie_more, R.id.remenhuihua_more};
        String[] pages = {null, "beitie/index?token=%s", "huihua/index?token=%s", "zhuanke/index?token=%s", "zhanlan/index?token=%s",
                "tiba/index?token=%s", "tingshu/index?token=%s", "beitie/hotVersionList?token=%s", "huihua/hotVersionList?token=%s"};
        // While logged out, each tile only raises the login prompt and starts nothing. The prompt
        // is dismissed before the next tap, so loginDialog finds a fresh one each time.
        for (int tile : tiles) {
            main.findViewById(tile).performClick();
            Dialog ask = loginDialog();
            assertNull(nextStarted());
            ask.dismiss();
        }
        String token = login("13800000012");
        // After login the same tiles open their targets directly, with no prompt.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            if (pages[i] == null) {
                assertEquals(JiziHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
            } else {
                assertWeb("/sfh5/#/pages/" + String.format(pages[i], token));
            }
        }
    }

    @Test
    public void openTilesNeedNoLogin() throws Exception {
        home();
        // These tiles open token-free H5 pages even while logged out; zhanxun and zhanxun_more
        // lead to the same page.
        int[] tiles = {R.id.zhanxun, R.id.zhanxun_more, R.id.zhenggao, R.id.zhuanhuan};
        String[] pages = {"zhanxun/index", "zhanxun/index", "zhenggao/index", "zhuanhuan/index"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertWeb("/sfh5/#/pages/" + pages[i]);
        }
    }

    @Test
    public void searchCategoryPopupSetsTheTarget() throws Exception {
        home();
        TextView category = main.findViewById(R.id.tv_search);
        // Before a category is picked, search opens sousuo/firstSearch with f=index&ziti=0.
        main.findViewById(R.id.ll_search_up).performClick();
        assertWeb("/sfh5/#/pages/sousuo/firstSearch?f=index&ziti=0");

        PopupWindow popup = openSearchPopup();
        // While logged out, choosing tv_beitie raises the login prompt, and afterwards the label
        // reads "字典".
        popup.getContentView().findViewById(R.id.tv_beitie).performClick();
        loginDialog().dismiss();
        assertEquals("字典", category.getText().toString());
        // tv_zhanxun needs no login. The popup closes, the label changes, and search opens
        // zhanxun/firstSearch with no token.
        popup.getContentView().findViewById(R.id.tv_zhanxun).performClick();
        assertFalse(popup.isShowing());
        assertEquals("展讯", category.getText().toString());
        main.findViewById(R.id.ll_search_up).performClick();
        assertWeb("/sfh5/#/pages/zhanxun/firstSearch");

        String token = login("13800000013");
        // After login, a picked entry's own text becomes the label, and search opens that
        // category's page with the token.
        for (int id : new int[]{R.id.tv_beitie, R.id.tv_tingshu}) {
            TextView choice = openSearchPopup().getContentView().findViewById(id);
            choice.performClick();
            assertEquals(choice.getText().toString(), category.getText().toString());
            main.findViewById(R.id.ll_search_up).performClick();
            assertWeb("/sfh5/#/pages/" + (id == R.id.tv_beitie ? "beitie" : "tingshu") + "/firstSearch?token=" + token);
        }
    }

    @Test
    public void homePopupSlidesAndATapOrCloseDismissesIt() throws Exception {
        home();
        // The popup's page count and dot count must match the rows from popup/list.
        JSONArray rows = post("/business/popup/list", "{}").getJSONArray("rows");
        Dialog popup = popupDialog();
        ViewPager2 pager = popup.findViewById(R.id.viewPager);
        assertEquals(rows.size(), pager.getAdapter().getItemCount());
        assertEquals(rows.size(), ((ViewGroup) popup.findViewById(R.id.dotsLayout)).getChildCount());
        ImageView page = (ImageView) ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
        settle("popup image", () -> page.getDrawable() != null);
        // Tapping the first page both dismisses the popup and starts the route for that row.
        page.performClick();
        assertFalse(popup.isShowing());
        Intent intent = nextStarted();
        // popupType 7 → 篆刻收藏详情：targetName 为 prodId，locationUrl 为 versionId
        assertEquals(ZhuankeDetialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(rows.getJSONObject(0).getString("targetName"), intent.getStringExtra("versionId"));
        assertEquals(rows.getJSONObject(0).getString("locationUrl"), intent.getStringExtra("imageid"));

        // Clears Robolectric's record of shown dialogs, so popupDialog() after the second launch
        // finds only the new popup.
        ShadowDialog.reset();
        home();
        popup = popupDialog();
        popup.findViewById(R.id.close_me).performClick();
        assertFalse(popup.isShowing());
        // The close button dismisses the popup without starting anything.
        assertNull(nextStarted());
    }

    /** 已同意协议，启动到首页，等首页的列表和首页弹框都回来 */
    private void home() throws Exception {
        agreed();
        main = start(MainActivity.class, new Intent());
        RecyclerView[] lists = {main.findViewById(R.id.rv_waterfall_remenbeitie), main.findViewById(R.id.rv_waterfall_remenhuihua),
                main.findViewById(R.id.rv_waterfall)};
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // popupDialog() returns null until the HomePopupDialog is showing, so this wait also
        // covers the popup request.
        waitFor("home lists", () -> pager.getAdapter() != null && lists[0].getAdapter() != null && lists[1].getAdapter() != null
                && lists[2].getAdapter() != null && popupDialog() != null);
    }

    /**
     * Returns the first recorded dialog that is a HomePopupDialog and still showing, or null if
     * there is none.
     */
    private static Dialog popupDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof HomePopupDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static Dialog loginDialog() {
        // Takes the most recent dialog, asserts it is a showing CommonDialog with the login prompt
        // text, and returns it so the caller can dismiss it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertEquals("您尚未登录，是否立即登录", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        return dialog;
    }

    private PopupWindow openSearchPopup() {
        main.findViewById(R.id.ll_search_down).performClick();
        // Opens the dropdown and returns the application's latest PopupWindow, which must be
        // showing.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The next started screen is the H5 page at this path on the server (with the H5 version). */
    private void assertWeb(String path) {
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The version is appended with "&" if path already has a query, otherwise with "?". For
        // example, ".../zhanxun/index" becomes baseUrl + path + "?v=" + version, while
        // ".../detail?id=1&name=x" gets "&v=".
        assertEquals(server.baseUrl() + path + (path.contains("?") ? "&" : "?") + "v=" + app().getH5Version(),
                intent.getStringExtra("callNativeUrl"));
    }

    private static void assertDot(ViewGroup dots, int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot's drawable is identified by the resource it was created from: dot_selected
            // at the selected index and dot_unselected everywhere else.
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == selected ? R.drawable.dot_selected : R.drawable.dot_unselected, res);
        }
    }

    private static void advance(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Like waitFor, with the clock moving: the image loader hands its results on after a short delay. */
    private void settle(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 50 rounds, each advancing 50 ms of looper time and sleeping 20 ms of real time:
        // up to 2500 ms simulated and about 1 s real. The sleep gives background loader threads
        // time to run.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            advance(50);
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private String logSince(int mark) {
        // Joins the log lines from mark to the current end with newlines; mark must not exceed the
        // log size.
        return String.join("\n", server.log().subList(mark, server.log().size()));
    }

    private String events() throws Exception {
        // Reads the whole event file as UTF-8; this throws if the file does not exist.
        return new String(Files.readAllBytes(new File(app().getFilesDir(), "umeng-events.log").toPath()), StandardCharsets.UTF_8);
    }
}
