package com.ch999.lib.common.provider

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/** Gives the activity in front. */
object PririlixContextProvider {
    @JvmStatic
    fun getCurrentActivity(): Activity? = ActivityUtils.getTopActivity()
}
