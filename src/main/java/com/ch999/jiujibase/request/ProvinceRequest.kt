/*
 * Sends a GET for the province list from the base URL and delivers it to the caller's DataCallback
 * as List<ProvinceData>.
 */
package com.ch999.jiujibase.request

import android.content.Context
import com.ch999.commonModel.ProvinceData
import com.ch999.jiujibase.util.DataCallback
import com.scorpio.baselib.http.HttpManager

/** The provinces (areas) a user can pick from. */
class ProvinceRequest : BaseRequest() {

    fun fetchProvinces(context: Context, type: Int, callback: DataCallback<List<ProvinceData>>) {
        // The caller's type is passed through unchanged as an integer parameter.
        HttpManager().get()
            .url(baseUrl() + "/web/api/area/provinces/v1")
            .addIntParam("type", type)
            .tag(context)
            .build()
            .execute(callback)
    }
}
