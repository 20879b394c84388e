package com.ch999.detect.mode

/**
 * The hosts of the phone-detect pages (recycle and mobile site).
 */
object DetectMode {
    @JvmStatic
    var recycleUrl: String = ""

    @JvmStatic
    var mobileUrl: String = ""
}
