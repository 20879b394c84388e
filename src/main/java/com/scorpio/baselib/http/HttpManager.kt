/*
 * HttpManager hands out a RequestBuilder for each method. The builder collects the URL,
 * parameters, JSON content and tag, and build turns them into a RequestCall. execute enqueues the
 * call on the shared client and posts the parsed result or the error to the main thread. The
 * client's interceptor rewrites every URL through HostConfig.redirect. GET bodies are cached by
 * URL, so a DataCallback sees the last answer before the new one arrives. cancel matches calls by
 * request tag.
 */
package com.scorpio.baselib.http

import android.os.Handler
import android.os.Looper
import com.ch999.jiujibase.util.DataCallback
import com.scorpio.baselib.http.callback.Callback
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import pririlix.userinfo.HostConfig
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds and runs the app's HTTP requests: get (query parameters), post (form parameters),
 * postString / postJson (a JSON body).
 */
class HttpManager {

    fun get() = RequestBuilder("GET")

    fun post() = RequestBuilder("POST")

    /**
     * "CONTENT" selects the JSON-body branch of build; postJson returns the same builder.
     */
    fun postString() = RequestBuilder("CONTENT")

    fun postJson() = postString()

    /** Cancels the queued and running requests tagged with [tag]. */
    fun cancel(tag: Any) {
        (client.dispatcher.queuedCalls() + client.dispatcher.runningCalls())
            .filter { it.request().tag() == tag }
            .forEach { it.cancel() }
    }

    companion object {
        @JvmStatic
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Applies to every call on the shared client, including those callers build on it
                // directly.
                chain.proceed(request.newBuilder().url(HostConfig.redirect(request.url)).build())
            }
            .build()
    }
}

class RequestBuilder internal constructor(private val method: String) {
    private var url = ""
    private val params = LinkedHashMap<String, String>()
    private var content = ""
    private var tag: Any? = null

    fun url(url: String) = apply { this.url = url }

    /**
     * A null value is sent as an empty string; a repeated key replaces the earlier value but keeps
     * its first position.
     */
    fun addParam(key: String, value: String?) = apply { params[key] = value ?: "" }

    fun addParams(key: String, value: String?) = addParam(key, value)

    fun addIntParam(key: String, value: Int) = addParam(key, value.toString())

    fun content(content: String) = apply { this.content = content }

    fun tag(tag: Any?) = apply { this.tag = tag }

    fun build(): RequestCall {
        val builder = Request.Builder().tag(tag)
        // GET puts params in the query and POST puts them in a form body; any other method sends
        // content as JSON, empty by default, and ignores params.
        when (method) {
            "GET" -> builder.url(url.toHttpUrl().newBuilder().apply {
                params.forEach { (key, value) -> addQueryParameter(key, value) }
            }.build())
            "POST" -> builder.url(url).post(FormBody.Builder().apply {
                params.forEach { (key, value) -> add(key, value) }
            }.build())
            else -> builder.url(url).post(content.toRequestBody("application/json; charset=utf-8".toMediaType()))
        }
        return RequestCall(builder.build())
    }
}

class RequestCall internal constructor(private val request: Request) {

    /**
     * Runs the request; the callback hears of it on the main thread. A data callback of a GET first
     * gets the copy of that GET's last answer (null when there is none).
     */
    fun execute(callback: Callback<*>) {
        // Only GETs get a cache key; other methods neither read the cache nor fill it.
        val key = request.url.toString().takeIf { request.method == "GET" }
        // This onCache call runs at once on the caller's thread, before the request is enqueued.
        if (key != null && callback is DataCallback<*>) callback.onCache(answers[key]?.let { callback.parse(it).data }, null, 0)
        HttpManager.client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(call, e, 0) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    response.use {
                        // A non-2xx status becomes an IOException inside runCatching and reaches
                        // onError with id 0.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body!!.string()
                        // The body is cached only after parse succeeds, so a failing envelope does
                        // not replace the last good answer.
                        callback.parse(body).also { key?.let { k -> answers[k] = body } }
                    }
                }
                main.post {
                    result.onSuccess { callback.deliver(it.data, it.msg, it.userMsg, it.code) }
                    result.onFailure {
                        // A ServerException passes its envelope code as the id; any other failure
                        // passes 0.
                        callback.onError(call, it as? Exception ?: Exception(it),
                            (it as? ResponseParser.ServerException)?.code ?: 0)
                    }
                }
            }
        })
    }

    private val main get() = Handler(Looper.getMainLooper())

    private companion object {
        /** The last answer to each GET, by its URL. */
        val answers = ConcurrentHashMap<String, String>()
    }
}
