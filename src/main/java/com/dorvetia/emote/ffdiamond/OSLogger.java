package com.dorvetia.emote.ffdiamond;

import android.content.Context;
import android.util.Log;

/**
 * The app's logger. Lines at logLevel or more urgent go to the system log; levels run from 1
 * (fatal) to 7 (verbose), and logMode 0 turns logging off.
 */
public class OSLogger {
    public static final String TAG = "OSLogger";
    public static int logLevel = 4;
    public static int logMode = 1;
    public static Context appContext;
    public static String appKey;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setKey(String key) {
        appKey = key;
    }

    public static void log(int level, String message, Throwable error) {
        if (logMode == 0 || level > logLevel) {
            return;
        }
        // Level 1 and 2 are errors, 3 warnings, 4 info, 5 debug, anything higher verbose.
        int priority = level <= 2 ? Log.ERROR : level == 3 ? Log.WARN : level == 4 ? Log.INFO : level == 5 ? Log.DEBUG : Log.VERBOSE;
        Log.println(priority, TAG, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
