package com.ch999.jiujibase.util;

import config.AppConfig;

public class FeatureSwitch {

    /** Tabs load their own floors; off, they show recommendations only. */
    public static boolean isTabDataEnabled() {
        // Defaults to true, so tab data stays on until the flag is stored false.
        return AppConfig.getBoolean("tab_data_enabled", true);
    }
}
