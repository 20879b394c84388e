package com.ch999.jiujibase.util

import android.content.Context
import com.scorpio.baselib.http.callback.ResponseParser

/**
 * A DataCallback handed the whole response body, whatever its code: the caller reads the
 * envelope itself.
 */
abstract class RawDataCallback<T>(context: Context?, parser: ResponseParser) : DataCallback<T>(context, parser) {

    /**
     * The body goes through unparsed, so onSucc receives the full response text.
     */
    override fun parse(body: String) = ResponseParser.Parsed(body, null, null, 0)
}
