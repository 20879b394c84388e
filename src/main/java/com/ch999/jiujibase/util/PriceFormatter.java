package com.ch999.jiujibase.util;

/** Price parsing and the brand switch. */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** True when this build is the brand's own app, which shows its store features. */
    public static boolean isPririlix() {
        return true;
    }

    /** A price text as a number; text that is not a number counts as 0. */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
