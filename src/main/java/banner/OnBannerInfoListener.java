package banner;

/** Hears the image and background colour of the banner page on show. */
public interface OnBannerInfoListener {

    /**
     * bgColor comes as a string, so parsing it is up to the listener.
     */
    void onBannerInfo(String image, String bgColor);
}
