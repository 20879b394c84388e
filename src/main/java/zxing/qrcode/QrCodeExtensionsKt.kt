package zxing.qrcode

import cn.bingoogolapple.qrcode.core.a

internal fun String.processQrCode() {
    // Passes the receiver string straight to a.e and returns nothing.
    a.e(this)
}
