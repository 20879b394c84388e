package com.ch999.jiujibase.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link of the server: a web page or another app's screen. */
object LinkRouter {
    @JvmStatic
    fun openLink(context: Context, link: String?) {
        if (link.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Started only when some app resolves the intent, so a link nothing handles does nothing
        // instead of throwing.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
