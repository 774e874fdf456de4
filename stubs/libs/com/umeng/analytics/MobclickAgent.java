// Stand-in for com.umeng.analytics.MobclickAgent (analytics SDK, not served by the registries here), written
// from the app's calls: events are not sent anywhere but recorded locally, one line each in the log and in the
// app's file umeng-events.log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(context, "event " + eventId + " " + attributes);
    }

    /** The process is ending: the record is closed with a line. */
    public static void onKillProcess(Context context) {
        record(context, "kill process");
    }

    private static synchronized void record(Context context, String line) {
        Log.i(TAG, line);
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), "umeng-events.log"), true)) {
            out.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException e) {
            Log.w(TAG, "cannot record " + line, e);
        }
    }
}
