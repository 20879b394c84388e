package com.ch999.jiujibase.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

/** Opens the screen whose intent filter takes a route, handing it the bundle as extras. */
class RouterUtil {
    companion object {
        @JvmStatic
        fun navigate(context: Context, path: String, bundle: Bundle?): Boolean {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path)).setPackage(context.packageName)
            if (bundle != null) intent.putExtras(bundle)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                Log.w("RouterUtil", "no screen for $path")
                false
            }
        }
    }
}
