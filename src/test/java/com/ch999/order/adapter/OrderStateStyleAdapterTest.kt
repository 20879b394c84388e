/*
 * Opens the order status screen through the router and checks its list. The list holds an order
 * row from the dynamics answer and recommended product rows from the recommend answer, both served
 * by ApiServer from JSON files written in start(). settle idles the main looper until a condition
 * holds or five seconds pass, then lays out the decor view at 720x1280; rows are bound only when
 * the RecyclerView is laid out, and nothing here lays out the window on its own. The test ends by
 * rebinding the order row twice and checking that its nested photo list keeps the same count.
 */
package com.ch999.order.adapter

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import apiserver.ApiServer
import com.ch999.jiujibase.util.RouterUtil
import com.ch999.order.R
import com.ch999.order.view.OrderStateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pririlix.userinfo.HostConfig
import router.RoutePaths
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OrderStateStyleAdapterTest {

    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
        // The order answer has two products with empty image paths, a store, courier details and
        // one dynamics node.
        answer("web/api/orders/dynamics/v1", """{"code":0,"msg":"","userMsg":"","data":{"subId":889,
            "subIdText":"订单号：889","subStatusText":"配送中","productCountText":"共2件",
            "areaInfo":{"id":12,"name":"五一路店"},"expressInfo":{"name":"顺丰","number":"SF100","tel":"95338"},
            "products":[{"ppid":"1","imagePath":""},{"ppid":"2","imagePath":""}],
            "dynamicsNodes":[{"title":"已发货","time":"10:00"}]}}""")
        // One recommended group with a single sku; the three list rows checked below are expected
        // to include the order row, a title row and this product.
        answer("web/api/orders/recommend/v1", """{"code":0,"msg":"","userMsg":"","data":{"list":[
            {"name":"手机壳","sku":[{"ppid":"7","name":"手机壳","price":"29.00","imagePath":""}]}]}}""")
    }

    @After
    fun stop() = server.shutdown()

    private fun answer(path: String, body: String) =
        File(data.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(body)

    private fun settle(activity: OrderStateActivity, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Same wait as polling until the condition holds; the layout after it runs even on
        // timeout.
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Lays out the decor view so the RecyclerView binds the rows that arrived while waiting.
        layout(activity.window.decorView)
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // BUY-5: the route opens the order status screen, which lists the order from the server and
    // then the recommended products; rebinding the order row keeps its photo strip as it was.
    @Test
    fun listsTheOrderAndKeepsThePhotoStripOnRebind() {
        val app = RuntimeEnvironment.getApplication()
        // navigate only records the intent, and resolving it through the package manager shows the
        // route leads to OrderStateActivity. The same intent then builds the activity, so the
        // subId extra arrives.
        RouterUtil.navigate(app, RoutePaths.ORDER_STATE, Bundle().apply { putString("subId", "889") })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OrderStateActivity::class.java.name, app.packageManager.resolveActivity(intent!!, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(OrderStateActivity::class.java, intent).setup().get()
        assertNull(activity.supportActionBar)
        val list = activity.requireViewById<RecyclerView>(R.id.rvContent)
        settle(activity) { (list.adapter?.itemCount ?: 0) >= 3 }
        // The subId from the route's bundle is sent as a query parameter.
        assertEquals("/web/api/orders/dynamics/v1?subId=889", server.takeRequest()!!.path)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("五一路店", activity.requireViewById<TextView>(R.id.tvStoreName).text.toString())
        assertEquals("继续逛逛", activity.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("手机壳", activity.requireViewById<TextView>(R.id.tvProductName).text.toString())

        val photos = activity.requireViewById<RecyclerView>(R.id.rvOrderPhoto)
        assertEquals(3, photos.adapter!!.itemCount)
        // Two changes, each followed by a layout, rebind the order row twice; a photo strip that
        // added items on each bind would grow past 3.
        list.adapter!!.notifyItemChanged(0)
        layout(activity.window.decorView)
        list.adapter!!.notifyItemChanged(0)
        layout(activity.window.decorView)
        // The photo list is looked up again, since rebinding may have replaced the view.
        assertEquals(3, activity.requireViewById<RecyclerView>(R.id.rvOrderPhoto).adapter!!.itemCount)
        assertTrue(activity.requireViewById<TextView>(R.id.tvExpressInfo).text.toString().contains("SF100"))
    }
}
