package com.ch999.lib.tools.base.utils

import android.content.Context
import toast.ToastUtils

/** Messages of the tools screens (a toast). */
object MessageHelper {
    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        ToastUtils.show(context, message)
    }
}
