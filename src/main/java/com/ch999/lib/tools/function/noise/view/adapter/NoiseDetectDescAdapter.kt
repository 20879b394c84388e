/*
 * Shows a fixed table of noise-level bands as list rows, each with a small colored square, a dB
 * range label and a short description. The companion builds the six NoiseLevel entries passed to
 * the base adapter's constructor. createBinding inflates one row, and bindItem fills it from a
 * single entry.
 */
package com.ch999.lib.tools.function.noise.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.lib.common.extension.dp
import com.ch999.lib.tools.function.databinding.ItemNoiseDetectDescBinding
import com.ch999.lib.view.drawable.DrawableFactory
import com.ch999.lib.view.recyclerview.adapter.PririlixViewBindingAdapter

class NoiseDetectDescAdapter : PririlixViewBindingAdapter<ItemNoiseDetectDescBinding, NoiseLevel>(levels()) {

    companion object {
        // A new list is built for every adapter instance
        private fun levels(): MutableList<NoiseLevel> {
            return mutableListOf(
                NoiseLevel("#3CC889", "0～20dB  极静", "几乎感觉不到"),
                NoiseLevel("#8FEA55", "20～40dB 安静", "轻声交谈"),
                NoiseLevel("#FFF627", "40～60dB 一般", "普通室内说话"),
                NoiseLevel("#FFC555", "60～70dB 吵闹", "大声说话"),
                NoiseLevel("#FF9E6F", "70～90dB 很吵", "损伤神经细胞"),
                NoiseLevel("#FF4D4D", "90～120dB 极吵", "损伤听力")
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemNoiseDetectDescBinding {
        // attachToParent is false because the recycler view attaches each row itself.
        return ItemNoiseDetectDescBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(binding: ItemNoiseDetectDescBinding, item: NoiseLevel) {
        // dp(8) converts 8 dp to pixels, and that one value sets both the drawable size and its
        // bounds, so the swatch stays square.
        val iconSize = dp(8)

        binding.ivColor.apply {
            // Color.parseColor accepts the "#RRGGBB" strings from levels() and throws
            // IllegalArgumentException on a malformed string.
            val color = Color.parseColor(item.color)
            val drawable = DrawableFactory.create(iconSize, color)
            // Bounds run from the origin to iconSize on both axes, matching the size passed to the
            // factory.
            drawable.setBounds(0, 0, iconSize, iconSize)
            setImageDrawable(drawable)
        }
        binding.tvRange.text = item.range
        binding.tvDesc.text = item.desc
    }
}
