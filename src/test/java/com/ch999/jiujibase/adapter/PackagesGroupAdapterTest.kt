/*
 * Renders two package goods through PackagesGroupAdapter in a laid-out RecyclerView and checks the
 * price and original-price text on each row. It also checks which row taps start an activity. The
 * rows are read back by wrapping each holder's item view with the generated binding.
 */
package com.ch999.jiujibase.adapter

import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.data.ProductNewPackageBean
import com.ch999.jiujibase.databinding.ItemProductPackageChosenItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackagesGroupAdapterTest {

    /**
     * Builds a goods bean whose name is derived from its ppid, so each row is distinguishable.
     */
    private fun goods(ppid: Long, price: Double, original: Double) = ProductNewPackageBean.GoodsBean().apply {
        this.ppid = ppid
        name = "商品$ppid"
        this.price = price
        originalPrice = original
    }

    // JB-2: price, the original price struck through only when higher, and a tap on another product opens it
    @Test
    fun showsPricesAndOpensOtherProducts() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A RecyclerView lays out no rows without a layout manager.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // The first item's price equals its original price (99 and 99); the second is discounted
        // (12.5 against 15).
        list.adapter = PackagesGroupAdapter().apply { setList(listOf(goods(1, 99.0, 99.0), goods(2, 12.5, 15.0))) }
        // An explicit measure and layout create the view holders, so
        // findViewHolderForAdapterPosition returns non-null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val first = ItemProductPackageChosenItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val second = ItemProductPackageChosenItemBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView)

        // A whole price is expected without a trailing ".0" ("¥99"), while 12.5 keeps its
        // fraction.
        assertEquals("¥99", first.tvPrice.text.toString())
        // When the original price is not higher than the price, the original-price view is hidden.
        assertEquals(View.GONE, first.tvOriginalPrice.visibility)
        assertEquals("¥12.5", second.tvPrice.text.toString())
        assertEquals(View.VISIBLE, second.tvOriginalPrice.visibility)
        val struck = second.tvOriginalPrice.text as Spanned
        assertEquals("¥15", struck.toString())
        // The original price carries a StrikethroughSpan over its text.
        assertTrue(struck.getSpans(0, struck.length, StrikethroughSpan::class.java).isNotEmpty())

        first.root.performClick()
        // A tap on the first product is expected to start nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        second.root.performClick()
        // The ppid is passed as the string "2", not as a number.
        assertEquals("2", shadowOf(activity).nextStartedActivity.getStringExtra("ppid"))
    }
}
