/*
 * Tests the label-span extensions on SpanUtils and the string helpers isNumeric, toIntSafe and
 * measureTextWidth, using Robolectric for the TextView and text measuring.
 */
package com.ch999.jiujibase.util

import android.graphics.Color
import android.text.Spanned
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StaggeredSortTest {

    // JB-4: the label spans mark the text appended before them
    @Test
    fun labelSpansMarkTheAppendedText() {
        // Each label call applies to the text appended just before it; the final text gets none.
        val text = SpanUtils.with(TextView(RuntimeEnvironment.getApplication()))
            .append("自营").addLabelSpan(Color.RED, 10f, Color.WHITE)
            .append("国补").addGradientLabelSpan(Color.RED, Color.YELLOW, 10f, null)
            .append("手机").create() as Spanned
        val labels = text.getSpans(0, text.length, LabelBackgroundSpan::class.java)
        // Two LabelBackgroundSpans are expected; the first covers the first two-character segment
        // at positions 0 to 2.
        assertEquals(2, labels.size)
        assertEquals(0, text.getSpanStart(labels[0]))
        assertEquals(2, text.getSpanEnd(labels[0]))
        // Positions 4 to 6 hold the last segment, which had no label call, so no span is found
        // there.
        assertEquals(0, text.getSpans(4, 6, LabelBackgroundSpan::class.java).size)
    }

    @Test
    fun numbersAndWidths() {
        // Accepted forms include a negative sign, decimals and a leading dot.
        listOf("0", "12", "-7", "1.5", "0.25", ".0").forEach { assertTrue(it, it.isNumeric()) }
        // A leading zero on a multi-digit number, exponent notation, letters and the empty string
        // are all rejected.
        listOf("012", "1e3", "abc", "").forEach { assertFalse(it, it.isNumeric()) }
        // Empty and non-numeric input give 0 instead of throwing.
        assertEquals(0, "".toIntSafe())
        assertEquals(12, "12".toIntSafe())
        assertEquals(-7, "-7".toIntSafe())
        assertEquals(0, "abc".toIntSafe())
        // At the same 14f size, three characters measure wider than one.
        assertTrue("九机网".measureTextWidth(14f) > "九".measureTextWidth(14f))
    }
}
