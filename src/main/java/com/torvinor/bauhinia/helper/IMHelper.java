/*
 * Holds the IMOA_LOG_TAG constant for code that logs under that tag.
 */
package com.torvinor.bauhinia.helper;

public class IMHelper {
    public static final String IMOA_LOG_TAG = "IMOA";
}
