/*
 * Sends the chat's product report as a POST and turns its callback into a suspending Boolean. The
 * coroutine resumes once from whichever callback fires, so the caller gets true or false rather
 * than an exception.
 */
package com.ch999.imjiuji.activity.model.repository

import com.ch999.im.util.ImLog
import com.ch999.jiujibase.util.SimpleDataCallback
import com.scorpio.baselib.http.HttpManager
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import kotlin.coroutines.resume

/** The chat's reports to the IM service. */
class ImRepository : ImApi {

    /** Reports the product the user consults about; true when the server took it. */
    suspend fun sendProductReport(fromType: String?, fromId: String?): Boolean = suspendCancellableCoroutine { cont ->
        HttpManager().post()
            .url("$imApi/chat/sendProductReport/v1")
            .addParam("fromType", fromType)
            .addParam("fromId", fromId)
            .build()
            .execute(object : SimpleDataCallback<Any?>(null) {
                // Any successful response counts as taken; its body is not read.
                override fun onSucc(response: Any?, extra: String?, extraMsg: String?, id: Int) {
                    cont.resume(true)
                }

                // A failure is logged with its message and resumes with false, so a network error
                // makes the call return false.
                override fun onError(call: Call, e: Exception, id: Int) {
                    ImLog.log("上报咨询商品失败 ${e.message}")
                    cont.resume(false)
                }
            })
    }
}
