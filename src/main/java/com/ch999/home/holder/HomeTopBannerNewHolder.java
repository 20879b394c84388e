package com.ch999.home.holder;

/** The newer top banner floor; it asks where the top float sits. */
public class HomeTopBannerNewHolder {

    /**
     * Asked for the top float's position.
     */
    public interface TopBannerNewListener {
        int getTopFloatPosition();
    }
}
