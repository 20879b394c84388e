/*
 * Exercises the noise meter's recording helper and its legend adapter under Robolectric. The first
 * two tests build a ComponentActivity and pass it as both constructor arguments of
 * MediaRecorderHelper, so the activity's lifecycle decides when recording stops. The third test
 * binds the legend adapter's last row into a throwaway FrameLayout parent and reads the bound
 * views.
 */
package com.ch999.lib.tools.function.noise

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.ch999.lib.common.extension.dp
import com.ch999.lib.tools.function.noise.helper.MediaRecorderHelper
import com.ch999.lib.tools.function.noise.view.adapter.NoiseDetectDescAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoiseMeterTest {

    // TOOLS-5: the recorder records and reports amplitude; destroying the owner stops it and deletes the file
    @Test
    fun recordsUntilTheOwnerIsDestroyed() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val helper = MediaRecorderHelper(controller.get(), controller.get())
        assertTrue(helper.startRecording())
        assertTrue(helper.isRecording)
        assertTrue(helper.amplitude >= 0)
        // A second startRecording while a recording is already running must still return true, so
        // starting twice is not reported as a failure.
        assertTrue(helper.startRecording())
        // Writing to outputFile makes sure the file exists before destroy, so the exists() check
        // below shows that destroy deleted it, not that it was never created.
        helper.outputFile.writeText("x")

        controller.destroy()
        assertFalse(helper.isRecording)
        assertFalse(helper.outputFile.exists())
    }

    @Test
    fun aFailingSetupReportsAndDoesNotRecord() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The third constructor argument is a lambda that throws, so startRecording must catch the
        // failure, return false and show the toast checked on the next line.
        val helper = MediaRecorderHelper(activity, activity) { throw IllegalStateException("busy") }
        assertFalse(helper.startRecording())
        assertEquals("start failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun legendShowsSixBandsWithColouredDots() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val adapter = NoiseDetectDescAdapter()
        assertEquals(6, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 5)
        assertEquals("90～120dB 极吵", holder.binding.tvRange.text.toString())
        assertEquals("损伤听力", holder.binding.tvDesc.text.toString())
        // The colour dot's drawable bounds must be dp(8) wide, so the dot is sized in
        // density-independent units rather than raw pixels.
        assertEquals(dp(8), holder.binding.ivColor.drawable.bounds.width())
    }
}
