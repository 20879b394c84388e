/*
 * Reads the framework's navigation_bar_height dimension in pixels; 0 when no such resource exists.
 */
package com.ch999.jiujibase.util;

import android.content.res.Resources;

public class NavigationBarUtils {

    public static int getBottomBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
