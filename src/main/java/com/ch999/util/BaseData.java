/*
 * Wraps a key-value map and reads each field as text or as an int. A missing or null value reads
 * as an empty string, text that does not parse as an int reads as 0, and hasShop is true only for
 * the text "true", in any letter case.
 */
package com.ch999.util;

import java.util.Map;

/** A snapshot of BaseInfo's values, read under their keys. */
public class BaseData {

    /**
     * Stored as given, not copied, so later changes to the map show through.
     */
    private final Map<String, ?> values;

    public BaseData(Map<String, ?> values) {
        this.values = values;
    }

    private String text(String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }

    private int number(String key) {
        try {
            // parseInt rejects empty text, decimals and values outside the int range, so "",
            // "12.0" and "99999999999" all give 0.
            return Integer.parseInt(text(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getCityId() {
        return number("cityid");
    }

    public String getCityName() {
        return text("cityname");
    }

    public String getDefaultCityName() {
        return text("defaultCityname");
    }

    public int getLastlocationCityId() {
        return number("lastloctionCityId");
    }

    public int getLocationStoreCityId() {
        return number("locationStoreCityId");
    }

    public String getLocationStoreCityName() {
        return text("locationStoreCityName");
    }

    public String getLocationStoreName() {
        return text("locationStoreName");
    }

    public String getLat() {
        return text("lat");
    }

    public String getLng() {
        return text("lng");
    }

    public boolean isHasShop() {
        return Boolean.parseBoolean(text("hasShop"));
    }
}
