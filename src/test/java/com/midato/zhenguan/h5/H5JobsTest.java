/*
 * Tests the H5 container, WebActivity, which ActivityManager opens, and the bridge calls a page
 * makes into native screens. Most tests open a page with page() and then call a bridge method
 * through call(), which wraps the argument the way the page script does and requires an answer
 * with code 0. The test then takes the intent the call started with nextStarted() and checks its
 * target class and extras, or checks what the WebView shadow loaded. Banner routing goes through
 * JsApi.routeSlider directly. The WeChat tests install a package record and a provider that record
 * what the app sends them. Fixing the H5 version to "7" lets the expected URLs be written out in
 * full.
 */
package com.midato.zhenguan.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.midato.zhenguan.AppTest;
import com.midato.zhenguan.MainActivity;
import com.midato.zhenguan.R;
import com.midato.zhenguan.commondetial.NewBeiTieDetialActivity;
import com.midato.zhenguan.commondetial.NewHuihuaDetialActivity;
import com.midato.zhenguan.commondetial.ZhanlanDetialActivity;
import com.midato.zhenguan.danzi.DanziDetialActivity;
import com.midato.zhenguan.entry.BannerInfo;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.entity.JiziRequest;
import com.midato.zhenguan.jizi.home.JiziHomeActivity;
import com.midato.zhenguan.jizi.paiban.JiziPaibanActivity;
import com.midato.zhenguan.login.LoginActivity;
import com.midato.zhenguan.zhuankedetial.ZhuankeDetialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wendu.dsbridge.DWebView;

/**
 * H5 container (WebActivity opened through ActivityManager) and the page's bridge calls into native screens.
 */
public class H5JobsTest extends AppTest {

    /** 首页「碑帖」: the server's page loads full screen with the login token and the H5 version the start fetched. */
    @Test
    public void homeTileOpensTokenPageFullScreen() throws Exception {
        agreed();
        String token = login("13800138001");
        MainActivity main = start(MainActivity.class, new Intent());
        // The expected version is fetched from the server so the URL built below matches the one
        // the app received during startup.
        String version = post("/system/config/configKey/h5Version", "{}").getString("data");
        waitFor("h5 version", () -> version.equals(app().getH5Version()));
        // Intents started during startup are cleared so nextStarted returns the one from the tile.
        drain();
        main.findViewById(R.id.beitie).performClick();
        WebActivity web = start(WebActivity.class, nextStarted());
        // The page URL is the server base plus the path, then the token, then v.
        String url = server.baseUrl() + "/sfh5/#/pages/beitie/index?token=" + token + "&v=" + version;
        assertEquals(url, loaded(web));
        assertEquals(View.GONE, web.findViewById(R.id.base_title).getVisibility());
        // Opening the URL also proves the server actually serves the page.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("sfh5"));
        }
    }

    /** The other helpers: no token, token + deviceId, a raw URL under a title bar. */
    @Test
    public void helpersBuildUrlsAndChrome() throws Exception {
        agreed();
        String token = login("13800138002");
        app().setH5Version("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String base = server.baseUrl();

        app().getActivityManager().startWebActivity(host, "/sfh5/#/pages/zhanxun/index");
        // With no token, only v is added, after a ?.
        assertEquals(base + "/sfh5/#/pages/zhanxun/index?v=7", loaded(open()));

        app().getActivityManager().startWebActivityWithTokenDeviceID(host, "/zgyphonewd/#/pages/index?aId=6");
        WebActivity web = open();
        // The path already holds ?aId=6, so token, deviceId and v are appended with &.
        assertEquals(base + "/zgyphonewd/#/pages/index?aId=6&token=" + token + "&deviceId=" + app().getDeviceID() + "&v=7", loaded(web));
        assertEquals(View.GONE, web.findViewById(R.id.base_title).getVisibility());

        app().getActivityManager().startWebActivityWithTitle(host, "http://app-site.example/admin/about.html", "关于");
        web = open();
        // A full URL is loaded as given, without the base or a v parameter, and shown under a
        // visible title bar.
        assertEquals("http://app-site.example/admin/about.html", loaded(web));
        assertEquals(View.VISIBLE, web.findViewById(R.id.base_title).getVisibility());
        assertEquals("关于", ((TextView) web.findViewById(R.id.singletitle)).getText().toString());
        web.findViewById(R.id.back_btn).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw720dp-w720dp-h1024dp-xhdpi")
    public void tabletGetsPadPages() throws Exception {
        agreed();
        app().setH5Version("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        app().getActivityManager().startWebActivity(host, "/sfh5/#/pages/zhenggao/index");
        // On a tablet, sfh5 becomes sfh5pad and zgyphonewd becomes zgypadwd.
        assertEquals(server.baseUrl() + "/sfh5pad/#/pages/zhenggao/index?v=7", loaded(open()));
        app().getActivityManager().startWebActivity(host, "/zgyphonewd/#/pages/index");
        assertEquals(server.baseUrl() + "/zgypadwd/#/pages/index?v=7", loaded(open()));
    }

    /** Logged out, a banner needing login asks first and opens nothing, page or viewer; confirming goes to the login screen. */
    @Test
    public void bannerNeedingLoginAsksFirst() {
        agreed();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 9 opens a page and type 5 opens a viewer, so both routing paths are checked.
        for (String type : new String[]{"9", "5"}) {
            new JsApi(host).routeSlider(host, banner(type, false, true, "1", "T"));
            idle();
            // Nothing is started until the user confirms the dialog.
            assertNull(nextStarted());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("您尚未登录，是否立即登录", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            dialog.findViewById(R.id.tv_ok).performClick();
            idle();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** Back walks the page's history, then closes; weixin:// links go to WeChat; the page can close its window. */
    @Test
    public void containerBackWeixinLinksAndClose() {
        agreed();
        WebActivity web = page("/sfh5/#/pages/zhanxun/index");
        DWebView view = webView(web);
        // With two history entries, the first back press goes back once and the second finds no
        // history left and finishes.
        shadowOf(view).pushEntryToHistory(loaded(web));
        shadowOf(view).pushEntryToHistory(server.baseUrl() + "/sfh5/#/pages/zhanxun/detail?id=1");
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        web = page("/sfh5/#/pages/zhanxun/index");
        view = webView(web);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/business/?t=abc"));
        Intent wx = nextStarted();
        assertEquals(Intent.ACTION_VIEW, wx.getAction());
        assertEquals("weixin://dl/business/?t=abc", wx.getDataString());
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server.baseUrl() + "/sfh5/#/pages/x"));

        call(web, "zgyCloseWindow", "{}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void gotoCommonDetialOpensEachViewer() {
        agreed();
        WebActivity web = page("/sfh5/#/pages/beitie/index");
        String[][] cases = {
                {"beitie", NewBeiTieDetialActivity.class.getName()},
                {"huihua", NewHuihuaDetialActivity.class.getName()},
                {"zhanlan", ZhanlanDetialActivity.class.getName()},
                {"zhuanke", ZhuankeDetialActivity.class.getName()}};
        for (String[] c : cases) {
            // Every type gets id 12 and imgId 34; only beitie and zhuanke pass the image on as
            // imageid.
            call(web, "gotoCommonDetial", "{\"type\":\"" + c[0] + "\",\"id\":\"12\",\"imgId\":\"34\"}");
            Intent intent = nextStarted();
            assertEquals(c[1], intent.getComponent().getClassName());
            assertEquals(c[0], intent.getStringExtra("type"));
            assertEquals("12", intent.getStringExtra("versionId"));
            boolean withImage = c[0].equals("beitie") || c[0].equals("zhuanke");
            assertEquals(withImage ? "34" : null, intent.getStringExtra("imageid"));
        }
    }

    /** 篆刻: the product id picks the seal type; the favourite call preselects its version. */
    @Test
    public void sealCallsPickTypeByProduct() {
        agreed();
        WebActivity web = page("/sfh5/#/pages/zhuanke/index");
        // Product ids 3, 7, 8 and 9 map to hanyin, jiancangyin, mingjiayin and hanyinfan.
        String[][] types = {{"3", "hanyin"}, {"7", "jiancangyin"}, {"8", "mingjiayin"}, {"9", "hanyinfan"}};
        for (String[] t : types) {
            call(web, "gotoZhuankeDetial", "{\"id\":\"" + t[0] + "\"}");
            Intent intent = nextStarted();
            assertEquals(ZhuankeDetialActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(t[1], intent.getStringExtra("type"));
            assertEquals(t[0], intent.getStringExtra("versionId"));
        }
        // In the favourite call, versionId carries prodId and imageid carries the page's
        // versionId.
        call(web, "gotoZhuankeDetialFavorite", "{\"prodId\":\"8\",\"versionId\":\"56\"}");
        Intent intent = nextStarted();
        assertEquals(ZhuankeDetialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mingjiayin", intent.getStringExtra("type"));
        assertEquals("8", intent.getStringExtra("versionId"));
        assertEquals("56", intent.getStringExtra("imageid"));
    }

    /** 集字: the AI page's one-key call brings the 集字 home back with the text in its box. */
    @Test
    public void oneKeyMakeJiziFillsTheBox() throws Exception {
        agreed();
        login("13800138003");
        WebActivity web = page("/sfh5/#/pages/my/jizi/index");
        call(web, "toJiziIndex", "{}");
        Intent home = nextStarted();
        assertEquals(JiziHomeActivity.class.getName(), home.getComponent().getClassName());
        // A controller is kept so the later intent can be delivered with newIntent.
        ActivityController<JiziHomeActivity> controller = Robolectric.buildActivity(JiziHomeActivity.class, home).setup();
        idle();
        // Leftover intents are cleared so the next nextStarted returns the AI page.
        drain();
        controller.get().findViewById(R.id.iv_gotoaijizi).performClick();
        WebActivity ai = start(WebActivity.class, nextStarted());
        call(ai, "oneKeyMakeJizi", "{\"content\":\"春风又绿江南岸\"}");
        Intent again = nextStarted();
        assertEquals(JiziHomeActivity.class.getName(), again.getComponent().getClassName());
        // singleTask: the system hands the intent to the running 集字 home
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app().getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        // This hands the intent to the running screen, as singleTask delivery would.
        controller.newIntent(again);
        idle();
        assertEquals("春风又绿江南岸", ((TextView) controller.get().findViewById(R.id.et_jizi)).getText().toString());
        // no 集字 home open yet (e.g. from a home banner): the new one shows the text too
        JiziHomeActivity fresh = start(JiziHomeActivity.class, again);
        idle();
        assertEquals("春风又绿江南岸", ((TextView) fresh.findViewById(R.id.et_jizi)).getText().toString());
    }

    /** 我的集字 reloads on each return; a 集字 detail opens 排版 by its code with the request cache cleared. */
    @Test
    public void myJiziListReloadsAndDetailOpensPaiban() throws Exception {
        agreed();
        String token = login("13800138004");
        app().setH5Version("7");
        WebActivity web = page("/sfh5/#/pages/jizi/myJizi");
        call(web, "showMyJiziList", "{}");
        Intent list = nextStarted();
        // A controller is used so the lifecycle can be cycled below.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, list).setup();
        WebActivity mine = controller.get();
        assertEquals(server.baseUrl() + "/sfh5/#/pages/my/jizi/index?token=" + token + "&v=7", loaded(mine));
        // The reload count taken here is the baseline for the check at the end.
        int reloads = shadowOf(webView(mine)).getReloadInvocations();
        // The cache is seeded so the test can show that showJiziDetail clears it, leaving size 0.
        JiziConstant.jiziRequestCache.put("G1", new JiziRequest());
        call(mine, "showJiziDetail", "{\"gatherCode\":\"G1\"}");
        Intent detail = nextStarted();
        assertEquals(JiziPaibanActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1", detail.getStringExtra("GATHER_CODE"));
        assertEquals(0, JiziConstant.jiziRequestCache.size());
        // One stop-and-restart cycle must give exactly one reload.
        controller.pause().stop().restart().start().resume();
        assertEquals(reloads + 1, shadowOf(webView(mine)).getReloadInvocations());
    }

    @Test
    public void trigUmEventRecordsTheEvent() throws Exception {
        agreed();
        WebActivity web = page("/sfh5/#/pages/beitie/index");
        call(web, "trigUmEvent", "{\"eventId\":\"beitie_click\",\"attributes\":{\"moudleName\":\"碑帖\"}}");
        // The event goes to an events log file in the app's files directory, with the attribute
        // key moudleName written as Moudle_Name.
        String log = new String(Files.readAllBytes(new File(app().getFilesDir(), "umeng-events.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("event beitie_click {Moudle_Name=碑帖}"));
    }

    /** With WeChat installed the share, customer service and mini program requests reach it; without it a tip shows. */
    @Test
    public void weChatCallsReachWeChat() throws Exception {
        agreed();
        WebActivity web = page("/sfh5/#/pages/zhanxun/index");
        call(web, "contactKefu", "{}");
        // With no WeChat package installed, contactKefu only shows a tip.
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        // The package must carry this signature, or the SDK will not talk to it.
        wechat.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(app().getPackageManager()).installPackage(wechat);
        // The provider is registered under the SDK's authority so the app's queries reach it; its
        // static call list is cleared because it outlives each test.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        WeChat.calls.clear();

        call(web, "gotoWechatMiniApp", "{\"id\":\"gh_abc\",\"path\":\"pages/index\",\"miniProgramType\":\"0\"}");
        call(web, "contactKefu", "{}");
        // Each recorded call is the uri's last path segment followed by the query arguments, here
        // the mini program id, path and type.
        assertTrue(WeChat.calls.toString(), WeChat.calls.stream().anyMatch(c -> c.startsWith("launchWXMiniprogram") && c.contains("gh_abc, pages/index, 0")));
        assertTrue(WeChat.calls.toString(), WeChat.calls.stream().anyMatch(c -> c.startsWith("openCustomerServiceChat")));

        // The queue is drained so findStarted only sees intents started by the share.
        drain();
        call(web, "wxShare", "{\"title\":\"兰亭序\",\"description\":\"王羲之\",\"url\":\"http://h5.example/p/1\",\"imageUrl\":\"\"}");
        Intent[] share = new Intent[1];
        // The one-element array lets the lambda store a result; the || check stops looking once it
        // is found, and findStarted consumes intents that do not match.
        waitFor("share", () -> share[0] != null || (share[0] = findStarted("com.tencent.mm")) != null);
        assertEquals("兰亭序", share[0].getStringExtra("_wxobject_title"));
        assertEquals("王羲之", share[0].getStringExtra("_wxobject_description"));
        assertEquals("http://h5.example/p/1", share[0].getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    /** 单字: the image is the first non-empty of 原帖, 复书 and 黑白. */
    @Test
    public void gotoDanziDetialPicksFirstImage() {
        agreed();
        WebActivity web = page("/sfh5/#/pages/zidian/index");
        // Each row gives ytUrl, fsUrl, hbUrl and the expected image; the first non-empty of the
        // three wins.
        String[][] cases = {{"y", "f", "h", "y"}, {"", "f", "h", "f"}, {"", "", "h", "h"}};
        for (String[] c : cases) {
            String json = "{\"content\":\"永\",\"ytUrl\":\"" + c[0] + "\",\"fsUrl\":\"" + c[1] + "\",\"hbUrl\":\"" + c[2] + "\",\"versionId\":\"5\",\"page\":\"2\"}";
            call(web, "gotoDanziDetial", json);
            Intent intent = nextStarted();
            assertEquals(DanziDetialActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(c[3], intent.getStringExtra("imageUrl"));
            assertEquals("永", intent.getStringExtra("content"));
            // The extra named param is JSON that carries versionId.
            assertEquals("5", JSON.parseObject(intent.getStringExtra("param")).getString("versionId"));
        }
        // a page that leaves out ytUrl and fsUrl
        call(web, "gotoDanziDetial", "{\"content\":\"永\",\"hbUrl\":\"h\"}");
        // Missing keys are handled like empty ones, so hbUrl is used.
        assertEquals("h", nextStarted().getStringExtra("imageUrl"));
    }

    /** Banners and ads, types 1-10: the page or viewer each opens, with title bar and login as the banner says. */
    @Test
    public void routeSliderOpensEachBannerType() throws Exception {
        agreed();
        String token = login("13800138005");
        app().setH5Version("7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String b = server.baseUrl() + "/sfh5/#/pages/";
        String[][] cases = {
                // type, showNav, needLogin, started page (or activity), extras
                {"1", "false", "false", b + "zhanlan/banben-list?id=L&name=T&v=7"},
                {"2", "true", "true", b + "zhanxun/detail?id=L&name=T&token=" + token + "&v=7"},
                {"3", "false", "false", b + "zhenggao/detail?id=L&name=T&v=7"},
                {"4", "false", "true", b + "tingshu/book?bookId=L&from=index&token=" + token + "&v=7"},
                {"5", "false", "true", NewBeiTieDetialActivity.class.getName(), "beitie", "L", ""},
                {"6", "false", "false", NewHuihuaDetialActivity.class.getName(), "huihua", "L", null},
                {"7", "false", "false", ZhuankeDetialActivity.class.getName(), "hanyin", "3", "L"},
                {"8", "false", "false", b + "jizi/jiziAiChatIndex?v=7"},
                {"9", "false", "true", b + "tiba/index?token=" + token + "&v=7"},
                {"10", "true", "false", "http://news.example/a?id=1&v=7"}};
        WebActivity web = null;
        for (String[] c : cases) {
            new JsApi(host).routeSlider(host, banner(c[0], c[1].equals("true"), c[2].equals("true"),
                    c[0].equals("10") ? "http://news.example/a?id=1" : "L", c[0].equals("7") ? "3" : "T"));
            Intent intent = nextStarted();
            if (c.length > 4) {
                assertEquals(c[0], c[3], intent.getComponent().getClassName());
                assertEquals(c[0], c[4], intent.getStringExtra("type"));
                assertEquals(c[0], c[5], intent.getStringExtra("versionId"));
                assertEquals(c[0], c[6], intent.getStringExtra("imageid"));
            } else {
                assertEquals(c[0], WebActivity.class.getName(), intent.getComponent().getClassName());
                web = start(WebActivity.class, intent);
                assertEquals(c[0], c[3], loaded(web));
                assertEquals(c[0], c[1].equals("true") ? View.VISIBLE : View.GONE, web.findViewById(R.id.base_title).getVisibility());
            }
        }
        // web holds the last page opened, from type 10, whose title bar reads 浏览网页.
        assertEquals("浏览网页", ((TextView) web.findViewById(R.id.singletitle)).getText().toString());
    }

    @Test
    public void echoAnswersThePage() {
        agreed();
        WebActivity web = page("/sfh5/#/pages/zhanxun/index");
        DWebView view = webView(web);
        // echo.syn answers synchronously with code 0 and the same data.
        assertEquals("{\"code\":0,\"data\":\"hello\"}", view.call("echo.syn", "{\"data\":\"hello\"}"));
        // _dscbstub names the callback; the asynchronous answer comes back by evaluating
        // window.dscb7 with the result.
        view.call("echo.asyn", "{\"data\":\"hello\",\"_dscbstub\":\"dscb7\"}");
        idle();
        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("window.dscb7({\"code\":0,\"data\":\"hello\"}.data)"));
    }

    /** WeChat's signing certificate, which the served SDK checks before it talks to the app. */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The WeChat app's side: its SDK provider, recording what the app asks of it. */
    public static class WeChat extends ContentProvider {
        /**
         * Static so it outlives provider instances; tests clear it before use.
         */
        static final List<String> calls = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only queries are recorded, as the last path segment plus the arguments; no cursor is
            // returned.
            calls.add(uri.getLastPathSegment() + " " + Arrays.toString(args));
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A banner as the server lists it. */
    private static BannerInfo banner(String type, boolean showNav, boolean needLogin, String location, String target) {
        BannerInfo banner = new BannerInfo();
        banner.setBannerType(type);
        banner.setShowNav(showNav);
        banner.setNeedLogin(needLogin);
        banner.setLocationUrl(location);
        banner.setTargetName(target);
        return banner;
    }

    /** A page the way ActivityManager.startWebActivity opens it. */
    private WebActivity page(String path) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        app().getActivityManager().startWebActivity(host, path);
        return open();
    }

    private WebActivity open() {
        return start(WebActivity.class, nextStarted());
    }

    /** The page's script calling _dsbridge.call(method, {data: arg}). */
    private void call(WebActivity web, String method, String argJson) {
        // The answer must start with code 0, and idle() runs any work the call posted before the
        // caller checks the result.
        String answer = webView(web).call(method, "{\"data\":" + argJson + "}");
        idle();
        assertTrue(answer, answer.startsWith("{\"code\":0"));
    }

    private static DWebView webView(Activity web) {
        return web.findViewById(R.id.webview);
    }

    private static String loaded(WebActivity web) {
        return shadowOf(webView(web)).getLastLoadedUrl();
    }

    private Intent findStarted(String pkg) {
        // Intents that do not match are consumed while searching, and the method returns null once
        // the queue is empty.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null && pkg.equals(i.getComponent().getPackageName())) {
                return i;
            }
        }
        return null;
    }

    private void drain() {
        // Empties the queue of started intents.
        while (nextStarted() != null) {
        }
    }
}
