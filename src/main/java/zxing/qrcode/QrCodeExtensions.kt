package zxing.qrcode

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil

/**
 * It is internal, so only this module can call it on a string.
 */
internal fun String.processQrCode() {
    // Passes the receiver string straight to BGAQRCodeUtil.e and returns nothing.
    BGAQRCodeUtil.e(this)
}
