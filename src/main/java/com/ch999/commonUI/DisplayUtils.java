/*
 * A static dp-to-pixel converter that cannot be instantiated. It hands off to DensityUtils, so the
 * same rounding applies.
 */
package com.ch999.commonUI;

import android.content.Context;

/** dp to px. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}
