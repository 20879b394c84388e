/*
 * Runs a GET on the shared HttpManager client. create fixes the target type and the URL, header
 * and param add to them, and execute makes the call on the IO dispatcher and parses the body with
 * Gson.
 */
package http

import com.google.gson.Gson
import com.scorpio.baselib.http.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.io.IOException
import java.lang.reflect.Type

/**
 * Suspending GET requests whose whole body is JSON of a given type (no envelope).
 */
object HttpRequests {

    fun create(type: Type, url: String) = Builder(type, url)

    class Builder internal constructor(private val type: Type, url: String) {
        // toHttpUrl throws for a malformed URL inside create, not in the Result that execute
        // returns.
        private val url = url.toHttpUrl().newBuilder()
        private val request = Request.Builder()

        fun header(name: String, value: String) = apply { request.header(name, value) }

        // Repeated names append: param("a", 1).param("a", 2) gives ?a=1&a=2.
        fun param(name: String, value: Any) = apply { url.addQueryParameter(name, value.toString()) }

        suspend fun <T> execute(): Result<T> = withContext(Dispatchers.IO) {
            runCatching {
                HttpManager.client.newCall(request.url(url.build()).build()).execute().use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                    // T is unchecked; Gson builds the type that was given to create.
                    Gson().fromJson<T>(it.body!!.string(), type)
                }
            }
        }
    }
}
