package com.ch999.home.model.bean;

import java.io.Serializable;

/** The member level change notice. */
public class MemberRelegationData implements Serializable {

    /**
     * Shown as the message of MemberRelegationDialog.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
