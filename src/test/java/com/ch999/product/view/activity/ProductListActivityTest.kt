package com.ch999.product.view.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ch999.commonUI.EmptyFlagView
import com.ch999.product.R
import com.ch999.product.helper.RecommendSearchAdapter
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pririlix.userinfo.HostConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductListActivityTest {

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

    private fun answer(products: String, totalPage: Int = 1,
                       sorts: String = """{"item":[{"id":0,"name":"综合","order":[0]}]},{"item":[{"id":2,"name":"价格","order":[1,2]}]}""") =
        File(data.root, "web/api/products/search/v1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"code":0,"msg":"","userMsg":"","data":{"product":{"currentPage":1,"totalPage":$totalPage,"style":1,
            "porductList":[$products]},
            "sort":[$sorts],
            "screening":[{"id":7,"name":"品牌","value":[{"id":"71","name":"小米","parentId":"7"}]},
            {"id":8,"name":"内存","value":[{"id":"81","name":"8GB","parentId":"8"}]}]}}""")

    private fun product(id: Int) = """{"id":"$id","ppid":"$id","productName":"P$id","price":"1.00"}"""

    /** Idles the main looper until [done] holds (requests run on OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun launch(vararg extras: Pair<String, String>): ProductListActivity {
        val intent = Intent().apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
    }

    private fun adapter(activity: ProductListActivity) =
        activity.findViewById<RecyclerView>(R.id.swipe_target)!!.adapter as RecommendSearchAdapter

    private fun param(request: RecordedRequest, name: String) = request.requestUrl!!.queryParameter(name)

    /** PS-1: opened with a keyword the screen asks the server for page 1 and shows its products. */
    @Test
    fun showsTheProductsOfTheKeyword() {
        answer(product(1) + "," + product(2))
        val activity = launch("keyword" to "手机")
        waitFor { adapter(activity).data.size == 2 }
        assertEquals(listOf("P1", "P2"), adapter(activity).data.map { it.productName })
        val request = server.takeRequest()!!
        assertEquals("手机", param(request, "keyword"))
        assertEquals("0-0-0-0-0_0", param(request, "coll"))
        assertEquals("1", param(request, "page"))
    }

    @Test
    fun anEmptyAnswerShowsTheEmptyText() {
        answer("")
        val activity = launch("keyword" to "无此商品")
        val empty = activity.findViewById<EmptyFlagView>(R.id.empty_flag)!!
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals("没有搜索到相应商品", empty.description)
    }

    /** PS-2 / PS-7: a sort tap writes sort and order into the coll's tail slots and reloads. */
    @Test
    fun sortingReloadsWithTheSortInTheColl() {
        answer(product(1))
        val activity = launch("coll" to "12-0-0-0-0-0_0")
        waitFor { adapter(activity).data.isNotEmpty() }
        server.takeRequest()
        val sortBar = activity.findViewById<LinearLayout>(R.id.layout_top_sort)!!
        sortBar.getChildAt(1).performClick()
        assertEquals("12-0-0-2-2-0_0", param(server.takeRequest()!!, "coll"))
    }

    /** PS-2: a drop-down entry sets both the sort id and its order in the coll. */
    @Test
    fun dropDownEntrySetsSortAndOrder() {
        answer(product(1), sorts = """{"item":[{"id":5,"name":"新品","order":[3]},{"id":6,"name":"评论","order":[4]}]}""")
        val activity = launch("coll" to "12-0-0-0-0-0_0")
        waitFor { adapter(activity).data.isNotEmpty() }
        server.takeRequest()
        activity.findViewById<LinearLayout>(R.id.layout_top_sort)!!.getChildAt(0).performClick()
        val menu = activity.findViewById<LinearLayout>(R.id.content)!!
        menu.getChildAt(1).performClick()
        assertEquals("12-0-0-6-4-0_0", param(server.takeRequest()!!, "coll"))
    }

    /** PS-4: a minimum above the maximum is refused; a valid range goes into the coll's price slot. */
    @Test
    fun priceRangeIsCheckedThenSent() {
        answer(product(1))
        val activity = launch("keyword" to "手机")
        waitFor { adapter(activity).data.isNotEmpty() }
        server.takeRequest()
        activity.findViewById<EditText>(R.id.lowest)!!.setText("500")
        activity.findViewById<EditText>(R.id.highest)!!.setText("100")
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        assertEquals("最低价不能大于最高价", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.highest)!!.setText("900")
        activity.refreshWithFilter(false, false, false)
        assertTrue(param(server.takeRequest()!!, "coll")!!.endsWith("-500_900"))
    }

    /** PS-1: scrolling to the end asks for the next page, and its products are appended. */
    @Test
    fun scrollingLoadsTheNextPage() {
        answer((1..6).joinToString(",") { product(it) }, totalPage = 2)
        val activity = launch("keyword" to "手机")
        waitFor { adapter(activity).data.size == 6 }
        server.takeRequest()
        answer(product(7), totalPage = 2)
        val list = activity.findViewById<RecyclerView>(R.id.swipe_target)!!
        list.scrollToPosition(adapter(activity).itemCount - 1)
        waitFor { adapter(activity).data.size == 7 }
        assertEquals("2", param(server.takeRequest()!!, "page"))
        assertEquals("P7", adapter(activity).data.last().productName)
    }
}
