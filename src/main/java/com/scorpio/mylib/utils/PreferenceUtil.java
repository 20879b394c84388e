/*
 * Writes a long through AppConfig, so it lands in the app_config preferences file.
 */
package com.scorpio.mylib.utils;

import config.AppConfig;

public class PreferenceUtil {

    public static void putLong(String key, long value) {
        AppConfig.putLong(key, value);
    }
}
