// Stand-in for the Flurry analytics SDK: keeps the session that onStartSession opens and logs,
// under the tag "FlurryAgent", each event given while it is open.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    static final String TAG = "FlurryAgent";
    private static String sessionKey;
    private static boolean logEvents;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setLogLevel(int level) {
    }

    public static void setReportLocation(boolean report) {
    }

    public static void setCaptureUncaughtExceptions(boolean capture) {
    }

    public static void setLogEvents(boolean enabled) {
        logEvents = enabled;
    }

    public static void onStartSession(Context context, String apiKey) {
        sessionKey = apiKey;
        Log.i(TAG, "session started: " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session ended: " + sessionKey);
        sessionKey = null;
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        if (sessionKey != null && logEvents) Log.i(TAG, "event: " + eventId + (parameters == null ? "" : " " + parameters));
    }
}
