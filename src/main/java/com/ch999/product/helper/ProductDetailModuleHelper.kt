/*
 * Fills the product detail page's subsidy button, deposit progress bar, promotion tag row and
 * product name from detail data. Each bind function first resets its views, hiding them or
 * removing their old children, so calling it again with new data does not stack views. The
 * functions share no state, so they can be called in any order. The product name is the only
 * asynchronous one: it hands a ProductNameImageTarget to ImageLoader, which sets the text once the
 * tag image loads or fails.
 */
package com.ch999.product.helper

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonUI.DisplayUtil
import com.ch999.jiujibase.exposure.ExposureTracker
import com.ch999.jiujibase.util.LinkRouter
import com.ch999.jiujibase.util.ThemeUtil
import com.ch999.jiujibase.util.PriceFormatter
import com.ch999.jiujibase.view.RoundButton
import com.ch999.jiujibase.view.SizeAlignSpan
import com.ch999.jiujibase.view.CornerBackgroundDrawable
import com.ch999.product.R
import com.ch999.product.data.DetailNoCacheEntity.CityStockBean.DepositBar.BarItem
import com.ch999.product.data.DetailNoCacheEntity.DiscountAfterPriceBean
import com.ch999.product.data.PointExchangeCoupon
import com.ch999.product.data.ProCityDetailEntity.PromotionsBean
import com.ch999.product.databinding.ItemProductDetailAppointmentBinding
import com.ch999.product.databinding.ItemProductDetailProductNameBinding
import com.ch999.product.databinding.ItemProductDetailPromotionBinding
import com.ch999.product.databinding.LayoutReservationInfoBinding
import com.ch999.product.databinding.LayoutSubsidyStyleBinding
import com.scorpio.mylib.utils.ImageLoader

/**
 * Empty or null links are skipped, so the image view keeps whatever it showed before.
 */
fun ImageView.setImageUrlIfNotEmpty(adLink: String?) {
    adLink?.takeIf { it.isNotEmpty() }?.let { ImageLoader.loadImage(it, this) }
}

fun DiscountAfterPriceBean?.bindSubsidy(
    subsidy: RoundButton,
    pkgPrice: Double?,
    textColor: Int,
    priceTxtSize: Int,
    fromChosen: Boolean,
    hasSelectedPpid: Boolean,
    showDialog: () -> Unit
) {
    // Starts hidden so every early return below leaves the button hidden.
    subsidy.visibility = View.GONE
    this?.run {
        // With no package price the button shows tag and needs it; with a package price it shows
        // the getTag(pkgPrice) text, and then an empty discountText hides it.
        if ((pkgPrice == null && tag.isNullOrEmpty()) ||
            (pkgPrice != null && discountText.isNullOrEmpty())
        ) {
            return
        }
        // On the chosen-items path the button stays hidden until a ppid has been selected.
        if (fromChosen && !hasSelectedPpid) {
            return
        }
        val context = subsidy.context
        subsidy.visibility = View.VISIBLE
        subsidy.text = tag
        // Arrow icon bounds are 4dp by 5dp and it is tinted to match the text colour.
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_subsidies_next_white)?.also {
            it.setBounds(0, 0, DisplayUtil.dpToPx(context, 4f), DisplayUtil.dpToPx(context, 5f))
            DrawableCompat.setTintList(it, ColorStateList.valueOf(textColor))
        }
        subsidy.setCompoundDrawables(null, null, drawable, null)
        subsidy.textSize = 14f
        val span = SpannableString(
            if (pkgPrice != null) getTag(pkgPrice) else tag
        )
        // For text "Only ¥99", ¥ is at index 5, so start is 6 and end is 8: "99" gets priceTxtSize
        // in dp, "¥99" is bold, and "Only ¥" gets SizeAlignSpan.
        if (span.contains("¥")) {
            try {
                val start = span.indexOf("¥") + 1
                val end = span.length
                span.setSpan(AbsoluteSizeSpan(priceTxtSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(StyleSpan(Typeface.BOLD), start - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(SizeAlignSpan(priceTxtSize), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        subsidy.text = span
        subsidy.setTextColor(textColor)
        subsidy.setOnClickListener {
            // A "newCustomer" action opens labelLink; any other action shows the caller's dialog.
            if ("newCustomer" == action) {
                LinkRouter.openLink(context, labelLink)
            } else {
                showDialog.invoke()
            }
        }
    }
}

fun ItemProductDetailAppointmentBinding.bindDepositBarItems(barItems: List<BarItem>?) {
    depositBar.visibility = View.GONE // 默认不显示
    if (barItems.isNullOrEmpty()) {
        return
    }
    depositBar.visibility = View.VISIBLE
    // Old step views are removed so a rebind does not add duplicates.
    depositBar.removeAllViews()
    depositBar.background = CornerBackgroundDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.parseColor("#0AFF6404"), Color.parseColor("#0AF21C1C"))
    ).apply {
        val cornerR = SizeUtils.dp2px(4f)
        setCorners(cornerR, cornerR, cornerR, cornerR)
    }
    var previousItemSelected = false
    // Each item inflates a step view attached to depositBar; the first step has no left connector
    // and the last has no right connector.
    for ((index, barItem) in barItems.withIndex()) {
        val infoBinding = LayoutReservationInfoBinding.inflate(LayoutInflater.from(depositBar.context), depositBar, true)
        infoBinding.lineStart.visibility = if (index > 0) View.VISIBLE else View.GONE
        infoBinding.lineEnd.visibility = if (index < barItems.size - 1) View.VISIBLE else View.GONE
        infoBinding.textView.text = barItem.text
        val bgColor = ColorUtils.getColor(if (barItem.isSelected) R.color.color_fe6316 else R.color.color_80FE6316)
        infoBinding.view.setStrokeColors(bgColor)
        // The left connector follows the previous item's selection and the right connector follows
        // this item's. With [selected, unselected], both halves of the line between them use the
        // strong colour, while the second step's outline and text are faint.
        infoBinding.lineStart.setBackgroundColor(ColorUtils.getColor(if (previousItemSelected) R.color.color_fe6316 else R.color.color_80FE6316))
        infoBinding.lineEnd.setBackgroundColor(bgColor)
        infoBinding.textView.setTextColor(bgColor)
        previousItemSelected = barItem.isSelected
    }
}

fun ItemProductDetailPromotionBinding.bindPromotions(promotions: List<PromotionsBean>?, pointExchangeCoupon: PointExchangeCoupon?, ppid: String? = null) {
    cTagsLL.removeAllViews()
    // Copied into a new mutable list so the coupon entry can be inserted without changing the
    // caller's list.
    val promotions = mutableListOf<PromotionsBean>().apply {
        promotions?.let { addAll(it) }
    }
    if(!pointExchangeCoupon?.maxCoupon.isNullOrEmpty()){
        // The coupon tag goes at position 2, or at the end of shorter lists: with 1 promotion it
        // lands at index 1, with 5 at index 2.
        val index = 2.coerceAtMost(promotions.size)
        PromotionsBean().apply {
            promotionType = -999
            title = pointExchangeCoupon?.maxCoupon
            promotions.add(index, this)
        }
    }
    root.visibility = if (promotions.isEmpty()) View.GONE else View.VISIBLE
    val bgColor = ColorUtils.string2Int(if (ThemeUtil.isDarkMode(root.context)) "#402D2D" else "#1AF21C1C")
    val padding = SizeUtils.dp2px(4f)
    val startColor = Color.parseColor("#FF6404")
    val endColor = Color.parseColor("#F21C1C")
    var bestPromotion: PromotionsBean? = null
    for (p in promotions) {
        // Point-exchange promotions use the subsidy-style layout instead of a RoundButton, and
        // only while point exchange is enabled; continue skips the button code below.
        if (p.isIntegralExchange && PriceFormatter.isPointExchangeEnabled(root.context)) {
            // 积分兑换
            LayoutSubsidyStyleBinding.inflate(LayoutInflater.from(cTagsLL.context), cTagsLL, true).run {
                textView.text = p.title
                if (!ppid.isNullOrEmpty() && !pointExchangeCoupon?.couponList.isNullOrEmpty()) {
                    ExposureTracker.track(root, "商详积分兑券标签曝光", ppid, pointExchangeCoupon?.couponList?.joinToString(",") { it.confId })
                }
            }
            continue
        }
        var price = ""
        // A non-empty priceText always wins; otherwise only types 3 and 10 with a parsed price
        // above 0 get a formatted price prefix.
        if (!p.priceText.isNullOrEmpty() && p.priceText.length > 0) {
            price = p.priceText
        } else if ((p.promotionType == 3 || p.promotionType == 10) && PriceFormatter.parseDouble(p.price) > 0) {
            price = PriceFormatter.formatPrice(p.price)
        }
        RoundButton(cTagsLL.context).apply {
            text = price + p.title
            // Style 2 uses the green colours, style 1 the orange-to-red gradient with white text,
            // and any other style the theme-dependent background with red text.
            when (p.style) {
                2 -> {
                    setBackgroundColor(ColorUtils.getColor(R.color.color_0aad48_alpha10))
                    setTextColor(ColorUtils.getColor(R.color.color_0aad48))
                }
                1 -> {
                    setGradient(intArrayOf(startColor, endColor))
                    setTextColor(ColorUtils.getColor(R.color.es_w))
                }
                else -> {
                    setBackgroundColor(bgColor)
                    setTextColor(ColorUtils.getColor(R.color.es_red1))
                }
            }
            setRadius(SizeUtils.dp2px(3f))
            setPadding(padding, 0, padding, 0)
            textSize = 12f
            gravity = Gravity.CENTER
            // The view is added before its layoutParams are read, because addView supplies the
            // LinearLayout params that the cast relies on.
            cTagsLL.addView(this)
            val lp = this.layoutParams as? LinearLayout.LayoutParams
            lp?.let {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.setMargins(SizeUtils.dp2px(10f), 0, 0, 0)
            }
            if (p.promotionType == 7 || p.promotionType == 13) {
                bestPromotion = if (bestPromotion == null)
                    p
                else if (PriceFormatter.parseDouble(p.price) > PriceFormatter.parseDouble(bestPromotion?.price)) p else bestPromotion
            }
            // Exposure is tracked only when a ppid is given, tagged with the promotion type.
            if (!ppid.isNullOrEmpty() && !p.isIntegralExchange) {
                ExposureTracker.track(this, "商详优惠标签曝光", ppid, p.promotionType.toString())
            }
        }
    }
}

fun ItemProductDetailProductNameBinding.showProductName(
    productName: String?,
    tagImgLink: String?
) {
    // Text is set only when the load finishes, by the target's success or failure callback.
    ImageLoader.loadDrawable(tagImgLink, ProductNameImageTarget(productName, this))
}
