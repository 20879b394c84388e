/*
 * Stand-in for the network SDK's unified network channel (the SDK can't be had here): runs a
 * request as a real HTTP call to its URL over OkHttp, synchronously or on a worker thread, and
 * tells the request's listener what came back.
 */
package anetwork.channel.unified

import android.content.Context
import android.os.Handler
import anetwork.channel.aidl.a_2
import anetwork.channel.aidl.f_2
import app.net.request.Callbacks
import app.net.request.NetworkModels
import app.net.request.Request
import app.net.request.RequestExecutor
import app.net.request.RequestListener
import app.net.request.Response
import data.ResponseData
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

open class b_2(val context: Context) : RequestExecutor {

    override fun execute(req: Request, context: Any?): a_2 = a_2(executeAsync(req, context, null, null))

    override fun executeSync(req: Request, context: Any?): Response {
        val start = System.currentTimeMillis()
        return try {
            // Each call gets a client built from the shared one with this request's timeouts and
            // redirect flag. The request's retry settings are not applied, so a failure comes back
            // after one attempt.
            val client = base.newBuilder()
                .connectTimeout(req.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(req.readTimeout.toLong(), TimeUnit.MILLISECONDS)
                .followRedirects(req.isRedirect)
                .build()
            client.newCall(toHttp(req)).execute().use { http ->
                val body = http.body?.bytes() ?: ByteArray(0)
                Result(http.code, http.message, http.headers.toMultimap(), body,
                    ResponseData(req.urlString, body.size, System.currentTimeMillis() - start), null)
            }
        } catch (e: Exception) {
            Result(-1, e.toString(), emptyMap(), ByteArray(0),
                ResponseData(req.urlString, 0, System.currentTimeMillis() - start), e)
        }
    }

    override fun executeAsync(req: Request, context: Any?, callbackHandler: Handler?, callback: RequestListener?): Future<Response> =
        worker.submit<Response> {
            val response = executeSync(req, context)
            if (callback != null) {
                val notify = Runnable { notify(callback, response, context) }
                if (callbackHandler == null) notify.run() else callbackHandler.post(notify)
            }
            response
        }

    private fun notify(listener: RequestListener, response: Response, context: Any?) {
        if (listener is Callbacks.ResponseHeadersListener) {
            // Headers reach the listener only after the whole body has been read, because
            // executeSync buffers the full response first.
            listener.onHeadersReceived(response.statusCode, response.responseHeaders, context)
        }
        if (listener is Callbacks.DataListener && response.body.isNotEmpty()) {
            // The whole body goes out as one chunk with index 0, and an empty body gives no data
            // callback at all. The SDK instead hands data over in pieces as it arrives.
            listener.onData(Chunk(response.body, response.desc), context)
        }
        if (listener is Callbacks.ResultListener) {
            listener.onFinished(f_2(response.statusCode, response.desc, response.statisticData), context)
        }
    }

    private fun toHttp(req: Request): okhttp3.Request {
        val params = req.params.orEmpty().map { it.key to it.value } + req.requestParams.orEmpty().toList()
        val builder = okhttp3.Request.Builder()
        req.headerList.orEmpty().forEach { builder.addHeader(it.name, it.value) }
        val method = req.method.uppercase()
        val entry = req.bodyEntry
        if (method == "GET" || method == "HEAD") {
            builder.url(req.urlString.toHttpUrl().newBuilder()
                .apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build())
            builder.method(method, null)
        } else {
            builder.url(req.urlString)
            val body = if (entry != null) {
                val out = ByteArrayOutputStream()
                entry.writeTo(out)
                out.toByteArray().toRequestBody(entry.getContentType().toMediaTypeOrNull())
            } else {
                FormBody.Builder(charset(req.charset ?: "UTF-8"))
                    .apply { params.forEach { (k, v) -> add(k, v) } }.build()
            }
            builder.method(method, body)
        }
        return builder.build()
    }

    private class Result(
        private val code: Int,
        private val desc: String,
        private val headers: Map<String, List<String>>,
        private val bytes: ByteArray,
        private val stats: ResponseData,
        private val error: Throwable?
    ) : Response {
        override fun getResponseHeaders() = headers
        override fun getStatusCode() = code
        override fun getDesc() = desc
        override fun getBody() = bytes
        override fun getStatisticData() = stats
        override fun getError() = error
    }

    private class Chunk(private val bytes: ByteArray, private val desc: String) : NetworkModels.BodyChunk {
        override fun getLength() = bytes.size
        override fun getBytes() = bytes
        override fun getIndex() = 0
        override fun getSize() = bytes.size
        override fun getDesc() = desc
    }

    private companion object {
        val base = OkHttpClient()
        val worker = Executors.newCachedThreadPool()
    }
}
