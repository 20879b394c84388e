/*
 * Serializable pair of a ppid and a price, both kept as strings and null until set, so the price
 * is text, not a number.
 */
package com.ch999.product.data;

import java.io.Serializable;

/** A special price for one ppid. */
public class SpaciaPriceEntity implements Serializable {
    private String ppid;
    private String price;

    public String getPpid() { return ppid; }
    public void setPpid(String ppid) { this.ppid = ppid; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
