/*
 * Stateless helpers for colouring a text range, removing a conversation from a cached failed-send
 * map, lenient number parsing and formatting seconds as minutes:seconds. None of them lets a parse
 * or format exception escape. Failures fall back to zero or "00:00".
 */
package com.torvinor.bauhinia.tools

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ch999.lib.jiujicache.KeyValueCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object ImKitUtils {

    fun changeTextColor(text: String?, color: Int, start: Int, end: Int): SpannableString? {
        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(color)
        // start and end must lie within the text, or setSpan throws. The exclusive flags leave
        // text inserted at either edge uncoloured.
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    fun checkAndRemoveSendFail(convId: String) {
        val sendFailHashMap: MutableMap<String, String>? = KeyValueCache.get("sendFailForConv")
        // The cache is written back only when an entry was actually removed.
        if (sendFailHashMap != null && sendFailHashMap.containsKey(convId)) {
            sendFailHashMap.remove(convId)
            KeyValueCache.put("sendFailForConv", sendFailHashMap)
        }
    }

    /**
     * Null or unparsable input such as "abc" gives 0.0, so a real zero and a failure look the
     * same.
     */
    fun parseToDouble(s: String?): Double {
        var result = 0.0
        try {
            if (s != null) result = s.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * "1.5" fails toLong and gives 0.
     */
    fun parseToLong(s: String?): Long {
        var result: Long = 0
        try {
            if (s != null) result = s.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun secondToMinuteStr(second: Int): String? {
        var text: String? = "00:00"
        try {
            val formatter: SimpleDateFormat = SimpleDateFormat("mm:ss")
            val time = second * 1000L
            val date = Date(time)
            // Formatting in GMT makes the epoch offset equal the duration, so 75 gives "01:15".
            // Because mm wraps each hour, 3675 also gives "01:15".
            formatter.timeZone = TimeZone.getTimeZone("GMT+0:00")
            text = formatter.format(date)
        } catch (e: Exception) {
            println(e.message)
        }
        return text
    }
}
