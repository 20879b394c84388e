package com.ch999.product.view.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ch999.commonUI.EmptyFlagView
import com.ch999.product.R
import com.ch999.product.adapter.TopFilterAdapter
import com.ch999.product.adapter.TopFilterDialogListAdapter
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

    /**
     * A fresh folder per test, so answers written by one test never serve another.
     */
    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun start() {
        // The server serves files under the folder, and the app's host points at it, so a file's
        // path is the request's path.
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Each call rewrites the search answer; later requests get the new one. The default sorts:
     * "综合" (id 0) and "价格" (id 2, orders 1 and 2). Screening groups: brand 7 and memory 8.
     */
    private fun answer(products: String, totalPage: Int = 1,
                       sorts: String = """{"item":[{"id":0,"name":"综合","order":[0]}]},{"item":[{"id":2,"name":"价格","order":[1,2]}]}""",
                       extra: String = "") =
        File(data.root, "web/api/products/search/v1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"code":0,"msg":"","userMsg":"","data":{"product":{"currentPage":1,"totalPage":$totalPage,"style":1,
            "porductList":[$products]},
            "sort":[$sorts],
            "screening":[{"id":7,"name":"品牌","value":[{"id":"71","name":"小米","parentId":"7"}]},
            {"id":8,"name":"内存","value":[{"id":"81","name":"8GB","parentId":"8"}]}]$extra}}""")

    /**
     * id and ppid are equal, so hint tags keyed by "1" reach P1.
     */
    private fun product(id: Int) = """{"id":"$id","ppid":"$id","productName":"P$id","price":"1.00"}"""

    /** Idles the main looper until [done] holds (requests run on OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        // An 8 s cap makes a missing answer fail the assertion instead of hanging the test.
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            // The sleep gives OkHttp's threads time to deliver; idling then runs the callbacks
            // they posted.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun launch(vararg extras: Pair<String, String>): ProductListActivity {
        val intent = Intent().apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
    }

    /** Launches the list with [extras] and waits for its first page. */
    private fun launchLoaded(vararg extras: Pair<String, String>) =
        launch(*extras).also { activity -> waitFor { adapter(activity).data.isNotEmpty() } }

    private fun adapter(activity: ProductListActivity) =
        activity.findViewById<RecyclerView>(R.id.swipe_target)!!.adapter as RecommendSearchAdapter

    private fun param(request: RecordedRequest, name: String) = request.requestUrl!!.queryParameter(name)

    /** The next request of the product search, skipping the side requests (image marks). */
    private fun nextSearch(): RecordedRequest {
        // Requests are taken in arrival order; any that is not the product search is dropped.
        var request = server.takeRequest()!!
        while (!request.path!!.startsWith("/web/api/products/search/v1")) request = server.takeRequest()!!
        return request
    }

    /** Lays the list out as a 720px wide screen would. */
    private fun layOut(list: RecyclerView) = list.apply {
        // An exact width and a bounded height let the list create and place its children, so view
        // holders can be found.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, measuredHeight)
    }

    /** Lays the list out, then taps the item at [position]. */
    private fun tapItem(list: RecyclerView, position: Int) =
        layOut(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /** The toolbar's tag row. */
    private fun tags(activity: ProductListActivity) = activity.findViewById<ViewGroup>(R.id.ll_search_text_tag)!!.let { row ->
        (0 until row.childCount).map { row.getChildAt(it) }
    }

    private fun tagText(tag: View) = tag.findViewById<TextView>(R.id.tvSearchTag)!!.text.toString()

    /** PS-1: opened with a keyword the screen asks the server for page 1 and shows its products. */
    @Test
    fun showsTheProductsOfTheKeyword() {
        answer(product(1) + "," + product(2))
        val activity = launch("keyword" to "手机")
        waitFor { adapter(activity).data.size == 2 }
        assertEquals(listOf("P1", "P2"), adapter(activity).data.map { it.productName })
        // With no coll extra the first request sends "0-0-0-0-0_0" and page 1.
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
        val activity = launchLoaded("coll" to "12-0-0-0-0-0_0")
        // The first page's request is dropped, so the next one taken is the reload.
        server.takeRequest()
        val sortBar = activity.findViewById<LinearLayout>(R.id.layout_top_sort)!!
        // Tapping "价格" turns "12-0-0-0-0-0_0" into "12-0-0-2-2-0_0": sort id 2 in the fourth slot,
        // order 2 in the fifth.
        sortBar.getChildAt(1).performClick()
        assertEquals("12-0-0-2-2-0_0", param(server.takeRequest()!!, "coll"))
    }

    /** PS-2: a drop-down entry sets both the sort id and its order in the coll. */
    @Test
    fun dropDownEntrySetsSortAndOrder() {
        // One sort group with two entries, so its tap opens a menu; entry "评论" gives sort 6 and
        // order 4.
        answer(product(1), sorts = """{"item":[{"id":5,"name":"新品","order":[3]},{"id":6,"name":"评论","order":[4]}]}""")
        val activity = launchLoaded("coll" to "12-0-0-0-0-0_0")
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
        val activity = launchLoaded("keyword" to "手机")
        server.takeRequest()
        activity.findViewById<EditText>(R.id.lowest)!!.setText("500")
        activity.findViewById<EditText>(R.id.highest)!!.setText("100")
        // 500 > 100 is refused with a toast before any reload.
        activity.findViewById<View>(R.id.confirm)!!.performClick()
        assertEquals("最低价不能大于最高价", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.highest)!!.setText("900")
        // With 500 and 900 the price slot reads "500_900" at the coll's end.
        activity.refreshWithFilter(false, false, false)
        assertTrue(param(server.takeRequest()!!, "coll")!!.endsWith("-500_900"))
    }

    /** PS-1: scrolling to the end asks for the next page, and its products are appended. */
    @Test
    fun scrollingLoadsTheNextPage() {
        // totalPage 2 leaves a page to load; the answer is swapped to P7 before the scroll asks
        // for it.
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

    /** PS-3 / PS-8: a top filter opens its dialog; a picked value, confirmed, goes into the group's coll slot and shows as a tag. */
    @Test
    fun topFilterDialogPutsThePickIntoTheColl() {
        answer(product(1))
        val activity = launchLoaded("keyword" to "手机")
        nextSearch()
        tapItem(activity.findViewById(R.id.top_filter)!!, 0)
        val dialog = activity.findViewById<ViewGroup>(R.id.top_filter_dialog)!!
        assertEquals(View.VISIBLE, dialog.visibility)
        // Idling lets the dialog bind its values before one is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        val values = dialog.findViewById<RecyclerView>(R.id.list)!!
        val picked = (values.adapter as TopFilterDialogListAdapter).screeningBean.value[0]
        tapItem(values, 0)
        dialog.findViewById<View>(R.id.confirm)!!.performClick()
        assertEquals(View.GONE, dialog.visibility)
        val coll = param(nextSearch(), "coll")!!
        // The picked value's id lands in one of the coll's dash-separated slots.
        assertTrue(coll, coll.split("-").contains(picked.id))
        // Tags show the keyword first, then the picked value's name.
        assertEquals(listOf("手机", picked.name), tags(activity).map { tagText(it) })
    }

    /** PS-3: an answer without search types (empty or null) shows every screening group in the top bar. */
    @Test
    fun topBarShowsEveryGroupWithoutSearchTypes() {
        answer(product(1))
        val activity = launchLoaded("keyword" to "手机")
        val top = activity.findViewById<RecyclerView>(R.id.top_filter)!!.adapter as TopFilterAdapter
        assertEquals(listOf("品牌", "内存"), top.data.map { it.name })
        // Null search types leave every screening group in the top bar.
        activity.onScreeningLoaded(false, null, ArrayList(top.data), null, false)
        assertEquals(listOf("品牌", "内存"), top.data.map { it.name })
    }

    /** PS-5: a recommended category tag and a category of the "more categories" drawer each reload with that category. */
    @Test
    fun categoryTagsAndDrawerReloadWithTheCategory() {
        // Two recommended categories plus a trailing "更多分类..." tag; 平板 (id 3) goes into the coll's
        // first slot.
        answer(product(1), extra = ""","recommendCate":[{"id":2,"name":"手机"},{"id":3,"name":"平板"}],
            "cate":[{"id":2,"name":"手机","children":[{"id":21,"name":"5G手机","children":[]}]},{"id":3,"name":"平板","children":[]}]""")
        val activity = launchLoaded("keyword" to "手机")
        nextSearch()
        val tags = activity.findViewById<LinearLayout>(R.id.llRecommendCate)!!
        assertEquals(listOf("手机", "平板", "更多分类..."), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        tags.getChildAt(1).performClick()
        assertEquals("3", param(nextSearch(), "coll")!!.split("-")[0])
        // Waiting lets the first reload finish before the drawer opens.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        tags.getChildAt(tags.childCount - 1).performClick()
        tapItem(activity.findViewById(R.id.rvmenu2)!!, 1)
        // The drawer's child category 21 replaces the first coll slot.
        assertEquals("21", param(nextSearch(), "coll")!!.split("-")[0])
    }

    /** PS-5: a category tapped while a reset search (coll cleared) is under way loads with that category. */
    @Test
    fun categoryTappedDuringAResetSearch() {
        answer(product(1), extra = ""","recommendCate":[{"id":2,"name":"手机"},{"id":3,"name":"平板"}]""")
        val activity = launchLoaded("keyword" to "手机")
        // The reset clears the coll; the category tapped next must survive it.
        activity.onResetSearch("", false)
        activity.findViewById<LinearLayout>(R.id.llRecommendCate)!!.getChildAt(1).performClick()
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        activity.refreshWithFilter(true, false, false)
        // The first three searches are skipped; the fourth must carry category 3 with every other
        // slot cleared.
        repeat(3) { nextSearch() }
        assertEquals("3-0-0-0-0-0_0", param(nextSearch(), "coll"))
    }

    /** PS-6 / PS-9 wishes: in type "3" the product id and then the model filter send their hspid, the model its coll; few goods in stock get the wish footer. */
    @Test
    fun modelFilterOfUsedGoods() {
        answer(product(1), extra = ""","modelList":[{"categoryId":31,"categoryName":"iPhone 15","brandColl":"73"}]""")
        // In type "3" the productId goes out as hspid, and this short list gets one footer.
        val activity = launchLoaded("keyword" to "苹果", "searchType" to "3", "productId" to "40")
        assertEquals("40", param(nextSearch(), "hspid"))
        assertEquals(1, adapter(activity).footerLayoutCount)
        tapItem(activity.findViewById(R.id.top_filter)!!, 0)
        val dialog = activity.findViewById<ViewGroup>(R.id.top_filter_dialog)!!
        tapItem(dialog.findViewById(R.id.rvModel)!!, 0)
        dialog.findViewById<View>(R.id.btnConfirm)!!.performClick()
        val request = nextSearch()
        // The model's categoryId 31 becomes the hspid, and its brandColl 73 follows it at the
        // start of the coll.
        assertEquals("31", param(request, "hspid"))
        assertTrue(param(request, "coll")!!.startsWith("31-73-"))
    }

    /** PS-8: the keyword shows as a tag in the toolbar; removing it goes back to the search screen. */
    @Test
    fun keywordTagInTheToolbar() {
        answer(product(1))
        val activity = launchLoaded("keyword" to "手机")
        val tag = activity.findViewById<TextView>(R.id.tvSearchTag)!!
        assertEquals("手机", tag.text.toString())
        (tag.parent as View).performClick()
        assertEquals(ProductSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** PS-9: analyzer text, image-screen row, second-discount goods and the activity chip show; an image screen filters. */
    @Test
    fun headerModulesShowAndImageScreenFilters() {
        answer(product(1), extra = ""","analyzer":["手机","平板"],
            "imageScreen":[{"cid":12,"name":"曲面屏","screntValue":{"id":"81","name":"8GB","parentId":"8"}}],
            "secondDiscountGoods":[{"id":"9","name":"第二件半价","price":"1"}],
            "screeningActivity":{"frontText":"以旧换新","backText":"补贴"}""")
        val activity = launchLoaded("keyword" to "手机")
        nextSearch()
        val analyzer = activity.findViewById<TextView>(R.id.tv_analyzer)!!
        assertEquals(View.VISIBLE, analyzer.visibility)
        assertTrue(analyzer.text.toString().contains("手机 平板"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_secondDiscount)!!.visibility)
        // The list has to be laid out before its single discount item exists as a child.
        assertEquals(1, layOut(activity.findViewById(R.id.rv_secondDiscount)!!).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_product_activity_filter)!!.visibility)
        val screens = activity.findViewById<RecyclerView>(R.id.rv_imageScreen)!!
        assertEquals(View.VISIBLE, screens.visibility)
        tapItem(screens, 0)
        val coll = param(nextSearch(), "coll")!!.split("-")
        // The image screen's cid 12 goes into the coll's first slot.
        assertEquals("12", coll[0])
    }

    /** PS-8: two filter tags, coming from the coll, are removed one after the other; each removal reloads without it. */
    @Test
    fun twoTagsAreRemovedOneAfterTheOther() {
        answer(product(1))
        // Screening ids 71 and 81 in the coll come back as the tags 小米 and 8GB.
        val activity = launchLoaded("coll" to "0-71-81-0-0-0_0")
        nextSearch()
        assertEquals(listOf("小米", "8GB"), tags(activity).map { tagText(it) })
        tags(activity)[0].performClick()
        // Removing 小米 zeroes its slot: "0-71-81" becomes "0-0-81".
        assertEquals("0-0-81", param(nextSearch(), "coll")!!.substring(0, 6))
        tags(activity)[0].performClick()
        assertEquals("0-0-0-", param(nextSearch(), "coll")!!.substring(0, 6))
        assertEquals(emptyList<View>(), tags(activity))
    }

    /** PS-9: the answer's top ad shows over the brand header; an answer without one shows the brand header. */
    @Test
    fun topAdThenBrandHeaderFromTheAnswer() {
        val brand = ""","brand":{"name":"小米","followers":"12万人关注"}"""
        // With a top ad present the brand header stays hidden, though brand data came with it.
        answer(product(1), extra = brand + ""","topAd":{"tabs":[{"name":"新机首发","images":[]}]}""")
        val activity = launch("keyword" to "手机")
        val topAd = activity.findViewById<View>(R.id.layoutTopAdv)!!
        val brands = activity.findViewById<View>(R.id.layout_brands)!!
        waitFor { topAd.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, topAd.visibility)
        assertEquals(View.GONE, brands.visibility)
        answer(product(1), extra = brand)
        activity.refreshWithFilter(true, false, false)
        waitFor { brands.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, brands.visibility)
        assertEquals(View.GONE, topAd.visibility)
        assertEquals("小米", activity.findViewById<TextView>(R.id.text_brands_name)!!.text.toString())
        assertEquals("12万人关注", activity.findViewById<TextView>(R.id.text_number_follower)!!.text.toString())
    }

    /** PD-8: the answer's hint tags show on the row of the product of their ppid only. */
    @Test
    fun hintTagsShowOnTheirProductsRow() {
        // Hint tags keyed "1" belong to P1 only.
        answer(product(1) + "," + product(2), extra = ""","hintTags":{"1":[{"text":"近期热卖"},{"text":"以旧换新"}]}""")
        val activity = launch("keyword" to "手机")
        waitFor { adapter(activity).data.size == 2 }
        val list = layOut(activity.findViewById(R.id.swipe_target)!!)
        // Row positions are offset by the header count.
        val row = { i: Int -> list.findViewHolderForAdapterPosition(adapter(activity).headerLayoutCount + i)!!.itemView
            .findViewById<TextView>(R.id.tv_hint_tags)!! }
        // Two tags joined by two spaces.
        assertEquals("近期热卖  以旧换新", row(0).text.toString())
        assertEquals(View.VISIBLE, row(0).visibility)
        assertEquals(View.GONE, row(1).visibility)
    }

    /** PS-10: footprint, scan (camera granted) and the search bar open their screens; grid/list switches the layout. */
    @Test
    fun buttonsOpenTheirScreens() {
        answer(product(1))
        val activity = launchLoaded("keyword" to "手机")
        activity.findViewById<View>(R.id.footprint_bt)!!.performClick()
        assertEquals("pririlix://member/history", shadowOf(activity).nextStartedActivity.dataString)
        // Camera permission is granted first, so the scan button opens the scan screen.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.btn_scan)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("pririlix://ZXingScan", shadowOf(activity).nextStartedActivity.dataString)
        val linear = adapter(activity).isLinear
        activity.findViewById<View>(R.id.layout_type)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!linear, adapter(activity).isLinear)
        activity.findViewById<View>(R.id.llSearch)!!.performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(ProductSearchActivity::class.java.name, search.component!!.className)
        // The search bar opens the search screen with searchType "1".
        assertEquals("1", search.getStringExtra("searchType"))
    }
}
