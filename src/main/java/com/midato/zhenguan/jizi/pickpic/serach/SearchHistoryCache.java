/*
 * Keeps up to 15 search keywords, each with the time it was last saved. They live in an
 * access-ordered LinkedHashMap that is mirrored into SharedPreferences as a JSON array. The
 * constructor loads the stored array, and every save or clear rewrites the whole array. The map
 * runs from oldest to newest, so the eldest entry is dropped when a 16th keyword arrives, and
 * getHistory reverses that order.
 */
package com.midato.zhenguan.jizi.pickpic.serach;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchHistoryCache {
    private static final int MAX_SIZE = 15;
    private static final String SP_NAME = "search_history";
    private static final String HISTORY_KEY = "history_data";

    /**
     * Access order is on, so putting a keyword already present moves it to the end with its new
     * time instead of adding a second entry.
     */
    private final LinkedHashMap<String, Long> mCache = new LinkedHashMap<String, Long>(MAX_SIZE, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            // Checked after each put: adding a 16th distinct keyword removes the first, oldest
            // entry, so the size stays at 15.
            return size() > MAX_SIZE;
        }
    };

    public SearchHistoryCache(Context context) {
        loadFromSP(context);
    }
    public void clear(Context context){
        mCache.clear();
        saveToSP(context);
    }

    public void save(Context context,String keyword) {
        mCache.put(keyword, System.currentTimeMillis());
        saveToSP(context);
    }

    public List<String> getHistory() {
        // Returns a copy, newest first, so callers may clear or change it without touching the
        // cache.
        List<String> history = new ArrayList<>(mCache.keySet());
        Collections.reverse(history);
        return history;
    }

    private void saveToSP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();

        // 按时间降序排序（新的在前）
        List<Map.Entry<String, Long>> entries = new ArrayList<>(mCache.entrySet());
        // Sorted newest first. The loader relies on this order to keep the newest 15 entries.
        Collections.sort(entries, (a, b) -> b.getValue().compareTo(a.getValue()));

        for (Map.Entry<String, Long> entry : entries) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("keyword", entry.getKey());
                jsonObject.put("timestamp", entry.getValue());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // apply updates the in-memory preferences at once and writes to disk in the background.
        sp.edit().putString(HISTORY_KEY, jsonArray.toString()).apply();
    }

    private void loadFromSP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(HISTORY_KEY, "");
        // With nothing stored, the map stays empty.
        if (json.isEmpty()) return;

        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String keyword = obj.getString("keyword");
                long timestamp = obj.getLong("timestamp");
                // The stored array is newest first, so this keeps the first 15 read, which are the
                // newest ones.
                if (mCache.size() < MAX_SIZE) {
                    mCache.put(keyword, timestamp);
                }
            }
        } catch (JSONException e) {
            // On malformed JSON, the entries read before the error are kept and are still
            // reordered below.
            e.printStackTrace();
        }
        // Re-insert oldest first so the oldest keyword is the eldest entry.
        List<String> keys = new ArrayList<>(mCache.keySet());
        Collections.reverse(keys);
        for (String key : keys) {
            // remove then put moves each key to the end, so stored order [c, b, a] ends as a, b,
            // c, with a as the eldest.
            mCache.put(key, mCache.remove(key));
        }
    }
}
