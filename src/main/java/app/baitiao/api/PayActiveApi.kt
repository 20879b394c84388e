package app.baitiao.api

import android.content.Context
import com.ch999.finance.data.PaySuccessEntity
import com.ch999.jiujibase.util.DataCallback

/** Records a paid order, paid now (active) or paid ahead of its date. */
class PayActiveApi : BaitiaoRequest() {

    /**
     * Both calls send the order under the key orderId and differ only in endpoint.
     */
    fun addActivePay(context: Context, order: String?, callback: DataCallback<PaySuccessEntity>) =
        post("pay/active/v1", context, "orderId" to order).execute(callback)

    fun addAheadPay(context: Context, order: String?, callback: DataCallback<PaySuccessEntity>) =
        post("pay/ahead/v1", context, "orderId" to order).execute(callback)
}
