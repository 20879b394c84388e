/*
 * Answers whether system location is switched on, through LocationManagerCompat so one call covers
 * all platform levels.
 */
package com.ch999.jiujibase.RxTools.location.sys;

import android.content.Context;
import android.location.LocationManager;
import androidx.core.location.LocationManagerCompat;

public class SystemLocationUtils {

    /** Whether the system's location service is on. */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) return false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as off.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
