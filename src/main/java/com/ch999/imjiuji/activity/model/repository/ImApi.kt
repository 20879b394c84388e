/*
 * Derives the IM service API root from the host base URL on every read.
 */
package com.ch999.imjiuji.activity.model.repository

import pririlix.userinfo.HostConfig

interface ImApi {
    val imApi: String
        get() = HostConfig.baseUrl() + "/imservice/api"
}
