/*
 * Opens ProductListActivity against a local ApiServer, taps the store-stock selector and waits for
 * the store list dialog. It then changes the city id in BaseInfo and checks that the open dialog
 * reloads with the new stores and that the request sent the new id as areaId.
 */
package ch999.app.UI.helper

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.product.R
import com.ch999.product.view.activity.ProductListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import pririlix.userinfo.HostConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CartStoreAreaListenerTest {

    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Writes the store list reply with ids by position: stores("a", "b") gives data
     * [{"id":0,"name":"a"},{"id":1,"name":"b"}].
     */
    private fun stores(vararg names: String) =
        File(data.root, "web/api/store/list/v1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"code":0,"msg":"","userMsg":"","data":[${names.mapIndexed { i, n -> """{"id":$i,"name":"$n"}""" }.joinToString()}]}""")

    /**
     * The item texts of the latest alert dialog if it is showing, otherwise empty.
     */
    private fun shownStores(): List<String> {
        val list = (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView
            ?: return emptyList()
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    /**
     * Takes recorded requests in order and drops any that are not store list calls; with none left
     * the sequence ends and first() throws.
     */
    private fun storeRequest() =
        generateSequence { server.takeRequest() }.first { it.path!!.startsWith("/web/api/store/list/v1") }

    private fun waitForStores(vararg names: String) {
        val end = System.currentTimeMillis() + 8000
        // Polls for up to 8 s, idling the main looper, until the dialog shows exactly these names.
        while (shownStores() != names.toList() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(names.toList(), shownStores())
    }

    // APP-7: with the store dialog open, an area change reloads the area's stores into it.
    @Test
    fun areaChangeRefreshesTheOpenStoreList() {
        val activity = Robolectric.buildActivity(ProductListActivity::class.java, Intent()).setup().get()
        stores("五一店")
        activity.findViewById<android.view.View>(R.id.llStoreStockSelect)!!.performClick()
        waitForStores("五一店")
        // Consumes the first store request so that the one read later is the reload.
        storeRequest()

        stores("呈贡店", "官渡店")
        BaseInfo.getInstance(activity).update("cityid", "530114")
        waitForStores("呈贡店", "官渡店")
        assertEquals("530114", storeRequest().requestUrl!!.queryParameter("areaId"))
    }
}
