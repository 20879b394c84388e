/*
 * Builds confirm dialogs from a layout that must contain title, message, cancel and ok views under
 * fixed ids; the !! calls throw if any of them is missing. The dialog is returned without being
 * shown.
 */
package pririlix.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ch999.app.UI.R
import com.ch999.lib.common.extension.showSafely
import com.ch999.lib.view.dialog.common.CommonDialog

/**
 * The app's [DialogFactory]: a title (when a message follows it), the message, and a cancel
 * button shown only when it has a text.
 */
object ConfirmDialogFactory : DialogFactory {

    override val defaultLayoutId: Int = R.layout.dialog_confirm

    override val defaultCancelText: CharSequence = "取消"

    override val defaultOkText: CharSequence = "确定"

    override fun createDialog(
        activity: Activity,
        contentLayoutId: Int,
        titleOrMessage: CharSequence?,
        message: CharSequence?,
        cancelText: CharSequence?,
        cancelListener: DialogInterface.OnClickListener?,
        okText: CharSequence?,
        okListener: DialogInterface.OnClickListener?
    ): CommonDialog {
        val dialog = CommonDialog(activity)
        // Inflating with no parent means the layout's root layout params are dropped.
        val view = LayoutInflater.from(activity).inflate(contentLayoutId, null)
        val title = view.findViewById<TextView>(R.id.tv_dialog_title)!!
        val text = view.findViewById<TextView>(R.id.tv_dialog_message)!!
        // Example: titleOrMessage "Delete?" with a null message hides the title and puts "Delete?"
        // in the message view; with the message "This can't be undone", the first text becomes the
        // title instead.
        if (message == null) {
            title.visibility = View.GONE
            text.text = titleOrMessage
        } else {
            title.text = titleOrMessage
            text.text = message
        }
        button(view.findViewById<TextView>(R.id.btn_dialog_cancel)!!, cancelText, dialog, DialogInterface.BUTTON_NEGATIVE, cancelListener)
        button(view.findViewById<TextView>(R.id.btn_dialog_ok)!!, okText, dialog, DialogInterface.BUTTON_POSITIVE, okListener)
        dialog.setContentView(view)
        return dialog
    }

    private fun button(button: TextView, text: CharSequence?, dialog: CommonDialog, which: Int,
                       listener: DialogInterface.OnClickListener?) {
        // A null text hides the button; an empty text still shows it.
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        // A given listener replaces the default: it receives the dialog and BUTTON_NEGATIVE or
        // BUTTON_POSITIVE, and the dialog is dismissed here only when no listener was passed.
        button.setOnClickListener { listener?.onClick(dialog, which) ?: dialog.dismiss() }
    }
}
