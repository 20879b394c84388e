package com.ch999.jiujibase.util;

/** Columns of the product grid. */
public final class SpanCountUtils {
    private SpanCountUtils() {
    }

    public static int getSpanCount() {
        // Always two, unlike ScreenUtil.getSpanCount, which gives four on wide screens.
        return 2;
    }
}
