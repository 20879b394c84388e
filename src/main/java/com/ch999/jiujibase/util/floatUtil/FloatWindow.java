package com.ch999.jiujibase.util.floatUtil;

import java.util.HashMap;
import java.util.Map;

/** The floating windows by tag; a window hears the list scroll to slide aside. */
public class FloatWindow {

    public interface Window {
        void onScroll(boolean down);
    }

    private static final Map<String, Window> WINDOWS = new HashMap<>();

    /**
     * Null for a tag never registered, so callers must check before onScroll.
     */
    public static Window get(String tag) {
        return WINDOWS.get(tag);
    }
}
