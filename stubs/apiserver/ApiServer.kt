/*
 * Stand-in for the shop's API server, which can't be had here. It answers on 127.0.0.1: a
 * request for /a/b/c gets the file <data>/a/b/c.json as its body (/ gets <data>/index.json);
 * a POST with no file gets a success envelope; anything else 404. The data folder is the
 * setting "server.data" (a system property), stubs/server by default.
 */
package apiserver

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

class ApiServer(private val dataDir: File = File(System.getProperty("server.data", "stubs/server"))) {

    private val server = MockWebServer()

    /** Starts the server; returns its base URL. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath.trim('/').ifEmpty { "index" }
                val file = File(dataDir, "$path.json")
                return when {
                    file.isFile -> json(file.readText())
                    request.method == "POST" -> json("""{"code":0,"msg":"success","userMsg":"","data":true}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString().trimEnd('/')
    }

    /** The next request the server got, as the app sent it. */
    fun takeRequest(): RecordedRequest? = server.takeRequest(5, TimeUnit.SECONDS)

    fun shutdown() = server.shutdown()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
}
