/*
 * Reads the user's capital records: the list, and one record's detail chosen by desc.
 */
package app.baitiao.api

import android.content.Context
import com.ch999.finance.data.CapitalData
import com.ch999.finance.data.CapitalDetailData
import com.ch999.jiujibase.util.DataCallback

/** The user's capital (fund) records. */
class CapitalApi : BaitiaoRequest() {

    fun getCapitalList(context: Context, callback: DataCallback<List<CapitalData>>) =
        get("capital/list/v1", context).execute(callback)

    /**
     * The desc value selects the detail; it is sent under "desc".
     */
    fun getCapitalDetail(context: Context, desc: String?, callback: DataCallback<CapitalDetailData>) =
        get("capital/detail/v1", context, "desc" to desc).execute(callback)
}
