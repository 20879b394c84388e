package app.baitiao.api

import android.content.Context
import com.ch999.jiujibase.util.DataCallback

/** The privileges that come with the user's credit. */
class CreditPrivilegeApi : BaitiaoRequest() {

    /**
     * The reply comes back as a raw string for the caller to read.
     */
    fun getCreditPrivilege(context: Context, callback: DataCallback<String>) =
        get("credit/privilege/v1", context).execute(callback)
}
