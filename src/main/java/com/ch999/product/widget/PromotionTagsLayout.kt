package com.ch999.product.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ch999.jiujibase.view.FlowLayout

/**
 * The promotion floor's tag row: a tag that no longer fits starts a new row. Its tags take the
 * LinearLayout margins that their binder sets.
 */
class PromotionTagsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {
    /**
     * Children added without their own params get LinearLayout.LayoutParams, which carry the
     * margins their binder sets.
     */
    override fun generateDefaultLayoutParams() = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
}
