/*
 * Shows a tab's popup ad image in a title-less dialog; tapping the image closes the dialog and
 * opens the ad's link. Call setData before show, because show stores the image path, the current
 * time and the interval in AppConfig under keys ending in the tab id.
 */
package com.ch999.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import com.scorpio.mylib.Routers.Router;
import com.scorpio.mylib.utils.ImageLoader;
import config.AppConfig;

/**
 * A tab's popup ad: a tap opens its link. On show it records the image, the time and the
 * frequency (hours) for the tab, which decide when the ad may show again.
 */
public class AdDialog {

    private final Dialog dialog;
    private final String tabId;
    private final ImageView image;
    /**
     * Kept non-null so show always stores a string, even before setData or with a null path.
     */
    private String imagePath = "";
    private String frequency;

    public AdDialog(Context context, String tabId) {
        this.tabId = tabId;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        dialog.setContentView(image);
    }

    public void setData(String imagePath, String link, String frequency) {
        this.imagePath = imagePath == null ? "" : imagePath;
        this.frequency = frequency;
        ImageLoader.load(imagePath, image);
        image.setOnClickListener(v -> {
            dismiss();
            new Router.RouterBuilder().build(link).create(v.getContext()).go();
        });
    }

    public void show() {
        AppConfig.putString("last_adv_img_" + tabId, imagePath);
        AppConfig.putLong("last_show_time_" + tabId, System.currentTimeMillis());
        // frequency is in hours; a missing or non-numeric value gives 24.
        long hours;
        try {
            hours = Long.parseLong(frequency);
        } catch (Exception e) {
            hours = 24;
        }
        // Stored in milliseconds. Example: "6" gives 6 × 3,600,000 = 21,600,000.
        AppConfig.putLong("home_adv_duration_" + tabId, hours * 3600_000L);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
