/*
 * Runs the product compare screen against a local ApiServer, with the app's host pointed at that
 * server before each test. The server's responses are JSON files under a temporary folder. One
 * test loads two products into tabs, deletes the response file, recreates the activity and checks
 * that nothing reloads. The other test shows that the screen finishes when it is opened with no
 * id.
 */
package com.ch999.product.compare

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import apiserver.ApiServer
import com.ch999.product.R
import com.ch999.product.compare.view.ProductCompareActivity
import com.ch999.product.compare.view.widget.ProductCompareDialog
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import pririlix.userinfo.HostConfig
import java.io.File

// PD-10: the compare screen shows a tab per compared product, keeps them across a rotation and
// opens the AI dialog.
@RunWith(RobolectricTestRunner::class)
class ProductCompareActivityTest {
    @get:Rule
    val data = TemporaryFolder()
    private lateinit var server: ApiServer

    /**
     * A fresh server is made for each test, rooted at the rule's folder, and staged files are
     * written under it at the request's path. setHost must run before any screen starts
     * requesting.
     */
    @Before
    fun start() {
        server = ApiServer(data.root)
        HostConfig.setHost(server.start())
    }

    @After
    fun stop() = server.shutdown()

    /** Idles the main looper until [done] holds or [millis] pass. */
    private fun idle(millis: Long, done: () -> Boolean) {
        // Sleeps between idles so that work done off the main thread can post its results. On
        // timeout it returns quietly, and the caller's asserts report the failure.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun showsTabsAndOpensTheAiDialog() {
        val source = File(data.root, "products/api/compare/source/v1.json").apply { parentFile!!.mkdirs() }
        source.writeText(
            """{"code":0,"msg":"","userMsg":"","data":[{"title":"小米14","content":"**骁龙8**"},{"title":"iPhone 15","content":"A16"}]}"""
        )
        val controller = Robolectric.buildActivity(ProductCompareActivity::class.java, Intent().putExtra("id", "c1")).setup()
        val loaded = controller.get().findViewById<TabLayout>(R.id.tab_layout)!!
        idle(5000) { loaded.tabCount > 0 }
        // A rotation keeps what was loaded and its one compare dialog: a second load would fail here.
        source.delete()
        controller.recreate()
        // Gives an error toast up to a second to appear; the next line requires that none did.
        idle(1000) { ShadowToast.getTextOfLatestToast() != null }
        assertNull(ShadowToast.getTextOfLatestToast())
        val activity = controller.get()
        // Recreation must leave exactly one compare dialog, not one per creation.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ProductCompareDialog })
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(2, tabs.tabCount)
        assertEquals("iPhone 15", (tabs.getTabAt(1)!!.customView as TextView).text.toString())

        activity.findViewById<android.view.View>(R.id.ll_ai_compare)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's tag carries c1, the id passed in the intent.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("AIResponseDialogFragment-c1"))
    }

    @Test
    fun closesWithoutAnId() {
        val activity = Robolectric.buildActivity(ProductCompareActivity::class.java).setup().get()
        // Built with no extras, the activity finishes during setup.
        assertTrue(activity.isFinishing)
    }
}
