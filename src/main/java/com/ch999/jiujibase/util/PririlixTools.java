package com.ch999.jiujibase.util;

/** The brand of this build, and whether a location request is running. */
public class PririlixTools {

    public static final LocationState locationState = new LocationState();

    public static boolean isPririlix() {
        return true;
    }

    public static class LocationState {
        private boolean locating;

        public boolean isLocating() {
            return locating;
        }

        public void setLocating(boolean locating) {
            this.locating = locating;
        }
    }
}
