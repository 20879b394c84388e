package com.scorpio.mylib.Tools;

/** String checks shared by the screens. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, "" and the literal "null" that some responses carry. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }
}
