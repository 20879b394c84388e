/*
 * Fetches the first page of speed-test node settings over HTTP as a Result-wrapped list of
 * NetSpeedConfigData.
 */
package com.ch999.lib.tools.function.netspeed.model.repository

import com.ch999.lib.tools.function.netspeed.model.data.NetSpeedConfigData
import com.google.gson.reflect.TypeToken

import http.HttpRequests

class NetSpeedRepository {

    /**
     * Subclassing keeps the generic list type at runtime, so its reflected Type can be passed to
     * the request.
     */
    class SpeedTestConfigTypeToken : TypeToken<List<NetSpeedConfigData>>()

    suspend fun getSpeedTestConfig(): Result<List<NetSpeedConfigData>> =
        HttpRequests.create(SpeedTestConfigTypeToken().type, "https://nodes.speedtest.cn")
            .header("user-agent", "speedtest/7.2.2")
            .param("page", 1)
            .execute()

}
