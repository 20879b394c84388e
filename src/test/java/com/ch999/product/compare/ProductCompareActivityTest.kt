package com.ch999.product.compare

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import apiserver.ApiServer
import com.ch999.product.R
import com.ch999.product.compare.view.ProductCompareActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.io.File

// PD-10: the compare screen shows a tab per compared product and opens the AI dialog.
@RunWith(RobolectricTestRunner::class)
class ProductCompareActivityTest {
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

    @Test
    fun showsTabsAndOpensTheAiDialog() {
        File(data.root, "products/api/compare/source/v1.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"code":0,"msg":"","userMsg":"","data":[{"title":"小米14","content":"**骁龙8**"},{"title":"iPhone 15","content":"A16"}]}"""
        )
        val activity = Robolectric.buildActivity(ProductCompareActivity::class.java, Intent().putExtra("id", "c1")).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        val end = System.currentTimeMillis() + 5000
        while (tabs.tabCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, tabs.tabCount)
        assertEquals("iPhone 15", (tabs.getTabAt(1)!!.customView as TextView).text.toString())

        activity.findViewById<android.view.View>(R.id.ll_ai_compare)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("AIResponseDialogFragment-c1"))
    }

    @Test
    fun closesWithoutAnId() {
        val activity = Robolectric.buildActivity(ProductCompareActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
