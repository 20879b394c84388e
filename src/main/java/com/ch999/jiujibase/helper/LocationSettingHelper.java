/*
 * Opens the system location-source settings; the new-task flag lets a non-Activity context, such
 * as the application, start it.
 */
package com.ch999.jiujibase.helper;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class LocationSettingHelper {

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
