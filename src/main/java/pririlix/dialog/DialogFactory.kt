/*
 * Builds and shows two-action dialogs over an Activity. Implementers supply createDialog plus the
 * default layout and button texts. showDialog creates the dialog through createDialog, then shows
 * it. The one- and two-button helpers turn plain callbacks into click listeners that also dismiss
 * the dialog, and every path returns the dialog instance.
 */
package pririlix.dialog

import android.app.Activity
import android.content.DialogInterface
import com.ch999.lib.common.extension.showSafely
import com.ch999.lib.view.dialog.common.CommonDialog

/**
 * 对话框的使用工厂
 */
interface DialogFactory {

    /**
     * Layout used by showDialog when the caller gives no contentLayoutId, which covers both
     * helpers, since neither passes one.
     */
    val defaultLayoutId: Int

    /**
     * Default cancel label for showDialogWithTwoButtons only; the one-button helper always passes
     * null cancel text.
     */
    val defaultCancelText: CharSequence?

    val defaultOkText: CharSequence?

    fun createDialog(
        activity: Activity,
        contentLayoutId: Int,
        titleOrMessage: CharSequence?,
        message: CharSequence?,
        cancelText: CharSequence?,
        cancelListener: DialogInterface.OnClickListener?,
        okText: CharSequence?,
        okListener: DialogInterface.OnClickListener?
    ): CommonDialog

    fun showDialog(
        activity: Activity,
        contentLayoutId: Int = defaultLayoutId,
        titleOrMessage: CharSequence?,
        message: CharSequence?,
        cancelText: CharSequence?,
        cancelListener: DialogInterface.OnClickListener?,
        okText: CharSequence?,
        okListener: DialogInterface.OnClickListener?
    ): CommonDialog {
        // Building the dialog is left to the implementation, so any layout or text rules live in
        // createDialog.
        val dialog = createDialog(activity, contentLayoutId, titleOrMessage, message, cancelText, cancelListener, okText, okListener)
        // The same instance is returned after showing, so callers can hold it.
        dialog.showSafely()
        return dialog
    }

    fun showDialogWithOneButton(
        activity: Activity,
        titleOrMessage: CharSequence? = null,
        message: CharSequence? = null,
        okText: CharSequence? = defaultOkText,
        okListener: (() -> Unit)? = null
    ): CommonDialog {
        // Cancel text and listener are forced to null, leaving a single confirm action.
        return showDialog(
            activity = activity,
            titleOrMessage = titleOrMessage,
            message = message,
            cancelText = null,
            cancelListener = null,
            okText = okText,
            okListener = DialogInterface.OnClickListener { di, _ ->
                okListener?.invoke()
                // Dismissal runs after the callback here, so the callback sees the dialog still
                // open; a null callback only dismisses.
                di.dismiss()
            }
        )
    }

    fun showDialogWithTwoButtons(
        activity: Activity,
        titleOrMessage: CharSequence? = null,
        message: CharSequence? = null,
        cancelText: CharSequence? = defaultCancelText,
        cancelListener: (() -> Unit)? = null,
        okText: CharSequence? = defaultOkText,
        okListener: (() -> Unit)? = null,
    ): CommonDialog {
        return showDialog(
            activity = activity,
            titleOrMessage = titleOrMessage,
            message = message,
            cancelText = cancelText,
            cancelListener = DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                // Here dismissal comes before the callback, the reverse of the one-button helper's
                // order.
                cancelListener?.invoke()
            },
            okText = okText,
            okListener = DialogInterface.OnClickListener { di, _ ->
                di.dismiss()
                // A null okListener still dismisses, so the OK button always closes the dialog.
                okListener?.invoke()
            }
        )
    }
}
