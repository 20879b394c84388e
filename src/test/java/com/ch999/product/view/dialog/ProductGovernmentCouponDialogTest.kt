/*
 * Checks the government-coupon dialog. Binding a bean with steps shows a dialog titled from the
 * bean and lists each step in order, and an empty step list shows no dialog at all. Views are read
 * from the latest dialog's decor view after the main looper has idled.
 */
package com.ch999.product.view.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ch999.product.R
import com.ch999.product.data.GovernmentCouponWindowBean
import com.ch999.product.data.GovernmentCouponWindowBean.Step
import com.ch999.product.data.GovernmentCouponWindowBean.StepProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductGovernmentCouponDialogTest {

    /**
     * Built as a field, so each test method gets a fresh activity, because JUnit makes a new test
     * instance per method.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** PS-14: the steps are listed in order; the current one is red, a step without product hides the block. */
    @Test
    fun showsNumberedStepsWithTheCurrentOneInRed() {
        // The first step, the one built with 1 and a product, is expected in red with its product
        // block; the second has no product, so its block must hide.
        val bean = GovernmentCouponWindowBean("领取国补", listOf(
            Step(1, "实名认证", "先认证", null, StepProduct("手机", null, "数码", "https://x/y")),
            Step(0, "领券", "再领券", null, null)))
        ProductGovernmentCouponDialog(activity).bindData(bean)
        shadowOf(Looper.getMainLooper()).idle()

        val window = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("领取国补", window.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val list = window.findViewById<RecyclerView>(R.id.rvSteps)!!
        // The list is measured and laid out by hand so both rows get view holders; without layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("1", first.findViewById<TextView>(R.id.tvStepIndex)!!.text.toString())
        assertEquals(0xFFF21C1C.toInt(), first.findViewById<TextView>(R.id.tvStepTitle)!!.currentTextColor)
        assertEquals(0xFF333333.toInt(), second.findViewById<TextView>(R.id.tvStepTitle)!!.currentTextColor)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.layoutProduct)!!.visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.layoutProduct)!!.visibility)
        // The connector line shows on the first step and hides on the last.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.viewLine)!!.visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.viewLine)!!.visibility)
    }

    @Test
    fun noStepsShowsNothing() {
        ProductGovernmentCouponDialog(activity).bindData(GovernmentCouponWindowBean("t", emptyList()))
        // No dialog was ever shown, so the latest one is null.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
