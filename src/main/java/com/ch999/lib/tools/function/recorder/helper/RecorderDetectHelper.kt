/*
 * Runs the microphone test screen. The record button either stops a running recording or asks the
 * host for permission. The host answers through onPermissionGranted, which starts recording.
 * Stopping enables the play button, which plays the recorder's output file through the player, and
 * the player's callbacks update the status text. The host routes its back press through
 * onBackPressed, so a running recording is stopped before the screen is left.
 */
package com.ch999.lib.tools.function.recorder.helper

import com.ch999.lib.tools.function.databinding.ActivityRecorderDetectBinding
import com.ch999.lib.tools.function.noise.helper.MediaRecorderHelper
import com.ch999.lib.tools.function.recorder.view.RecorderDetectActivity

/**
 * The microphone test: record (after the permission), stop, then play the recording back.
 */
class RecorderDetectHelper(
    private val activity: RecorderDetectActivity,
    private val binding: ActivityRecorderDetectBinding,
    private val requestPermission: () -> Unit
) {
    private val recorder = MediaRecorderHelper(activity, activity)

    private val player = object : MediaPlayerHelper(activity) {
        override fun onPrepared() {
            super.onPrepared()
            binding.tvStatus.text = "正在播放录音"
        }

        override fun onCompletion() {
            binding.tvStatus.text = "播放结束，能听到声音说明麦克风正常"
        }
    }

    fun init() {
        binding.btnPlay.isEnabled = false
        // Recording never starts here; it waits for the permission callback.
        binding.btnRecord.setOnClickListener {
            if (recorder.isRecording) stopRecording() else requestPermission()
        }
        binding.btnPlay.setOnClickListener {
            binding.tvStatus.text = "准备播放"
            player.prepare(recorder.outputFile.absolutePath)
        }
    }

    fun onPermissionGranted() {
        // If starting fails, the status and the buttons stay as they were.
        if (recorder.startRecording()) {
            binding.tvStatus.text = "正在录音，请对着麦克风说话"
            binding.btnRecord.text = "停止录音"
            binding.btnPlay.isEnabled = false
        }
    }

    private fun stopRecording() {
        recorder.stopRecording()
        binding.tvStatus.text = "录音完成，点击播放试听"
        binding.btnRecord.text = "开始录音"
        // Only this step enables playback, so the play button stays off until a recording has been
        // stopped.
        binding.btnPlay.isEnabled = true
    }

    /** A running recording is stopped first; true when the back press was used for that. */
    fun onBackPressed(): Boolean {
        if (!recorder.isRecording) return false
        stopRecording()
        return true
    }
}
