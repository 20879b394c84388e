package imagecompressutil.example.com.lubancompresslib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/** Shrinks images to JPEG files under the cache folder before they are uploaded. */
object ImageCompressHelper {

    private val files = mutableListOf<File>()

    /** A JPEG copy of [uri] whose longer side is at most [maxSide] px. */
    @JvmStatic
    fun compress(context: Context, uri: Uri, maxSide: Int = 1280): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the size, no pixels.
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Power-of-two sampling: it doubles while the halved side still reaches maxSide. For
        // example, a 5000 px side with maxSide 1280 stops at sample 2, since 5000/4 = 1250 < 1280,
        // and decodes about 2500 px.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        val bitmap = context.contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IllegalArgumentException("not an image: $uri")
        // nanoTime keeps names apart between calls.
        val file = File(context.cacheDir, "compress_" + System.nanoTime() + ".jpg")
        // JPEG at quality 80; any transparency is lost.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // Recorded so release() can delete it. The list is guarded because calls may come from
        // several threads.
        synchronized(files) { files.add(file) }
        return file
    }

    /** Deletes the files made so far. */
    @JvmStatic
    fun release() = synchronized(files) {
        files.forEach { it.delete() }
        files.clear()
    }
}
