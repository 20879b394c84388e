package com.ch999.home.model.bean;

import java.io.Serializable;

/** A product, ad or banner item of a floor. */
public class CommonProductBean implements Serializable {

    /**
     * A field absent from the data stays null, and the getters return it unchanged.
     */
    private String id;
    private String imagePath;
    private String link;
    private String bgColor;
    private String description;
    private String price;
    /** Hours between two showings of a popup ad. */
    private String frequency;

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLink() {
        return link;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returned as text. A caller must turn it into hours and handle null or non-numeric values.
     */
    public String getFrequency() {
        return frequency;
    }
}
