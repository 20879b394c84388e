/*
 * Stand-in for the network SDK's request entity (the SDK can't be had here): a request to a
 * URL with its method, headers, parameters, body and timeouts, as the channels run it.
 */
package anetwork.channel.entity

import anet.channel.request.BodyEntry
import app.net.request.BodyHandler
import app.net.request.Header
import app.net.request.Param
import app.net.request.Request
import java.net.URI
import java.net.URL

class UrlRequest(private var url: String) : Request {

    private var method = "GET"
    private var headers = mutableListOf<Header>()
    private var params = mutableListOf<Param>()
    private val requestParams = LinkedHashMap<String, String>()
    private var bodyEntry: BodyEntry? = null
    private var bodyHandler: BodyHandler? = null
    private var retryInterval = 0
    private var readTimeout = 10_000
    private var connectTimeout = 10_000
    private var followRedirects = true
    private var syncMode = false

    override fun setRetryInterval(interval: Int) { retryInterval = interval }
    /**
     * This stub drops the retry count, so a request is not retried by count, unlike the SDK, which
     * keeps the count on the request.
     */
    @Deprecated("") override fun setRetryTimes(count: Int) {}
    override fun setBodyEntry(entry: BodyEntry?) { bodyEntry = entry }
    override fun getMethod() = method
    override fun setRetryHandler(header: Header?) {}
    @Deprecated("") override fun setSyncMode(flag: Boolean) { syncMode = flag }
    override fun setHandler(header: Header?) {}
    override fun setReadTimeout(ttl: Int) { readTimeout = ttl }
    override fun setConnectTimeout(timeout: Int) { connectTimeout = timeout }
    override fun setCookie(cookie: String) = addHeader("Cookie", cookie)
    override fun setReferer(referer: String) = addHeader("Referer", referer)
    override fun setFollowRedirects(allow: Boolean) { followRedirects = allow }
    @Deprecated("") override fun setBodyHandler(handler: BodyHandler?) { bodyHandler = handler }
    override fun setMethodName(method: String) { this.method = method }
    override fun getRequestParams(): Map<String, String> = requestParams
    override fun putParam(name: String, value: String) { requestParams[name] = value }
    @Deprecated("") override fun setUri(path: URI) { url = path.toString() }
    override fun setHeaders(headers: List<Header>) { this.headers = headers.toMutableList() }
    override fun getHeaderList(): List<Header> = headers
    override fun getHeaderValue(key: String): String? = headers.lastOrNull { it.name.equals(key, true) }?.value
    override fun getHeaders(key: String): Array<Header> = headers.filter { it.name.equals(key, true) }.toTypedArray()
    override fun addHeader(key: String, value: String) { headers.add(Header(key, value)) }
    override fun isRedirect() = followRedirects
    override fun getCharset() = "UTF-8"
    override fun getParams(): List<Param> = params
    override fun setParams(params: List<Param>) { this.params = params.toMutableList() }
    override fun getHost(): String = URI(url).host
    override fun getPath(): String = URI(url).path
    @Deprecated("") override fun getURI() = URI(url)
    @Deprecated("") override fun getURL() = URL(url)
    override fun getUrlString() = url
    @Deprecated("") override fun isSyncMode() = syncMode
    override fun getRetryInterval() = retryInterval
    override fun getBodyEntry() = bodyEntry
    @Deprecated("") override fun getBodyHandler() = bodyHandler
    override fun getReadTimeout() = readTimeout
    override fun getConnectTimeout() = connectTimeout
    /**
     * The biz id is dropped in this stub rather than kept on the request as in the SDK.
     */
    override fun setBizId(bizId: String) {}
}
