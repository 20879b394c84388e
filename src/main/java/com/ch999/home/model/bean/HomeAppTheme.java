/*
 * Keeps two variants of each header style in maps keyed by the banner flag, starting from fixed
 * defaults. fillData overwrites only the false (plain-background) entries of the tab colour and
 * the two icons with values from a server theme. The true entries and both search-border colours
 * keep their defaults. The getters hand out the live maps, so the caller sees later fillData
 * updates.
 */
package com.ch999.home.model.bean;

import android.graphics.Color;
import com.ch999.jiujibase.model.AppThemeBean;
import com.ch999.jiujibase.util.PriceFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The home header's colours and icons, keyed by whether a banner shows behind the header
 * (true: white on the banner; false: dark on the plain background).
 */
public class HomeAppTheme {

    private final Map<Boolean, Integer> colorTab = new HashMap<>();
    private final Map<Boolean, Integer> colorSearchBorder = new HashMap<>();
    private final Map<Boolean, String> icLocation = new HashMap<>();
    private final Map<Boolean, String> icTabSelected = new HashMap<>();

    public HomeAppTheme() {
        colorTab.put(true, Color.WHITE);
        colorTab.put(false, Color.parseColor("#333333"));
        colorSearchBorder.put(true, Color.WHITE);
        colorSearchBorder.put(false, Color.parseColor("#F21C1C"));
        icLocation.put(true, "");
        icLocation.put(false, "");
        icTabSelected.put(true, "");
        icTabSelected.put(false, "");
    }

    public Map<Boolean, Integer> getColorTab() {
        return colorTab;
    }

    public Map<Boolean, Integer> getColorSearchBorder() {
        return colorSearchBorder;
    }

    public Map<Boolean, String> getIcLocation() {
        return icLocation;
    }

    public Map<Boolean, String> getIcTabSelected() {
        return icTabSelected;
    }

    /** Takes the theme's plain-background tab colour and icons; true when anything changed. */
    public boolean fillData(AppThemeBean.ThemeBean bean) {
        AppThemeBean.ImageBean image = bean.getImage();
        if (image == null) return false;
        // The current plain-background colour is passed as the fallback value.
        int tab = PriceFormatter.parseColor(image.getColorTab(), colorTab.get(false));
        // Null icons are stored as empty strings, the default value, which keeps nulls out of the
        // map and lets a missing icon compare equal to the default.
        String location = image.getIcLocation() == null ? "" : image.getIcLocation();
        String selected = image.getIcTabSelected() == null ? "" : image.getIcTabSelected();
        // Compared before the puts below, since after them the old and new values would always
        // match.
        boolean changed = tab != colorTab.get(false) || !Objects.equals(location, icLocation.get(false))
                || !Objects.equals(selected, icTabSelected.get(false));
        colorTab.put(false, tab);
        icLocation.put(false, location);
        icTabSelected.put(false, selected);
        return changed;
    }
}
