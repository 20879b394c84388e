/*
 * Robolectric tests for FinanceUtils: the colour span range, the dialog size in density-scaled
 * pixels, bank-card checks and check digits, amount formatting and the presence check.
 */
package com.ch999.finance.util

import android.app.Activity
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FinanceUtilsTest {

    @Test // FIN-24
    @Config(qualifiers = "xhdpi")
    fun spanAndCentredDialog() {
        // The span covers characters 3 up to 9, exclusive, which in this 9-character text is
        // exactly the amount 860.50.
        val span = FinanceUtils.createColorSpan("应还 860.50", Color.RED, 3, 9)
        val colour = span.getSpans(0, span.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, colour.foregroundColor)
        assertEquals(3, span.getSpanStart(colour))
        assertEquals(9, span.getSpanEnd(colour))

        // Under the xhdpi qualifier the density is 2, so the requested 300 by 200 comes back as
        // 600 by 400 pixels in the window attributes.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = FinanceUtils.showCustomDialog(activity, 300, 200, TextView(activity))
        assertTrue(dialog.dialog.isShowing)
        assertEquals(600, dialog.dialog.window!!.attributes.width)
        assertEquals(400, dialog.dialog.window!!.attributes.height)
    }

    @Test
    fun bankCardLuhnCheck() {
        // The expected values follow the Luhn rule. For 411111111111111, the digits doubled from
        // the right give 8 plus seven 2s, which is 22, and the others give seven 1s, which is 7.
        // The total of 29 needs a check digit of 1, so the card ending in 1 passes and the one
        // ending in 2 fails. The 14-digit, 20-digit and spaced strings are rejected as well.
        assertTrue(FinanceUtils.isValidBankCard("4111111111111111"))
        assertFalse(FinanceUtils.isValidBankCard("4111111111111112"))
        assertFalse(FinanceUtils.isValidBankCard("41111111111111"))
        assertFalse(FinanceUtils.isValidBankCard("41111111111111111111"))
        assertFalse(FinanceUtils.isValidBankCard("4111 11111111111"))
        assertEquals('1', FinanceUtils.computeLuhnCheckDigit("411111111111111"))
        assertEquals('0', FinanceUtils.computeLuhnCheckDigit("0"))
        // Blank or null input gives 'N' rather than a digit.
        assertEquals('N', FinanceUtils.computeLuhnCheckDigit(" "))
        assertEquals('N', FinanceUtils.computeLuhnCheckDigit(null))
    }

    @Test
    fun amountFormatAndPresentValues() {
        // 12.0 becomes 12.00 but 12.5 stays 12.5, so the formatting does not always pad to two
        // decimals.
        assertEquals("12.00", FinanceUtils.formatAmount("12.0"))
        assertEquals("12.5", FinanceUtils.formatAmount("12.5"))
        assertEquals("10.05", FinanceUtils.formatAmount("10.05"))
        assertFalse(FinanceUtils.isValuePresent(""))
        assertFalse(FinanceUtils.isValuePresent(null))
        // Zero counts as present, while an empty string and null do not.
        assertTrue(FinanceUtils.isValuePresent(0))
    }
}
