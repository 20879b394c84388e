package com.ch999.lib.common.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link with the app that handles it.
 */
object LinkOpener {
    fun open(context: Context, url: String): Boolean =
        context.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
