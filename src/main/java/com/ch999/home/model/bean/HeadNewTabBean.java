package com.ch999.home.model.bean;

import java.io.Serializable;

/** A category of a floor's category strip, with the page of its products loaded last. */
public class HeadNewTabBean implements Serializable {

    private String title;
    private String cateIds;
    /**
     * Pages count from 1, which is also the value before any load.
     */
    private int current = 1;

    public String getTitle() {
        return title;
    }

    public String getCateIds() {
        return cateIds;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
