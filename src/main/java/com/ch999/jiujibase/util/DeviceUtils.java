package com.ch999.jiujibase.util;

import android.content.res.Resources;
import config.AppConfig;

public class DeviceUtils {

    /** A screen at least 600dp wide on its short side. */
    public static boolean isTablet() {
        // Resources.getSystem() gives the system's configuration rather than this app's resources.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The login tip stays hidden in audit mode. */
    public static boolean shouldHideLoginTip() {
        // Defaults to false, so without the stored flag the tip is shown.
        return AppConfig.getBoolean("KEY_IS_AUDIT_MODE", false);
    }
}
