/*
 * Sends analytics events: both trigUMEvent overloads put a module name under the key Moudle_Name
 * and pass it with an event id to MobclickAgent.onEvent, while trigZgyEvent wraps its two strings
 * in a ZgyEvent for CoreRequest.
 */
package com.midato.zhenguan.burying;

import android.content.Context;

import com.midato.zhenguan.entry.ZgyEvent;
import com.midato.zhenguan.util.http.request.CoreRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmEventUtils {
    public static void trigUMEvent(Context context, UmEvent umEvent) {
        Map<String, String> map = new HashMap<>();
        map.put("Moudle_Name", umEvent.getMoudleName());
        MobclickAgent.onEvent(context, umEvent.getEventId(), map);
    }

    /**
     * Same as the first overload, but for ids and names that are not in UmEvent.
     */
    public static void trigUMEvent(Context context, String id, String moudleName) {
        Map<String, String> map = new HashMap<>();
        map.put("Moudle_Name", moudleName);
        MobclickAgent.onEvent(context, id, map);
    }

    public static void trigZgyEvent(String eventId, String info) {
        CoreRequest.trigZgyEvent(new ZgyEvent(eventId, info));
    }
}
