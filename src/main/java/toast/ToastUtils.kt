package toast

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /** A short toast; an empty or null message shows nothing. */
    @JvmStatic
    fun show(context: Context, message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
