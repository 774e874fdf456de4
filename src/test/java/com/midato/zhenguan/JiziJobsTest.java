/*
 * Robolectric tests of the 集字 flow: input on JiziHomeActivity, the step 2 glyph grid with its
 * filter and picker dialogs, author search, editing, the layout screen with save and PNG download,
 * and the works browser. Tests do not follow navigation on their own. They take each started
 * intent from nextStarted() or awaitStarted() and build the target screen with start() or open().
 * open() returns an ActivityController, so a test can pause, restart or deliver a new intent.
 * Saved state is checked on the server through saved(), which needs the token set by a login
 * earlier in the same test.
 */
package com.midato.zhenguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.entity.Content;
import com.midato.zhenguan.jizi.entity.Count;
import com.midato.zhenguan.jizi.home.JiziEditActivity;
import com.midato.zhenguan.jizi.home.JiziHomeActivity;
import com.midato.zhenguan.jizi.paiban.CustomRelativeLayout;
import com.midato.zhenguan.jizi.paiban.JiziPaibanActivity;
import com.midato.zhenguan.jizi.pickpic.JiziStep2Activity;
import com.midato.zhenguan.jizi.pickpic.PickDanziFragment;
import com.midato.zhenguan.jizi.pickpic.TextResultContract;
import com.midato.zhenguan.jizi.pickpic.serach.JiziFilterSerachActivity;
import com.midato.zhenguan.jizi.pickpic.serach.SearchHistoryCache;
import com.midato.zhenguan.jizicontent.JiziZuopinActivity;
import com.midato.zhenguan.jizicontent.JiziZuopinDetialActivity;
import com.midato.zhenguan.view.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

public class JiziJobsTest extends AppTest {
    /**
     * Set by login in homeTileOpens... and in home(); saved() sends it, so it must be set before
     * saved() is called.
     */
    private String token;

    /** 首页集字入口 → 集字主页：嵌入页带 token，作品、AI集字按钮，输入文字生成 → 保存到服务器并打开第二步 */
    @Test
    public void homeTileOpensJiziHomeAndGenerateSavesTheGather() throws Exception {
        agreed();
        token = login("13900000014");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.jizi).performClick();
        Intent toHome = nextStarted();
        assertEquals(JiziHomeActivity.class.getName(), toHome.getComponent().getClassName());
        JiziHomeActivity home = start(JiziHomeActivity.class, toHome);
        // The embedded WebView's last loaded URL must point at the myJizi page and carry the login
        // token.
        String url = shadowOf((WebView) home.findViewById(R.id.wv_jizi)).getLastLoadedUrl();
        assertTrue(url, url.contains("/sfh5/#/pages/jizi/myJizi") && url.contains(token));

        EditText et = home.findViewById(R.id.et_jizi);
        et.setText("天下，国人");
        // "天下，国人" counts 4: the full-width comma is kept in the text but not counted.
        assertEquals("4", text(home, R.id.tv_jizi_count));
        Intent step2 = submit(home);
        assertEquals(JiziStep2Activity.class.getName(), step2.getComponent().getClassName());
        // GATHER_CODE names the gather stored on the server. Its row contents, joined by saved(),
        // reproduce the typed text including the comma, and the box is emptied after submitting.
        assertEquals("天下，国人", saved(step2.getStringExtra("GATHER_CODE")).getString("content"));
        assertEquals("", et.getText().toString());

        home.findViewById(R.id.tv_jizi_work).performClick();
        assertEquals(JiziZuopinActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.iv_gotoaijizi).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("callNativeUrl").contains("jiziAiChatIndex?token=" + token));
    }

    /** 输入框：只留汉字和允许的标点、最多 MAX_JIZI_NUM 字、去掉开头标点、计数、清理标点、空文本不提交、H5 一键生成带入文字 */
    @Test
    public void editBoxRules() throws Exception {
        ActivityController<JiziHomeActivity> controller = home();
        JiziHomeActivity home = controller.get();
        // Submitting an empty box shows a toast and sends nothing, so the server log length is
        // unchanged.
        int requests = server.log().size();
        home.findViewById(R.id.tv_jizi_submit).performClick();
        idle();
        assertEquals("请输入集字内容", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.log().size());

        EditText et = home.findViewById(R.id.et_jizi);
        // Latin letters, digits and "&" are dropped, while "，" and "。" stay: "ab天1下，国&人。" becomes
        // "天下，国人。".
        et.setText("ab天1下，国&人。");
        assertEquals("天下，国人。", et.getText().toString());
        // An Extension B ideograph is kept whole, and counts as one character against the cap.
        et.setText("\uD840\uDC00天");
        assertEquals("\uD840\uDC00天", et.getText().toString());
        et.setText("天".repeat(JiziConstant.MAX_JIZI_NUM - 1));
        // MAX_JIZI_NUM - 1 ideographs plus one surrogate pair already make MAX_JIZI_NUM characters
        // in MAX_JIZI_NUM + 1 UTF-16 units. So the second appended pair is rejected whole and the
        // length is MAX + 1, not MAX + 3.
        et.getText().append("\uD840\uDC00\uD840\uDC00");
        assertEquals(JiziConstant.MAX_JIZI_NUM + 1, et.getText().length());
        // Leading punctuation is removed, and a toast asks for at least one ideograph.
        et.setText("，。天下");
        assertEquals("天下", et.getText().toString());
        assertEquals("请输入至少一个汉字", ShadowToast.getTextOfLatestToast());
        et.setText("天，下");
        // The clear button strips punctuation from inside the text: "天，下" becomes "天下".
        home.findViewById(R.id.tv_jizi_clear).performClick();
        assertEquals("天下", et.getText().toString());

        // Input over the cap is cut to MAX_JIZI_NUM, later appends at the cap are ignored, and the
        // counter shows the cap.
        et.setText("天".repeat(JiziConstant.MAX_JIZI_NUM + 5));
        assertEquals(JiziConstant.MAX_JIZI_NUM, et.getText().length());
        et.getText().append("国，");
        assertEquals(JiziConstant.MAX_JIZI_NUM, et.getText().length());
        assertEquals(String.valueOf(JiziConstant.MAX_JIZI_NUM), text(home, R.id.tv_jizi_count));
        et.setText("");
        assertFalse(home.findViewById(R.id.tv_jizi_submit).isEnabled());

        // AI集字页面的“一键生成”把文字带回已打开的集字主页
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager()
                .getActivityInfo(home.getComponentName(), PackageManager.GET_META_DATA).launchMode);
        ((DWebView) home.findViewById(R.id.wv_jizi)).call("oneKeyMakeJizi", "{\"data\":{\"content\":\"山水清风\"}}");
        controller.newIntent(nextStarted());
        assertEquals("山水清风", et.getText().toString());
    }

    /** 第二步：筛选作者后整句取该作者的字；点一个字选字替换；首次选字问是否参考其风格自动集字（每个集字只问一次）；重置回到已存的 */
    @Test
    public void step2FiltersPicksAndOffersTheStyleOnce() throws Exception {
        JiziStep2Activity step2 = start(JiziStep2Activity.class, submit(home().get(), "天下国人"));
        ViewGroup grid = step2.findViewById(R.id.gridview);
        // One grid cell per ideograph of "天下国人".
        assertEquals(4, grid.getChildCount());

        filterByFirstAuthor(step2, "李斯");
        for (int i = 0; i < 4; i++) {
            assertEquals("李斯", cellAuthor(grid, i));
        }

        // Tapping a cell opens the picker BottomUpDialog, with authors on the left and that
        // character's glyphs on the right. btn_cao narrows the author list to a single entry.
        grid.getChildAt(0).performClick();
        View picker = dialog(step2);
        ListView left = picker.findViewById(R.id.lv_left_author_work);
        GridView glyphs = picker.findViewById(R.id.gv_author_work);
        waitFor("authors and glyphs of 天", () -> left.getAdapter() != null && left.getAdapter().getCount() > 1
                && glyphs.getAdapter() != null && glyphs.getAdapter().getCount() > 0);
        picker.findViewById(R.id.btn_cao).performClick();
        waitFor("草书 authors", () -> left.getAdapter().getCount() == 1);
        assertEquals("怀素", ((Count) left.getAdapter().getItem(0)).getName());
        waitFor("怀素's 天", () -> glyphs.getAdapter() != null && glyphs.getAdapter().getCount() > 0
                && "怀素".equals(((Content) glyphs.getAdapter().getItem(0)).getAuthorName()));
        // offers() counts every CommonDialog shown so far. The first glyph pick for this gather
        // must add exactly one, while isFirstJZI is still true for its code.
        int dialogs = offers();
        glyphs.getAdapter().getView(0, null, glyphs).performClick();
        idle();
        assertEquals("怀素", cellAuthor(grid, 0));
        assertEquals("李斯", cellAuthor(grid, 1));
        assertEquals(dialogs + 1, offers());
        String code = step2.getIntent().getStringExtra("GATHER_CODE");
        assertTrue(ZGYPreference.getInstance().isFirstJZI(code));
        // Accepting the offer fills the other cells with the same author (cells 1 and 3 are
        // checked) and clears the first-pick flag for this code.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("style fill", () -> "怀素".equals(cellAuthor(grid, 1)));
        assertEquals("怀素", cellAuthor(grid, 3));
        assertFalse(ZGYPreference.getInstance().isFirstJZI(code));

        // A second pick in the same gather must not ask again, so the count stays at dialogs + 1.
        grid.getChildAt(2).performClick();
        GridView glyphs2 = dialog(step2).findViewById(R.id.gv_author_work);
        waitFor("glyphs of 国", () -> glyphs2.getAdapter() != null && glyphs2.getAdapter().getCount() > 0);
        Content pick = (Content) glyphs2.getAdapter().getItem(0);
        glyphs2.getAdapter().getView(0, null, glyphs2).performClick();
        idle();
        assertEquals(pick.getAuthorName(), cellAuthor(grid, 2));
        assertEquals(dialogs + 1, offers());

        step2.findViewById(R.id.ll_reset).performClick();
        // Reset reloads the stored gather, in which cell 0 again shows no author.
        waitFor("reloaded", () -> cellAuthor(grid, 0) == null);
    }

    /** 选字弹窗的搜索：按名字筛出书家，记入历史，回到选字弹窗选中它并列出它的字 */
    @Test
    public void searchHandsTheChosenAuthorBackToThePicker() throws Exception {
        Intent toStep2 = submit(home().get(), "天下");
        // A controller is used so step 2 can be stopped while the search screen runs and restarted
        // afterwards, as a real back navigation would do.
        ActivityController<JiziStep2Activity> controller = open(JiziStep2Activity.class, toStep2);
        JiziStep2Activity step2 = controller.get();
        ((ViewGroup) step2.findViewById(R.id.gridview)).getChildAt(0).performClick();
        View picker = dialog(step2);
        ListView left = picker.findViewById(R.id.lv_left_author_work);
        waitFor("authors of 天", () -> left.getAdapter() != null && left.getAdapter().getCount() > 1);
        picker.findViewById(R.id.rl_search).performClick();
        Intent toSearch = nextStarted();
        assertEquals(JiziFilterSerachActivity.class.getName(), toSearch.getComponent().getClassName());
        controller.pause().stop();

        JiziFilterSerachActivity search = start(JiziFilterSerachActivity.class, toSearch);
        ((EditText) search.findViewById(R.id.et_search)).setText("颜");
        ListView results = search.findViewById(R.id.lv_search);
        assertEquals(1, results.getAdapter().getCount());
        // Picking the only match finishes search with a result that TextResultContract parses to
        // the chosen author, and puts that name first in SearchHistoryCache.
        results.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        assertEquals("颜真卿", new TextResultContract().parseResult(shadowOf(search).getResultCode(), shadowOf(search).getResultIntent()).getName());
        assertEquals("颜真卿", new SearchHistoryCache(app()).getHistory().get(0));

        // Step 2 is restarted and resumed, then 400 ms of looper time run before the picker is
        // checked for the chosen author.
        controller.restart().start().resume();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("颜真卿", ((TextView) picker.findViewById(R.id.tv_selected)).getText().toString());
        GridView glyphs = picker.findViewById(R.id.gv_author_work);
        waitFor("颜真卿's 天", () -> glyphs.getAdapter().getCount() > 0
                && "颜真卿".equals(((Content) glyphs.getAdapter().getItem(0)).getAuthorName()));
        // The left list's selected position must point at the same author.
        assertEquals("颜真卿", ((Count) left.getAdapter().getItem(((PickDanziFragment.LeftAuthorWorkAdapter) left.getAdapter()).getSelectedPosition())).getName());
    }

    /** 筛选弹窗：上一次的来源还没回来就换了字体，只列新字体的来源 */
    @Test
    public void filterListsOnlyTheLastChosenFont() throws Exception {
        JiziStep2Activity step2 = start(JiziStep2Activity.class, submit(home().get(), "天下国人"));
        step2.findViewById(R.id.filter_btn).performClick();
        // opened without running the looper, so the first page's answer is still on its way when 草 is tapped
        step2.getSupportFragmentManager().executePendingTransactions();
        View filter = ((DialogFragment) step2.getSupportFragmentManager().findFragmentByTag("BottomUpDialog")).requireView();
        GridView sources = filter.findViewById(R.id.gv_author_work);
        filter.findViewById(R.id.btn_cao).performClick();
        waitFor("草书 sources", () -> sources.getAdapter() != null);
        // time for the other answer to arrive too
        Thread.sleep(300);
        idle();
        List<String> raced = names(sources);
        Object first = sources.getAdapter();
        filter.findViewById(R.id.btn_cao).performClick();
        waitFor("草书 sources again", () -> sources.getAdapter() != first);
        // Tapping 草 again builds a fresh adapter, and its names must equal the raced list, so the
        // late answer left no entries from the first font.
        assertEquals(names(sources), raced);
    }

    /**
     * Collects the Count names in adapter order; requires an adapter to be set.
     */
    private static List<String> names(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.add(((Count) grid.getAdapter().getItem(i)).getName());
        }
        return out;
    }

    /** 编辑：先保存，改句子后保存（保留已选的字）回到第二步；未改动不再保存；下一步保存后进排版 */
    @Test
    public void step2EditAndNext() throws Exception {
        JiziStep2Activity step2 = start(JiziStep2Activity.class, submit(home().get(), "天下国人"));
        filterByFirstAuthor(step2, "李斯");
        step2.findViewById(R.id.ll_edit).performClick();
        Intent toEdit = awaitStarted("edit");
        assertEquals(JiziEditActivity.class.getName(), toEdit.getComponent().getClassName());
        // The edit screen works on the same gather code as step 2.
        String code = toEdit.getStringExtra("GATHER_CODE");

        JiziEditActivity edit = start(JiziEditActivity.class, toEdit);
        EditText et = edit.findViewById(R.id.et_jizi);
        assertEquals("天下国人", et.getText().toString());
        et.setText("天下人");
        Intent back = submit(edit);
        assertEquals(JiziStep2Activity.class.getName(), back.getComponent().getClassName());
        assertEquals(code, back.getStringExtra("GATHER_CODE"));
        assertTrue(edit.isFinishing());
        JSONObject saved = saved(code);
        assertEquals("天下人", saved.getString("content"));
        // Editing "天下国人" to "天下人" moves 人 to index 2, and it keeps the 李斯 glyph chosen through the
        // filter, so picks follow the characters.
        assertEquals("李斯", saved.getJSONArray("basedata").getJSONObject(2).getString("authorName"));

        // Reopening edit with the same intent and submitting unchanged text goes back to step 2
        // without an addGathers request.
        JiziEditActivity again = start(JiziEditActivity.class, toEdit);
        int requests = server.log().size();
        again.findViewById(R.id.tv_jizi_submit).performClick();
        assertEquals(JiziStep2Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(server.log().subList(requests, server.log().size()).stream().anyMatch(l -> l.contains("addGathers")));

        JiziStep2Activity step2b = start(JiziStep2Activity.class, back);
        step2b.findViewById(R.id.next_btn).performClick();
        Intent toPaiban = awaitStarted("paiban");
        assertEquals(JiziPaibanActivity.class.getName(), toPaiban.getComponent().getClassName());
        assertEquals(code, toPaiban.getStringExtra("GATHER_CODE"));
    }

    /** 排版：竖排从右往左、黑白、每列字数；保存后从“我的集字”重开是同样的排版；下载存成相册里的 PNG；编辑回第二步 */
    @Test
    public void paibanSavesTheLayoutAndDownloadsAPng() throws Exception {
        ActivityController<JiziHomeActivity> homeController = home();
        JiziStep2Activity step2 = start(JiziStep2Activity.class, submit(homeController.get(), "天下国人"));
        filterByFirstAuthor(step2, "李斯");
        step2.findViewById(R.id.next_btn).performClick();
        Intent toPaiban = awaitStarted("paiban");
        String code = toPaiban.getStringExtra("GATHER_CODE");
        JiziPaibanActivity paiban = start(JiziPaibanActivity.class, toPaiban);
        CustomRelativeLayout layout = layout(paiban);
        assertEquals(4, layout.getChildCount());

        paiban.findViewById(R.id.ll_paiban).performClick();
        idle();
        View options = dialog(paiban, "PaibanDialogFragment");
        // Choose vertical right-to-left layout, black and white, then the per-column count,
        // lowered by one to 3.
        options.findViewById(R.id.tv_paiban_sp_rtl).performClick();
        options.findViewById(R.id.tv_blackWhite).performClick();
        options.findViewById(R.id.tv_setLineColumn).performClick();
        options.findViewById(R.id.btn_minus).performClick();
        assertEquals("3", ((TextView) options.findViewById(R.id.tv_cnt)).getText().toString());
        assertEquals(CustomRelativeLayout.VERTICAL, layout.getMOrientation());
        assertEquals(CustomRelativeLayout.RIGHT_TO_LEFT, layout.getMDirection());
        idle();
        // 每列 3 字，第 4 个字在左边一列
        assertTrue(layout.getChildAt(3).getLeft() < layout.getChildAt(0).getLeft());
        assertEquals(layout.getChildAt(0).getLeft(), layout.getChildAt(2).getLeft());

        paiban.findViewById(R.id.ll_save).performClick();
        // The wait polls the server until the stored paibanType is "sp-rtl"; the other layout
        // fields are then read from that same record.
        waitFor("saved", () -> "sp-rtl".equals(saved(code).getString("paibanType")));
        JSONObject saved = saved(code);
        assertEquals(1, saved.getIntValue("selecttabbar"));
        assertEquals(1, saved.getIntValue("isSetting"));
        assertEquals(3, saved.getIntValue("rowOrColumnWordCount"));
        assertTrue(paiban.isFinishing());

        ((DWebView) homeController.get().findViewById(R.id.wv_jizi)).call("showJiziDetail", "{\"data\":{\"gatherCode\":\"" + code + "\"}}");
        JiziPaibanActivity reopened = start(JiziPaibanActivity.class, nextStarted());
        CustomRelativeLayout layout2 = layout(reopened);
        waitFor("reopened", () -> layout2.getChildCount() == 4);
        assertEquals(CustomRelativeLayout.VERTICAL, layout2.getMOrientation());
        assertEquals(CustomRelativeLayout.RIGHT_TO_LEFT, layout2.getMDirection());
        assertTrue(layout2.getChildAt(3).getLeft() < layout2.getChildAt(0).getLeft());
        reopened.findViewById(R.id.ll_paiban).performClick();
        View options2 = dialog(reopened, "PaibanDialogFragment");
        assertTrue(((CheckBox) options2.findViewById(R.id.radio_paiban_sp_rtl)).isChecked());
        assertTrue(((CheckBox) options2.findViewById(R.id.checkBoxBlackWhite)).isChecked());
        assertEquals("3", ((TextView) options2.findViewById(R.id.tv_cnt)).getText().toString());

        reopened.findViewById(R.id.ll_download).performClick();
        // Five seconds of looper time let the export finish before the toast and the media store
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        try (Cursor png = app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            // The newest image row must be named "集字保存-" plus the gather code, and its decoded
            // bitmap must be as wide as the laid-out view.
            assertTrue(png.moveToLast());
            assertTrue(png.getString(1).startsWith("集字保存-" + code));
            try (InputStream in = app().getContentResolver().openInputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, png.getLong(0)))) {
                assertEquals(layout2.getWidth(), BitmapFactory.decodeStream(in).getWidth());
            }
        }

        // Edit on the layout screen returns to step 2 for the same gather.
        reopened.findViewById(R.id.ll_edit).performClick();
        Intent edit = nextStarted();
        assertEquals(JiziStep2Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals(code, edit.getStringExtra("GATHER_CODE"));
    }

    /** 作品：左边书家，右边所选书家的作品，点作品看大图 */
    @Test
    public void zuopinListsAuthorsAndWorksAndShowsAWork() throws Exception {
        JiziZuopinActivity zuopin = start(JiziZuopinActivity.class, new Intent());
        ViewGroup leftList = zuopin.findViewById(R.id.scrollleftly);
        ViewGroup rightList = zuopin.findViewById(R.id.scrollrightly);
        // The right list holds one work for the first author, and the left list shows two authors.
        waitFor("works", () -> rightList.getChildCount() == 1);
        assertEquals(2, leftList.getChildCount());
        assertTrue(((TextView) rightList.findViewById(R.id.work1)).getText().toString().startsWith("兰"));
        // Picking the second author replaces the works on the right; tapping one passes an
        // imageUrl served by the test server.
        leftList.getChildAt(1).findViewById(R.id.menuitemtv).performClick();
        waitFor("颜真卿's works", () -> ((TextView) rightList.findViewById(R.id.work1)).getText().toString().startsWith("多"));
        rightList.findViewById(R.id.item1).performClick();
        Intent toDetail = nextStarted();
        assertTrue(toDetail.getStringExtra("imageUrl").startsWith(server.baseUrl()));
        JiziZuopinDetialActivity detail = start(JiziZuopinDetialActivity.class, toDetail);
        assertEquals("多宝塔集字 天下", text(detail, R.id.singletitle));
        ImageView image = detail.findViewById(R.id.imageView);
        // 图片由 Picasso 分批（延时）送回主线程，时钟要往前走
        waitFor("work image", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null;
        });
    }

    // ---------- helpers ----------

    private ActivityController<JiziHomeActivity> home() throws Exception {
        // Accepts the agreement, logs in so the token field is set, and opens JiziHomeActivity
        // under a controller.
        agreed();
        token = login("13900000014");
        return open(JiziHomeActivity.class, new Intent());
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setClass points the passed intent at type (Intent.setClass returns the same intent).
        // setup() drives the activity to resumed and visible, and idle() then runs its pending
        // work.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup();
        idle();
        return controller;
    }

    private Intent submit(Activity editScreen, String text) throws Exception {
        ((EditText) editScreen.findViewById(R.id.et_jizi)).setText(text);
        return submit(editScreen);
    }

    /**
     * Taps submit and waits for the next started intent.
     */
    private Intent submit(Activity editScreen) throws Exception {
        editScreen.findViewById(R.id.tv_jizi_submit).performClick();
        return awaitStarted("next step");
    }

    private Intent awaitStarted(String what) throws Exception {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it found. The || short-circuits once one is
        // stored, so a later poll cannot pull off and lose another started intent.
        waitFor(what, () -> started[0] != null || (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** 服务器上存的集字 */
    private JSONObject saved(String code) {
        try {
            // Queries the stored gather by token and code, then adds a "content" field made by
            // joining the content of every basedata row in order.
            JSONObject data = post("/business/calligraphygather/v2/queryGathers",
                    "{\"token\":\"" + token + "\",\"gatherCode\":\"" + code + "\"}").getJSONObject("data");
            StringBuilder content = new StringBuilder();
            data.getJSONArray("basedata").forEach(o -> content.append(((JSONObject) o).getString("content")));
            data.put("content", content.toString());
            return data;
        } catch (Exception e) {
            // Checked exceptions are rethrown as AssertionError, so saved() can be called inside
            // waitFor's BooleanSupplier, which cannot throw them.
            throw new AssertionError(e);
        }
    }

    private void filterByFirstAuthor(JiziStep2Activity step2, String expected) throws Exception {
        step2.findViewById(R.id.filter_btn).performClick();
        View filter = dialog(step2);
        GridView sources = filter.findViewById(R.id.gv_author_work);
        waitFor("sources", () -> sources.getAdapter() != null && sources.getAdapter().getCount() > 0);
        Count first = (Count) sources.getAdapter().getItem(0);
        assertEquals(expected, first.getName());
        // The first source must cover 4 glyphs, so callers pass a four-character sentence. Confirm
        // stays disabled until a source is tapped.
        assertEquals(Integer.valueOf(4), first.getCount());
        assertFalse(filter.findViewById(R.id.btn_confirm).isEnabled());
        sources.getAdapter().getView(0, null, sources).performClick();
        assertTrue(filter.findViewById(R.id.btn_confirm).isEnabled());
        filter.findViewById(R.id.btn_confirm).performClick();
        ViewGroup grid = step2.findViewById(R.id.gridview);
        waitFor("filled", () -> expected.equals(cellAuthor(grid, 0)));
    }

    private View dialog(FragmentActivity activity) {
        return dialog(activity, "BottomUpDialog");
    }

    private View dialog(FragmentActivity activity, String tag) {
        // Runs the looper first so a pending dialog show is done, then fails with the tag if no
        // fragment is found.
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.requireView();
    }

    /** 格子里显示的书家，未集字时为 null */
    private static String cellAuthor(ViewGroup grid, int i) {
        TextView author = grid.getChildAt(i).findViewById(R.id.tv_author);
        // A hidden tv_author counts as no author, whatever text it still holds.
        return author.getVisibility() == View.VISIBLE ? author.getText().toString() : null;
    }

    /** 弹出过几次“参考该风格自动集字”的询问 */
    private static int offers() {
        // Counts every CommonDialog Robolectric recorded as shown, not only the style offer, so
        // tests compare counts before and after a step.
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog).count();
    }

    private static CustomRelativeLayout layout(JiziPaibanActivity paiban) {
        // The layout view is the first child of rl_container.
        return (CustomRelativeLayout) ((ViewGroup) paiban.findViewById(R.id.rl_container)).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
