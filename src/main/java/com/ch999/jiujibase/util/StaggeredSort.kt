/*
 * String extensions that test, measure and parse text, plus SpanUtils extensions that style the
 * current span as a rounded LabelBackgroundSpan label.
 */
package com.ch999.jiujibase.util

import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils

fun String.isNumeric(): Boolean {
    // The first pattern accepts decimals such as "12.5", "12." or "0.05", and also "0.0" and "0";
    // the second accepts whole numbers with no leading zero, such as "-12".
    return (Regex("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$").matches(this)
            || Regex("^(-?[1-9]\\d*)|0$").matches(this)
            )
}

fun String.measureTextWidth(textSize: Float): Int {
    val paint = Paint().apply {
        setTextSize(textSize)
    }
    // The pixel width is measured at the given text size and then passed through dp2px, so the
    // result is scaled by screen density.
    return SizeUtils.dp2px(paint.measureText(this))
}

/**
 * 把数字字符串转换为Int
 */
fun String.toIntSafe(): Int {
    // An empty string gives 0 without calling the parser; a string that is no whole number gives 0.
    return if (length == 0) 0 else toIntOrNull() ?: 0
}

/**
 * 追加纯色背景的标签
 */
fun SpanUtils.addLabelSpan(bgColor: Int, labelTextSize: Float,labelTextColor:Int,radius: Float = 3f):SpanUtils{
    // These positions match the named margin, horizontal padding and vertical padding arguments of
    // addGradientLabelSpan.
    val span = LabelBackgroundSpan(Utils.getApp(),
        labelTextSize,
        radius,
        5.5f,
        3f,
        Color.WHITE,
        0f,
        3f)
    // Equal start and end colors give a solid background.
    span.setGradientColors(bgColor, bgColor)
    span.setTextColor(labelTextColor)
    setSpans(span)
    return this
}

/**
 * 追加渐变背景的标签
 */
fun SpanUtils.addGradientLabelSpan(startColor:Int?,endColor:Int?,labelTextSize: Float,labelTextColor:Int?,radius: Float = 4f,marginRight :Float=5.5f ,paddingHorizontal:Float=3f ,paddingVertical :Float= 3f):SpanUtils{
    val span = LabelBackgroundSpan(Utils.getApp(),
            labelTextSize,
            radius,
            marginRight,
            paddingHorizontal,
            Color.WHITE,
            0f,
            paddingVertical)
    // A null color becomes 0, and a null text color falls back to white.
    span.setGradientColors(startColor?:0, endColor?:0)
    span.setTextColor(labelTextColor?:Color.WHITE)
    setSpans(span)
    return this
}
