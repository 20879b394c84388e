/*
 * Submits a credit certification: one POST that carries the card number.
 */
package app.baitiao.api

import android.content.Context
import com.ch999.finance.data.CreditData
import com.ch999.jiujibase.util.DataCallback

/** Credit certification with a card number. */
class CreditCertApi : BaitiaoRequest() {

    fun submitCertification(context: Context, cardNumber: String?, callback: DataCallback<CreditData>) =
        post("credit/cert/v1", context, "cardNumber" to cardNumber).execute(callback)
}
