/*
 * Sends UrlRequests through UnifiedChannel and ChannelAdapter to a local ApiServer that serves
 * files from a temporary folder and records what it receives. Sync calls return the status and
 * body, pass a 404 through as a status, and give -1 with an error when nothing listens. The async
 * call completes its future and posts the data and finish callbacks to the given handler.
 */
package app.network.channel

import android.os.Handler
import android.os.Looper
import anet.channel.request.BodyEntry
import anetwork.channel.aidl.f_2
import anetwork.channel.entity.UrlRequest
import apiserver.ApiServer
import app.net.request.Callbacks
import app.net.request.NetworkModels
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.OutputStream

// MISC-6: the network channels run a request as a real HTTP call to its URL.
@RunWith(RobolectricTestRunner::class)
class NetworkChannelTest {

    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer
    private lateinit var base: String
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = ApiServer(data.root)
        base = server.start()
        // Served at the path /cfg for the tests below.
        File(data.root, "cfg.json").writeText("""{"code":0}""")
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun syncGetAndPostReachTheUrl() {
        val get = UnifiedChannel(context).executeSync(UrlRequest("$base/cfg").apply {
            // Params become the query string, and headers go out as sent.
            putParam("city", "1")
            addHeader("X-App", "shop")
        }, null)
        assertEquals(200, get.statusCode)
        assertEquals("""{"code":0}""", String(get.body))
        val sent = server.takeRequest()!!
        assertEquals("/cfg?city=1", sent.path)
        assertEquals("shop", sent.getHeader("X-App"))

        val post = ChannelAdapter(context).executeSync(UrlRequest("$base/save").apply {
            setMethodName("POST")
            setBodyEntry(object : BodyEntry {
                override fun getContentType() = "application/json"
                // writeTo returns the number of bytes it wrote.
                override fun writeTo(out: OutputStream): Int = """{"a":1}""".toByteArray().also { out.write(it) }.size
            })
        }, null)
        assertEquals(200, post.statusCode)
        assertEquals("""{"a":1}""", server.takeRequest()!!.body.readUtf8())

        // A 404 comes back as the status code, not as an error.
        assertEquals(404, UnifiedChannel(context).executeSync(UrlRequest("$base/none"), null).statusCode)
        // Nothing listens on port 1, so the connection fails: the status is -1 and an error is
        // set.
        val down = UnifiedChannel(context).executeSync(UrlRequest("http://127.0.0.1:1/x"), null)
        assertEquals(-1, down.statusCode)
        assertNotNull(down.error)
    }

    @Test
    fun asyncRequestTellsItsListenerOnTheHandler() {
        var body = ""
        var finished: f_2? = null
        val listener = object : Callbacks.DataListener, Callbacks.ResultListener {
            override fun onData(data: NetworkModels.BodyChunk, context: Any?) {
                body = String(data.bytes)
            }

            override fun onFinished(result: f_2, context: Any?) {
                // onFinished must run on the handler's looper, which here is the main one.
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                finished = result
            }
        }
        val future = ChannelAdapter(context).executeAsync(UrlRequest("$base/cfg"), null, Handler(Looper.getMainLooper()), listener)
        // get() waits for the response on this thread. The listener calls are posted to the
        // handler and run only once the main looper is idled.
        assertEquals(200, future.get().statusCode)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""{"code":0}""", body)
        assertEquals(200, finished!!.httpCode)
    }
}
