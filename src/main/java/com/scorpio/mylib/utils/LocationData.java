/*
 * An immutable location value: the constructor sets all three fields once and they are only read
 * afterwards; nothing checks coordinate ranges or ties them to the error code.
 */
package com.scorpio.mylib.utils;

/** One location fix; error code -1 means no fix. */
public class LocationData {

    private final int errorCode;
    private final double latitude;
    private final double longitude;

    public LocationData(int errorCode, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
