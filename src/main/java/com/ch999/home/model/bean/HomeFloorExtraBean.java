/*
 * Holds per-tab extras. getTopRight never returns null: when none is set, it hands out an empty
 * TopRight. TopRight compares by image and link, so two entries with the same pair are equal, and
 * so are two empty ones.
 */
package com.ch999.home.model.bean;

import java.io.Serializable;
import java.util.Objects;

/** Extra data of a tab: whether it has a banner, and the top-right entry. */
public class HomeFloorExtraBean implements Serializable {

    private boolean hasBanner;
    private TopRight topRight;

    public boolean getHasBanner() {
        return hasBanner;
    }

    public TopRight getTopRight() {
        // The fallback is a new object on each call, so changes to it are not kept.
        return topRight == null ? new TopRight() : topRight;
    }

    public static class TopRight implements Serializable {
        private String image;
        private String link;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TopRight)) return false;
            TopRight other = (TopRight) o;
            return Objects.equals(image, other.image) && Objects.equals(link, other.link);
        }

        @Override
        public int hashCode() {
            return Objects.hash(image, link);
        }
    }
}
