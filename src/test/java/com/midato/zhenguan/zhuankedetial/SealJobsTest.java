/*
 * Robolectric tests of the seal detail screen (ZhuankeDetialActivity) and its search screen, run
 * against the inherited stub `server`. Each test reaches the detail screen in one of two ways:
 * through the H5 bridge (`bridge` opens WebActivity, calls a native method through DWebView and
 * returns the intent that gets started), or by a direct intent with versionId, imageid and type
 * extras. `seals` starts the screen and waits until the strip has rows and the big image has a
 * drawable, so assertions run on a loaded page. Tests read the server's request log and the latest
 * toast as signals. `failedRequestsAreTakenUpAgain` points the static URLConstant.BASE_URL_PROD at
 * a stopped server and later points it back at `server`.
 */
package com.midato.zhenguan.zhuankedetial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midato.zhenguan.AppTest;
import com.midato.zhenguan.R;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.util.http.core.URLConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;


import stubserver.StubServer;
import wendu.dsbridge.DWebView;

/**
 * 篆刻：四种印（3 汉印、7 鉴藏印、8 名家印、9 汉印反）从 H5 桥或收藏进入，对着替身服务器。
 */
public class SealJobsTest extends AppTest {

    @Test
    public void eachSealKindFromPageShowsItsList() throws Exception {
        agreed();
        // prodId, type, 首个印名, 第一页条数, 汉印/汉印反切换钮
        Object[][] kinds = {{"3", "hanyin", "军司马印", 50, View.VISIBLE}, {"7", "jiancangyin", "项元汴印", 4, View.GONE},
                {"8", "mingjiayin", "吴俊卿", 4, View.GONE}, {"9", "hanyinfan", "宜子孙", 1, View.VISIBLE}};
        // Each row is checked in turn through a fresh bridge call. For example, row "3" must give
        // type hanyin, first title 军司马印, 50 rows on the first page, and a visible hanyin/hanyinfan
        // toggle.
        for (Object[] k : kinds) {
            Intent intent = bridge("gotoZhuankeDetial", "{\"id\":\"" + k[0] + "\"}");
            assertEquals(k[1], intent.getStringExtra("type"));
            ZhuankeDetialActivity a = seals(intent);
            assertEquals(k[2], text(a, R.id.title));
            // k[3] is a boxed Integer, so the int from getItemCount() is boxed too, and
            // assertEquals(Object, Object) compares the two as equal Integers.
            assertEquals(k[3], strip(a).getAdapter().getItemCount());
            assertEquals(k[4], a.findViewById(R.id.yintype).getVisibility());
        }
    }

    @Test
    public void favouriteSealOpensOnItAndTogglesOnServer() throws Exception {
        agreed();
        ZhuankeDetialActivity a = seals(bridge("gotoZhuankeDetialFavorite", "{\"prodId\":\"8\",\"versionId\":\"zk10\"}"));
        // Marks where the log stood, so the check after login looks only at requests made from
        // here on.
        int before = server.log().size();
        a.findViewById(R.id.showshoucang).performClick();
        idle();
        // Logged out: the click only shows a toast, and the icon stays at favorite_normal.
        assertEquals("请您登录后再进行收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.favorite_normal, icon(a, R.id.showshoucang));

        login("13800000021");
        ZhuankeDetialActivity b = seals(bridge("gotoZhuankeDetialFavorite", "{\"prodId\":\"8\",\"versionId\":\"zk10\"}"));
        // The sublist covers the logged-out click and the second start, so neither may have sent
        // any /business/favorite/ request.
        assertFalse(server.log().subList(before, server.log().size()).stream().anyMatch(l -> l.contains("/business/favorite/")));
        // 选中收藏的那方印：标题、作者、高亮
        assertEquals("白石翁", text(b, R.id.title));
        assertEquals("齐白石", text(b, R.id.sub_title));
        // Child 2 of the strip is the favourited seal zk10, and its label must carry the highlight
        // colour CC23F2C.
        assertEquals(b.getColor(R.color.CC23F2C), ((TextView) strip(b).getChildAt(2).findViewById(R.id.itemtxt)).getCurrentTextColor());
        b.findViewById(R.id.showshoucang).performClick();
        // Log lines read "path -> status", so this waits until the latest request is a successful
        // add.
        waitTicking("favourite", () -> server.log().get(server.log().size() - 1).contains("/business/favorite/add -> 200"));
        assertEquals(R.mipmap.favorite_selected, icon(b, R.id.showshoucang));
        // A new screen opened with only versionId, imageid and type still shows the selected icon,
        // so the favourite state must come from the server.
        ZhuankeDetialActivity c = seals(new Intent().putExtra("versionId", "8").putExtra("imageid", "zk10").putExtra("type", "mingjiayin"));
        assertEquals(R.mipmap.favorite_selected, icon(c, R.id.showshoucang));
        assertEquals(View.VISIBLE, strip(c).getChildAt(2).findViewById(R.id.selected_bar).getVisibility());
        c.findViewById(R.id.showshoucang).performClick();
        waitTicking("unfavourite", () -> server.log().get(server.log().size() - 1).contains("/business/favorite/del -> 200"));
        // After the delete, even an intent without a type extra opens with the normal icon.
        assertEquals(R.mipmap.favorite_normal, icon(seals(new Intent().putExtra("versionId", "8").putExtra("imageid", "zk10")), R.id.showshoucang));
    }

    @Test
    public void imageVariantsSwitchTheBigImage() throws Exception {
        agreed();
        // 吴俊卿：有边款、有镜像
        ZhuankeDetialActivity a = seals(new Intent().putExtra("versionId", "8").putExtra("type", "mingjiayin"));
        View yintui = a.findViewById(R.id.chakanyintui), jingxiang = a.findViewById(R.id.jingxiangfanzhuan), biankuan = a.findViewById(R.id.chakanbiankuan);
        waitTicking("buttons", () -> jingxiang.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, yintui.getVisibility());
        assertEquals(View.VISIBLE, biankuan.getVisibility());
        ImageView big = a.findViewById(R.id.imageView);
        // Keeps the main drawable so that a switch can be detected by identity (!=) rather than by
        // content.
        Drawable main = big.getDrawable();
        jingxiang.performClick();
        // Mirroring hides its own button, shows the seal-print button and replaces the big image.
        waitTicking("mirror", () -> yintui.getVisibility() == View.VISIBLE && big.getDrawable() != main);
        assertEquals(View.GONE, jingxiang.getVisibility());
        assertEquals(View.VISIBLE, biankuan.getVisibility());
        biankuan.performClick();
        // Showing the side inscription hides its own button and leaves the seal-print button up.
        waitTicking("side", () -> biankuan.getVisibility() == View.GONE && yintui.getVisibility() == View.VISIBLE);
        yintui.performClick();
        // The seal-print button goes back to the main image, which restores the mirror and side
        // buttons and hides itself.
        waitTicking("main", () -> yintui.getVisibility() == View.GONE && jingxiang.getVisibility() == View.VISIBLE && biankuan.getVisibility() == View.VISIBLE);
        // 缶庐：只有印蜕，三个钮都不出
        strip(a).getChildAt(1).performClick();
        waitTicking("plain seal", () -> "缶庐".equals(text(a, R.id.title)) && big.getDrawable() != null);
        // One more idle after the wait, so that visibility updates posted late are applied before
        // both buttons are checked as GONE.
        idle();
        assertEquals(View.GONE, jingxiang.getVisibility());
        assertEquals(View.GONE, biankuan.getVisibility());
    }

    @Test
    public void hanyinSwitchesToHanyinfanAndBack() throws Exception {
        agreed();
        ZhuankeDetialActivity a = seals(bridge("gotoZhuankeDetial", "{\"id\":\"3\"}"));
        a.findViewById(R.id.yintype).performClick();
        Intent fan = nextStarted();
        // The toggle closes the current screen and starts the other kind, here versionId 9 of type
        // hanyinfan.
        assertTrue(a.isFinishing());
        assertEquals("9", fan.getStringExtra("versionId"));
        assertEquals("hanyinfan", fan.getStringExtra("type"));
        ZhuankeDetialActivity b = seals(fan);
        assertEquals("宜子孙", text(b, R.id.title));
        // On hanyinfan the toggle shows the siyin icon, and clicking it leads back to versionId 3
        // / hanyin.
        assertEquals(R.mipmap.siyin, icon(b, R.id.yintype));
        b.findViewById(R.id.yintype).performClick();
        Intent back = nextStarted();
        assertEquals("3", back.getStringExtra("versionId"));
        assertEquals("hanyin", back.getStringExtra("type"));
    }

    @Test
    public void scrollingLoadsTheNextPageAndASearchRestartsFromPageOne() throws Exception {
        agreed();
        ZhuankeDetialActivity a = seals(new Intent().putExtra("versionId", "3").putExtra("type", "hanyin"));
        RecyclerView strip = strip(a);
        assertEquals(50, strip.getAdapter().getItemCount());
        // Position 49 is the last of the 50 first-page rows, and reaching it asks for page 2,
        // which holds one seal: 50 + 1 = 51.
        strip.scrollToPosition(49);
        waitTicking("page 2", () -> strip.getAdapter().getItemCount() == 51);
        strip.scrollToPosition(50);
        // Scrolling to row 50 lays it out, and findViewByPosition gives null until that happens.
        waitTicking("last seal", () -> strip.getLayoutManager().findViewByPosition(50) != null);
        assertEquals("霍光", ((TextView) strip.getLayoutManager().findViewByPosition(50).findViewById(R.id.itemtxt)).getText().toString());

        search(a, "将军");
        // A search starts again from page one with only the matches: 5 rows, the first of which
        // becomes the title.
        waitTicking("matches", () -> strip.getAdapter().getItemCount() == 5);
        assertEquals("偏将军印章", text(a, R.id.title));
        // 空词：整个第一页回来
        search(a, "");
        waitTicking("all seals", () -> strip.getAdapter().getItemCount() == 50);
        assertEquals("军司马印", text(a, R.id.title));
        // 没有匹配：清空并提示
        search(a, "无此印");
        waitTicking("no match", () -> "没有任何的数据".equals(ShadowToast.getTextOfLatestToast()));
        // No match empties the strip and the title together with the toast.
        assertEquals(0, strip.getAdapter().getItemCount());
        assertEquals("", text(a, R.id.title));
        // 返回：像系统返回键一样离开，不带结果
        ZhuankeSearchActivity s = start(ZhuankeSearchActivity.class, new Intent());
        s.findViewById(R.id.back_btn).performClick();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
    }

    /** The spinner belongs to the screen that shows it: another screen closing leaves it up, its own closing takes it down. */
    @Test
    public void loadingSpinnerGoesWithItsOwnScreen() {
        ActivityController<ZhuankeSearchActivity> first = Robolectric.buildActivity(ZhuankeSearchActivity.class).setup();
        ActivityController<ZhuankeSearchActivity> second = Robolectric.buildActivity(ZhuankeSearchActivity.class).setup();
        // The spinner is asked for through the application while both screens are up, and it is
        // found afterwards as the latest shown dialog.
        app().showLoading(true);
        idle();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // Destroying `first` must leave the spinner up; only `second` closing takes it down.
        first.pause().stop().destroy();
        assertTrue(spinner.isShowing());
        second.pause().stop().destroy();
        assertFalse(spinner.isShowing());
    }

    // ---------- helpers ----------

    /** 打开搜索页，输入并按搜索，把结果交回详情页 */
    /** 从收藏进来先选中那方印；自己点了另一方后，翻到第二页也不跳回收藏的那方 */
    @Test
    public void ownChoiceStaysWhenTheNextPageLoads() throws Exception {
        agreed();
        // imageid zk2 preselects 长乐富贵 within the first page.
        ZhuankeDetialActivity a = seals(new Intent().putExtra("versionId", "3").putExtra("imageid", "zk2").putExtra("type", "hanyin"));
        assertEquals("长乐富贵", text(a, R.id.title));
        strip(a).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("部曲将印", text(a, R.id.title));
        // Waits until base_loading has no children, that is, until the chosen seal's image has
        // finished loading, before scrolling on.
        waitTicking("its image", () -> ((android.view.ViewGroup) a.findViewById(R.id.base_loading)).getChildCount() == 0);
        strip(a).scrollToPosition(49);
        // Loading page 2 must not move the selection back to zk2, so the title stays 部曲将印.
        waitTicking("page 2", () -> strip(a).getAdapter().getItemCount() == 51);
        assertEquals("部曲将印", text(a, R.id.title));
    }

    /** 连不上服务：第一页没来时不出收藏钮；翻页没取到，再滑时补取那一页 */
    @Test
    public void failedRequestsAreTakenUpAgain() throws Exception {
        agreed();
        // Started on port 0 and stopped at once, so down.baseUrl() names a port where nothing
        // listens and every request fails to connect.
        StubServer down = StubServer.start(0);
        down.stop();
        URLConstant.BASE_URL_PROD = down.baseUrl();
        ZhuankeDetialActivity failed = start(ZhuankeDetialActivity.class, new Intent().putExtra("versionId", "3").putExtra("type", "hanyin"));
        waitFor("the failure", () -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
        // Without a first page the favourite button is not shown.
        assertFalse(failed.findViewById(R.id.showshoucang).isShown());

        URLConstant.BASE_URL_PROD = server.baseUrl();
        ZhuankeDetialActivity a = seals(new Intent().putExtra("versionId", "3").putExtra("type", "hanyin"));
        RecyclerView strip = strip(a);
        // Switches to the dead server only after page one has loaded, so only the page-2 request
        // fails.
        URLConstant.BASE_URL_PROD = down.baseUrl();
        // Clears the earlier timeout toast so that waitFor can only be satisfied by the new
        // failure.
        ShadowToast.reset();
        strip.scrollToPosition(49);
        waitFor("the failure", () -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
        URLConstant.BASE_URL_PROD = server.baseUrl();
        // Scrolling back to 0 and again to 49 triggers the page-2 request a second time; reaching
        // 51 proves that the failed page is fetched again.
        strip.scrollToPosition(0);
        idle();
        strip.scrollToPosition(49);
        waitTicking("page 2", () -> strip.getAdapter().getItemCount() == 51);
    }

    /** 印名里带的小图：先空着，取到后列表重画一次把它画上，之后不再反复重画 */
    @Test
    @SuppressWarnings("unchecked")
    public void inlineImageInATitleIsDrawnOnceFetched() throws Exception {
        agreed();
        ZhuankeDetialActivity a = seals(bridge("gotoZhuankeDetial", "{\"id\":\"7\"}"));
        // Writes through reflection to the private title list, so that row 1 carries an HTML img
        // tag pointing at the stub server's image.
        java.lang.reflect.Field titles = ZhuankeDetialActivity.class.getDeclaredField("imageTitleList");
        titles.setAccessible(true);
        ((List<String>) titles.get(a)).set(1, "<img src=\"" + server.baseUrl() + "/img/title/red.png\">墨林秘玩");
        // Rebinds only row 1, so its text is built again from the changed title.
        strip(a).getAdapter().notifyItemChanged(1);
        idle();
        // the rebind's throttle reads the wall clock: let the second that a device would have spent pass
        Thread.sleep(1100);
        waitTicking("the inline image", () -> {
            TextView row = strip(a).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemtxt);
            // Checks the first character's ImageSpan: a drawable 50 pixels wide means the fetched
            // image has replaced the empty placeholder.
            return ((Spanned) row.getText()).getSpans(0, 1, ImageSpan.class)[0].getDrawable().getBounds().width() == 50;
        });
        // A one-element array, so the anonymous observer can increment the count.
        int[] rebinds = {0};
        strip(a).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebinds[0]++;
            }
        });
        Thread.sleep(1100);
        // Past the throttle again and with 3 s of looper time run, a redraw repeated after the
        // image had arrived would show up here as a count above 0.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, rebinds[0]);
    }

    /**
     * Opens search from the detail screen, types the word, presses the IME search action, and
     * delivers the search screen's result back to the detail screen.
     */
    private void search(ZhuankeDetialActivity a, String word) {
        a.findViewById(R.id.showsearch).performClick();
        Intent asked = nextStarted();
        // The search screen is started with a copy of the intent the detail screen asked for, so
        // the extras it was sent are kept.
        ZhuankeSearchActivity s = start(ZhuankeSearchActivity.class, new Intent(asked));
        EditText box = s.findViewById(R.id.searchet);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Hands the result over with the original request intent, as the framework would when the
        // search screen finishes.
        shadowOf(a).receiveResult(asked, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    private ZhuankeDetialActivity seals(Intent intent) throws InterruptedException {
        ZhuankeDetialActivity a = start(ZhuankeDetialActivity.class, intent);
        // Ready once the strip has at least one child and the big ImageView has a drawable.
        waitTicking("seals", () -> strip(a).getChildCount() > 0 && ((ImageView) a.findViewById(R.id.imageView)).getDrawable() != null);
        return a;
    }


    /** H5 页面经 DWebView 桥调用原生方法，返回它要启动的页面 */
    private Intent bridge(String method, String data) {
        // The WebActivity is opened on the stub server's H5 seal page, so the bridge call has a
        // page to come from.
        WebActivity web = start(WebActivity.class, new Intent().putExtra("callNativeUrl", server.baseUrl() + "/sfh5/#/pages/zhuanke/index"));
        ((DWebView) web.findViewById(R.id.webview)).call(method, "{\"data\":" + data + "}");
        return nextStarted();
    }

    private static RecyclerView strip(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // Robolectric's shadow records the resource id the drawable was inflated from, so icons
        // are compared by R.mipmap id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
