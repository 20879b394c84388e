/*
 * Lists the user's bank cards, unbinds one, or makes one the default.
 */
package app.baitiao.api

import android.content.Context
import app.finance.contract.BankCardListContract
import com.ch999.finance.data.BankCardEntity
import com.ch999.jiujibase.util.DataCallback

/** The user's saved bank cards: list, unbind, set the default. */
class UserBankApi : BaitiaoRequest(), BankCardListContract.Model {

    override fun getBankCardList(context: Context, callback: DataCallback<List<BankCardEntity>>) =
        get("bank/list/v1", context).execute(callback)

    /**
     * unbindBank and setDefaultBank both pick the card by the id sent under "id".
     */
    override fun unbindBank(context: Context, id: String?, callback: DataCallback<String>) =
        post("bank/unbind/v1", context, "id" to id).execute(callback)

    override fun setDefaultBank(context: Context, id: String?, callback: DataCallback<String>) =
        post("bank/default/v1", context, "id" to id).execute(callback)
}
