/*
 * Draws a span's text inside a rounded box filled with a horizontal gradient, at its own text size
 * rather than the line's. getSize reserves the text width, the horizontal padding on both sides
 * and the right margin. draw paints the box without the margin, centred on the line and shifted by
 * offsetY, then centres the text inside it. Both gradient colours stay 0, fully transparent, until
 * setGradientColors is called.
 */
package com.ch999.jiujibase.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import android.util.TypedValue

/**
 * Draws its text as a label: a rounded, gradient-filled box (sizes in dp, text size in sp), with a
 * gap on its right.
 */
class LabelBackgroundSpan(
    context: Context,
    textSize: Float,
    radius: Float,
    marginRight: Float,
    paddingHorizontal: Float,
    private var textColor: Int,
    private val offsetY: Float,
    paddingVertical: Float
) : ReplacementSpan() {

    private val metrics = context.resources.displayMetrics
    private val textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics)
    private val radiusPx = dp(radius)
    private val marginRightPx = dp(marginRight)
    private val paddingHPx = dp(paddingHorizontal)
    private val paddingVPx = dp(paddingVertical)
    private var startColor = 0
    private var endColor = 0

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
    }

    fun setTextColor(color: Int) {
        textColor = color
    }

    /**
     * Works on a copy, so changing size or colour never alters the paint used for the rest of the
     * line.
     */
    private fun labelPaint(paint: Paint) = Paint(paint).apply { textSize = textSizePx }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // fm is left untouched, so the label never changes the line height; the width is truncated
        // toward zero.
        val width = labelPaint(paint).measureText(text, start, end) + paddingHPx * 2 + marginRightPx
        return width.toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val label = labelPaint(paint)
        val fm = label.fontMetrics
        val textWidth = label.measureText(text, start, end)
        val centerY = (top + bottom) / 2f + offsetY
        val textHeight = fm.descent - fm.ascent
        val rect = RectF(x, centerY - textHeight / 2 - paddingVPx, x + textWidth + paddingHPx * 2, centerY + textHeight / 2 + paddingVPx)
        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(rect.left, 0f, rect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, radiusPx, radiusPx, background)
        label.color = textColor
        // Putting the baseline at centerY - (ascent + descent) / 2 centres the glyphs on centerY,
        // since ascent is negative: ascent -30 and descent 8 give a baseline at centerY + 11.
        canvas.drawText(text, start, end, x + paddingHPx, centerY - (fm.ascent + fm.descent) / 2, label)
    }
}
