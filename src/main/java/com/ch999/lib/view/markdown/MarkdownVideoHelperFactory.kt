package com.ch999.lib.view.markdown

import androidx.fragment.app.FragmentActivity
import com.ch999.lib.view.markdown.video.MarkdownVideoHelper

/** A video helper for the markdown of [activity]; [onClose] runs when the helper closes the screen. */
fun MarkdownHelper.createVideoHelper(activity: FragmentActivity, onClose: () -> Unit) = MarkdownVideoHelper(activity, onClose)
