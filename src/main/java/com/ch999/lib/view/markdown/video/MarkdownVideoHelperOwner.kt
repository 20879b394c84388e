package com.ch999.lib.view.markdown.video

/** A screen that shows markdown with videos. */
interface MarkdownVideoHelperOwner {
    /**
     * Lets shared code reach the screen's video helper without knowing the screen's class.
     */
    val markdownVideoHelper: MarkdownVideoHelper
}
