/*
 * Stand-in for the BGAQRCode library's utility class (the library is not served here): only its
 * error log, which the app's QR string extension calls.
 */
package cn.bingoogolapple.qrcode.core

import android.util.Log

object BGAQRCodeUtil {

    @JvmStatic
    fun e(msg: String) {
        Log.e("BGAQRCode", msg)
    }
}
