package toast

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Short messages to the user. */
object ToastUtils {
    @JvmStatic
    fun show(text: CharSequence?) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }
}
