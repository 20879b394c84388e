package com.ch999.lib.statistics.tracker;

import android.util.Log;

/** Records a stats event (id, value, description) to the log. */
public final class StatisticsTracker {
    private StatisticsTracker() {
    }

    /**
     * Null values print as "null".
     */
    public static void onEvent(String eventId, String value, String desc) {
        Log.i("Statistics", eventId + " " + value + " " + desc);
    }
}
