/*
 * Persists the app's settings under fixed key constants. getInstance(Context) creates the
 * singleton from the first non-null Context, and getInstance() afterwards throws if that never
 * happened. Objects are stored as fastjson strings. String, int and long writes use apply, while
 * boolean writes use commit.
 */
package com.midato.zhenguan;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * Wrapper over the private "midato" SharedPreferences file. It is a singleton created once with a
 * Context.
 */
public class ZGYPreference {

    private static ZGYPreference INSTANCE;
    private static final String META = "midato";
    public Context context;
    public SharedPreferences metaPref;

    /**
     * 是否首次运行
     */
    public static final String FIRST_IN_FLAG = "first_in";


    /**
     * 用户token
     */
    public static final String ACCESS_TOKEN = "user_token";
    /**
     * 用户信息
     */
    public static final String USER_INFO = "user_info";
    public static final String SW_INFO = "SW_INFO";
    /**
     * 忽略更新提示的版本号
     */
    public static final String EGNORE_UDATE_VER = "egnore_udate";


    /**
     * 首次创建集字
     */
    public static final String USER_FIRST_JIZI = "FIRST_JIZI_%s";

    private ZGYPreference(Context context) {
        this.context = context;
        metaPref = context.getSharedPreferences(META, Context.MODE_PRIVATE);
    }

    public static ZGYPreference getInstance(Context context) {
        // A later Context is ignored once the instance exists; a null Context before that returns
        // null.
        if (INSTANCE == null && context != null) {
            INSTANCE = new ZGYPreference(context);
        }
        return INSTANCE;
    }

    public static ZGYPreference getInstance() {
        if (INSTANCE == null) {
            throw new NullPointerException("ZGYPreference 还未初始化！");
        }
        return INSTANCE;
    }


    public static final String PULL_PATH_KEY = "PULL_PATH_KEY";

    public boolean isFirstIn() {
        // Defaults to true, so a fresh install counts as a first run until setFirstInFalse stores
        // false.
        return metaPref.getBoolean(FIRST_IN_FLAG, true);
    }

    public void setFirstInFalse() {
        setBoolean(FIRST_IN_FLAG, false);
    }

    public String getEgnoreUdateVer() {
       return getString(EGNORE_UDATE_VER,"");
    }

    public void setEgnoreUdateVer(String version) {
        setString(EGNORE_UDATE_VER, version);
    }

    public <T> void setObj(String key, T t) {
        setString(key, JSON.toJSONString(t));
    }

    public <T> T getObj(String key, Class<T> clazz) {
        // A missing key hands an empty string to the parser instead of skipping the parse.
        return JSON.parseObject(getString(key), clazz);
    }

    /**
     * 判断集字页面选择了书法卡后是否首次点击采样图片
     *
     * @return true=是首次
     */
    public boolean isFirstJZI(String userId) {
        // The key embeds the user ID; for ID "42" it becomes "FIRST_JIZI_42". Only the absence of
        // the key means first time.
        String s = getString(String.format(USER_FIRST_JIZI, userId), null);
        return s == null;
    }

    /**
     * 设置已经点击过采样图片的用户id
     */
    public void setFirstJZI(String userId) {
        // The stored value is the user ID itself; only the key's presence is read back.
        setString(String.format(USER_FIRST_JIZI, userId), userId);
    }

    public String getString(String key, String defaultV) {
        return metaPref.getString(key, defaultV);
    }

    public String getString(String key) {
        return metaPref.getString(key, "");
    }

    public void removeByKey(String key) {
        metaPref.edit().remove(key).apply();
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a crash right
        // after may lose the write.
        metaPref.edit().putString(key, value).apply();
    }

    public void setInt(String key, int value) {
        metaPref.edit().putInt(key, value).apply();
    }

    public void setLong(String key, long value) {
        metaPref.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultV) {
        return metaPref.getInt(key, defaultV);
    }

    public int getInt(String key) {
        return metaPref.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return metaPref.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // commit blocks until the value is written, so the first-run flag is on disk before this
        // returns.
        metaPref.edit().putBoolean(key, value).commit();
    }

    public Long getLong(String key, String key1) {
        return metaPref.getLong(key, 0L);
    }
    public Long getLong(String key, Long defaultV) {
        return metaPref.getLong(key, defaultV);
    }

}
