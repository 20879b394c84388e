package com.ch999.jiujibase.util;

public class RefreshConfig {

    /** Seconds after which the home lists count as old. */
    public static int getRefreshInterval() {
        // 300 seconds, five minutes; callers multiply by 1000 for milliseconds.
        return 300;
    }
}
