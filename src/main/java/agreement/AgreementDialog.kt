package agreement

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ch999.lib.tools.utils.AppWidgetUtils
import config.AppConfig

/**
 * Asks the user to accept the agreement before a tools screen is used: accepting goes on,
 * declining opens the disagree intent (when the app gave one) and closes the screen. The answer
 * "agreed" is kept under [AGREED_KEY], where the app's agreement helper reads it.
 */
class AgreementDialog(private val activity: Activity) {

    /**
     * Built only on the first show() and reused on later calls.
     */
    private val dialog by lazy {
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("使用本功能前，请阅读并同意《用户协议》与《隐私政策》。")
            .setCancelable(false)
            .setPositiveButton("同意") { d, _ ->
                AppConfig.putBoolean(AGREED_KEY, true)
                // Widgets placed before the agreement get their update service now.
                AppWidgetUtils.startWidgetService(activity)
                d.dismiss()
            }
            .setNegativeButton("不同意") { _, _ ->
                AppWidgetUtils.getDisagreeIntent()?.let { activity.startActivity(it) }
                // The screen closes after a decline whether or not a disagree intent was given.
                activity.finish()
            }
            .create()
    }

    fun show() {
        // A finishing Activity cannot host a window, so no dialog is shown for it.
        if (!activity.isFinishing) dialog.show()
    }

    companion object {
        const val AGREED_KEY = "tools_agreement_agreed"
    }
}
