package com.ch999.lib.common.extension

import android.view.View
import android.widget.TextView

object TextViewExt {

    /** Shows [text], or hides the view when it is empty. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        // A null or empty text hides the view with GONE, so it takes no space.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
