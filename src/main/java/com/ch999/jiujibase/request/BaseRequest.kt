package com.ch999.jiujibase.request

import pririlix.userinfo.HostConfig

/** Base of the API classes: the host their paths hang on. */
open class BaseRequest {

    /**
     * Read from HostConfig on each call rather than cached here.
     */
    fun baseUrl(): String = HostConfig.baseUrl()
}
