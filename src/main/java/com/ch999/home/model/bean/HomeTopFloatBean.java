package com.ch999.home.model.bean;

import java.io.Serializable;

/** A floating ad: title, image, link and the user levels ("a,b") it is for. */
public class HomeTopFloatBean implements Serializable {

    private String id;
    private String title;
    private String imagePath;
    private String link;
    /**
     * Kept as the raw comma-separated text, for example "a,b"; this class does not split it.
     */
    private String level;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLink() {
        return link;
    }

    public String getLevel() {
        return level;
    }
}
