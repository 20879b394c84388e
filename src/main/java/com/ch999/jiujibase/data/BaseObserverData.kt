package com.ch999.jiujibase.data

/**
 * What a request posts to its observer: the data on success (from the server or from cache),
 * else the failure's message. A failure is made from the exception or from its message alone.
 */
class BaseObserverData<T> private constructor(
    val isSucc: Boolean,
    val data: T?,
    val isCache: Boolean,
    val msg: String?
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> obtainSuccData(data: T?, isCache: Boolean = false) = BaseObserverData(true, data, isCache, null)

        @JvmStatic
        fun <T> obtainFailData(e: Exception?): BaseObserverData<T> = obtainFailData(e?.message)

        @JvmStatic
        fun <T> obtainFailData(msg: String?) = BaseObserverData<T>(false, null, false, msg)
    }
}
