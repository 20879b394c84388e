package com.ch999.jiujibase.util;

import config.AppConfig;

/** Settings of the search lists. */
public class SearchListConfig {

    /** The located city the lists were loaded for; a list reloads when it changes. */
    public static String getLocationKey() {
        // With no stored city this yields "0", which still acts as a key.
        return String.valueOf(AppConfig.getInt("current_location_cityId", 0));
    }
}
