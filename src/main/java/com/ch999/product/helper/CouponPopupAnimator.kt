/*
 * Slides a coupon banner down into view, keeps it shown for five seconds, then slides it back up
 * and hides it. Tapping the receive button slides it out at once and passes the coupon's rule code
 * to the callback. Both animations move by the root's measured height, so the root must have been
 * measured before show runs.
 */
package com.ch999.product.helper

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.ch999.commonUI.DensityUtil
import com.ch999.product.data.ProductRecommendCoupon
import com.ch999.product.databinding.PopupProductCouponBinding

class CouponPopupAnimator(
    private val binding: PopupProductCouponBinding,
    val callback: (String?) -> Unit
) {

    private fun animateOut() {
        // Moves up from its resting place by its full height. Because fillAfter is false the view
        // would snap back afterwards, so the end listener sets it to GONE.
        val animation = TranslateAnimation(0f, 0f, 0f, -binding.root.measuredHeight.toFloat())
        animation.duration = 400
        animation.fillAfter = false
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.root.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.root.startAnimation(animation)
    }

    fun show(data: ProductRecommendCoupon) {
        // Shown again after a slide-out has hidden it.
        binding.root.visibility = View.VISIBLE
        val animation = TranslateAnimation(0f, 0f, -binding.root.measuredHeight.toFloat(), 0f)
        animation.duration = 400
        animation.fillAfter = false
        // The drop-in waits 600 ms and then runs for 400 ms, so the banner is fully shown about
        // one second after show is called.
        animation.startOffset = 600
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Starts the five-second hold only once the drop-in has finished, not when show is
                // called.
                binding.root.postDelayed({
                    animateOut()
                }, 5000)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.tvTitle.text = data.title
        binding.tvContent.text = data.content
        // Each show replaces the listener, so a tap reports the rule code of the coupon shown most
        // recently.
        binding.btnReceive.setOnClickListener {
            animateOut()
            callback.invoke(data.ruleCode)
        }
        // Lifts the resting position 14 dp, converted to pixels for the screen density; the
        // translate animations move relative to this offset.
        binding.root.translationY = DensityUtil.dp2px(binding.root.context, -14f)
        binding.root.startAnimation(animation)
    }
}
