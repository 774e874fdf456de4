/*
 * Hosts two tab fragments and holds startup back until the user consents. init wires the tab
 * buttons and shows the home tab. On first run it shows the agreement dialog; otherwise it goes
 * straight to startUpRequests. Agreeing clears the first-run flag, initializes third-party SDKs
 * and then fires the same requests, while declining finishes the activity. agreementText turns the
 * two bracketed document titles into links that open WebActivity. startUpRequests launches four
 * independent network calls whose callbacks store results on the application or in preferences, or
 * show a popup.
 */
package com.midato.zhenguan;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.ActivityMainBinding;
import com.midato.zhenguan.entry.BannerInfo;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.entry.ResponseR;
import com.midato.zhenguan.entry.UpdateMsg;
import com.midato.zhenguan.h5.WebActivity;
import com.midato.zhenguan.home.HomeFragment;
import com.midato.zhenguan.my.MyFragment;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.core.OnObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.midato.zhenguan.view.CommonDialog;
import com.midato.zhenguan.view.HomePopupDialog;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 启动页：首页/我的 两个tab；首次运行先弹用户协议，同意后才初始化三方sdk并发起启动请求
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    private static final String TAB_HOME = "home";
    private static final String TAB_MY = "my";
    public static final String PROTOCOL_URL = "http://app-site.example/admin/protocol.html";
    public static final String PRIVACY_URL = "http://app-site.example/admin/privacy.html";

    private ActivityMainBinding binding;

    @Override
    protected View getRootView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        binding.btnHome.setOnClickListener(v -> showTab(TAB_HOME));
        binding.btnMy.setOnClickListener(v -> showTab(TAB_MY));
        // The home tab is committed before the consent check, so the agreement dialog appears over
        // an already populated screen.
        showTab(TAB_HOME);

        if (zgyApplication.isFirstIn()) {
            showAgreementDialog();
        } else {
            startUpRequests();
        }
    }

    /**
     * 显示的tab恢复到RESUMED（我的 页在onResume里刷新登录信息），隐藏的tab退到STARTED
     */
    private void showTab(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Both tags are visited on every call: the requested one is added on first use or shown
        // again, and any other tab that already exists is hidden. Example: a first showTab(TAB_MY)
        // hides home and adds a new MyFragment; switching back reuses the existing HomeFragment
        // found by its tag.
        for (String t : new String[]{TAB_HOME, TAB_MY}) {
            Fragment f = fm.findFragmentByTag(t);
            if (t.equals(tag)) {
                if (f == null) {
                    ft.add(R.id.fragment_container, TAB_HOME.equals(t) ? new HomeFragment() : new MyFragment(), t);
                } else {
                    ft.show(f).setMaxLifecycle(f, Lifecycle.State.RESUMED);
                }
            } else if (f != null) {
                ft.hide(f).setMaxLifecycle(f, Lifecycle.State.STARTED);
            }
        }
        // commitNow applies the transaction synchronously, so the fragment is in place before the
        // button states change and before init goes on.
        ft.commitNow();
        // Selection follows the tag argument, so only the button of the shown tab is marked
        // selected.
        binding.btnHome.setSelected(TAB_HOME.equals(tag));
        binding.btnMy.setSelected(TAB_MY.equals(tag));
    }

    private void showAgreementDialog() {
        SpannableStringBuilder text = agreementText(this, "欢迎使用！我们非常重视您的个人信息和隐私保护。"
                + "在使用前，请您仔细阅读《用户服务协议》和《隐私政策》，了解我们如何收集、使用和保护您的个人信息。"
                + "点击“同意”即表示您已阅读并同意上述协议，点击“不同意”将退出应用。");
        CommonDialog dialog = new CommonDialog(this, "用户协议与隐私政策", text);
        // Inside the agree action the first-run flag is cleared first, then third-party SDKs are
        // initialized, then the startup requests run; none of this happens if the user declines.
        dialog.setOnConfirmListener("同意", () -> {
            zgyPreference.setFirstInFalse();
            zgyApplication.init3rd();
            startUpRequests();
        });
        // Declining only finishes the activity; the first-run flag is not cleared here.
        dialog.setOnCancelListener("不同意", this::finish);
        dialog.show();
    }

    /**
     * 把文中的《用户服务协议》《隐私政策》变成可点击的链接，在WebActivity中打开
     */
    public static SpannableStringBuilder agreementText(Activity activity, String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        addLink(activity, ssb, "《用户服务协议》", PROTOCOL_URL, "用户服务协议");
        addLink(activity, ssb, "《隐私政策》", PRIVACY_URL, "隐私政策");
        return ssb;
    }

    private static void addLink(Activity activity, SpannableStringBuilder ssb, String word, String url, String title) {
        // indexOf links only the first occurrence of each title; if the title is absent the method
        // returns early and leaves the text untouched.
        int start = ssb.toString().indexOf(word);
        if (start < 0) {
            return;
        }
        // EXCLUSIVE_EXCLUSIVE keeps characters later inserted at either edge of the title out of
        // the link.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, WebActivity.class);
                // WebActivity receives the page address and the title to show through these two
                // extras.
                intent.putExtra("callNativeUrl", url);
                intent.putExtra("webTitle", title);
                ActivityManager.getInstance().startActivity(activity, intent);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 启动请求：版本更新、H5版本号、开关信息、首页弹框
     */
    private void startUpRequests() {
        // The four requests start together and their callbacks can arrive in any order; each
        // callback handles only its own result.
        CoreRequest.businessAppversion1(new ObserverListener<Response<UpdateMsg>>() {
            @Override
            public void onSuccess(Response<UpdateMsg> response) {
                // The update info is stored on the application before the update check runs with
                // it.
                zgyApplication.setUpdateMsg(response.getData());
                zgyApplication.checkUpdate(MainActivity.this, response.getData(), false);
            }
        });

        CoreRequest.h5Version(new OnObserverListener<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                zgyApplication.setH5Version(response.getData());
            }

            @Override
            public void onFault(String errorMsg) {
                // Only this request overrides onFault, so a failure here is logged; the other
                // three supply only onSuccess.
                Log.e(TAG, "h5Version: " + errorMsg);
            }
        });

        CoreRequest.getSwitchInfo(new ObserverListener<Response<SwitchInfo>>() {
            @Override
            public void onSuccess(Response<SwitchInfo> response) {
                zgyPreference.setObj(ZGYPreference.SW_INFO, response.getData());
            }
        });

        CoreRequest.businessPopupList(new ObserverListener<ResponseR<BannerInfo>>() {
            @Override
            public void onSuccess(ResponseR<BannerInfo> response) {
                // The popup is shown only when rows exist and the activity is not finishing,
                // because the response can arrive after the user has left the screen.
                if (CollectionUtils.isNotEmpty(response.getRows()) && !isFinishing()) {
                    new HomePopupDialog(MainActivity.this, response.getRows()).show();
                }
            }
        });
    }

    /**
     * 同意协议之前不打开待处理的跳转路径
     */
    @Override
    protected boolean needPullPathTip() {
        return !zgyApplication.isFirstIn();
    }
}
