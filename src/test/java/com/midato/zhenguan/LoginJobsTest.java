/*
 * Drives the app's login flows end to end under Robolectric against the test server, whose request
 * log the tests read. The flows covered are the home-screen login prompt, SMS-code login and its
 * refusals, a pending action run after login, WeChat authorisation for a new and then a known
 * user, a cancelled authorisation, and logout from two settings screens. Each test calls agreed()
 * first and judges the result by app() state (isLogin, the stored USER_INFO string), toasts, the
 * next started intent and lines in server.log(). Clicks often start background requests, so the
 * tests poll with waitFor or flush the main looper with idle() before asserting.
 */
package com.midato.zhenguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrivio.wxapi.WXEntryActivity;
import com.midato.zhenguan.login.LoginActivity;
import com.midato.zhenguan.login.WXBindPhoneActivity;
import com.midato.zhenguan.my.ShezhiActivity;
import com.midato.zhenguan.my.ZhanghaoShezhiActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

public class LoginJobsTest extends AppTest {

    /** A login-gated home tile asks first; confirming tries one-key, which is not available, so the SMS screen opens. */
    @Test
    public void gatedTileOpensLoginDialogThenSmsLoginScreen() throws Exception {
        agreed();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.jizi).performClick();
        assertEquals("您尚未登录，是否立即登录", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // Only the dialog appears here; no activity may start until the user confirms.
        assertNull(nextStarted());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // idle() runs the posted work, so the one-key attempt has fallen back and started the SMS
        // screen before nextStarted() is read.
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** 获取验证码, tick the box, log in: token and profile stored, login record sent, screen closed. */
    @Test
    public void smsLogin() throws Exception {
        agreed();
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, "13800000001");
        login.findViewById(R.id.tv_get_code).performClick();
        // The server logs "SMS <phone> " when it sends a code; waiting for that line makes sure
        // smsCode has a code for this phone.
        waitFor("sms", () -> server.log().stream().anyMatch(l -> l.startsWith("SMS 13800000001 ")));
        // The button disables itself once the countdown begins, and its label starts at 60s.
        waitFor("count down", () -> !login.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals("60s", text(login, R.id.tv_get_code));
        type(login, R.id.et_code, smsCode("13800000001"));
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // Login completes asynchronously; a non-empty stored profile string is the point after
        // which token, profile and finish are checked.
        waitFor("profile", () -> !app().getMSP().getString(ZGYPreference.USER_INFO).isEmpty());
        assertTrue(app().isLogin());
        assertEquals("13800000001", app().getUserInfo().getPhonenumber());
        assertTrue(login.isFinishing());
        waitFor("login record", () -> server.log().stream().anyMatch(l -> l.startsWith("RECORD loginInfo") && l.contains("登录成功")));
    }

    /** The checks the screen makes before and after asking the server; none of them logs in. */
    @Test
    public void smsLoginErrors() throws Exception {
        agreed();
        // Only log lines added after this mark are inspected later, so requests from earlier tests
        // cannot affect the result.
        int mark = server.log().size();
        LoginActivity login = start(LoginActivity.class, new Intent());
        // With an empty phone field the code request is refused locally with a toast.
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_code, "000000");
        // The agreement box is still unchecked, so login is refused before any /auth/ request
        // leaves the app, which the next assertions confirm.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请先阅读并同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log().subList(mark, server.log().size()).stream().anyMatch(l -> l.contains("/auth/")));
        login.findViewById(R.id.cb_agree).performClick();
        type(login, R.id.et_code, "");
        // The box is now ticked but the code is empty, so the next refusal is about the code.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor("sms", () -> server.log().stream().anyMatch(l -> l.startsWith("SMS 13800000002 ")));
        String code = smsCode("13800000002");
        // Picks whichever of 000000 and 111111 differs from the real code, so the code is wrong
        // even when the server happened to issue 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong-code toast comes from the server's reply, so it is polled for rather than
        // asserted at once.
        waitFor("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app().isLogin());
        assertFalse(login.isFinishing());
    }

    /** A pending action from showLoginDialog runs once after login, not again on a later login. */
    @Test
    public void pendingActionRunsOnceAfterLogin() throws Exception {
        agreed();
        MainActivity main = start(MainActivity.class, new Intent());
        AtomicInteger runs = new AtomicInteger();
        // Not logged in, showLoginDialog returns false and shows the dialog; the callback is kept
        // for later.
        assertFalse(app().showLoginDialog(main, t -> runs.incrementAndGet(), null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        // Confirming the dialog only leads to login, so the kept action has not run yet.
        assertEquals(0, runs.get());
        login("13800000003");
        // The second login shows the action was dropped after its first run, so the count stays at
        // 1.
        login("13800000003");
        assertEquals(1, runs.get());
    }

    /**
     * The WeChat icon hands the SDK's auth request to the WeChat app; its answer for a new WeChat user leads to binding a
     * phone (SMS code, wxRegister) and login; the same WeChat user later logs in at once.
     */
    @Test
    public void weChatLoginNewThenKnownUser() throws Exception {
        agreed();
        // Fakes an installed WeChat app whose signature is read by reflection from the SDK's own
        // constant, so the SDK's check on the installed package accepts it and it sends the auth
        // request.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app().getPackageManager()).installPackage(weChat);
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.iv_weixin_login).performClick();
        // The request goes out as an intent to the WeChat package; rebuilding SendAuth.Req from
        // its extras checks the scope the app asked for.
        Intent sent = nextStarted();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(sent.getExtras()).scope);

        // Delivers a success answer carrying code wx-code-1 as WeChat would; the entry screen
        // finishes at once and the login continues in the background.
        WXEntryActivity entry = start(WXEntryActivity.class, weChatAuth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        assertTrue(entry.isFinishing());
        Intent[] bind = new Intent[1];
        // The one-element array keeps the intent once found, so later evaluations of the condition
        // stay true without calling nextStarted again.
        waitFor("bind phone", () -> bind[0] != null || (bind[0] = nextStarted()) != null);
        assertEquals(WXBindPhoneActivity.class.getName(), bind[0].getComponent().getClassName());
        // A new WeChat user is not logged in until a phone has been bound.
        assertFalse(app().isLogin());
        WXBindPhoneActivity bindPhone = start(WXBindPhoneActivity.class, bind[0]);
        type(bindPhone, R.id.et_phone, "13800000004");
        bindPhone.findViewById(R.id.tv_get_code).performClick();
        waitFor("sms", () -> server.log().stream().anyMatch(l -> l.startsWith("SMS 13800000004 ")));
        type(bindPhone, R.id.et_code, smsCode("13800000004"));
        bindPhone.findViewById(R.id.btn_login).performClick();
        waitFor("profile", () -> !app().getMSP().getString(ZGYPreference.USER_INFO).isEmpty());
        assertEquals("13800000004", app().getUserInfo().getPhonenumber());
        assertTrue(bindPhone.isFinishing());
        // Completing the bind also closes the LoginActivity opened before the WeChat step.
        assertTrue(login.isFinishing());

        // After logout the same WeChat code belongs to a user with a bound phone, so the profile
        // arrives directly, the new login screen closes and no bind screen is started.
        app().loginOut();
        LoginActivity again = start(LoginActivity.class, new Intent());
        start(WXEntryActivity.class, weChatAuth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        waitFor("profile", () -> !app().getMSP().getString(ZGYPreference.USER_INFO).isEmpty());
        assertEquals("13800000004", app().getUserInfo().getPhonenumber());
        assertTrue(again.isFinishing());
        assertNull(nextStarted());
    }

    /** A cancelled authorisation only closes the entry screen. */
    @Test
    public void weChatCancelledJustCloses() throws Exception {
        agreed();
        int mark = server.log().size();
        WXEntryActivity entry = start(WXEntryActivity.class, weChatAuth(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertTrue(entry.isFinishing());
        // Gives any background request time to go out before the log is checked; without the pause
        // the absence of /auth/wxLogin would prove little.
        Thread.sleep(200);
        idle();
        assertFalse(server.log().subList(mark, server.log().size()).stream().anyMatch(l -> l.contains("/auth/wxLogin")));
        assertNull(nextStarted());
        assertFalse(app().isLogin());
    }

    /** 我的 → 设置 → 退出登录, confirmed: token and profile cleared. */
    @Test
    public void logoutFromShezhi() throws Exception {
        agreed();
        login("13800000005");
        MainActivity main = start(MainActivity.class, new Intent());
        // btn_my switches to the 我的 tab, whose my_shezhi item starts the settings screen.
        main.findViewById(R.id.btn_my).performClick();
        main.findViewById(R.id.my_shezhi).performClick();
        ShezhiActivity shezhi = start(ShezhiActivity.class, nextStarted());
        // Logged in, the settings button is labelled 退出登录 rather than a login label.
        assertEquals("退出登录", text(shezhi, R.id.tv_login_register));
        shezhi.findViewById(R.id.btn_login_register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertFalse(app().isLogin());
        // Logout leaves the stored profile as an empty string.
        assertEquals("", app().getMSP().getString(ZGYPreference.USER_INFO));
        assertTrue(shezhi.isFinishing());
    }

    /** 设置 → 账号设置 shows the phone number; 退出登录 confirmed clears token and profile. */
    @Test
    public void logoutFromZhanghaoShezhi() throws Exception {
        agreed();
        login("13800000006");
        ShezhiActivity shezhi = start(ShezhiActivity.class, new Intent());
        shezhi.findViewById(R.id.cl_shezhi_zhanghaoshezhi).performClick();
        ZhanghaoShezhiActivity zhanghao = start(ZhanghaoShezhiActivity.class, nextStarted());
        // The phone number is filled in asynchronously, so it is polled for.
        waitFor("phone", () -> "13800000006".equals(text(zhanghao, R.id.tv_shezhi_phone)));
        zhanghao.findViewById(R.id.ll_shezhi_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertFalse(app().isLogin());
        assertEquals("", app().getMSP().getString(ZGYPreference.USER_INFO));
        assertTrue(zhanghao.isFinishing());
    }

    /** What the WeChat app hands back after an auth request, in the form the SDK's handleIntent reads. */
    private Intent weChatAuth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The same content, version and package values put into the extras are also passed to the
        // call that produces the checksum extra.
        String content = "weixin://sendresp";
        int sdkVersion = 638058496;
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /**
     * Sets the whole text at once, like a paste, instead of typing key by key.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fails with ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity version, but looks the id up inside a dialog's own view tree.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
