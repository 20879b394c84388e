package com.ch999.home.model.bean;

import java.io.Serializable;

/** The "second floor" under the pull-down: image, its "w,h" size and the link it opens. */
public class DropDownFloatBean implements Serializable {

    private String link;
    private String image;
    private String size;

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    /**
     * Text as "w,h", e.g. "750,300". Callers split and parse it, and it may be null.
     */
    public String getSize() {
        return size;
    }
}
