/*
 * Shared base of the white-bill API classes: builds GET and POST calls whose URLs sit under one
 * base path.
 */
package app.baitiao.api

import com.ch999.jiujibase.request.BaseRequest
import com.scorpio.baselib.http.HttpManager
import com.scorpio.baselib.http.RequestCall

/** Base of the white-bill (baitiao) API classes: their endpoints under /web/api/baitiao/. */
open class BaitiaoRequest : BaseRequest() {

    /**
     * Builds, but does not execute, a call; each pair becomes one parameter, added in argument
     * order.
     */
    protected fun get(path: String, tag: Any?, vararg params: Pair<String, String?>): RequestCall =
        HttpManager().get().url(url(path)).tag(tag).apply { params.forEach { addParam(it.first, it.second) } }.build()

    protected fun post(path: String, tag: Any?, vararg params: Pair<String, String?>): RequestCall =
        HttpManager().post().url(url(path)).tag(tag).apply { params.forEach { addParam(it.first, it.second) } }.build()

    /**
     * For example "bill/all/v1" gives baseUrl() + "/web/api/baitiao/bill/all/v1".
     */
    private fun url(path: String) = baseUrl() + "/web/api/baitiao/" + path
}
