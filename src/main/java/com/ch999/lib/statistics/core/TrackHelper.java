/*
 * Decides page tracking by whether the activity implements TrackPage, and builds its info map from
 * the class's simple name, adding the TrackPage path when the activity has one.
 */
package com.ch999.lib.statistics.core;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Page tracking of activities that are TrackPages. */
public final class TrackHelper {
    private TrackHelper() {
    }

    public static boolean isTrackEnabled(Activity activity) {
        return activity instanceof TrackPage;
    }

    public static Object getTrackPageInfo(Activity activity) {
        Map<String, Object> info = new HashMap<>();
        info.put("page", activity.getClass().getSimpleName());
        if (activity instanceof TrackPage) {
            info.put("path", ((TrackPage) activity).getTrackPath());
        }
        return info;
    }
}
