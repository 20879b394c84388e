/*
 * Serializable holder for the search list's top adverts: a list of tabs plus one icon string and
 * one link string. Each Tab pairs a name with its list of images, and every field stays null until
 * set.
 */
package com.ch999.product.data;

import java.io.Serializable;
import java.util.List;

/** The top advert tabs of the search list. */
public class ProductSearchTopAdBean implements Serializable {
    private List<Tab> tabs;
    private String tabIcon;
    private String tabLink;

    public List<Tab> getTabs() { return tabs; }
    public void setTabs(List<Tab> tabs) { this.tabs = tabs; }
    public String getTabIcon() { return tabIcon; }
    public void setTabIcon(String tabIcon) { this.tabIcon = tabIcon; }
    public String getTabLink() { return tabLink; }
    public void setTabLink(String tabLink) { this.tabLink = tabLink; }

    /**
     * Implements Serializable too, because Java serialization of the outer object fails on any tab
     * in the list that isn't serializable.
     */
    public static class Tab implements Serializable {
        private String name;
        private List<String> images;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<String> getImages() { return images; }
        public void setImages(List<String> images) { this.images = images; }
    }
}
