package com.ch999.lib.common.provider

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

object PririlixContextProvider {

    /** The activity on top, if any. */
    @JvmStatic
    fun topContext(): Context? = ActivityUtils.getTopActivity()

    @JvmStatic
    fun appContext(): Context = Utils.getApp()
}
