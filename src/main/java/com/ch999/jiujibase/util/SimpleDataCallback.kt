/*
 * Turns Callback's deliver into a typed onSucc. The data is cast to T unchecked, so a wrong type
 * fails only where the subclass uses it.
 */
package com.ch999.jiujibase.util

import android.content.Context
import com.scorpio.baselib.http.callback.Callback
import com.scorpio.baselib.http.callback.ResponseParser

/**
 * A request's callback whose onSucc takes the data as T.
 */
abstract class SimpleDataCallback<T>(context: Context?) : Callback<T>(context, ResponseParser()) {

    abstract fun onSucc(response: T, extra: String?, extraMsg: String?, id: Int)

    @Suppress("UNCHECKED_CAST")
    override fun deliver(data: Any?, msg: String?, userMsg: String?, id: Int) {
        onSucc(data as T, msg, userMsg, id)
    }
}
