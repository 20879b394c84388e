package com.ch999.product.detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ch999.jiujibase.util.ActivityNavigator
import com.ch999.product.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pririlix.userinfo.HostConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductDetailScreenTest {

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

    private fun answer(path: String, body: String) =
        File(data.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText("""{"code":0,"msg":"","userMsg":"","data":$body}""")

    private lateinit var list: RecyclerView

    /** Opens the product as the order list does and waits until [done] holds for its floor texts. */
    private fun open(done: (List<String>) -> Boolean): List<String> {
        val app: Application = RuntimeEnvironment.getApplication()
        ActivityNavigator.openProductDetail(app, "1001", null, "旧名", "1.00", "", "cart_recommend")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        list = activity.findViewById<RecyclerView>(R.id.rlv_product)!!
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10)
            texts = floorTexts()
            if (done(texts)) break
        }
        return texts
    }

    private fun floorTexts(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 720, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.visibility == android.view.View.VISIBLE }
            .flatMap { row -> listOf(R.id.tv_floor_title, R.id.tv_floor_content).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() } }
    }

    // PD-1, PD-2, PD-13: the floors built from the loaded first screen, static part, city detail and recommendations.
    @Test
    fun showsTheFloorsOfTheLoadedProduct() {
        answer("products/api/detail/firstScreen/v1", """{"name":"小米14","price":"3999","mobile":true,
            "params":[{"name":"屏幕","value":"6.36英寸","imgPath":"a.png","detailShow":true},{"name":"重量","value":"188g","detailShow":true}],
            "showConfigs":[{"key":"leaderboard","show":0}]}""")
        answer("products/api/detail/static/v1", """{"comment":{"count":12,"content":"好"}}""")
        answer("products/api/detail/cityDetail/v1", """{"accessories":{"list":["快充头"]}}""")
        answer("products/api/detail/guessYouLike/v1", """{"list":[{"ppid":"1002","name":"小米14 Pro","videoUrl":"v.mp4"}]}""")

        val texts = open { it.contains("快充头") && it.contains("(12) 好") && it.contains("猜你喜欢") }

        assertTrue(texts.toString(), texts.containsAll(listOf("小米14", "¥3999", "屏幕 6.36英寸", "(12) 好", "快充头", "猜你喜欢")))
        assertFalse("the rank floor is configured away", texts.contains("排行榜"))
        assertFalse("no reminder, no floor", texts.contains("温馨提示"))
        val paths = List(4) { server.takeRequest()!!.path }
        assertTrue(paths.toString(), paths.contains("/products/api/detail/firstScreen/v1?ppid=1001"))
    }

    // PD-2: the chosen floor opens the chosen dialog; the quantity (at least 1) comes back to the floor.
    @Test
    fun chosenFloorShowsTheQuantityPickedInItsDialog() {
        answer("products/api/detail/firstScreen/v1", """{"name":"小米14","price":"3999"}""")
        open { it.contains("小米14") }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_floor_title)?.text == "已选" }.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ProductChosenDialog
        assertEquals("¥3999", dialog.binding.currentPrice.text.toString())
        dialog.binding.countReduce.performClick()
        dialog.binding.countAdd.performClick()
        dialog.binding.deal.performClick()
        assertFalse(dialog.isShowing)
        val texts = floorTexts()
        assertTrue(texts.toString(), texts.contains("小米14 2件"))
    }
}
