/*
 * Returns the width in pixels from the context's current display metrics.
 */
package display

import android.content.Context

object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
