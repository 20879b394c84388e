package com.scorpio.baselib.http.callback

/**
 * The envelope parser under the name some callers give it.
 */
class HttpCallback : ResponseParser()
