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
import com.google.android.material.tabs.TabLayout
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
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
        answer("web/api/home/floor/v1/1", FLOORS)
        answer("web/api/home/recommend/v1/2", """[{"id":"11","description":"智能手环","link":"https://m.shop.example/p/11"}]""")
        answer("web/api/user/baseInfo/v1", """{"cartCount":1,"searchHints":["搜索 手机","搜索 耳机"]}""")
    }

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun stop() {
        controller?.let {
            EventBus.getInstance().unregister(home(it.get()))
            it.pause().stop().destroy()
        }
        server.shutdown()
    }

    private fun answer(path: String, data: String) =
        File(this.data.root, "$path.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"code":0,"msg":"","userMsg":"","data":$data}""")

    /** Idles the main looper until [done] holds (the stand-in answers on its own thread). */
    private fun until(ms: Long = 8000, done: () -> Boolean): Boolean {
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

    private fun requests(path: String): Int {
        var count = 0
        while (true) {
            val request = server.takeRequest() ?: return count
            if (request.path!!.startsWith(path)) count++
        }
    }

    // HOME-1, HOME-8: labels build one tab; the first tab shows its floors and pages on.
    @Test
    fun opensOnHomeWithFloorsAndLoadsTheNextPage() {
        val activity = launch()
        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        assertTrue(until { tabs.tabCount == 1 && list(activity).adapter?.itemCount ?: 0 > 3 })
        assertEquals("推荐", (tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.label_name_tv))!!.text)
        assertTrue(until { texts(list(activity)).contains("今日特惠") })
        list(activity).scrollToPosition(list(activity).adapter!!.itemCount - 1)
        assertTrue(until { texts(list(activity)).any { it.startsWith("智能手环") } })
    }

    // HOME-2: a pull to refresh reloads the tab's floors.
    @Test
    fun pullToRefreshReloads() {
        val activity = launch()
        assertTrue(until { list(activity).adapter?.itemCount ?: 0 > 3 })
        assertTrue(requests("/web/api/home/floor/v1/1") >= 1)
        EventBus.getInstance().post(BusEvent(10068))
        until(1500) { false }
        assertEquals(1, requests("/web/api/home/floor/v1/1"))
    }

    // HOME-3, HOME-5: a location fix sets the city, store and cookie; a member sees the level notice.
    @Test
    fun locatesTheUserAndShowsCityStoreAndMemberNotice() {
        answer("web/api/home/locationCity/v1", LOCATION)
        answer("web/api/user/memberRelegation/v1", """{"content":"您的会员等级已调整"}""")
        app.getSharedPreferences("base_info", Context.MODE_PRIVATE).edit().putString("userid", "7").commit()
        AppConfig.putBoolean("isMember", true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 25.04; longitude = 102.71; time = System.currentTimeMillis()
        })
        val activity = launch()
        val area = activity.requireViewById<TextView>(R.id.tv_area)
        assertTrue(until { area.text.toString() == "五华区 五华旗舰店" })
        assertEquals("1.2km", activity.requireViewById<TextView>(R.id.tv_shop_distance).text)
        val located = generateSequence { server.takeRequest() }.first { it.path!!.startsWith("/web/api/home/locationCity") }
        assertEquals("25.04", located.requestUrl!!.queryParameter("lat"))
        assertTrue(CookieManager.getInstance().getCookie(".shop.example").contains("city="))
        assertTrue(until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "您的会员等级已调整" })
    }

    // HOME-4: search hints rotate; the unread badge caps at 99+ and hides when logged out.
    @Test
    fun searchHintsAndMessageBadge() {
        val activity = launch()
        val flipper = activity.requireViewById<ViewFlipper>(R.id.vf_search)
        assertTrue(until { flipper.childCount == 2 })
        assertEquals("搜索 手机,搜索 耳机", AppConfig.getString("search_key_list", ""))
        val badge = activity.requireViewById<TextView>(R.id.tv_home_top_msg_count)
        home(activity).setMessageCount(120)
        assertEquals(View.INVISIBLE, badge.visibility)
        app.getSharedPreferences("base_info", Context.MODE_PRIVATE).edit().putString("userid", "7").commit()
        home(activity).setMessageCount(120)
        assertEquals("99+", badge.text)
        home(activity).setMessageCount(5)
        assertEquals("5", badge.text)
    }

    // HOME-6: the shake ad from the home data: a calm move does nothing; a shake opens its link after 2 s.
    @Test
    fun shakeOpensTheAd() {
        answer("web/api/home/floor/v1/1", FLOORS.replace("\"extra\"", "\"shakeAdFloat\":{\"title\":\"摇一摇领券\",\"link\":\"https://m.shop.example/shake\"},\"extra\""))
        val activity = launch()
        assertTrue(until { list(activity).adapter?.itemCount ?: 0 > 3 })
        val sensors = shadowOf(activity.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager)
        val accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        EventBus.getInstance().post(BusEvent(10011))
        assertTrue(until { sensors.listeners.isNotEmpty() })
        sensors.sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(4f, 0f, 9.8f)).build())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        sensors.sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 9.8f)).build())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals("https://m.shop.example/shake", shadowOf(activity).nextStartedActivity.dataString)
    }

    // HOME-7: events pick the tab by 1-based number or by key; an unknown key falls back to the first.
    @Test
    fun eventsSwitchTabs() {
        val activity = launch()
        val pager = activity.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        assertTrue(until { pager.adapter?.itemCount == 1 })
        EventBus.getInstance().post(BusEvent(10062).apply { `object` = "nope" })
        EventBus.getInstance().post(BusEvent(110036).apply { `object` = 1 })
        assertEquals(0, pager.currentItem)
    }

    // HOME-9: the popup ad shows once per image within its frequency; gray mode greys the page.
    @Test
    fun popupAdAndGrayMode() {
        answer("web/api/home/floor/v1/1", FLOORS.replace("\"extra\"", "\"setGrey\":true,\"popup_adv\":{\"id\":\"5\",\"imagePath\":\"a.png\",\"link\":\"x\",\"frequency\":\"24\"},\"extra\""))
        val activity = launch()
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("a.png", AppConfig.getString("last_adv_img_100", ""))
        assertEquals(View.LAYER_TYPE_HARDWARE, home(activity).view!!.layerType)
        ShadowDialog.getLatestDialog().dismiss()
        ShadowDialog.reset()
        requests("/")
        EventBus.getInstance().post(BusEvent(10068))
        until(1500) { false }
        assertEquals(1, requests("/web/api/home/floor/v1/1"))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    companion object {
        const val FLOORS = """{"labels":[{"id":"100","title":"推荐","tabKey":"home"},{"id":"101","title":"手机"}],
            "currentPage":1,"totalPage":1,"extra":{"hasBanner":false},
            "floors":[{"style":2,"title":"今日特惠","items":[{"id":"1","description":"手机"}]},
              {"style":3,"title":"品牌精选","items":[{"id":"2","description":"平板"}]},
              {"type":3,"product":{"id":"3","description":"音箱"}},{"type":3,"product":{"id":"4","description":"电源"}},
              {"type":3,"product":{"id":"5","description":"手环"}},{"type":3,"product":{"id":"6","description":"手柄"}},
              {"type":3,"product":{"id":"7","description":"键盘"}},{"type":3,"product":{"id":"8","description":"鼠标"}},
              {"type":3,"product":{"id":"9","description":"相机"}},{"type":3,"product":{"id":"10","description":"支架"}}]}"""
        const val LOCATION = """{"popUp":false,
            "area":{"provinceId":53,"provinceName":"云南省","cityId":5301,"cityName":"昆明市","countyId":530102,"countyName":"五华区","lat":"25.04","lng":"102.71","hasShop":true},
            "storeSimInfo":{"id":"88","name":"五华旗舰店","cityName":"五华区","distance":"1.2km"}}"""
    }
}
