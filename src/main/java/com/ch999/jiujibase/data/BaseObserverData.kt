package com.ch999.jiujibase.data

/**
 * What a request posts to its LiveData: the data on success (from the server or from cache),
 * or the error message on failure.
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
        fun <T> obtainSuccData(data: T, isCache: Boolean = false) = BaseObserverData(true, data, isCache, null)

        @JvmStatic
        fun <T> obtainFailData(msg: String?) = BaseObserverData<T>(false, null, false, msg)
    }
}
