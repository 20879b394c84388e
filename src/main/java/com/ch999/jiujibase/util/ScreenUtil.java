package com.ch999.jiujibase.util;

import android.content.res.Resources;

public class ScreenUtil {

    public static boolean isWideScreen() {
        // screenWidthDp changes with orientation, so a landscape phone can count as wide.
        return Resources.getSystem().getConfiguration().screenWidthDp >= 600;
    }

    /** Columns of the product grids: two, four on wide screens. */
    public static int getSpanCount() {
        return isWideScreen() ? 4 : 2;
    }
}
