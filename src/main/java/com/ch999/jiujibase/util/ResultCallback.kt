package com.ch999.jiujibase.util

import android.content.Context

/** SimpleDataCallback under the name some callers give it. */
abstract class ResultCallback<T>(context: Context?) : SimpleDataCallback<T>(context)
