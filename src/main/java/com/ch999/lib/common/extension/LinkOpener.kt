package com.ch999.lib.common.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link with the app that handles it.
 */
object LinkOpener {
    /**
     * False when no app handles the link.
     */
    fun open(context: Context, url: String): Boolean =
        context.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** Opens a server-given link; an empty link opens nothing. */
    @JvmStatic
    fun openLink(context: Context, link: String?) {
        // A null or empty link launches nothing, and unlike open no result is returned.
        if (link.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivitySafely(intent)
    }
}
