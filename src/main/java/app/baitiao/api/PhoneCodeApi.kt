/*
 * Sends a verification code to a phone and checks a code the user enters, both as POSTs tagged
 * with the context.
 */
package app.baitiao.api

import android.content.Context
import app.finance.contract.RepaymentContract
import com.ch999.jiujibase.util.DataCallback

/** A verification code sent to a phone, and its check. */
class PhoneCodeApi : BaitiaoRequest(), RepaymentContract.Model {

    override fun sendPhoneCode(context: Context, phone: String?, callback: DataCallback<String>) =
        post("phone/code/send/v1", context, "phone" to phone).execute(callback)

    /**
     * The phone is sent again with the code, so the check is tied to that phone.
     */
    override fun checkPhoneCode(context: Context, phone: String?, code: String?, callback: DataCallback<String>) =
        post("phone/code/check/v1", context, "phone" to phone, "code" to code).execute(callback)
}
