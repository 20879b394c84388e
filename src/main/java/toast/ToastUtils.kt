package toast

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Short messages to the user. */
object ToastUtils {
    /** A short toast; an empty or null message shows nothing. */
    @JvmStatic
    fun show(context: Context, message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        // Unlike the overload above, this one also shows null or empty text. It uses the app
        // context from Utils.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }
}
