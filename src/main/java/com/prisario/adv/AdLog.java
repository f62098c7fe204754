/*
 * Wraps android.util.Log for the ad library. Whether debug output appears is checked on every
 * call, so changing the property takes effect at once, while info always logs.
 */
package com.prisario.adv;

import android.util.Log;

/**
 * The ad library's log. Debug output is on while the library's tag is loggable at DEBUG
 * ("adb shell setprop log.tag.PrisarioAdv DEBUG").
 */
public class AdLog {

    private static final String TAG = "PrisarioAdv";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        // The check uses the library TAG even when a different tag is passed in.
        if (isDebug()) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
