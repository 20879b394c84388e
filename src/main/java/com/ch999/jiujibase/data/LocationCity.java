/*
 * Holds the server's answer for a location: the area it maps to, the area to fall back on, and the
 * nearest store. popUp is a flag the server sets. Every type is Serializable, so it can travel in
 * an Intent or Bundle.
 */
package com.ch999.jiujibase.data;

import java.io.Serializable;

/** The server's answer for a location: the located area, the default area and the nearest store. */
public class LocationCity implements Serializable {

    private AreaBean area;
    /**
     * The area to use when the located area is absent.
     */
    private AreaBean defaultArea;
    private StoreInfo storeSimInfo;
    private boolean popUp;

    public AreaBean getArea() {
        return area;
    }

    public AreaBean getDefaultArea() {
        return defaultArea;
    }

    public StoreInfo getStoreSimInfo() {
        return storeSimInfo;
    }

    /**
     * Named get rather than is, so callers read it as getPopUp().
     */
    public boolean getPopUp() {
        return popUp;
    }

    /**
     * The nearest store; only name and cityName have setters, so they are the only fields callers
     * can change.
     */
    public static class StoreInfo implements Serializable {
        private String id;
        private String name;
        private String cityName;
        /**
         * Kept as the server's text; nothing here parses or converts it.
         */
        private String distance;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistance() {
            return distance;
        }
    }

    /**
     * An area at three levels, province, city and county, each with an int id and a name.
     */
    public static class AreaBean implements Serializable {
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int countyId;
        private String countyName;
        /**
         * The coordinates are strings, so callers must parse them before any arithmetic.
         */
        private String lat;
        private String lng;
        /**
         * Read through isHasShop().
         */
        private boolean hasShop;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCountyId() {
            return countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public boolean isHasShop() {
            return hasShop;
        }
    }
}
