/*
 * Tests the detail image-text fragment hosted in a BaseActivity. setContent sends HTML to the
 * WebView as inline data and a URL as a page load, and it skips the load when handed the same
 * content again. The expand label swaps between its two texts and posts one bus event per tap. The
 * test object itself subscribes to the Otto bus to record event actions. It unregisters in finally
 * so a failed assertion does not leave it subscribed.
 */
package com.ch999.product.view.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ch999.baseres.BaseActivity
import com.ch999.product.R
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.EventBus
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductDetailImageTextFragmentTest {

    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: BusEvent) {
        events += event.action
    }

    /**
     * commitNow attaches the fragment synchronously, so requireView works as soon as this returns.
     */
    private fun start(): ProductDetailImageTextFragment {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = ProductDetailImageTextFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** PS-12, PD-6: html content is loaded inline, a url as a page; each expand tap folds through ExpandableViewHelper and posts 11009 once. */
    @Test
    fun loadsContentAndTogglesOnTap() {
        val fragment = start()
        val web = fragment.requireView().findViewById<android.webkit.WebView>(R.id.wv)!!
        fragment.setContent("9", "<p>图文</p>", "https://img/1.jpg")
        assertEquals("<p>图文</p>", shadowOf(web).lastLoadData.data)
        fragment.setContent("9", "https://m.example/detail", null)
        assertEquals("https://m.example/detail", shadowOf(web).lastLoadedUrl)

        EventBus.getInstance().register(this)
        try {
            val expand = fragment.requireView().findViewById<TextView>(R.id.expand_click_tv)!!
            expand.performClick()
            // A second of main-looper time is let pass so any posted or delayed work from the tap
            // finishes before the label and events are read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertEquals("收起", expand.text.toString())
            assertEquals(listOf(11009), events)
            expand.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertEquals("展开", expand.text.toString())
            assertEquals(listOf(11009, 11009), events)
        } finally {
            EventBus.getInstance().unregister(this)
        }
    }

    @Test
    fun sameContentIsNotReloaded() {
        val fragment = start()
        val web = fragment.requireView().findViewById<android.webkit.WebView>(R.id.wv)!!
        fragment.setContent("9", "<p>a</p>", null)
        // Loading other data straight into the WebView marks it; if the repeated identical
        // setContent reloaded, the last load data would be the HTML again instead of the mark.
        web.loadData("x", "text/html", null)
        fragment.setContent("9", "<p>a</p>", null)
        assertEquals("x", shadowOf(web).lastLoadData.data)
    }
}
