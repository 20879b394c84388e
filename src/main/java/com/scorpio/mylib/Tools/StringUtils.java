package com.scorpio.mylib.Tools;

public class StringUtils {

    /** True for null, "" and the literal "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }
}
