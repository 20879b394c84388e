/*
 * Changes an order's phone in three calls tied by the order id: send a code, check it, then
 * update.
 */
package app.baitiao.api

import android.content.Context
import com.ch999.jiujibase.util.DataCallback

/** Changing an order's phone: send a validation code, check it, update the phone. */
class PhoneVerifyApi : BaitiaoRequest() {

    fun sendValiCode(context: Context, order: String?, callback: DataCallback<String>) =
        post("order/phone/send/v1", context, "orderId" to order).execute(callback)

    fun checkValiCode(context: Context, order: String?, code: String?, callback: DataCallback<String>) =
        post("order/phone/check/v1", context, "orderId" to order, "code" to code).execute(callback)

    /**
     * The check argument is sent under the name "code", the same name checkValiCode uses.
     */
    fun updatePhone(context: Context, order: String?, phone: String?, check: String?, callback: DataCallback<String>) =
        post("order/phone/update/v1", context, "orderId" to order, "phone" to phone, "code" to check).execute(callback)
}
