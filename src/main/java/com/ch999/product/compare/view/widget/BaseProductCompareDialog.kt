package com.ch999.product.compare.view.widget

import android.view.View
import androidx.fragment.app.DialogFragment

/** The compare dialog; its AI compare and feedback go to the listener. */
abstract class BaseProductCompareDialog : DialogFragment() {
    /**
     * Null until setListener, and the buttons do nothing then; a plain field is not kept when the
     * dialog is recreated.
     */
    protected var compareListener: OnCompareDialogListener? = null

    fun setListener(listener: OnCompareDialogListener) {
        compareListener = listener
    }

    interface OnCompareDialogListener {
        fun onAiCompare(view: View, sessionCode: String?, markdown: String?)

        fun onFeedback(feedBackType: Int, id: String?)
    }
}
