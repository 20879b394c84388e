package com.ch999.lib.view.markdown.video

import androidx.fragment.app.FragmentActivity

/** Plays the videos that markdown of [activity] shows; [onClose] closes the screen. */
class MarkdownVideoHelper(val activity: FragmentActivity, val onClose: () -> Unit)
