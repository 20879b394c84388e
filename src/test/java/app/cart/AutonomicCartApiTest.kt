/*
 * Runs AutonomicCartApi against a local ApiServer and checks what reaches the callback and what
 * was sent. The server answers each request path with the JSON file of that path under a temporary
 * folder. A zero code hands the data to onSucc on the main looper; a non-zero code or a missing
 * file reaches onError.
 */
package app.cart

import android.os.Looper
import apiserver.ApiServer
import com.alibaba.fastjson.JSON
import com.ch999.cart.model.ScanCartListBean
import com.ch999.jiujibase.util.ApiCallback
import okhttp3.Call
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pririlix.userinfo.HostConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AutonomicCartApiTest {

    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = ApiServer(data.root)
        // start() gives the server's address, which becomes the host that the API calls go to.
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Writes the body to root/path.json and makes its folders, so a request for that path gets
     * this body.
     */
    private fun answer(path: String, body: String) =
        File(data.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(body)

    /** Runs [request] and waits on the main looper for what reaches its callback. */
    private fun call(request: (ApiCallback<ScanCartListBean>) -> Unit): Any? {
        var outcome: Any? = null
        var done = false
        request(object : ApiCallback<ScanCartListBean>(null) {
            override fun onSucc(response: ScanCartListBean, extra: String?, extraMsg: String?, id: Int) {
                // Success must be delivered on the main thread.
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                outcome = response; done = true
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                outcome = e; done = true
            }
        })
        // Polls for up to 5 s and idles the main looper every 10 ms so that a callback posted
        // there runs; a timeout returns null.
        val end = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome
    }

    @Test
    fun addsThenListsTheCart() {
        val cart = """{"code":0,"msg":"","userMsg":"","data":{"cartKey":"k1","totalPrice":"10.00",
            "products":[{"ppid":"77","productName":"数据线","price":"10.00","count":1}]}}"""
        answer("web/api/autonomicCart/add/v1", cart)
        answer("web/api/autonomicCart/list/v1", cart)
        val api = AutonomicCartApi()

        val added = call { api.addToCart("77", "k1", "9", it) } as ScanCartListBean
        assertEquals("77", added.products!![0].ppid)
        val sent = server.takeRequest()!!
        assertEquals("POST", sent.method)
        // The add call posts its three arguments as a JSON body; fastjson's JSONObject is a Map,
        // so it compares equal to the plain map.
        assertEquals(mapOf("ppid" to "77", "cartKey" to "k1", "staffId" to "9"), JSON.parseObject(sent.body.readUtf8()))

        val listed = call { api.loadCartList("k1", "9", it) } as ScanCartListBean
        assertEquals("10.00", listed.totalPrice)
        // The list call carries its arguments in the query string.
        assertEquals("/web/api/autonomicCart/list/v1?cartKey=k1&staffId=9", server.takeRequest()!!.path)
    }

    @Test
    fun errorEnvelopeAndMissingDataReachOnError() {
        // A non-zero code goes to onError with userMsg as the exception message.
        answer("web/api/autonomicCart/list/v1", """{"code":5001,"msg":"fail","userMsg":"购物车已失效","data":null}""")
        val error = call { AutonomicCartApi().loadCartList("k1", "9", it) } as Exception
        assertEquals("购物车已失效", error.message)

        // With no file left the server answers 404, and that also reaches onError.
        data.root.resolve("web").deleteRecursively()
        val missing = call { AutonomicCartApi().loadCartList("k1", "9", it) } as Exception
        assertEquals("HTTP 404", missing.message)
    }
}
