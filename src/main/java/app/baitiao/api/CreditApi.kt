/*
 * A singleton with no state that reads the user's credit info, saves a credit application and
 * lists repayments.
 */
package app.baitiao.api

import android.content.Context
import com.ch999.finance.data.RepaymentsEntity
import com.ch999.finance.data.UserCreditInfoEntity
import com.ch999.jiujibase.util.DataCallback

/** The credit application and the repayment list. */
object CreditApi : BaitiaoRequest() {

    @JvmStatic
    fun getUserCreditInfo(context: Context, callback: DataCallback<UserCreditInfoEntity>) =
        get("credit/info/v1", context).execute(callback)

    /**
     * All five form fields go out in one POST, each under its own name.
     */
    @JvmStatic
    fun saveCreditInfo(
        context: Context, payPwd: String?, realName: String?, address: String?, imgStr: String?,
        isNewCar: String?, callback: DataCallback<String>
    ) = post(
        "credit/save/v1", context, "payPwd" to payPwd, "realName" to realName, "address" to address,
        "imgStr" to imgStr, "isNewCar" to isNewCar
    ).execute(callback)

    @JvmStatic
    fun getRepayments(context: Context, callback: DataCallback<RepaymentsEntity>) =
        get("repay/list/v1", context).execute(callback)
}
