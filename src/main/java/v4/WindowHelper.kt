package v4

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Readies an activity's window before an overlay covers it: the soft keyboard is closed.
 */
object WindowHelper {
    fun prepare(activity: Activity?) {
        // Without a focused view there is no window token to close the keyboard by, so nothing
        // happens.
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
