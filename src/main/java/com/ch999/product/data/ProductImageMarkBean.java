/*
 * Serializable holder of an id and an image path, both strings left null until their setters run;
 * it has no other logic.
 */
package com.ch999.product.data;

import java.io.Serializable;

/** A mark image drawn over one product's picture. */
public class ProductImageMarkBean implements Serializable {
    private String id;
    private String imagePath;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
}
