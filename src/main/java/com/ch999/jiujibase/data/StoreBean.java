/*
 * Store choice shown in the cart's store dialog: a numeric id and a display name, Serializable so
 * it can travel between components.
 */
package com.ch999.jiujibase.data;

import java.io.Serializable;

/** A store the user can pick. */
public class StoreBean implements Serializable {
    private int id;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
