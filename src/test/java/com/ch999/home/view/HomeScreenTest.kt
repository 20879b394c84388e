package com.ch999.home.view

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import apiserver.ApiServer
import ch999.app.UI.View.MainActivity
import com.ch999.home.R
import com.ch999.product.view.activity.ProductListActivity
import com.ch999.product.view.activity.ProductSearchActivity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.header.TwoLevelHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.EventBus
import config.AppConfig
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pririlix.userinfo.HostConfig
import java.io.File

/** The home screen in MainActivity against the API server stand-in (jobs HOME-1..9). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {

    @get:Rule
    val data = TemporaryFolder()
    private lateinit var server: ApiServer
    /**
     * A getter, not a stored value, because Robolectric creates a new application for every test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
        // Answers every test starts from. A test overrides one by writing the same path again
        // before launch.
        answer("web/api/home/floor/v1/1", FLOORS)
        answer("web/api/home/recommend/v1/2", """[{"id":"11","description":"智能手环","link":"https://m.shop.example/p/11"}]""")
        answer("web/api/user/baseInfo/v1", """{"cartCount":1,"searchHints":["搜索 手机","搜索 耳机"]}""")
    }

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // The full pause, stop, destroy sequence takes the home off the shared event bus.
        // Otherwise a later test's bus events would reach it.
        controller?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    /**
     * Writes "<path>.json" under the server root inside a code-0 envelope. For example,
     * answer("a/b", "1") writes a/b.json whose "data" is 1.
     */
    private fun answer(path: String, data: String) =
        File(this.data.root, "$path.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"code":0,"msg":"","userMsg":"","data":$data}""")

    /** Idles the main looper until [done] holds (the stand-in answers on its own thread). */
    private fun until(ms: Long = 8000, done: () -> Boolean): Boolean {
        // Wall-clock timeout. Each round runs 60 ms of looper time, then sleeps 20 ms of real time
        // so the server thread can answer. until(n) { false } is used as a plain wait.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun home(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(ch999.app.UI.R.id.main_container) as HomeFragment

    private fun list(activity: MainActivity): RecyclerView = activity.requireViewById(R.id.sub_recycler_view)

    /**
     * More than 3 items means the floors have arrived, not just the header rows.
     */
    private fun loaded(activity: MainActivity) =
        assertTrue(until { activity.findViewById<RecyclerView>(R.id.sub_recycler_view)?.adapter?.itemCount ?: 0 > 3 })

    /** Waits until the list holds [product], then as long as a finger takes to scroll on (BRVAH re-arms its load more 50 ms after a page). */
    private fun shows(activity: MainActivity, product: String) = until {
        // Only items holding a CommonProductBean are compared; all other items are skipped.
        adapter(activity).data.any { (it.`object` as? com.ch999.home.model.bean.CommonProductBean)?.description == product }
    }.also { until(300) { false } }

    /**
     * Drains every recorded request and counts those whose path starts with [path]. Because it
     * drains, requests("/") simply clears the queue so later counts see only newer requests.
     */
    private fun requests(path: String): Int {
        var count = 0
        while (true) {
            val request = server.takeRequest() ?: return count
            if (request.path!!.startsWith(path)) count++
        }
    }

    /** Scrolls down to the list's end as a finger does (a jump to a position would anchor the layout at the end). */
    private fun scrollToEnd(activity: MainActivity) = list(activity).scrollBy(0, 100_000)

    private fun adapter(activity: MainActivity) = list(activity).adapter as com.ch999.home.adapter.HomeStyleListAdapter

    // HOME-1, HOME-8: each label builds a tab; the first tab shows its floors, pages on to the end and reloads page 1 on a pull.
    @Test
    fun opensOnHomeWithFloorsPagesToTheEndAndReloads() {
        // BRVAH asks for the next page only if the last one pushed its footer off the screen: pages of six.
        answer("web/api/home/recommend/v1/2", (1..6).joinToString(",", "[", "]") { """{"id":"2$it","description":"智能手环$it"}""" })
        // Two recommend pages of six items each; the assertion below shows the list reaches End
        // after the third request.
        answer("web/api/home/recommend/v1/3", (1..6).joinToString(",", "[", "]") { """{"id":"3$it","description":"游戏手柄$it"}""" })
        val activity = launch()
        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        loaded(activity)
        assertEquals(3, tabs.tabCount)
        assertEquals("推荐", (tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.label_name_tv))!!.text)
        assertTrue(until { texts(list(activity)).contains("今日特惠") })
        scrollToEnd(activity)
        assertTrue(shows(activity, "智能手环6"))
        scrollToEnd(activity)
        assertTrue(shows(activity, "游戏手柄6"))
        scrollToEnd(activity)
        assertTrue(until { adapter(activity).loadMoreModule.loadMoreStatus == LoadMoreStatus.End })
        // This drains the queue, so the floor count at the end of the test sees only the reload.
        assertEquals(listOf("/web/api/home/recommend/v1/2", "/web/api/home/recommend/v1/3", "/web/api/home/recommend/v1/4"),
            generateSequence { server.takeRequest() }.map { it.path!! }.filter { it.startsWith("/web/api/home/recommend") }.toList())
        // Back to the top, and let the list settle before pulling.
        list(activity).scrollToPosition(0)
        until(500) { false }
        // animationOnly is false, so a real refresh runs and not just the header animation.
        activity.requireViewById<SmartRefreshLayout>(R.id.top_swipe_load_layout).autoRefresh(100, 500, 1f, false)
        // Ten items is exactly the page-1 floors, so the recommend pages added earlier are gone.
        assertTrue(until { adapter(activity).data.size == 10 })
        // The pull reloads page 1 exactly once.
        assertEquals(1, requests("/web/api/home/floor/v1/1"))
    }

    /** Pulls to refresh; gives the lowest alpha of the top bar and of the city row while refreshing. */
    private fun refreshOnce(activity: MainActivity): Pair<Float, Float> {
        val refresh = activity.requireViewById<SmartRefreshLayout>(R.id.top_swipe_load_layout)
        val bar = activity.requireViewById<View>(R.id.layout_home_top_bar)
        val area = activity.requireViewById<View>(R.id.ll_area)
        // Both alphas start at fully opaque; each sample keeps the lowest value seen.
        var faded = 1f to 1f
        var refreshed = false
        fun sample() { faded = minOf(faded.first, bar.alpha) to minOf(faded.second, area.alpha) }
        val probe = object {
            @com.squareup.otto.Subscribe
            fun on(event: BusEvent) {
                // Also samples when the event arrives, so a fade that is over by the next poll is
                // still caught.
                if (event.action == 10068) refreshed = true.also { sample() }
            }
        }
        // Clears the queue so the count after the pull covers only this refresh.
        requests("/")
        EventBus.getInstance().register(probe)
        try {
            refresh.autoRefresh(100, 500, 1f, false)
            assertTrue(until { sample(); refreshed && refresh.state == RefreshState.None })
        } finally {
            // Unregistered in finally so a failed wait never leaves the probe on the shared bus.
            EventBus.getInstance().unregister(probe)
        }
        assertEquals(1, requests("/web/api/home/floor/v1/1"))
        // Once the refresh is over, the top bar is fully opaque again.
        assertEquals(1f, bar.alpha)
        return faded
    }

    // HOME-2: a pull reloads the tab and fades the top bar until the data is back; the city row stays without a second floor.
    @Test
    fun pullToRefreshReloadsAndFadesTheTopBar() {
        val activity = launch()
        loaded(activity)
        val (bar, area) = refreshOnce(activity)
        assertTrue(bar < 1f)
        assertEquals(1f, area)
    }

    // HOME-2: with a second floor the pull fades the city row too, and opening the floor opens its link.
    @Test
    fun secondFloorFadesTheHeaderAndOpensItsLink() {
        answer("web/api/home/floor/v1/1", FLOORS.replace("\"extra\"", "\"dropDownFloat\":{\"link\":\"https://m.shop.example/floor2\",\"image\":\"f.png\",\"size\":\"750,1150\"},\"extra\""))
        val activity = launch()
        loaded(activity)
        val (bar, area) = refreshOnce(activity)
        assertTrue(bar < 1f)
        // With a second floor, the city row fades exactly as far as the bar.
        assertEquals(bar, area)
        activity.requireViewById<TwoLevelHeader>(R.id.twoLevelHeader).openTwoLevel(true)
        assertTrue(until { shadowOf(activity).nextStartedActivity?.dataString == "https://m.shop.example/floor2" })
    }

    // HOME-2: scrolling the list collapses the header: the city row fades out and the search bar moves up and takes the city.
    @Test
    fun headerCollapsesOnScroll() {
        val activity = launch()
        loaded(activity)
        val area = activity.requireViewById<View>(R.id.ll_area)
        val search = activity.requireViewById<View>(R.id.llSearch)
        val searchArea = activity.requireViewById<View>(R.id.ll_search_area)
        assertEquals(1f, area.alpha)
        val bar = activity.requireViewById<com.google.android.material.appbar.AppBarLayout>(R.id.toolbar_layout)
        val behavior = (bar.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).behavior as com.google.android.material.appbar.AppBarLayout.Behavior
        // Feeds a pre-scroll of a quarter of the search bar's height straight to the app bar
        // behavior. This collapses the header only part way.
        behavior.onNestedPreScroll(bar.parent as androidx.coordinatorlayout.widget.CoordinatorLayout, bar, list(activity), 0, search.height / 4, IntArray(2), 0)
        assertTrue(area.alpha > 0.5f && area.alpha < 1f)
        assertEquals(View.GONE, searchArea.visibility)
        // Collapses the header fully without animation; the wait lets the offset listeners apply
        // the change.
        bar.setExpanded(false, false)
        until(500) { false }
        assertEquals(0f, area.alpha)
        assertFalse(area.isClickable)
        assertEquals(View.VISIBLE, searchArea.visibility)
        // The search bar rises by half the city row plus half its own height. For example, heights
        // of 40 px and 36 px give -38. The 1.5 px tolerance absorbs rounding.
        assertEquals(-((area.height + search.height) / 2).toFloat(), search.translationY, 1.5f)
    }

    /** Grants location and sets a fix on Robolectric's location manager; the stand-in names its city. */
    private fun fixLocation() {
        // Written before launch, since the city request follows the first location fix.
        answer("web/api/home/locationCity/v1", LOCATION)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 25.04; longitude = 102.71; time = System.currentTimeMillis()
        })
    }

    // HOME-3, HOME-5: a location fix sets the city, store and cookie; a member sees the level notice.
    @Test
    fun locatesTheUserAndShowsCityStoreAndMemberNotice() {
        answer("web/api/user/memberRelegation/v1", """{"content":"您的会员等级已调整"}""")
        // A non-empty userid in base_info is how these tests sign a user in.
        app.getSharedPreferences("base_info", Context.MODE_PRIVATE).edit().putString("userid", "7").commit()
        AppConfig.putBoolean("isMember", true)
        fixLocation()
        val activity = launch()
        val area = activity.requireViewById<TextView>(R.id.tv_area)
        assertTrue(until { area.text.toString() == "五华区 五华旗舰店" })
        assertEquals("1.2km", activity.requireViewById<TextView>(R.id.tv_shop_distance).text)
        // The first city request must carry the fix's latitude unchanged.
        val located = generateSequence { server.takeRequest() }.first { it.path!!.startsWith("/web/api/home/locationCity") }
        assertEquals("25.04", located.requestUrl!!.queryParameter("lat"))
        assertTrue(CookieManager.getInstance().getCookie(".shop.example").contains("city="))
        assertTrue(until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "您的会员等级已调整" })
    }

    // HOME-4: search hints rotate; the unread badge caps at 99+ and hides when logged out;
    // the search bar opens the search page, whose keyword opens the result list.
    @Test
    fun searchHintsAndMessageBadge() {
        val activity = launch()
        val flipper = activity.requireViewById<ViewFlipper>(R.id.vf_search)
        assertTrue(until { flipper.childCount == 2 })
        // The hints from baseInfo are stored joined by commas.
        assertEquals("搜索 手机,搜索 耳机", AppConfig.getString("search_key_list", ""))
        val badge = activity.requireViewById<TextView>(R.id.tv_home_top_msg_count)
        // No user is signed in here, so even a count of 120 leaves the badge invisible.
        home(activity).setMessageCount(120)
        assertEquals(View.INVISIBLE, badge.visibility)
        flipper.performClick()
        // Robolectric only records the started intent, so the search activity is built from it by
        // hand.
        val search = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The search page's input is the first child of its content view.
        val input = search.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.widget.EditText
        input.setText("手机")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val result = shadowOf(search).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, result.component!!.className)
        assertEquals("手机", result.getStringExtra("keyword"))
    }

    // HOME-4: a signed-in user's unread count comes from the message centre; it caps at 99+.
    @Test
    fun unreadCountShowsOnTheBadge() {
        answer("web/api/msg/unreadCount/v1", "120")
        app.getSharedPreferences("base_info", Context.MODE_PRIVATE).edit().putString("userid", "7").commit()
        val activity = launch()
        val badge = activity.requireViewById<TextView>(R.id.tv_home_top_msg_count)
        // A count of 120 from the server is capped to "99+".
        assertTrue(until { badge.text == "99+" })
        home(activity).setMessageCount(5)
        // A count below the cap is shown as the plain number.
        assertEquals("5", badge.text)
    }

    // HOME-6: the shake ad from the home data: a calm move does nothing; a shake opens its link after 2 s.
    @Test
    fun shakeOpensTheAd() {
        answer("web/api/home/floor/v1/1", FLOORS.replace("\"extra\"", "\"shakeAdFloat\":{\"title\":\"摇一摇领券\",\"link\":\"https://m.shop.example/shake\"},\"extra\""))
        // The sensor is there before the home loads; a bus event would also reload other tests' undestroyed homes.
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager)
        val accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val activity = launch()
        loaded(activity)
        // The accelerometer listener is registered only after the home data with the shake ad has
        // loaded.
        assertTrue(until { sensors.listeners.isNotEmpty() })
        // Pausing must unregister the listener, and resuming must register it again.
        controller!!.pause()
        assertTrue(sensors.listeners.isEmpty())
        controller!!.resume()
        // Four units on x beside gravity is a calm move. Three seconds of looper time passes the 2
        // s delay, so no started activity proves that no shake was detected.
        sensors.sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(4f, 0f, 9.8f)).build())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Thirty units on x counts as a shake.
        sensors.sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 9.8f)).build())
        assertTrue(until { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals("https://m.shop.example/shake", shadowOf(activity).nextStartedActivity.dataString)
    }

    // HOME-7: events pick the tab by 1-based number or by key; an unknown key falls back to the first.
    @Test
    fun eventsSwitchTabs() {
        val activity = launch()
        val pager = activity.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        assertTrue(until { pager.adapter?.itemCount == 3 })
        // Tab numbers are 1-based, so 3 selects page index 2.
        EventBus.getInstance().post(BusEvent(110036).apply { `object` = 3 })
        assertEquals(2, pager.currentItem)
        // "phone" is the tabKey of the second label.
        EventBus.getInstance().post(BusEvent(10062).apply { `object` = "phone" })
        assertEquals(1, pager.currentItem)
        EventBus.getInstance().post(BusEvent(10062).apply { `object` = "nope" })
        assertEquals(0, pager.currentItem)
    }

    // HOME-3: a user who refused location earlier and holds no permission is not asked again.
    @Test
    fun refusedLocationIsNotAskedAgain() {
        // Location is on but no permission is granted, so only the stored refusal can stop the
        // prompt.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        AppConfig.putBoolean("home_location_reject", true)
        // Resets the shown-dialog flag, so only the refusal flag can account for the missing
        // prompt.
        com.ch999.jiujibase.util.TextSpanUtils.setLocationDialogShown(false)
        launch()
        until(1500) { false }
        assertFalse(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text?.startsWith("开启定位权限") == true })
    }

    // HOME-9: the popup ad shows once per image within its frequency; gray mode greys the page.
    @Test
    fun popupAdAndGrayMode() {
        answer("web/api/home/floor/v1/1", FLOORS.replace("\"extra\"", "\"setGrey\":true,\"popup_adv\":{\"id\":\"5\",\"imagePath\":\"a.png\",\"link\":\"x\",\"frequency\":\"24\"},\"extra\""))
        val activity = launch()
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The key ends in the first label's id; the stored image is what keeps the same ad from
        // showing again.
        assertEquals("a.png", AppConfig.getString("last_adv_img_100", ""))
        // Gray mode puts the home's root view on a hardware layer.
        assertEquals(View.LAYER_TYPE_HARDWARE, home(activity).view!!.layerType)
        ShadowDialog.getLatestDialog().dismiss()
        // Cleared so the check after the reload sees only dialogs shown since.
        ShadowDialog.reset()
        requests("/")
        EventBus.getInstance().post(BusEvent(10068))
        until(1500) { false }
        // The event reloads the floors exactly once.
        assertEquals(1, requests("/web/api/home/floor/v1/1"))
        // The same image within its 24-unit frequency is not shown again.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    // HOME-5: a member without a level notice gets the birthday greeting.
    @Test
    fun memberWithoutNoticeGetsTheBirthdayDialog() {
        // Empty content counts as no level notice, which lets the birthday greeting through.
        answer("web/api/user/memberRelegation/v1", """{"content":""}""")
        answer("web/api/user/birthday/v1", """{"textParagraph":[[{"text":"生日快乐","color":"#333333"}]],"btn":{"text":"去看看","link":"a"},"tip":{"text":"以后再说","link":"b"}}""")
        app.getSharedPreferences("base_info", Context.MODE_PRIVATE).edit().putString("userid", "7").commit()
        AppConfig.putBoolean("isMember", true)
        fixLocation()
        launch()
        var dialog: android.app.Dialog? = null
        assertTrue(until { ShadowDialog.getShownDialogs().find { it.findViewById<TextView>(R.id.tv_tips)?.text?.contains("生日快乐") == true }.also { dialog = it } != null })
        dialog!!.requireViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog!!.isShowing)
    }

    // HOME-1: a destroyed home screen leaves the event bus.
    @Test
    fun destroyedHomeLeavesTheEventBus() {
        val home = home(launch())
        controller!!.pause().stop().destroy()
        // Null, so @After does not destroy the activity a second time.
        controller = null
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, which proves the home already left the bus.
        org.junit.Assert.assertThrows(IllegalArgumentException::class.java) { EventBus.getInstance().unregister(home) }
    }

    // HOME-1: once the view is destroyed (its root view is kept for the next one), the next labels build the tabs again.
    @Test
    fun labelsAfterTheViewWasDestroyedBuildTheTabs() {
        val activity = launch()
        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        assertTrue(until { tabs.tabCount == 3 })
        // Only the view is destroyed; the activity and the same TabLayout stay in place.
        home(activity).onDestroyView()
        // Drops the third label, so two tabs prove the tabs were rebuilt from the new labels.
        answer("web/api/home/floor/v1/1", FLOORS.replace(""",{"id":"102","title":"电脑","tabKey":"pc"}""", ""))
        EventBus.getInstance().post(BusEvent(10011))
        assertTrue(until { tabs.tabCount == 2 })
    }

    /**
     * Gives the first label the key [key] and puts [floor] first among the floors.
     * withFlashSale("home") keeps the key and only adds the floor.
     */
    private fun withFlashSale(key: String, floor: String = FLASH_SALE) =
        FLOORS.replace("\"tabKey\":\"home\"", "\"tabKey\":\"$key\"").replace("\"floors\":[", "\"floors\":[$floor,")

    /**
     * Waits for the scroll to stop and then 300 ms more, so work that runs when the list comes to
     * rest has run.
     */
    private fun idleScroll(activity: MainActivity, dy: Int) {
        list(activity).smoothScrollBy(0, dy)
        assertTrue(until { list(activity).scrollState == RecyclerView.SCROLL_STATE_IDLE })
        until(300) { false }
    }

    // HOME-9: on the flash-sale tab the sessions bar sticks once its floor scrolls away; a category loads its products.
    @Test
    fun flashSaleBarSticksAndCategoriesLoadProducts() {
        answer("web/api/home/floor/v1/1", withFlashSale("qianggou"))
        answer("web/api/home/cateProducts/v1/1", """[{"id":"21","description":"快充头"}]""")
        val activity = launch()
        val bar = activity.requireViewById<View>(R.id.ll_sub_qianggoulist_date)
        assertTrue(until { activity.requireViewById<View>(R.id.sub_category_layout).visibility == View.VISIBLE })
        // Once the floor is scrolled away, the sessions bar sticks; scrolling back hides it again
        // but keeps it INVISIBLE.
        list(activity).scrollBy(0, 400)
        assertEquals(View.VISIBLE, bar.visibility)
        list(activity).scrollBy(0, -400)
        assertEquals(View.INVISIBLE, bar.visibility)
        val categories = activity.requireViewById<RecyclerView>(R.id.sub_category_recycle_view)
        assertTrue(until { categories.childCount == 2 })
        // Clears the queue so the category request below is the first matching one.
        requests("/")
        // The second category, "配件", has cateIds "3", which the request must carry.
        categories.getChildAt(1).performClick()
        assertTrue(until { adapter(activity).data.any { it.style == 994 } })
        assertEquals("3", generateSequence { server.takeRequest() }.first { it.path!!.startsWith("/web/api/home/cateProducts/v1/1") }.requestUrl!!.queryParameter("cateIds"))
    }

    // HOME-9: on the new-products tab the tab bar sticks once its floor scrolls away; a tab tapped on the floor is selected on the bar.
    @Test
    fun newProductBarSticksAndFollowsTheFloor() {
        answer("web/api/home/floor/v1/1", withFlashSale("newPro", """{"style":30,"title":"新品","items":[{"id":"31","description":"折叠屏"},{"id":"32","description":"平板Pro"}]}"""))
        val activity = launch()
        loaded(activity)
        val bar = activity.requireViewById<View>(R.id.sub_new_product_tab)
        list(activity).scrollBy(0, 400)
        assertEquals(View.VISIBLE, bar.visibility)
        list(activity).scrollBy(0, -400)
        // Unlike the sessions bar, this bar is GONE when not stuck.
        assertEquals(View.GONE, bar.visibility)
        // The tap goes to the text's parent, the tab cell; "平板Pro" is the second item, hence index
        // 1.
        all(list(activity)).filterIsInstance<TextView>().first { it.text == "平板Pro" }.let { it.parent as View }.performClick()
        assertEquals(1, (activity.requireViewById<RecyclerView>(R.id.sub_new_product_list).adapter as com.ch999.home.adapter.NewProductTabAdapter).selectedIndex)
    }

    // HOME-9: the reminder button subscribes, then a second tap cancels.
    @Test
    fun reminderSubscribesAndCancels() {
        answer("web/api/home/floor/v1/1", withFlashSale("home"))
        val activity = launch()
        loaded(activity)
        // Matches either label, because the text flips with each tap.
        fun remind() = all(list(activity)).filterIsInstance<TextView>().first { it.text == "提醒我" || it.text == "已提醒" }
        assertTrue(until { texts(list(activity)).contains("提醒我") })
        remind().performClick()
        assertTrue(until { texts(list(activity)).contains("已提醒") })
        assertEquals("订阅成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        remind().performClick()
        assertTrue(until { texts(list(activity)).contains("提醒我") })
        assertEquals("已取消提醒", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    private fun all(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    // HOME-9: the top float bar of the user's level shows once the products are reached; closed, it stays away.
    @Test
    fun topFloatAdForTheUsersLevel() {
        // Turns the feedback guide off so its overlay does not appear during these scrolls.
        AppConfig.putBoolean("need_show_home_feedback_guide", false)
        answer("web/api/home/floor/v1/1", FLOORS.replace("\"extra\"", "\"topFloat2\":{\"id\":\"9\",\"imagePath\":\"t.png\",\"link\":\"https://m.shop.example/vip\",\"level\":\"2,3\"},\"extra\""))
        // Level 3 is one of the levels "2,3" the bar is meant for.
        com.scorpio.mylib.utils.UserConfig.get(app).put("userlevel", "3")
        val activity = launch()
        val bar = activity.requireViewById<View>(R.id.rl_home_top_ad)
        loaded(activity)
        idleScroll(activity, 900)
        assertEquals(View.VISIBLE, bar.visibility)
        activity.requireViewById<View>(R.id.iv_home_top_ad_close).performClick()
        // After closing, a further scroll must not bring the bar back.
        idleScroll(activity, 100)
        assertEquals(View.GONE, bar.visibility)
    }

    // HOME-9: when the list comes to rest, the first inline video on screen is asked to play.
    @Test
    fun firstVisibleVideoPlays() {
        AppConfig.putBoolean("need_show_home_feedback_guide", false)
        // Puts a video on the style-3 floor "品牌精选".
        answer("web/api/home/floor/v1/1", FLOORS.replace("\"title\":\"品牌精选\"", "\"title\":\"品牌精选\",\"video\":\"v.mp4\""))
        val played = mutableListOf<Any?>()
        val listener = object {
            @com.squareup.otto.Subscribe
            fun on(event: BusEvent) {
                if (event.action == 110050) played += event.`object`
            }
        }
        EventBus.getInstance().register(listener)
        try {
            val activity = launch()
            loaded(activity)
            // A small scroll only to bring the list to rest.
            idleScroll(activity, 10)
            // Exactly one play request, for the first video on screen.
            assertEquals(listOf<Any?>("v.mp4"), played)
        } finally {
            EventBus.getInstance().unregister(listener)
        }
    }

    // HOME-9: the feedback guide shows once over the first product card at rest; closing it ends it for good.
    @Test
    fun feedbackGuideShowsOnce() {
        val activity = launch()
        loaded(activity)
        val decor = activity.window.decorView as android.view.ViewGroup
        // The guide is added to the decor view, so its child count shows the guide.
        val before = decor.childCount
        idleScroll(activity, 700)
        assertEquals(before + 1, decor.childCount)
        assertTrue(all(list(activity)).any { it.id == R.id.rl_feedback && it.visibility == View.VISIBLE })
        // Tapping the overlay removes it and clears the flag for good.
        decor.getChildAt(before).performClick()
        assertEquals(before, decor.childCount)
        assertFalse(AppConfig.getBoolean("need_show_home_feedback_guide", true))
        assertTrue(all(list(activity)).none { it.id == R.id.rl_feedback && it.visibility == View.VISIBLE })
    }

    companion object {
        /**
         * Two sessions and two categories; the second category has cateIds "3".
         */
        const val FLASH_SALE = """{"style":5,"title":"限时抢购","items":[{"time":"10:00","state":"已开抢"},{"time":"14:00","state":"即将开始"}],
            "categories":[{"title":"手机","cateIds":"2"},{"title":"配件","cateIds":"3"}]}"""
        /**
         * Three labels on a single page. The "extra" key and the "home" tabKey are the anchors the
         * tests' replace calls insert at.
         */
        const val FLOORS = """{"labels":[{"id":"100","title":"推荐","tabKey":"home"},{"id":"101","title":"手机","tabKey":"phone"},{"id":"102","title":"电脑","tabKey":"pc"}],
            "currentPage":1,"totalPage":1,"extra":{"hasBanner":false},
            "floors":[{"style":2,"title":"今日特惠","items":[{"id":"1","description":"手机"}]},
              {"style":3,"title":"品牌精选","items":[{"id":"2","description":"平板"}]},
              {"type":3,"product":{"id":"3","description":"音箱"}},{"type":3,"product":{"id":"4","description":"电源"}},
              {"type":3,"product":{"id":"5","description":"手环"}},{"type":3,"product":{"id":"6","description":"手柄"}},
              {"type":3,"product":{"id":"7","description":"键盘"}},{"type":3,"product":{"id":"8","description":"鼠标"}},
              {"type":3,"product":{"id":"9","description":"相机"}},{"type":3,"product":{"id":"10","description":"支架"}}]}"""
        /**
         * The city answer behind "五华区 五华旗舰店" and the "1.2km" distance.
         */
        const val LOCATION = """{"popUp":false,
            "area":{"provinceId":53,"provinceName":"云南省","cityId":5301,"cityName":"昆明市","countyId":530102,"countyName":"五华区","lat":"25.04","lng":"102.71","hasShop":true},
            "storeSimInfo":{"id":"88","name":"五华旗舰店","cityName":"五华区","distance":"1.2km"}}"""
    }
}
