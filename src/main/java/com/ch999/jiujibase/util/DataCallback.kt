package com.ch999.jiujibase.util

import android.content.Context
import com.scorpio.baselib.http.callback.Callback
import com.scorpio.baselib.http.callback.ResponseParser

/**
 * A request's callback whose onSucc takes the parsed data untyped; callers cast it to T.
 * Absent data arrives as "".
 */
abstract class DataCallback<T>(context: Context?, parser: ResponseParser) : Callback<T>(context, parser) {

    abstract fun onSucc(response: Any, extra: String?, extraMsg: String?, id: Int)

    /** A cached copy of the data, handed over before the server's answer; null when none. */
    open fun onCache(response: Any?, extra: String?, id: Int) {}

    override fun deliver(data: Any?, msg: String?, userMsg: String?, id: Int) {
        // Null data becomes "", so onSucc never receives null; callers should check for "" before
        // casting.
        onSucc(data ?: "", msg, userMsg, id)
    }
}
