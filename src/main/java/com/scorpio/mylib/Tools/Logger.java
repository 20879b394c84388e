/*
 * Thin wrappers over android.util.Log: log(msg), debug, info and error all use one fixed tag,
 * while log(tag, msg) takes the caller's own tag.
 */
package com.scorpio.mylib.Tools;

import android.util.Log;

/**
 * The app's log.
 */
public class Logger {
    private static final String TAG = "ch999";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
