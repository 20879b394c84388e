/*
 * A titled list of strings that the search list can insert as one block.
 */
package com.ch999.product.data;

import java.io.Serializable;
import java.util.List;

/** A ranking block inserted into the search list. */
public class LeaderBoard implements Serializable {
    private String title;
    private List<String> list;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<String> getList() { return list; }
    public void setList(List<String> list) { this.list = list; }

    /**
     * True only for a non-null list with at least one entry, so both null and empty mean nothing
     * to show.
     */
    public boolean isDataNotEmpty() {
        return list != null && !list.isEmpty();
    }
}
