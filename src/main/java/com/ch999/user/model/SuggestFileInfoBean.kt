package com.ch999.user.model

import android.net.Uri

/** An attachment of the feedback form: [type] 1 image, 2 video. */
data class SuggestFileInfoBean(
    val type: Int,
    val uri: Uri,
    val name: String,
    val needCompress: Boolean,
)
