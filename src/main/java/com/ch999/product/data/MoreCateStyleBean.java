package com.ch999.product.data;

/** One row of the "more categories" list: its view type and the category bean it shows. */
public class MoreCateStyleBean {
    /**
     * Both fields are fixed at construction; data must be cast according to type.
     */
    private final int type;
    private final Object data;

    public MoreCateStyleBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() { return type; }
    public Object getData() { return data; }
}
