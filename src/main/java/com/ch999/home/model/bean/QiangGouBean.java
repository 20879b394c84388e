package com.ch999.home.model.bean;

import java.io.Serializable;

/** One flash-sale session: its time and state text. */
public class QiangGouBean implements Serializable {

    /**
     * Both fields are display text; nothing here parses them.
     */
    private String time;
    private String state;

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }
}
