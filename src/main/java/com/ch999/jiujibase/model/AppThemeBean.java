/*
 * Read-only tree of theme data from the server. theme holds a file part with a tab-bar url and an
 * image part with a tab-bar background colour, recommend and home header images, and icon and tab
 * colour strings. Every field is private and has only a getter, so this code never sets them. Any
 * level may be null, so each step of a chain such as getTheme().getImage() needs its own check.
 */
package com.ch999.jiujibase.model;

import java.io.Serializable;

/** The app theme from the server: tab-bar files and images, and the home header images. */
public class AppThemeBean implements Serializable {

    private ThemeBean theme;

    public ThemeBean getTheme() {
        return theme;
    }

    public static class ThemeBean implements Serializable {
        private FileBean file;
        private ImageBean image;

        public FileBean getFile() {
            return file;
        }

        public ImageBean getImage() {
            return image;
        }
    }

    public static class FileBean implements Serializable {
        private TabBarBean tabBar;

        public TabBarBean getTabBar() {
            return tabBar;
        }

        public static class TabBarBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    public static class ImageBean implements Serializable {
        /**
         * This is the outer TabBarBean, which carries bgColor, not FileBean.TabBarBean, which
         * carries url; the two only share a name.
         */
        private AppThemeBean.TabBarBean tabBar;
        private HeadImageBean mRecommendHead;
        private HeadImageBean mHomeHead;
        private String icLocation;
        private String icTabSelected;
        /**
         * Kept as text, not as a parsed colour int.
         */
        private String colorTab;

        public AppThemeBean.TabBarBean getTabBar() {
            return tabBar;
        }

        /**
         * The getter name comes from the field mRecommendHead, which gives getMRecommendHead
         * rather than getRecommendHead.
         */
        public HeadImageBean getMRecommendHead() {
            return mRecommendHead;
        }

        public HeadImageBean getMHomeHead() {
            return mHomeHead;
        }

        public String getIcLocation() {
            return icLocation;
        }

        public String getIcTabSelected() {
            return icTabSelected;
        }

        public String getColorTab() {
            return colorTab;
        }
    }

    public static class TabBarBean implements Serializable {
        private String bgColor;

        public String getBgColor() {
            return bgColor;
        }
    }

    public static class HeadImageBean implements Serializable {
        private String up;
        private String down;

        public String getUp() {
            return up;
        }

        public String getDown() {
            return down;
        }
    }
}
