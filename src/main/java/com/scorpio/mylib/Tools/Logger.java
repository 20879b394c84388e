package com.scorpio.mylib.Tools;

import android.util.Log;

/** The app's log: debug and info lines under one tag. */
public class Logger {

    private static final String TAG = "app";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
