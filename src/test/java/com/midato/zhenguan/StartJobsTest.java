/*
 * Robolectric tests that start MainActivity and check what its start-up does against the server
 * the tests post to. The home banner and hot lists are compared with the server's own answers to
 * the same requests. The start-up requests must leave the H5 version, the switch info and the
 * update message on the application. The popup, upgrade and agreement dialogs must appear or stay
 * away depending on the installed version and on whether the agreement was accepted. Tests that
 * start the activity twice reset Robolectric's dialog record in between, so the second check sees
 * only dialogs from the second start.
 */
package com.midato.zhenguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.midato.zhenguan.view.CommonDialog;
import com.midato.zhenguan.view.HomePopupDialog;
import com.midato.zhenguan.view.UpgradeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The launcher against the replacement server.
 */
public class StartJobsTest extends AppTest {

    @Test
    public void startShowsHomeWithServersListsAndRunsStartUpRequests() throws Exception {
        agreed();
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager2 banners = main.findViewById(R.id.viewPager);
        RecyclerView hotBeitie = main.findViewById(R.id.rv_waterfall_remenbeitie);
        RecyclerView hotHuihua = main.findViewById(R.id.rv_waterfall_remenhuihua);
        // Item counts are read only after all three adapters exist, since reading one earlier
        // would dereference a null adapter.
        waitFor("home lists", () -> banners.getAdapter() != null && hotBeitie.getAdapter() != null && hotHuihua.getAdapter() != null);
        // The expected numbers come from posting the same requests directly: the banner count is
        // the response's total field, and each hot list's count is the size of its data array.
        assertEquals(post("/business/banner/list", "{}").getIntValue("total"), banners.getAdapter().getItemCount());
        JSONArray beitie = post("/business/version/hotList", "{}").getJSONArray("data");
        assertEquals(beitie.size(), hotBeitie.getAdapter().getItemCount());
        assertEquals(post("/business/drawingversion/hotList", "{}").getJSONArray("data").size(), hotHuihua.getAdapter().getItemCount());
        // Lets pending layout run so that the first child of the hot list exists before its title
        // is read.
        idle();
        assertEquals(beitie.getJSONObject(0).getString("versionName"),
                ((TextView) hotBeitie.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // 启动请求：H5版本号、开关信息、首页弹框（服务器有一条弹框）；版本与安装的相同，不提示升级
        String h5Version = post("/system/config/configKey/h5Version", "{}").getString("data");
        // All three start-up results must be present before the popup is awaited; the H5 version
        // must equal the config value the server returns.
        waitFor("start-up requests", () -> h5Version.equals(app().getH5Version())
                && app().getMSP().getString(ZGYPreference.SW_INFO, null) != null && app().getUpdateMsg() != null);
        waitFor("popup", () -> shown(HomePopupDialog.class) != null);
        assertEquals("1.0.0", app().getUpdateMsg().getVersionName());
        assertNull(shown(UpgradeDialog.class));
    }

    @Test
    public void olderInstallIsOfferedTheUpdateUntilIgnored() throws Exception {
        // Lowering the installed versionName below the version in the server's update message
        // makes the start-up check offer the upgrade.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9.0";
        agreed();
        start(MainActivity.class, new Intent());
        waitFor("upgrade dialog", () -> shown(UpgradeDialog.class) != null);
        Dialog upgrade = shown(UpgradeDialog.class);
        assertEquals("首个版本", ((TextView) upgrade.findViewById(R.id.tv_content_s)).getText().toString());
        // Cancelling is the "ignore" of the test name: the second start below must not offer the
        // upgrade again.
        upgrade.findViewById(R.id.tv_cancel).performClick();
        assertFalse(upgrade.isShowing());

        // Clears Robolectric's list of shown dialogs so the first start's dialogs cannot satisfy
        // the checks on the second.
        ShadowDialog.reset();
        start(MainActivity.class, new Intent());
        // Waiting for the popup gives the start-up requests time to answer, so the missing upgrade
        // dialog afterwards is meaningful.
        waitFor("popup", () -> shown(HomePopupDialog.class) != null);
        assertNull(shown(UpgradeDialog.class));
    }

    @Test
    public void firstRunAsksAgreementAndAgreeingInitsAndStarts() throws Exception {
        // Remembers the log length so that the later search only looks at requests made after this
        // start.
        int mark = server.log().size();
        MainActivity main = start(MainActivity.class, new Intent());
        Dialog agreement = shown(CommonDialog.class);
        assertEquals("用户协议与隐私政策", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // Before agreeing, the one-key wrapper must not exist; the asserts after the click show
        // that agreeing creates it.
        assertNull(app().getAliOneKeyWrap());
        agreement.findViewById(R.id.tv_ok).performClick();
        assertFalse(agreement.isShowing());
        assertFalse(app().isFirstIn());
        assertNotNull(app().getAliOneKeyWrap());
        // The app-version request in the log shows that agreeing went on to the start-up requests.
        waitFor("start-up requests", () -> server.log().subList(mark, server.log().size()).contains("REQ GET /business/appversion/1 -> 200"));
        assertFalse(main.isFinishing());

        // 下次启动不再询问
        ShadowDialog.reset();
        start(MainActivity.class, new Intent());
        assertNull(shown(CommonDialog.class));
    }

    @Test
    public void refusingTheAgreementFinishes() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Refusing must finish the activity, keep the first-run flag and create no one-key
        // wrapper, so the agreement is asked again next time.
        shown(CommonDialog.class).findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertTrue(app().isFirstIn());
        assertNull(app().getAliOneKeyWrap());
    }

    @Test
    public void tabsSwitchAndMyRefreshesItsHeader() throws Exception {
        agreed();
        MainActivity main = start(MainActivity.class, new Intent());
        // The home pager stands for the whole home tab; its isShown turns false once the My tab
        // replaces it.
        View home = main.findViewById(R.id.viewPager);
        main.findViewById(R.id.btn_my).performClick();
        // Lets the tab switch settle before visibility is checked.
        idle();
        assertFalse(home.isShown());
        assertTrue(main.findViewById(R.id.ll_login_register).isShown());
        assertTrue(main.findViewById(R.id.btn_my).isSelected());

        main.findViewById(R.id.btn_home).performClick();
        assertTrue(home.isShown());
        // After signing in, opening the My tab again must show a user name in place of the
        // login/register row.
        login("13800000001");
        main.findViewById(R.id.btn_my).performClick();
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor("user name", () -> name.isShown() && name.getText().length() > 0);
        assertFalse(main.findViewById(R.id.ll_login_register).isShown());
    }

    /**
     * Returns the first dialog of the given type that is still showing, or null. The shown list
     * can hold dialogs that have since been dismissed, hence the isShowing check.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (Dialog dialog : dialogs) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
