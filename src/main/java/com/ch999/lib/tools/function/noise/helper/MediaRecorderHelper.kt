/*
 * Records microphone audio to an AMR file in the external cache so callers can poll its live
 * amplitude, tied to a lifecycle owner. startRecording builds and starts a fresh MediaRecorder,
 * stopRecording tears it down, and destroy stops recording and deletes the file; mediaRecorder and
 * recording are the shared state these methods keep in step.
 */
package com.ch999.lib.tools.function.noise.helper

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

import androidx.lifecycle.LifecycleOwner

import com.ch999.lib.helper.BaseLifecycleHelper
import com.ch999.lib.tools.base.utils.MessageHelper

import java.io.File

class MediaRecorderHelper(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val mediaRecorderConfig: ((MediaRecorder) -> Unit)? = null
) : BaseLifecycleHelper(lifecycleOwner) {

    /**
     * Every recording reuses this one path.
     */
    val outputFile by lazy { File(context.externalCacheDir, "tmp.amr") }

    private var mediaRecorder: MediaRecorder? = null
    private var recording = false

    val isRecording: Boolean
        get() = recording

    private fun createMediaRecorder(): MediaRecorder {
        // The Context constructor is only available from API 31.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }
    }

    private fun logError(e: Throwable) {
        MessageHelper.showMessage(context, e.localizedMessage)
    }

    fun deleteOutputFile() {
        outputFile.delete()
    }

    /**
     * Yields 0 when no recorder is held or the read throws, so polling never raises.
     */
    val amplitude: Int
        get() = try {
            mediaRecorder?.maxAmplitude ?: 0
        } catch (_: Throwable) {
            0
        }

    fun startRecording(): Boolean {
        // Keeps at most one recorder held at a time.
        if (isRecording) {
            stopRecording()
        }

        val recorder = createMediaRecorder()

        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            recorder.setOutputFile(outputFile.absolutePath)
            // The encoder must follow the output format, and the custom config runs last so it can
            // adjust settings before prepare.
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

            mediaRecorderConfig?.invoke(recorder)

            try {
                recorder.prepare()
            } catch (e: Exception) {
                logError(RuntimeException("prepare failed", e))
                // Releases this recorder without keeping it; recording stays false.
                recorder.release()
                return false
            }

            recorder.start()
            recording = true
        } catch (e: Throwable) {
            logError(RuntimeException("start failed", e))
            stopRecording()
        }

        mediaRecorder = recorder
        return isRecording
    }

    fun stopRecording() {
        mediaRecorder?.let {
            // stop is only called while recording, and its exceptions are swallowed so reset and
            // release still run.
            if (isRecording) {
                try {
                    it.stop()
                } catch (_: Exception) {

                }

            }
            it.reset()
            it.release()
        }
        recording = false
        mediaRecorder = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopRecording()
        deleteOutputFile()
    }

}
