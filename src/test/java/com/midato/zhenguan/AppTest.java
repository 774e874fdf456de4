package com.midato.zhenguan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.login.AliOneKeyWrap;
import com.midato.zhenguan.util.http.PicassoManager;
import com.midato.zhenguan.util.http.core.URLConstant;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: the app under Robolectric against the replacement server, started in-process once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        URLConstant.BASE_URL_PROD = server.baseUrl();
    }

    /** The app's singletons live as long as the process; each test gets a new process's worth of them. */
    @After
    public void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{ZGYPreference.class, ActivityManager.class, AliOneKeyWrap.class, PicassoManager.class, Picasso.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Glide.tearDown();
    }

    protected ZGYApplication app() {
        return (ZGYApplication) RuntimeEnvironment.getApplication();
    }

    /** The user has agreed to the terms on an earlier run. */
    protected void agreed() {
        app().getMSP().setFirstInFalse();
        app().init3rd();
    }

    /** Signs in over the server's SMS login, then hands the token to the app as the login screen does. */
    protected String login(String phone) throws Exception {
        post("/auth/sendSmsCode", "{\"mobile\":\"" + phone + "\"}");
        JSONObject result = post("/auth/smsLogin", "{\"mobile\":\"" + phone + "\",\"code\":\"" + smsCode(phone) + "\",\"bizId\":1}");
        String token = result.getJSONObject("data").getJSONObject("tokenInfo").getString("access_token");
        app().login(token, null);
        idle();
        return token;
    }

    protected String smsCode(String phone) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS " + phone + " ")) {
                return log.get(i).split(" ")[2];
            }
        }
        throw new AssertionError("no SMS to " + phone);
    }

    protected static JSONObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup();
        idle();
        return controller.get();
    }

    /** The next activity the app asked to start, or null. */
    protected Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on it). */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** waitFor with the clock moving too: Picasso hands its results to the main thread after a delay. */
    protected void waitTicking(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
