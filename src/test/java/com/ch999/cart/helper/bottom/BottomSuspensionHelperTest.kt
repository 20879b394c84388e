/*
 * Robolectric tests for the bottom suspension bars. BaseBottomSuspensionHelper inflates a bar into
 * a given container, rebinds it on later calls, hides it when there is no text, and hands its
 * binding to the CartSuspensionCallback registered with CartSuspensionProxy. The cart and
 * confirm-order helpers place that bar in their own layouts. The arrival bar takes the place of
 * the make-up-order bar, and an express bar with no link selects a delivery tab instead of opening
 * a page.
 */
package com.ch999.cart.helper.bottom

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ch999.cart.CartSuspensionCallback
import com.ch999.cart.CartSuspensionProxy
import com.ch999.cart.R
import com.ch999.cart.databinding.ActivityCartConfirmOrder2Binding
import com.ch999.cart.databinding.LayoutCartMakeUpOrderBinding
import com.ch999.cart.model.CartArrivalData
import com.ch999.cart.model.StockStateTimeData
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSuspensionHelperTest {

    /**
     * A fresh activity for each test, since JUnit builds a new instance per test; it supplies the
     * context and records started intents.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds bar data with fixed colours and texts; only the description, link and type vary
     * between tests.
     */
    private fun bar(desc: String?, link: String? = null, type: Int = 0) = BottomSuspensionData(
        desc = desc, iconText = "到货", iconTextColor = "#FFFFFF", iconBgColor = "#F21C1C",
        buttonText = "去看看", buttonTextColor = "#F21C1C", buttonBgColor = "#F21C1C", link = link, type = type,
    )

    // BUY-3: the bar is built once in its container, rebound on the next call, hidden without text;
    // the proxy hands it to the registered dependency.
    @Test
    fun showsRebindsAndHidesTheBar() {
        // The fake dependency records each binding it receives, so the test can check that the
        // proxy forwards the same bar that sits in the container.
        val seen = mutableListOf<BottomSuspensionCartConfirmBinding?>()
        CartSuspensionProxy.setDependency(object : CartSuspensionCallback {
            override fun showSuspension(item: BottomSuspensionData?, binding: BottomSuspensionCartConfirmBinding?) {
                seen.add(binding)
            }

            override fun bindTips(json: JsonObject?, ivTips: ImageView, view: View?) {}
        })
        val parent = FrameLayout(activity)
        val helper = BaseBottomSuspensionHelper()

        // The description may carry HTML tags. The second call reuses the bar, so the container
        // still has one child and shows the newer text.
        assertTrue(helper.show(bar("<b>明天</b>送达"), parent, null))
        assertTrue(helper.show(bar("后天送达"), parent, null))
        assertEquals(1, parent.childCount)
        val root = parent.requireViewById<View>(R.id.clBottomSuspension)
        assertEquals("后天送达", root.requireViewById<TextView>(R.id.tvDesc).text.toString())
        assertEquals("到货", root.requireViewById<TextView>(R.id.tvIcon).text.toString())
        // Two shows give two forwarded bindings, and the last one is rooted at the bar in the
        // container.
        assertSame(root, seen.last()!!.root)
        assertEquals(2, seen.size)

        // An empty description returns false and hides the existing bar rather than removing it;
        // null data and a null container also return false.
        assertFalse(helper.show(bar(""), parent, null))
        assertEquals(View.GONE, root.visibility)
        assertFalse(helper.show(null, parent, null))
        assertFalse(helper.show(bar("x"), null, null))
    }

    @Test
    fun theButtonCallsTheCallbackOrOpensTheLink() {
        val parent = FrameLayout(activity)
        val clicked = mutableListOf<BottomSuspensionData>()
        val data = bar("满99包邮", link = "https://m.shop.example/coupon")
        // With a click callback, the button passes the same data to the callback and starts no
        // activity.
        BaseBottomSuspensionHelper().show(data, parent) { clicked.add(it) }
        parent.requireViewById<View>(R.id.tvButton).performClick()
        assertEquals(listOf(data), clicked)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Without a callback, the button opens the link as an ACTION_VIEW intent.
        BaseBottomSuspensionHelper().show(data, parent, null)
        parent.requireViewById<View>(R.id.tvButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://m.shop.example/coupon", opened.dataString)
    }

    @Test
    fun theArrivalBarReplacesTheMakeUpOrderBar() {
        val fragmentView = FrameLayout(activity)
        val above = FrameLayout(activity).apply { id = R.id.flAboveConfirm }
        fragmentView.addView(above)
        // The make-up-order bar is attached to the fragment view next to the flAboveConfirm
        // container, which is where the arrival bar goes.
        val makeUp = LayoutCartMakeUpOrderBinding.inflate(LayoutInflater.from(activity), fragmentView, true)

        // Arrival data without a bar leaves the make-up-order bar visible. With a bar, the
        // make-up-order bar is hidden and exactly one bar is added above the confirm area.
        CartBottomSuspensionHelper().bindArrivalData(fragmentView, makeUp, CartArrivalData(null))
        assertEquals(View.VISIBLE, makeUp.llMakeUpOrder.visibility)
        CartBottomSuspensionHelper().bindArrivalData(fragmentView, makeUp, CartArrivalData(bar("预计明天送达")))
        assertEquals(View.GONE, makeUp.llMakeUpOrder.visibility)
        assertEquals(1, above.childCount)
    }

    @Test
    fun theExpressBarWithoutLinkPicksTheDistributionTab() {
        val binding = ActivityCartConfirmOrder2Binding.inflate(LayoutInflater.from(activity))
        val picked = mutableListOf<Any>()
        // Two tabs tagged 0 and 1 are added to the distribution selector, and each records its tag
        // when clicked.
        listOf(0, 1).forEach { tag ->
            binding.clDistribution.llDistributionSelector.addView(
                TextView(activity).apply { this.tag = tag; setOnClickListener { picked.add(tag) } })
        }
        // A type 2 bar with no link: its button must click the tab tagged 1 and no other.
        CartConfirmBottomSuspensionHelper().bindStockState(StockStateTimeData(bar("可选快递配送", type = 2)), binding)
        binding.flBottomSuspension.requireViewById<View>(R.id.tvButton).performClick()
        assertEquals(listOf<Any>(1), picked)
    }
}
