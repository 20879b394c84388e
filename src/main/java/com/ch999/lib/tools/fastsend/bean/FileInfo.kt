package com.ch999.lib.tools.fastsend.bean

/** A transferred file: fileType 1 image, 2 video, other values any file; savedUri where it was saved. */
data class FileInfo(val name: String, val fileType: Int, val savedUri: String?)
