package com.ch999.lib.tools.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView

/**
 * What the tools pages take from the app: permissions, the API host, dialogs, toasts and the
 * zoomable image view. The app sets the provider at start.
 */
object ToolsBase {

    /**
     * Volatile, so a provider set on one thread is seen by the others.
     */
    @Volatile
    private var provider: Provider? = null

    @JvmStatic
    fun setProvider(provider: Provider) {
        // A later call replaces the earlier provider.
        this.provider = provider
    }

    /**
     * Null until setProvider has run.
     */
    @JvmStatic
    fun getProvider(): Provider? = provider

    interface Provider {
        /** Asks for the permissions; true when a request was made, callback runs on its result. */
        fun checkAndRequestPermission(
            activity: Activity,
            permissions: Array<out String>,
            callback: () -> Unit
        ): Boolean

        val host: String

        fun showAlertDialog(
            activity: Activity,
            title: CharSequence?,
            message: CharSequence?,
            cancelText: CharSequence?,
            cancelListener: DialogInterface.OnClickListener?,
            okText: CharSequence?,
            okListener: DialogInterface.OnClickListener?
        )

        fun showToast(context: Context, s: String)

        fun createImageView(context: Context): ImageView
    }
}
