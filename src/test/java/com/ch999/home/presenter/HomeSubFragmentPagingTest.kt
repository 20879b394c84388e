/*
 * Robolectric tests of paging and floor handling on a home tab other than the first. Each test
 * starts an ApiServer in a temporary folder and points HostConfig at it. It then adds a
 * HomeSubFragment to a bare FragmentActivity and feeds it pages built by HomePresenter.homeMap
 * straight through onDataResult, so no request is made. Assertions read the sub list's
 * HomeStyleListAdapter, the fragment's own queries, or the popup window Robolectric recorded last.
 */
package com.ch999.home.presenter

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import com.ch999.home.adapter.HomeStyleListAdapter
import com.ch999.home.view.HomeSubFragment
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** HOME-8: a tab other than the first pages on while pages remain and ends on the last one. */
@RunWith(RobolectricTestRunner::class)
class HomeSubFragmentPagingTest {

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
     * Builds one page as JSON with currentPage, totalPage and a floors array, mapped with current
     * as the page number. The default floors hold one style-2 floor titled F plus the number, so
     * page(2, 2) is the last of two pages.
     */
    private fun page(current: Int, total: Int, floors: String = """{"style":2,"title":"F$current"}""") = HomePresenter.homeMap(JsonParser.parseString(
        """{"currentPage":$current,"totalPage":$total,"floors":[$floors]}""").asJsonObject, current)

    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun tab(): HomeSubFragment {
        val tab = HomeSubFragment.newInstance("101", "手机", false, false, 1, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Idling the main looper lets the fragment's view setup run before any data is passed in.
        shadowOf(Looper.getMainLooper()).idle()
        return tab
    }

    @Test
    fun endItemOnlyOnTheLastPage() {
        val tab = tab()
        // Page 1 of 2 is not the last, so the end item must be absent and load more must stay
        // Complete.
        tab.onDataResult(0, false, page(1, 2))
        val adapter = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(com.ch999.home.R.id.sub_recycler_view)
            .adapter as HomeStyleListAdapter
        assertNotEquals(HomeStyleListAdapter.END_STYLE, adapter.data.last().style)
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        // Page 2 of 2 is the last, so the end item must be appended and load more must turn End.
        tab.onDataResult(0, true, page(2, 2))
        assertEquals(HomeStyleListAdapter.END_STYLE, adapter.data.last().style)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }

    // HOME-9: float products after a top-image floor are collected too.
    @Test
    fun floatProductsAfterATopImageFloor() {
        val tab = tab()
        // A style-54 floor with an image item comes first, then a style-1 floor with one product
        // item, all on a single page.
        tab.onDataResult(0, false, page(1, 1, """{"style":54,"items":[{"id":"1","imagePath":"t.png"}]},{"style":1,"items":[{"id":"2"}]}"""))
        assertTrue(tab.hasTopImage())
        assertTrue(tab.hasFloatProducts())
    }

    // HOME-9: after a reload the category popup lists the new categories.
    @Test
    fun categoryPopupShowsTheReloadedCategories() {
        val tab = tab()
        for (title in listOf("手机", "耳机")) {
            tab.onDataResult(0, false, page(1, 1, """{"style":5,"items":[],"categories":[{"title":"$title","cateIds":"2"}]}"""))
            // Idling 100 ms after each load lets work posted by that reload run before the next
            // load, so the popup must reflect the second set of categories.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        // Checking the box is what shows the category popup that Robolectric then records as the
        // latest popup window.
        activity.requireViewById<android.widget.CheckBox>(com.ch999.home.R.id.sub_checkbox).isChecked = true
        val popup = shadowOf(activity.application).latestPopupWindow.contentView.requireViewById<androidx.recyclerview.widget.RecyclerView>(com.ch999.home.R.id.pop_recycle_view)
        assertEquals("耳机", (popup.adapter as com.ch999.home.adapter.QiangGouCategoryAdapter).data[0].title)
    }
}
