package com.ch999.jiujibase.util;

import android.content.Context;
import android.graphics.Color;
import com.ch999.jiujibase.data.BaseInfo;
import com.scorpio.mylib.Tools.StringUtils;
import config.AppConfig;

/** Small value helpers: login and member state, colour and number parsing, stored times. */
public class PriceFormatter {

    public static boolean isLogin(Context context) {
        return context != null && context.getSharedPreferences("base_info", Context.MODE_PRIVATE)
                .getString("userid", "").length() > 0;
    }

    public static boolean isMember() {
        return AppConfig.getBoolean("isMember", false);
    }

    public static int parseColor(String color, int def) {
        if (StringUtils.isEmpty(color)) return def;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static void putValue(String key, long value) {
        AppConfig.putLong(key, value);
    }

    /** True when the refresh interval has passed since the time stored under the key. */
    public static boolean isIntervalPassed(String key) {
        return System.currentTimeMillis() - AppConfig.getLong(key, 0L) > RefreshConfig.getRefreshInterval() * 1000L;
    }
}
