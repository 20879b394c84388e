/*
 * Turns urls and bare routes into VIEW intents aimed at this app, then starts them.
 */
package com.ch999.jiujibase.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** The app's router: a url or a bare route ("member/history") becomes a VIEW intent. */
object RouteUtils {
    const val SCHEME = "pririlix"

    fun toUri(url: String): Uri =
        if (url.contains("://")) Uri.parse(url) else Uri.parse("$SCHEME://" + url.trimStart('/'))

    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        // setPackage keeps the intent inside this app; when no screen matches, the failure is
        // logged instead of thrown.
        val intent = Intent(Intent.ACTION_VIEW, toUri(url)).setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("RouteUtils", "no screen for $url")
        }
    }
}
