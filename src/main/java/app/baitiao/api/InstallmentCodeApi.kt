package app.baitiao.api

import com.ch999.jiujibase.util.DataCallback

/** The instalment payment code: check the pay password, send a pay code. */
class InstallmentCodeApi : BaitiaoRequest() {

    /**
     * Neither call passes a context, so both go untagged.
     */
    fun checkAllinCode(password: String?, callback: DataCallback<String>) =
        post("allin/check/v1", null, "password" to password).execute(callback)

    /**
     * A POST with no parameters at all.
     */
    fun sendAllinCode(callback: DataCallback<String>) = post("allin/send/v1", null).execute(callback)
}
