/*
 * Reads the platform's status_bar_height dimension in pixels, or returns 0 when that resource is
 * not found.
 */
package com.ch999.util;

import android.content.Context;

/** Status bar size. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
