/*
 * Reads a colour resource through ContextCompat; a null context fails at the !! check.
 */
package com.ch999.lib.common.extension

import android.content.Context
import androidx.core.content.ContextCompat

object ContextExtensions {

    @JvmStatic
    fun getColorCompat(context: Context?, res: Int): Int = ContextCompat.getColor(context!!, res)
}
