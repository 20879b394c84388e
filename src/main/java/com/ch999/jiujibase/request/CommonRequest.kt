/*
 * Builds HttpManager requests on HostConfig's base URL, except requestString, which fetches an
 * absolute URL the caller supplies; each request is tagged with the given context.
 */
package com.ch999.jiujibase.request

import android.content.Context
import com.ch999.jiujibase.util.DataCallback
import com.ch999.jiujibase.util.RawDataCallback
import com.scorpio.baselib.http.HttpManager

/** Requests shared by several screens. */
class CommonRequest : BaseRequest() {

    /** Reads the text at a caller-given URL. */
    fun requestString(context: Context, url: String, callback: DataCallback<String>) {
        HttpManager().get().url(url).tag(context).build().execute(callback)
    }

    fun applyLoan(context: Context, json: String, payCard: String, callback: DataCallback<String>) {
        // The caller passes the loan info already serialized to JSON, and it goes out as the
        // loanInfo parameter beside payCard.
        HttpManager().post()
            .url(baseUrl() + "/web/api/baitiao/loan/apply/v1")
            .addParam("loanInfo", json)
            .addParam("payCard", payCard)
            .tag(context)
            .build()
            .execute(callback)
    }

    fun updateLoan(context: Context, json: String, id: String, callback: RawDataCallback<String>) {
        // Same parameter shape as applyLoan, but with the record id in place of payCard and a
        // RawDataCallback for the answer.
        HttpManager().post()
            .url(baseUrl() + "/web/api/baitiao/loan/update/v1")
            .addParam("loanInfo", json)
            .addParam("id", id)
            .tag(context)
            .build()
            .execute(callback)
    }
}
