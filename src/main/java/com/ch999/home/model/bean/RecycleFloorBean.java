/*
 * Groups two serializable data shapes. One is a ranking with a title and a list of trade-in
 * entries, each with a name, price and link. The other is a recycle entry with a title and a link.
 * The nested classes have only getters, with no setters and no constructors that take values.
 */
package com.ch999.home.model.bean;

import java.io.Serializable;

/** The trade-in floors: the ranking of trade-in prices and the recycle entry. */
public class RecycleFloorBean implements Serializable {

    public static class RankVOBean implements Serializable {
        private String title;
        /**
         * May be null when the source leaves it out; getList returns it as it is.
         */
        private java.util.List<TradeInBean> list;

        public String getTitle() {
            return title;
        }

        public java.util.List<TradeInBean> getList() {
            return list;
        }

        public static class TradeInBean implements Serializable {
            private String name;
            private String price;
            private String link;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getLink() {
                return link;
            }
        }
    }

    public static class RecycleVOBean implements Serializable {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
