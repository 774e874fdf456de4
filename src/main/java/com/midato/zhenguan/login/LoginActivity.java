/*
 * SMS-code login screen that also offers WeChat authorization. init wires three buttons. Getting a
 * code checks the phone number and, on success, starts a 60-second cooldown. Logging in checks the
 * phone, the agreement box and the code before calling submit. The WeChat button checks the
 * agreement and sends an auth request through the application's API. The phone check, agreement
 * check, code request and submit are protected methods, so WXBindPhoneActivity reuses this flow
 * and changes only those steps.
 */
package com.midato.zhenguan.login;

import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.MainActivity;
import com.midato.zhenguan.base.BaseActivity;
import com.midato.zhenguan.databinding.ActivityLoginBinding;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.apache.commons.lang3.StringUtils;

/**
 * 短信验证码登录，也可跳转微信授权登录。登录成功后由ZGYApplication关闭本页
 */
public class LoginActivity extends BaseActivity {

    protected ActivityLoginBinding binding;
    private CountDownTimer countDownTimer;

    @Override
    protected View getRootView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void init() {
        setTitle("登录");
        binding.tvAgree.setText(MainActivity.agreementText(this, "我已阅读并同意《用户服务协议》和《隐私政策》"));
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvGetCode.setOnClickListener(v -> {
            String phone = checkedPhone();
            if (phone != null) {
                requestSmsCode(phone, new ObserverListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        toastUtils.showToast("验证码已发送");
                        startCountDown();
                    }
                });
            }
        });

        binding.btnLogin.setOnClickListener(v -> {
            String phone = checkedPhone();
            // When the phone number is invalid the agreement box is not checked, so only one
            // prompt is shown.
            if (phone == null || !checkedAgree()) {
                return;
            }
            String code = binding.etCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                toastUtils.showToast("请输入验证码");
                return;
            }
            submit(phone, code);
        });

        binding.ivWeixinLogin.setOnClickListener(v -> {
            if (!checkedAgree()) {
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            // A false return from sendReq means no request went out, and it is reported with the
            // install prompt.
            if (!zgyApplication.getApi().sendReq(req)) {
                toastUtils.showToast("请先安装微信");
            }
        });
    }

    /**
     * 手机号不正确时提示并返回null
     */
    protected String checkedPhone() {
        String phone = binding.etPhone.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1; the input is trimmed first, so surrounding
        // spaces pass but inner spaces fail.
        if (!phone.matches("^1\\d{10}$")) {
            toastUtils.showToast("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    protected boolean checkedAgree() {
        if (!binding.cbAgree.isChecked()) {
            toastUtils.showToast("请先阅读并同意《用户服务协议》和《隐私政策》");
            return false;
        }
        return true;
    }

    protected void requestSmsCode(String phone, ObserverListener<JSONObject> listener) {
        CoreRequest.sendSmsCode(phone, listener);
    }

    /**
     * The server reply goes to AliOneKeyWrap.loginSuccess, which also runs the callback stored by
     * its login call.
     */
    protected void submit(String phone, String code) {
        CoreRequest.smsLogin(phone, code, new ObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                AliOneKeyWrap.getInstance().loginSuccess(result);
            }
        });
    }

    /**
     * 60秒内不能重复获取验证码
     */
    private void startCountDown() {
        binding.tvGetCode.setEnabled(false);
        // The button stays disabled until onFinish, and the timer reference is kept so that
        // onDestroy can cancel it.
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 400 ms left gives (400 + 999) / 1000 = 1, so the
                // label reads 1s rather than 0s before onFinish re-enables the button.
                binding.tvGetCode.setText(String.format("%ds", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks after destroy, which would otherwise keep writing to this page's
        // binding.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
