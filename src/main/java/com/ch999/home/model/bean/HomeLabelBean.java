package com.ch999.home.model.bean;

import java.io.Serializable;

/** One home tab: id, title, cache switch and the key events select it by. */
public class HomeLabelBean implements Serializable {

    /** Positions of the special tabs; -1 while the labels have none. */
    public static int homeIndex = 0;
    /**
     * markSpecialTabs resets all of these before every scan, so a key absent from the latest
     * labels leaves its index at -1 and homeIndex at 0.
     */
    public static int qianggouIndex = -1;
    public static int pintuanIndex = -1;
    public static int bargainIndex = -1;
    public static int toplineIndex = -1;
    public static int newProIndex = -1;

    private String id;
    private String title;
    private boolean noCache;
    private String tabKey;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public String getTabKey() {
        return tabKey;
    }
}
