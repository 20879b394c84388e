/*
 * Shows or hides a bottom suspension bar inside a caller-supplied container and reports whether it
 * ended up visible. show checks the input, hides any existing bar when there is nothing to show,
 * and otherwise reuses the bar already in the container or inflates a new one into it. bindView
 * then fills in the bar's views and wires the button. Subclasses call show with their own
 * container and click handling.
 */
package com.ch999.cart.helper.bottom

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.ch999.cart.CartSuspensionProxy
import com.ch999.cart.R
import com.ch999.jiujibase.data.BottomSuspensionData
import com.ch999.jiujibase.databinding.BottomSuspensionCartConfirmBinding
import com.ch999.jiujibase.util.ColorUtils
import com.ch999.lib.common.extension.DimensionUtils
import com.ch999.lib.common.extension.LinkOpener
import com.ch999.lib.common.extension.TextViewExt
import com.ch999.lib.view.drawable.DrawableBuilder
import imageloader.ImageLoader

open class BaseBottomSuspensionHelper : BottomSuspensionHelper {

    override fun show(
        bottomSuspension: BottomSuspensionData?,
        parent: ViewGroup?,
        onButtonClick: ((BottomSuspensionData) -> Unit)?,
    ): Boolean {
        // A null container returns false without touching any view.
        parent ?: return false
        val data = bottomSuspension ?: run {
            parent.findViewById<View>(R.id.clBottomSuspension)?.visibility = View.GONE
            return false
        }
        // A null or empty desc is treated like missing data: any existing bar is hidden and false
        // is returned.
        if (data.desc.isNullOrEmpty()) {
            parent.findViewById<View>(R.id.clBottomSuspension)?.visibility = View.GONE
            return false
        }

        // Binding to a bar already in the container keeps repeated show calls from stacking
        // several bars; the layout is inflated and attached to parent only when none is found.
        var clBottomSuspension = parent.findViewById<View>(R.id.clBottomSuspension)
        val binding = clBottomSuspension?.let {
            BottomSuspensionCartConfirmBinding.bind(it)
        } ?: BottomSuspensionCartConfirmBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            true
        )
        bindView(binding, data, onButtonClick)
        return true
    }
    /**
     * 绑定悬停窗视图
     * @param data 悬停窗数据
     * @param onButtonClick 按钮点击回调， 为空则跳转对应的链接
     */
    private fun bindView(
        binding: BottomSuspensionCartConfirmBinding,
        data: BottomSuspensionData,
        onButtonClick: ((BottomSuspensionData) -> Unit)?,
    ) = data.run {
        binding.root.visibility = View.VISIBLE
        TextViewExt.setTextOrHide(binding.tvIcon, iconText)
        // Colour and background are applied only when the icon is visible after setTextOrHide.
        if (binding.tvIcon.isVisible) {
            // If iconTextColor cannot be parsed, the text falls back to white.
            binding.tvIcon.setTextColor(ColorUtils.parseColorOrElse(iconTextColor) {
                Color.WHITE
            })
            binding.tvIcon.background = DrawableBuilder.factory.roundRectDrawable(
                DimensionUtils.dpToPx(4),
                ColorUtils.parseColor(iconBgColor),
            )
        }
        TextViewExt.setTextOrHide(binding.tvButton, buttonText)
        if (binding.tvButton.isVisible) {
            binding.tvButton.setTextColor(ColorUtils.parseColor(buttonTextColor))
            binding.tvButton.background = DrawableBuilder.factory.strokeRoundRectDrawable(
                DimensionUtils.dpToPx(100),
                DimensionUtils.dpToPxFloat(0.5),
                ColorUtils.parseColor(buttonBgColor),
            )
        }
        // desc is rendered as HTML in legacy mode; show has already rejected a null or empty desc.
        binding.tvDesc.text = HtmlCompat.fromHtml(desc ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        ImageLoader.load(binding.ivBackground, background)
        binding.tvButton.setOnClickListener {
            // A non-null callback returns Unit, so the Elvis branch runs only when onButtonClick
            // is null, and only then is data.link opened.
            onButtonClick?.invoke(this) ?: LinkOpener.openLink(it.context, this.link)
        }
        // Runs after all views are bound and receives both the data and the binding.
        CartSuspensionProxy.showSuspension(this, binding)
    }
}
