package media

import android.Manifest
import android.content.Context
import android.os.Build
import com.luck.picture.lib.config.SelectMimeType

/**
 * The permissions that reading media of one type needs.
 */
object MediaPermissionConfig {

    /** mimeType is a SelectMimeType value; before Android 13 every type needs read storage. */
    @JvmStatic
    fun getReadPermissionArray(context: Context, mimeType: Int): Array<String> {
        // TIRAMISU is API 33. Below it the per-type READ_MEDIA permissions do not exist, so read
        // storage covers everything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Any value other than image, video or audio asks for both the image and the video
        // permission.
        return when (mimeType) {
            SelectMimeType.ofImage() -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            SelectMimeType.ofVideo() -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            SelectMimeType.ofAudio() -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            else -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        }
    }
}
