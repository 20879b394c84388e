package com.ch999.util

import android.Manifest
import android.content.Context
import android.os.Build

/**
 * Permission lists that differ across Android versions.
 */
object AndroidVersionCompact {

    /**
     * The given permissions plus storage: the media image and video permissions from Android 13,
     * read and write external storage before.
     */
    @JvmStatic
    fun getStoragePermissionCompact13(context: Context, vararg permissions: String): List<String> {
        // TIRAMISU is API 33.
        val storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // The caller's permissions come first, and duplicates are kept. For example, ("CAMERA") on
        // API 33 gives [CAMERA, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO].
        return permissions.toList() + storage
    }

    /** The camera, plus storage before Android 10 (scoped storage needs none to save a photo). */
    @JvmStatic
    fun getCameraAndStoragePermissionCompact10(context: Context): List<String> {
        // Q is API 29; from there only the camera is asked for.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(Manifest.permission.CAMERA)
        } else {
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
