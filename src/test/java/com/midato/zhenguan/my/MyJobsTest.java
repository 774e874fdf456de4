/*
 * Drives the 我的 tab and the screens it opens through Robolectric against the test server: the
 * header before and after login, entries that open web pages carrying the token, settings with
 * cache clearing and logout, the upgrade prompt, profile editing with wheel pickers, avatar
 * cropping and upload, and feedback with pictures. The helpers do the shared work. They start
 * MainActivity and wait for its switch info, reselect the tab to rebind the fragment's views, and
 * follow the last started intent into a real activity. They also find the newest showing dialog
 * and answer picture requests with PNGs written to the cache dir. Tests that need a user log in
 * with their own phone number.
 */
package com.midato.zhenguan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.AppTest;
import com.midato.zhenguan.MainActivity;
import com.midato.zhenguan.R;
import com.midato.zhenguan.SwitchInfo;
import com.midato.zhenguan.ZGYPreference;
import com.midato.zhenguan.databinding.ActivityJianyiBinding;
import com.midato.zhenguan.databinding.ActivityShezhiBinding;
import com.midato.zhenguan.databinding.ActivityUserInfoBinding;
import com.midato.zhenguan.databinding.FragmentMyBinding;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.login.LoginActivity;
import com.midato.zhenguan.view.CommonDialog;
import com.midato.zhenguan.view.IOSStyleInputDialog;
import com.midato.zhenguan.view.UpgradeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class MyJobsTest extends AppTest {

    /**
     * The MainActivity last started by my() or a test. tab() clicks its bottom buttons, so it must
     * be set before tab() is called.
     */
    private MainActivity main;

    /** The app started (its switch info answered), the 我的 tab chosen. */
    private FragmentMyBinding my() throws Exception {
        // Emptying the stored switch info first lets the wait below see the answer fetched by this
        // start, not a value left over from earlier.
        app().getMSP().setString(ZGYPreference.SW_INFO, "");
        main = start(MainActivity.class, new Intent());
        waitFor("switch info", () -> !app().getMSP().getString(ZGYPreference.SW_INFO, "").isEmpty());
        return tab();
    }

    /**
     * Clicks home and then 我的 so the tab is selected even if it already was, runs pending
     * main-thread work, and binds to the view of the fragment tagged "my". Tests call it again
     * after a login or logout to read the header as it now stands.
     */
    private FragmentMyBinding tab() {
        main.findViewById(R.id.btn_home).performClick();
        main.findViewById(R.id.btn_my).performClick();
        idle();
        return FragmentMyBinding.bind(main.getSupportFragmentManager().findFragmentByTag("my").requireView());
    }

    /**
     * Takes the next started intent, checks that it targets the expected class, and starts that
     * activity with the same intent, so the extras arrive as the app set them.
     */
    private <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private String cachedUser() {
        return app().getMSP().getString(ZGYPreference.USER_INFO, "");
    }

    /**
     * Accepts the agreement only on a first launch, then logs in and waits until the profile is
     * cached under USER_INFO, which later screens read. Returns the token that the page URLs
     * carry.
     */
    private String loggedIn(String phone) throws Exception {
        if (app().isFirstIn()) {
            agreed();
        }
        String token = login(phone);
        waitFor("profile", () -> !cachedUser().isEmpty());
        return token;
    }

    /**
     * Scans shown dialogs from newest to oldest and returns the first of the type that is still
     * showing, so an earlier dismissed dialog of the same class is skipped. Throws when none is
     * showing.
     */
    private static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Clicks OK on the showing CommonDialog, the confirm step before login redirects and logouts.
     */
    private void confirm() {
        dialog(CommonDialog.class).findViewById(R.id.tv_ok).performClick();
        idle();
    }

    /**
     * Writes a solid red PNG of the given size into the cache dir and returns its file Uri. The
     * size is part of the file name, so pictures of different sizes never overwrite one another.
     */
    private Uri png(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(app().getCacheDir(), "pick" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Advances the paused main looper by 250 ms and returns true, so it can lead a waitFor
     * condition and move the clock on at every poll.
     */
    private static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return true;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first view of the type, in child order, whose text
     * equals the given text; a null text matches any view. A non-null text assumes the type is a
     * TextView, because of the cast.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns a wheel the way a finger does, a few pixels at a time, until it rests on the value. */
    private static void roll(View picker, int value) {
        // Example: a wheel at 0 rolled to 1 scrolls by -5 pixels per step until it reads 1. The
        // 5000-step cap ends the loop if the value is never reached, and the assert then reports
        // where it stopped.
        for (int i = 0; i < 5000 && getValue(picker) != value; i++) {
            picker.scrollBy(0, getValue(picker) < value ? -5 : 5);
        }
        assertEquals(value, getValue(picker));
    }

    /**
     * Reads the value from whichever of the two NumberPicker classes the view is; any other view
     * fails the cast.
     */
    private static int getValue(View picker) {
        return picker instanceof NumberPicker ? ((NumberPicker) picker).getValue()
                : ((com.shawnlin.numberpicker.NumberPicker) picker).getValue();
    }

    /**
     * Clicks a profile row and returns the view of the first added DialogFragment, which is the
     * picker the row opened. Throws when none is added.
     */
    private View pick(UserInfoActivity activity, View row) {
        row.performClick();
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                return f.requireView();
            }
        }
        throw new AssertionError("no picker");
    }

    /** The picture picker answers the request the screen made with a picture from the test's cache dir. */
    private void answerPicker(Activity activity, Uri picture) {
        // Takes the pending startActivityForResult request, checks that it asks for images, and
        // delivers RESULT_OK with the picture Uri against that same request intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", request.intent.getType());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    @Test
    public void headerShowsLoginButtonThenNameAndAvatar() throws Exception {
        agreed();
        FragmentMyBinding b = my();
        // Logged out, the header shows the login button and hides the user block, and the button
        // starts LoginActivity.
        assertEquals(View.VISIBLE, b.llLoginRegister.getVisibility());
        assertEquals(View.GONE, b.llUserInfo.getVisibility());
        b.btnLoginRegister.performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The login only shows in the header after tab() rebinds it below.
        login("13800000101");
        waitFor("profile", () -> !cachedUser().isEmpty());
        b = tab();
        assertEquals(View.VISIBLE, b.llUserInfo.getVisibility());
        // The expected name is 书友 followed by the last four digits of the phone, 0101 here.
        assertEquals("书友0101", b.tvUserName.getText().toString());
        // The avatar view's tag holds the avatar URL from the cached profile.
        assertEquals(JSON.parseObject(cachedUser()).getString("avatar"), b.ivAvatar.getTag());
        ImageView avatar = b.ivAvatar;
        // Picasso batches its results for 200 ms of the (paused) clock
        waitFor("avatar", () -> later() && avatar.getDrawable() != null && avatar.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void entriesOpenTheirPagesWithTheToken() throws Exception {
        agreed();
        FragmentMyBinding b = my();
        // Before login this entry starts nothing and asks the user to log in; confirming that
        // dialog opens LoginActivity.
        b.myWodejizi.performClick();
        idle();
        assertNull("asks to log in first", nextStarted());
        confirm();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        String token = loggedIn("13800000102");
        // With the switch info as the server sends it, the llWenda1 entry stays hidden.
        assertEquals(View.GONE, my().llWenda1.getVisibility());
        // Waiting for this start's switch info before writing the override keeps the override as
        // the last value stored.
        main = start(MainActivity.class, new Intent());
        waitFor("switch info", () -> !app().getMSP().getString(ZGYPreference.SW_INFO, "").isEmpty());
        // the server switches the entry on
        app().getMSP().setObj(ZGYPreference.SW_INFO, JSON.parseObject("{\"myWendaActivity\":{\"show\":true}}", SwitchInfo.class));
        b = tab();

        b.myWodejizi.performClick();
        Intent jizi = nextStarted();
        // The page URL starts with the server base, the sfh5 path and the login token, and the
        // intent asks the web page to reload.
        assertTrue(jizi.getStringExtra("callNativeUrl").startsWith(server.baseUrl() + "/sfh5/#/pages/my/jizi/index?token=" + token));
        assertTrue(jizi.getBooleanExtra("NEED_RELOAD", false));
        b.myWodeshoucang.performClick();
        assertTrue(nextStarted().getStringExtra("callNativeUrl").contains("/sfh5/#/pages/my/shoucang/index?token=" + token));
        assertEquals(View.VISIBLE, b.llWenda1.getVisibility());
        b.wenda1.performClick();
        String wenda = nextStarted().getStringExtra("callNativeUrl");
        // This URL carries aId=6, the token and the device ID.
        assertTrue(wenda, wenda.startsWith(server.baseUrl() + "/zgyphonewd/#/pages/index?aId=6&token=" + token + "&deviceId=" + app().getDeviceID()));

        // No WeChat is installed under Robolectric, so both the contact entry and the share option
        // only toast 您还未安装微信.
        b.myLianxikefu.performClick();
        idle();
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        b.myFenxiang.performClick();
        idle();
        View share = main.getSupportFragmentManager().findFragmentByTag("WxshareDialog").requireView();
        // Resetting toasts makes the next check see only the share dialog's toast, not the one
        // left by the contact entry.
        ShadowToast.reset();
        share.findViewById(R.id.ll_pyq).performClick();
        idle();
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        // Closing removes the WxshareDialog fragment from the manager.
        share.findViewById(R.id.tv_close).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("WxshareDialog"));
    }

    @Test
    public void settingsClearCacheOpenPagesAndLogOut() throws Exception {
        loggedIn("13800000103");
        FragmentMyBinding b = my();
        b.myShezhi.performClick();
        // The junk file is written after the click but before follow() creates ShezhiActivity, so
        // the size it shows includes the file. 3 × 512 × 1024 bytes is 1.5 MiB, so with the cache
        // dir's other files the label reads 1.5 plus one more digit, then MB.
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 512 * 1024]);
        }
        ShezhiActivity shezhi = follow(ShezhiActivity.class);
        ActivityShezhiBinding s = ActivityShezhiBinding.bind(((ViewGroup) shezhi.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(s.tvShezhi2Cache.getText().toString(), s.tvShezhi2Cache.getText().toString().matches("1\\.5\\dMB"));
        // The label shows the package versionName, 1.0.0 here. The dot stays hidden because the
        // install is not older than the offered version.
        assertEquals("V1.0.0", s.tvShezhi3Version.getText().toString());
        assertEquals(View.GONE, s.ivShezhi3Dot.getVisibility());
        // Clearing deletes the junk file and the label drops to 0.00MB.
        s.tvShezhi2Cache.performClick();
        waitFor("cache cleared", () -> "缓存清理成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("size", () -> s.tvShezhi2Cache.getText().toString().equals("0.00MB"));
        assertFalse(junk.exists());

        // About, agreement and privacy each open a web page, told apart by title or URL.
        s.clShezhiAbout.performClick();
        Intent about = nextStarted();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于真观易书画", about.getStringExtra("webTitle"));
        s.clShezhiYonghuxieyi.performClick();
        assertTrue(nextStarted().getStringExtra("callNativeUrl").endsWith("/protocol.html"));
        s.clShezhiPrivacy.performClick();
        assertEquals("隐私政策", nextStarted().getStringExtra("webTitle"));

        s.clShezhiZhanghaoshezhi.performClick();
        ZhanghaoShezhiActivity account = follow(ZhanghaoShezhiActivity.class);
        assertEquals("13800000103", text(account.findViewById(android.R.id.content), R.id.tv_shezhi_phone));

        assertEquals("退出登录", s.tvLoginRegister.getText().toString());
        s.btnLoginRegister.performClick();
        idle();
        // Cancel keeps the login. Only OK on the second try logs out, finishes settings and gives
        // the tab its login button back.
        dialog(CommonDialog.class).findViewById(R.id.tv_cancel).performClick();
        assertTrue(app().isLogin());
        s.btnLoginRegister.performClick();
        idle();
        confirm();
        assertFalse(app().isLogin());
        assertTrue(shezhi.isFinishing());
        assertEquals(View.VISIBLE, tab().llLoginRegister.getVisibility());
    }

    @Test
    public void accountLogoutAndSettingsWhenLoggedOut() throws Exception {
        loggedIn("13800000104");
        ZhanghaoShezhiActivity account = start(ZhanghaoShezhiActivity.class, new Intent());
        account.findViewById(R.id.ll_shezhi_logout).performClick();
        idle();
        confirm();
        assertFalse(app().isLogin());
        // Logging out also empties the cached profile.
        assertEquals("", cachedUser());
        assertTrue(account.isFinishing());

        ShezhiActivity shezhi = start(ShezhiActivity.class, new Intent());
        assertEquals("登录/注册", text(shezhi.findViewById(android.R.id.content), R.id.tv_login_register));
        // Logged out, the account row starts nothing and shows a CommonDialog instead. The login
        // button opens LoginActivity and finishes settings.
        shezhi.findViewById(R.id.cl_shezhi_zhanghaoshezhi).performClick();
        idle();
        assertNull(nextStarted());
        assertTrue(dialog(CommonDialog.class).isShowing());
        shezhi.findViewById(R.id.btn_login_register).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(shezhi.isFinishing());
    }

    @Test
    public void olderInstallIsOfferedTheUpdateUntilIgnored() throws Exception {
        // Marks the install as 0.9.5, older than the 1.0.0 on offer, so startup shows the upgrade
        // dialog.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9.5";
        agreed();
        main = start(MainActivity.class, new Intent());
        waitFor("upgrade dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpgradeDialog));
        UpgradeDialog upgrade = dialog(UpgradeDialog.class);
        assertEquals("首个版本", text(upgrade.getWindow().getDecorView(), R.id.tv_content_s));
        upgrade.findViewById(R.id.tv_cancel).performClick();
        // Cancel stores 1.0.0 as the ignored version.
        assertEquals("1.0.0", app().getMSP().getEgnoreUdateVer());

        // Resetting shown dialogs lets the final check see only dialogs from the next start.
        ShadowDialog.reset();
        tab().myShezhi.performClick();
        ShezhiActivity shezhi = follow(ShezhiActivity.class);
        // Ignoring only suppresses the startup dialog. Settings still marks the update with a dot,
        // and its row opens the market page for this package.
        assertEquals(View.VISIBLE, shezhi.findViewById(R.id.iv_shezhi_3_dot).getVisibility());
        assertEquals("V0.9.5", text(shezhi.findViewById(android.R.id.content), R.id.tv_shezhi_3_version));
        shezhi.findViewById(R.id.cl_shezhi_gengxin).performClick();
        assertEquals("market://details?id=" + app().getPackageName(), shadowOf(app()).getNextStartedActivity().getDataString());

        // Clearing the update message and restarting makes the app fetch the version again; with
        // 1.0.0 ignored, no upgrade dialog appears.
        app().setUpdateMsg(null);
        start(MainActivity.class, new Intent());
        waitFor("version answer", () -> app().getUpdateMsg() != null);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpgradeDialog));
    }

    @Test
    public void profileEditedAndSavedThenReRead() throws Exception {
        loggedIn("13800000105");
        my().llUserEdit.performClick();
        UserInfoActivity info = follow(UserInfoActivity.class);
        ActivityUserInfoBinding u = ActivityUserInfoBinding.bind(((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("书友0105", u.tvNickName.getText().toString());
        assertEquals("男", u.tvSex.getText().toString());
        // The new profile starts at 60%. Birthday and then location each add 20 points below,
        // reaching 80% and then 100%.
        assertEquals("资料完成度60%", u.tvCompletion.getText().toString());
        assertEquals(60, u.pbCompletion.getProgress());

        u.llNickName.performClick();
        idle();
        IOSStyleInputDialog nick = dialog(IOSStyleInputDialog.class);
        // The input dialog's views are found by type and button text rather than by id.
        EditText input = find(nick.getWindow().getDecorView(), EditText.class, null);
        Button ok = find(nick.getWindow().getDecorView(), Button.class, "确定");
        input.setText("");
        assertFalse("an empty nickname can't be confirmed", ok.isEnabled());
        input.setText("墨池");
        ok.performClick();
        assertEquals("墨池", u.tvNickName.getText().toString());

        View sex = pick(info, u.llSex);
        // Wheel value 1 shows 女, and the cached profile stores it as sex "1".
        roll(sex.findViewById(R.id.sexPicker), 1);
        sex.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("女", u.tvSex.getText().toString());

        View date = pick(info, u.llBirthday);
        roll(date.findViewById(R.id.yearPicker), 2000);
        roll(date.findViewById(R.id.monthPicker), 2);
        // February 2000 has 29 days because 2000 is divisible by 400, so the day wheel allows 29.
        assertEquals(29, ((NumberPicker) date.findViewById(R.id.dayPicker)).getMaxValue());
        roll(date.findViewById(R.id.dayPicker), 29);
        date.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("2000/2/29", u.tvBirthday.getText().toString());
        assertEquals("资料完成度80%", u.tvCompletion.getText().toString());

        View place = pick(info, u.llLocation);
        // Province index 2, city 1 and district 3 pick 江苏省-苏州市-虎丘区 from the app's region data.
        roll(place.findViewById(R.id.province_picker), 2);
        roll(place.findViewById(R.id.city_picker), 1);
        roll(place.findViewById(R.id.district_picker), 3);
        place.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("江苏省-苏州市-虎丘区", u.tvLocation.getText().toString());
        assertEquals("资料完成度100%", u.tvCompletion.getText().toString());

        // Saving finishes the screen with a toast and writes every edited field into the cached
        // profile, which the tab then shows.
        u.btnSave.performClick();
        waitFor("saved", info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject cached = JSON.parseObject(cachedUser());
        assertEquals("墨池", cached.getString("nickName"));
        assertEquals("1", cached.getString("sex"));
        assertEquals("2000/2/29", cached.getString("birthday"));
        assertEquals("江苏省-苏州市-虎丘区", cached.getString("location"));
        assertEquals("墨池", tab().tvUserName.getText().toString());
    }

    /** 资料页开着选择框时页面重建（如转屏）：不崩，框关上，再点照常打开、照常选 */
    @Test
    public void pickerOpenWhileTheScreenIsRebuilt() throws Exception {
        loggedIn("13800000108");
        // Built through an ActivityController rather than follow() so the test can call recreate()
        // on it.
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class, new Intent(app(), UserInfoActivity.class)).setup();
        idle();
        pick(info.get(), info.get().findViewById(R.id.ll_sex));
        // Rebuilding while the sex picker is open must leave no DialogFragment attached.
        info.recreate();
        idle();
        assertTrue(info.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
        View sex = pick(info.get(), info.get().findViewById(R.id.ll_sex));
        roll(sex.findViewById(R.id.sexPicker), 1);
        sex.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("女", ((TextView) info.get().findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void avatarPickedCroppedUploadedAndSaved() throws Exception {
        loggedIn("13800000106");
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class, new Intent(app(), UserInfoActivity.class)).setup();
        idle();
        info.get().findViewById(R.id.iv_avatar).performClick();
        AvatarUploadActivity upload = follow(AvatarUploadActivity.class);
        // Upload stays disabled until a picture has been picked.
        assertFalse(upload.findViewById(R.id.btnUpload).isEnabled());
        upload.findViewById(R.id.btnSelect).performClick();
        // a landscape photo lower than the frame: still a square, from what lies under the frame
        answerPicker(upload, png(1600, 1200));
        assertTrue(upload.findViewById(R.id.btnUpload).isEnabled());
        upload.findViewById(R.id.btnUpload).performClick();
        waitFor("upload", upload::isFinishing);

        String url = app().getAvtarImg();
        assertTrue(url, url.startsWith(server.baseUrl() + "/files/"));
        // Downloads the stored file from the test server and checks that it is square and narrower
        // than the 1600 px source, i.e. a crop of the picture.
        BufferedImage sent = ImageIO.read(new URL(url));
        assertEquals("the crop square", sent.getWidth(), sent.getHeight());
        assertTrue(sent.getWidth() < 1600);

        // The profile screen is paused and resumed before saving, and the saved avatar must equal
        // the uploaded URL.
        info.pause().resume();
        idle();
        info.get().findViewById(R.id.btn_save).performClick();
        waitFor("saved", () -> info.get().isFinishing());
        assertEquals(url, JSON.parseObject(cachedUser()).getString("avatar"));
    }

    @Test
    public void feedbackWithPicturesIsSent() throws Exception {
        loggedIn("13800000107");
        my().myYijianfankui.performClick();
        JianyiActivity jianyi = follow(JianyiActivity.class);
        ActivityJianyiBinding j = ActivityJianyiBinding.bind(((ViewGroup) jianyi.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse("nothing to send yet", j.btnUpload.isEnabled());
        j.etJianyi.setText("字帖翻页太慢");
        // The counter shows characters typed out of 200; 字帖翻页太慢 has 6.
        assertEquals("6/200", j.tvJianyiNum2.getText().toString());
        assertTrue(j.btnUpload.isEnabled());
        j.etJianyi.setText("");
        assertFalse(j.btnUpload.isEnabled());
        j.etJianyi.setText("字帖翻页太慢");

        // Each pass clicks the add cell in the grid's last position, answers the picker with a PNG
        // of a new width (41 to 46 px), and waits for the counter to read n/6.
        for (int n = 1; n <= 6; n++) {
            View add = j.gridview.getAdapter().getView(j.gridview.getCount() - 1, null, j.gridview);
            add.findViewById(R.id.rl_item_add).performClick();
            answerPicker(jianyi, png(40 + n, 40));
            int count = n;
            waitFor("upload " + n, () -> j.tvJianyiNum.getText().toString().equals(count + "/6"));
        }
        // With six pictures the add cell is gone, so the grid holds exactly six cells.
        assertEquals("no add cell past 6", 6, j.gridview.getCount());
        View first = j.gridview.getAdapter().getView(0, null, j.gridview);
        assertEquals(View.VISIBLE, first.findViewById(R.id.rl_item_img).getVisibility());
        // Deleting one picture brings the add cell back in the last position, so the grid still
        // has six cells: five pictures and the add cell.
        first.findViewById(R.id.iv_delete).performClick();
        assertEquals(6, j.gridview.getCount());
        assertEquals("5/6", j.tvJianyiNum.getText().toString());
        assertEquals(View.VISIBLE, j.gridview.getAdapter().getView(5, null, j.gridview).findViewById(R.id.rl_item_add).getVisibility());

        // Only log lines added after this point are searched, so an earlier opinion record cannot
        // match.
        int before = server.log().size();
        j.btnUpload.performClick();
        waitFor("sent", () -> "提交成功，谢谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        String record = server.log().subList(before, server.log().size()).stream().filter(l -> l.startsWith("RECORD opinion ")).findFirst().get();
        JSONObject sent = JSON.parseObject(record.substring("RECORD opinion ".length()));
        assertEquals("字帖翻页太慢", sent.getString("opinionContent"));
        assertTrue(sent.getString("imgUrl1").startsWith(server.baseUrl() + "/files/"));
        // The sent record has five imgUrl keys, one for each picture that remains.
        assertEquals(5, sent.keySet().stream().filter(k -> k.startsWith("imgUrl")).count());
    }
}
