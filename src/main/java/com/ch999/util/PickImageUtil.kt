package com.ch999.util

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/** Takes a photo with the system camera into a new MediaStore entry. */
object PickImageUtil {

    const val REQUEST_CAMERA = 100

    private var pending: Uri? = null

    @JvmStatic
    fun startCamera(activity: Activity) {
        // The camera writes into this new entry. Its uri is kept because the result intent is not
        // relied on to carry it back.
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        pending = uri
        activity.startActivityForResult(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_CAMERA
        )
    }

    /** The photo's uri when [requestCode] is the camera's and it succeeded, else null. */
    @JvmStatic
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Uri? {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK) return null
        // Prefers the kept uri over the intent's. It is cleared, so a later result cannot return
        // the same photo.
        return (pending ?: data?.data).also { pending = null }
    }
}
