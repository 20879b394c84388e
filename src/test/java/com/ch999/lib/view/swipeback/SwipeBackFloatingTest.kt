/*
 * Exercises SwipeBackFacade's floating page list: pages are recorded as FloatingActivityData,
 * shown through an overlay button and list layout, reopened, removed, and closed by an edge swipe.
 * setUp registers the tracker and lifecycle registrar on each test's Application and clears the
 * facade's floating window and recorded pages, because the facade keeps that state across tests.
 * Overlay views are read from the shadow WindowManager, and the main looper is idled after each
 * step that posts work. Most tests open MainActivity first so there is a page underneath to start
 * activities from and to dispatch to.
 */
package com.ch999.lib.view.swipeback

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import ch999.app.UI.View.ExtrasActivity
import ch999.app.UI.View.MainActivity
import cn.bingoogolapple.swipebacklayout.SwipeBackActivityTracker
import com.ch999.lib.view.activity.ActivityLifecycleRegistrar
import com.ch999.lib.view.activity.FloatingActivityData
import com.ch999.lib.view.floating.FloatingActivityLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class SwipeBackFloatingTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The facade initializes once per process; Robolectric makes a new Application per test,
        // so its lifecycle callbacks are put on this one as initialize did on the first.
        SwipeBackActivityTracker.register(app, null)
        ActivityLifecycleRegistrar.install(app)
        // Both resets remove state the previous test may have left behind: an open floating window
        // and recorded pages.
        SwipeBackFacade.dismissFloatingWindow()
        SwipeBackFacade.clearActivities()
    }

    /**
     * Lists the views added to the WindowManager, which is where the facade places its floating
     * button and list layout.
     */
    private fun overlayViews() =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    // APP-2: a second page is recorded; chosen from the floating list it is opened again.
    @Test
    fun secondPageIsListedAndReopenedFromTheList() {
        // Granting the overlay permission lets the button show instead of raising the permission
        // dialog tested further down.
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opening MainActivity alone records no page.
        assertTrue(SwipeBackFacade.getFloatingActivities().isEmpty())
        val web = Robolectric.buildActivity(
            ExtrasActivity::class.java,
            Intent(app, ExtrasActivity::class.java).putExtra("pathUrl", "news/1")
        ).setup()
        val entry = SwipeBackFacade.getFloatingActivities().single()
        // The expected entry holds the title, the link taken from the pathUrl extra, the class
        // name, type 2, and the class name again.
        assertEquals(FloatingActivityData("网页", "news/1", ExtrasActivity::class.java.name, 2,
            ExtrasActivity::class.java.name), entry)
        assertTrue(SwipeBackFacade.isFloatingButtonShowing)

        // Closing the web page and resuming MainActivity is what leaves the floating button on the
        // overlay to be clicked.
        web.pause().stop().destroy()
        main.resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The button is picked out by its text among the TextViews added to the window.
        val button = overlayViews().filterIsInstance<TextView>().first { it.text == "页面" }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SwipeBackFacade.isFloatingLayoutShowing)
        val layout = overlayViews().filterIsInstance<FloatingActivityLayout>().single()
        // Nothing lays out an overlay view here, so the layout is measured and laid out by hand at
        // 720x1280 to make the RecyclerView create its first row.
        layout.measure(0, 0)
        layout.layout(0, 0, 720, 1280)
        layout.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The reopen is started from MainActivity, the page in front, and carries the link back as
        // the pathUrl extra; choosing a row also closes the list layout.
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(ExtrasActivity::class.java.name, started.component?.className)
        assertEquals("news/1", started.getStringExtra("pathUrl"))
        assertFalse(SwipeBackFacade.isFloatingLayoutShowing)
    }

    // A drag from the left edge past a third of the width closes the page; one from the middle does not.
    @Test
    fun dragFromTheLeftEdgeClosesThePage() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val web = Robolectric.buildActivity(ExtrasActivity::class.java).setup().get()
        fun drag(fromX: Float) {
            val t = android.os.SystemClock.uptimeMillis()
            // Each drag is down at fromX, moves to fromX+60 and fromX+250, then up at fromX+250,
            // all at y 300 with one timestamp. From x 2 the down lands at the left edge and
            // travels 250 pixels; from x 60 the drag does not start at the edge.
            listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to fromX + 60,
                MotionEvent.ACTION_MOVE to fromX + 250, MotionEvent.ACTION_UP to fromX + 250).forEach { (action, x) ->
                web.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 300f, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The middle drag is tested first, because after the edge drag the page is already
        // finishing and a failed close could no longer be seen.
        drag(60f)
        assertFalse(web.isFinishing)
        drag(2f)
        assertTrue(web.isFinishing)
    }

    // A type-1 entry's link is the page's class name, so choosing it starts that page again.
    @Test
    fun typeOnePageRelaunchesByClassName() {
        val plain = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain Activity with no extras is expected to give a type-1 entry whose link is its
        // class name.
        val data = SwipeBackFacade.createActivityData(plain)!!
        assertEquals(1, data.type)
        assertEquals(Activity::class.java.name, data.link)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The relaunch is started from MainActivity, the activity built last.
        SwipeBackFacade.dispatch(data)
        assertEquals(Activity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    // While the web page is in front a web entry is handed over on the bus, not opened again.
    @Test
    fun webEntryGoesToTheOpenWebPage() {
        val web = Robolectric.buildActivity(
            ExtrasActivity::class.java,
            Intent(app, ExtrasActivity::class.java).putExtra("pathUrl", "https://m.shop.example/a")
        ).setup().get()
        // This type-2 entry has no class name; with the web page in front, its link is loaded into
        // the page's WebView and no new activity is started.
        SwipeBackFacade.dispatch(FloatingActivityData("b", "https://m.shop.example/b", null, 2, null))
        assertEquals("https://m.shop.example/b", shadowOf(web.webView).lastLoadedUrl)
        assertEquals(null, shadowOf(web).nextStartedActivity)
    }

    // Without the overlay permission the button asks for it and opens the system setting.
    @Test
    fun missingOverlayPermissionOpensTheSetting() {
        ShadowSettings.setCanDrawOverlays(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val web = Robolectric.buildActivity(ExtrasActivity::class.java).setup().get()
        // An entry is added directly so the button has something to show for.
        SwipeBackFacade.addFloatingActivity(FloatingActivityData("x", "x", "x", 2, "x"))
        SwipeBackFacade.showFloatingButton()
        // Without the overlay permission the button stays hidden and a dialog asks for the
        // permission instead.
        assertFalse(SwipeBackFacade.isFloatingButtonShowing)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertNotNull(dialog)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the dialog starts the system overlay-permission screen from the page in
        // front.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(web).nextStartedActivity.action)
    }

    // The list keeps at most maxActivityCount pages, drops the oldest, and an equal page moves to the end.
    @Test
    fun listKeepsNewestWithinMaxCountWithoutDuplicates() {
        val max = SwipeBackFacade.maxActivityCount
        // Adds max+1 entries, t0 to tmax, each with its own link, so the oldest, t0, is dropped.
        // With a max of 5, for example, t0 to t5 go in and t1 to t5 stay, making t1 first.
        repeat(max + 1) { SwipeBackFacade.addFloatingActivity(FloatingActivityData("t$it", "l$it", null, 2, null)) }
        val list = SwipeBackFacade.getFloatingActivities()
        assertEquals(max, list.size)
        assertEquals("t1", list.first().title)
        // Adding an entry equal to t1 moves it to the end rather than duplicating it, so t2
        // becomes first, t1 last, and the size stays at max.
        SwipeBackFacade.addFloatingActivity(FloatingActivityData("t1", "l1", null, 2, null))
        assertEquals(listOf("t2", "t1"), SwipeBackFacade.getFloatingActivities().map { it.title }.let { listOf(it.first(), it.last()) })
        assertEquals(max, SwipeBackFacade.getFloatingActivities().size)
    }

    // The remove button of a row takes the page off the list.
    @Test
    fun removeButtonDropsTheRow() {
        SwipeBackFacade.addFloatingActivity(FloatingActivityData("a", "a", null, 2, null))
        val layout = FloatingActivityLayout(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // onShow is called by hand to fill the list from the facade, since this layout is never
        // added to a window.
        layout.onShow()
        layout.measure(0, 0)
        layout.layout(0, 0, 720, 1280)
        val row = layout.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(ch999.app.UI.R.id.btnRemove)!!.performClick()
        assertTrue(SwipeBackFacade.getFloatingActivities().isEmpty())
        // Removing a row updates both the facade's list and the adapter's count.
        assertEquals(0, (layout.recyclerView.adapter as RecyclerView.Adapter<*>).itemCount)
    }
}
