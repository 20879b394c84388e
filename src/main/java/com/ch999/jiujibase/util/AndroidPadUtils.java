package com.ch999.jiujibase.util;

import config.AppConfig;

/** Whether the server treats this device as a pad. */
public class AndroidPadUtils {

    /**
     * Saves the flag under the key "isAndroidPad"; readers must use the same key.
     */
    public static void setAndroidPad(boolean pad) {
        AppConfig.putBoolean("isAndroidPad", pad);
    }
}
