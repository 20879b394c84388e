/*
 * Checks view helpers used by the detail floors: the promotion tag binding, the subsidy badge
 * binding and ExpandableViewHelper. Each runs on views inflated or built on a themed Robolectric
 * activity. Each test calls the helper directly and reads back texts, visibility, heights or
 * callback calls, with no server or adapter involved.
 */
package com.ch999.product.helper

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ch999.jiujibase.view.RoundButton
import com.ch999.jiujibase.view.TextImageView
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.PointExchangeCoupon
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.databinding.ItemProductDetailPromotionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailModuleHelpersTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(ch999.app.UI.R.style.AppTheme) }.setup().get()

    private fun promotion(title: String) = ProCityDetailEntity.PromotionsBean().apply { this.title = title }

    // PD-4: promotion tags with the points coupon as the third tag; the subsidy badge.
    @Test
    fun promotionTagsPutThePointsCouponThird() {
        val binding = ItemProductDetailPromotionBinding.inflate(activity.layoutInflater)
        val coupon = PointExchangeCoupon().apply { maxCoupon = "积分兑50元券" }
        // Three promotions plus a points coupon: the coupon's text goes in as the third tag,
        // pushing 免息 to fourth.
        binding.bindPromotions(listOf(promotion("立减"), promotion("赠品"), promotion("免息")), coupon, "1001")
        val tags = (0 until binding.cTagsLL.childCount).map { (binding.cTagsLL.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("立减", "赠品", "积分兑50元券", "免息"), tags)

        // With no promotions and no coupon, the whole row is hidden.
        binding.bindPromotions(emptyList(), null)
        assertEquals(View.GONE, binding.root.visibility)
    }

    @Test
    fun subsidyBadgeNeedsAChosenPpidInTheChosenArea() {
        val badge = RoundButton(activity)
        val subsidy = DetailNoCacheEntity.DiscountAfterPriceBean().apply { tag = "补贴后¥3799" }
        var dialogs = 0
        // The two calls differ only in the sixth argument; false leaves the badge gone.
        subsidy.bindSubsidy(badge, null, 0xFFFFFFFF.toInt(), 16, true, false) { dialogs++ }
        assertEquals(View.GONE, badge.visibility)
        subsidy.bindSubsidy(badge, null, 0xFFFFFFFF.toInt(), 16, true, true) { dialogs++ }
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("补贴后¥3799", badge.text.toString())
        // A click calls the given lambda once, which dialogs counts.
        badge.performClick()
        assertEquals(1, dialogs)
    }

    // PD-6: expand and collapse without animation, on a view without id.
    @Test
    fun expandsAndCollapsesWithoutAnimationAgain() {
        val view = View(activity)
        // Adding the view to a FrameLayout with 100 by 600 params gives it layout params to
        // change. The measure then makes 600 its measured height.
        FrameLayout(activity).addView(view, ViewGroup.LayoutParams(100, 600))
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        val button = TextImageView(activity)
        val states = mutableListOf<Boolean>()
        // With a ratio of 0.3 the collapsed height is 600 × 0.3 = 180. Each expand or collapse
        // reports its new state to the lambda.
        val helper = ExpandableViewHelper(view, 0.3f, expandClickTv = button) { states.add(it) }

        // Collapsing without animation sets the height at once, so it can be read on the next
        // line.
        helper.collapse(needAnim = false)
        assertEquals(180, view.layoutParams.height)
        assertEquals("展开", button.text.toString())
        helper.toggle(needAnim = false)
        assertEquals(600, view.layoutParams.height)
        helper.toggle(needAnim = false)
        assertEquals(180, view.layoutParams.height)
        // One state is reported per change: collapse false, expand true, collapse false.
        assertEquals(listOf(false, true, false), states)
    }
}
