package com.ch999.home.holder;

/** The top banner floor. */
public class HomeTopBannerHolder {

    /**
     * Receives the toast message and roomData for a banner action.
     */
    public interface TopBannerListener {
        void onBannerAction(String toastMessage, String roomData);
    }
}
