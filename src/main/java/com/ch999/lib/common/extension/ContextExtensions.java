package com.ch999.lib.common.extension;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Context helpers. */
public final class ContextExtensions {
    private ContextExtensions() {
    }

    public static int getColorCompat(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
