package com.ch999.jiujibase.data

/**
 * What a request hands its observer: the data on success, else the failure's message. A failure
 * is made from the exception or from its message alone.
 */
class BaseObserverData<T> private constructor(val isSucc: Boolean, val data: T?, val msg: String?) {

    companion object {
        @JvmStatic
        fun <T> obtainSuccData(data: T?): BaseObserverData<T> = BaseObserverData(true, data, null)

        @JvmStatic
        fun <T> obtainFailData(e: Exception?): BaseObserverData<T> = obtainFailData(e?.message)

        @JvmStatic
        fun <T> obtainFailData(msg: String?): BaseObserverData<T> = BaseObserverData(false, null, msg)
    }
}
