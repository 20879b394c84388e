package com.ch999.lib.statistics.core;

import java.util.Map;

/** A screen that reports its path and params to the page tracker. */
public interface TrackPage {
    String getTrackPath();

    Map<String, Object> getTrackParams();

    boolean isTrackEnabled();

    Object getTrackPageInfo();
}
