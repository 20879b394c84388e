package com.ch999.home.model.bean;

import java.util.List;

/**
 * One floor of a home tab. style is the floor kind (1 float banner, 5 flash sale, 30 new
 * products, 54 top image, 994 category products, 99999 list end); type 3 is a recommended
 * product. object holds the floor's items.
 */
public class HomeStyleBean {

    public int style;
    public int type;
    public String title;
    public Object object;
    public boolean hasInterval;
    public boolean isOver;
    public boolean showNoMore;
    /** A flash-sale floor's product categories. */
    public List<HeadNewTabBean> categories;
    /** The address of the floor's inline video. */
    public String video;

    /**
     * The item type is the floor style, not type, so rows are told apart by style alone.
     */
    public int getItemType() {
        return style;
    }
}
