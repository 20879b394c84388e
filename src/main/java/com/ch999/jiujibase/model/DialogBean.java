package com.ch999.jiujibase.model;

import java.io.Serializable;

/** A server-made dialog: title, text and a button that may open a link. */
public class DialogBean implements Serializable {

    private String title;
    private String content;
    private String buttonText;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getLink() {
        return link;
    }
}
