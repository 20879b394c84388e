/*
 * Checks that the category tab page loads its list, tabs and filters from the local test server
 * and pages on with the right query. Each test writes the search reply as a JSON file under the
 * temporary folder, opens the fragment through its host activity, and waits for the list adapter
 * to fill. It then reads the recorded requests in order, mainly the "coll" query parameter, whose
 * first slot holds the category id and second the brand id. Replies must be written before the
 * action that triggers the request, because each request reads whatever file is there at that
 * moment.
 */
package com.ch999.product.view.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ch999.lib.helper.fragment.FragmentHelperActivity
import com.ch999.lib.helper.fragment.FragmentHelperLauncher
import com.ch999.product.R
import com.ch999.product.helper.RecommendSearchAdapter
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
import pririlix.userinfo.HostConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductSearchListFragmentTest {

    /**
     * A new folder is made for each test, so canned replies from one test never reach the next.
     */
    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        // The server is given the temporary folder; the reply files sit under it at the request
        // path with ".json" added, as answer() and the search path show.
        server = ApiServer(data.root)
        // The app's host is pointed at this server before any screen is opened, so every request
        // the fragment makes is recorded here.
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Writes the reply for the next search request: page [page] of 2, one product per id in [ids],
     * one brand screening (id 71) and two categories (ids 2 and 3). [extra] is spliced into the
     * data object after "sellPadCate", so it must begin with a comma. A later call replaces the
     * file; it does not add to it.
     */
    private fun answer(page: Int, ids: IntRange, extra: String = "") =
        File(data.root, "web/api/products/search/v1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"code":0,"msg":"","userMsg":"","data":{"product":{"currentPage":$page,"totalPage":2,
            "porductList":[${ids.joinToString(",") { """{"id":"$it","ppid":"$it","productName":"P$it","price":"1"}""" }}]},
            "sort":[{"item":[{"id":0,"name":"综合","order":[0]}]}],
            "screening":[{"id":7,"name":"品牌","value":[{"id":"71","name":"小米","parentId":"7"}]}],
            "sellPadCate":[{"id":2,"name":"手机","searchType":"1"},{"id":3,"name":"平板","searchType":"1"}]$extra}}""")

    /**
     * Polls for up to 8 seconds, sleeping 10 ms so the network thread can answer, then draining
     * the main looper so posted results reach the views. It does not fail on timeout; the
     * assertion after it does.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the tab page through the app's fragment host. */
    private fun open(): View {
        // The host activity is told which fragment to build by its class name.
        val intent = FragmentHelperLauncher.createIntent(ProductSearchListFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentHelperActivity::class.java, intent).setup().get()
        // The host places the fragment in android.R.id.content, so it is looked up there;
        // requireView() throws if setup() has not yet created the fragment's view.
        return activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()
    }

    /**
     * Takes the next recorded request, in the order the requests were sent, and returns its "coll"
     * filter.
     */
    private fun coll() = server.takeRequest()!!.requestUrl!!.queryParameter("coll")

    /** Lays the list out, then taps the item at [position]. */
    private fun tapItem(list: RecyclerView, position: Int) {
        // View holders exist only after a layout pass. A 720-pixel width and a height of at most
        // 1280 give the list room to bind the first rows; findViewHolderForAdapterPosition would
        // return null otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** PS-11: the category tab page, opened through the app's fragment host, shows page 1, its tabs, then page 2 (no screenings: a five-slot coll). */
    @Test
    fun loadsTheCategoryAndPagesOn() {
        // The first category (id 2) is selected on opening, so page 1 asks for coll "2-0-0-0-0_0".
        answer(1, 1..30, ""","screening":[]""")
        val view = open()
        val list = view.findViewById<RecyclerView>(R.id.swipe_target)!!
        val adapter = list.adapter as RecommendSearchAdapter
        waitFor { adapter.data.size == 30 }
        assertEquals("2-0-0-0-0_0", server.takeRequest()!!.requestUrl!!.queryParameter("coll"))
        assertEquals(2, view.findViewById<RecyclerView>(R.id.tabFilter)!!.adapter!!.itemCount)

        answer(2, 31..32)
        // Scrolling to the last row triggers the load of the next page; the page-2 file must
        // already be written.
        list.scrollToPosition(adapter.itemCount - 1)
        waitFor { adapter.data.size == 32 }
        val page2 = server.takeRequest()!!.requestUrl!!
        assertEquals("2", page2.queryParameter("page"))
        assertEquals("2-0-0-0-0_0", page2.queryParameter("coll"))
        assertEquals("P32", adapter.data.last().productName)
    }

    /**
     * PS-11: a category tapped before the brand pick's answer is in (that answer is then dropped)
     * asks its page 1 and page 2 with the same, cleared filters.
     */
    @Test
    fun pagesOfANewCategoryAskTheSameFilters() {
        answer(1, 1..30)
        val view = open()
        val list = view.findViewById<RecyclerView>(R.id.swipe_target)!!
        val adapter = list.adapter as RecommendSearchAdapter
        waitFor { adapter.data.size == 30 }
        // Consumes the first page's request so the next coll() returns the brand pick's request.
        coll()
        tapItem(view.findViewById(R.id.top_filter)!!, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = view.findViewById<View>(R.id.top_filter_dialog)!!
        tapItem(dialog.findViewById(R.id.list)!!, 0)
        dialog.findViewById<View>(R.id.confirm)!!.performClick()
        // Brand value 71 fills the second slot of coll.
        assertEquals("2-71-0-0-0_0", coll())
        // The page-1 reply for the new category is written before the tab tap, so the tap's
        // request gets products 41 to 70.
        answer(1, 41..70)
        tapItem(view.findViewById(R.id.tabFilter)!!, 1)
        val page1 = coll()
        // Tab index 1 is category 3, and the brand slot is reset to 0.
        assertEquals("3-0-0-0-0_0", page1)
        // Waiting for P41 at the top shows that the new category's list, not the brand pick's, is
        // what the adapter now holds.
        waitFor { adapter.data[0].productName == "P41" }
        answer(2, 71..72)
        list.scrollToPosition(adapter.itemCount - 1)
        waitFor { adapter.data.size == 32 }
        // Page 2 must repeat page 1's coll exactly; a filter left over from the brand pick would
        // show up here.
        assertEquals(page1, coll())
    }

    /** PS-11: a top category without children, listed before the selected one, still lets the filters render. */
    @Test
    fun topCategoryWithoutChildrenBeforeTheSelectedOne() {
        // The extra "cate" list puts a category with null children before the selected one (id 2).
        answer(1, 1..30, ""","cate":[{"id":9,"name":"电脑","children":null},{"id":2,"name":"手机"}]""")
        val view = open()
        val adapter = view.findViewById<RecyclerView>(R.id.swipe_target)!!.adapter as RecommendSearchAdapter
        waitFor { adapter.data.size == 30 }
        assertEquals("已选：手机", view.findViewById<TextView>(R.id.checkedCate)!!.text.toString())
    }
}
