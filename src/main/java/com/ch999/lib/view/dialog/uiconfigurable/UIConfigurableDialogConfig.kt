package com.ch999.lib.view.dialog.uiconfigurable

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

/** What a CommonDialog shows: its title, its content layout and its size. */
open class UIConfigurableDialogConfig {
    /**
     * Setters are private; values change only through the set methods. 0 means no content layout.
     */
    var layoutId: Int = 0
        private set
    var title: CharSequence? = null
        private set
    /**
     * Defaults: full width, height wrapped to content.
     */
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        private set
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private set

    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    /** Sizes in pixels, or MATCH_PARENT (-1) / WRAP_CONTENT (-2). */
    fun setDialogSize(context: Context, width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int) {
        // Height has no default and follows width, so leaving width out needs height passed by
        // name.
        this.width = width
        this.height = height
    }

    /** Called once the dialog's views exist. */
    open fun onDialogCreated(dialog: Dialog?) {}
}
