/*
 * Checks the IM helpers: time formatting, lenient number parsing, colouring a text range, clearing
 * one conversation's send failure, and picking a recent screenshot. The screenshot test stands in
 * a content provider for MediaStore, so the lookup reads one fixed image row whose modification
 * time the test sets before each call. The provider keeps every cursor it hands out, so the test
 * can confirm afterwards that all of them were closed.
 */
package com.torvinor.bauhinia.tools

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.style.ForegroundColorSpan
import com.ch999.lib.jiujicache.KeyValueCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** IM-7: the IM utilities. */
@RunWith(RobolectricTestRunner::class)
class ImKitUtilsTest {

    @Test
    fun formatsParsesAndColours() {
        // 75 seconds is 1 minute 15; 3600 seconds is 60 minutes, which the format shows as 00:00,
        // so the minutes wrap at 60.
        assertEquals("01:15", ImKitUtils.secondToMinuteStr(75))
        assertEquals("00:00", ImKitUtils.secondToMinuteStr(3600))
        // Unparsable text gives 0.0 instead of throwing.
        assertEquals(0.0, ImKitUtils.parseToDouble("x"), 0.0)
        assertEquals(12L, ImKitUtils.parseToLong("12"))
        // The colour covers [0, 2), so only the first two characters are coloured.
        val span = ImKitUtils.changeTextColor("已解决", Color.RED, 0, 2)!!
        val colour = span.getSpans(0, 3, ForegroundColorSpan::class.java).single()
        assertEquals(2, span.getSpanEnd(colour))
    }

    @Test
    fun forgetsASendFailureOfAConversation() {
        // The cache holds failures keyed by conversation id; only the named entry must go.
        KeyValueCache.put("sendFailForConv", mutableMapOf("c1" to "x", "c2" to "y"))
        ImKitUtils.checkAndRemoveSendFail("c1")
        assertEquals(mapOf("c2" to "y"), KeyValueCache.get<Map<String, String>>("sendFailForConv"))
    }

    /**
     * Registered under the "media" authority, so MediaStore queries reach it. Each query returns
     * one row with id 7 and DATE_MODIFIED in seconds.
     */
    class Images : ContentProvider() {
        var modified = 0L
        val cursors = mutableListOf<Cursor>()
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED)).apply { addRow(arrayOf(7, modified)) }.also { cursors.add(it) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    // Every query's cursor is closed, whether an image is handed out or not.
    @Test
    fun handsOutAFreshScreenshotOnce() {
        val images = Robolectric.setupContentProvider(Images::class.java, "media")
        val context = RuntimeEnvironment.getApplication()
        // An image modified 60 seconds ago is too old to be handed out.
        images.modified = System.currentTimeMillis() / 1000 - 60
        assertNull(GetImgUtils.getLastPic(context))
        images.modified = System.currentTimeMillis() / 1000 - 5
        // An image 5 seconds old is returned as the external-images URI with its id appended.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), GetImgUtils.getLastPic(context))
        // The same image is not handed out a second time.
        assertNull(GetImgUtils.getLastPic(context))
        // Three queries were made, and each cursor must be closed, including the two that gave
        // null.
        assertEquals(listOf(true, true, true), images.cursors.map { it.isClosed })
    }
}
