/*
 * Shows the product name in a TextView with the loaded tag image before it. On success, the
 * placeholder word "image" at the start of the text is replaced by the image drawn with rounded
 * corners. On failure, the plain name is shown.
 */
package com.ch999.product.helper

import android.graphics.drawable.Drawable
import android.text.SpannableString

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.transition.Transition
import com.ch999.product.databinding.ItemProductDetailProductNameBinding
import com.ch999.util.CenterAlignImageSpan
import com.scorpio.mylib.utils.ImageLoader

// Puts the loaded tag image in front of the product name; shows the plain name if loading fails.
class ProductNameImageTarget(
    private val text: String?,
    private val binding: ItemProductDetailProductNameBinding
) : ImageLoader.LoadTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The placeholder covers characters 0 to 5, which is exactly "image", and the space keeps
        // the image apart from the name; a null name leaves just the image.
        SpannableString("image ${text.orEmpty()}").let {
            val textSize = binding.root.textSize.toInt()
            // Each image is sized 32dp wide and as tall as the TextView's text size in pixels,
            // before and after rounding.
            resource.setBounds(0, 0, SizeUtils.dp2px(32f), textSize)
            val bitmapDrawable = ImageUtils.bitmap2Drawable(
                ImageUtils.toRoundCorner(
                    ImageUtils.drawable2Bitmap(resource),
                    SizeUtils.dp2px(2f).toFloat()
                )
            )
            bitmapDrawable.setBounds(0, 0, SizeUtils.dp2px(32f), textSize)
            it.setSpan(
                CenterAlignImageSpan(
                    bitmapDrawable
                ), 0, 5, 1
            )
            binding.root.text = it
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        binding.root.text = text
    }
}
