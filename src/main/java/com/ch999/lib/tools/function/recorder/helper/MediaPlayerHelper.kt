/*
 * Wraps a single MediaPlayer tied to a lifecycle owner. prepare(path) drops any earlier player,
 * builds a new one with media audio attributes, lets the optional config callback adjust it, and
 * prepares it asynchronously. onPrepared sets the prepared flag that getPositionPair reads and
 * starts playback; subclasses may override it, onError and onCompletion. Control calls do nothing
 * while no player exists, and the player is released when the owner is destroyed.
 */
package com.ch999.lib.tools.function.recorder.helper

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.lifecycle.LifecycleOwner
import com.ch999.lib.helper.BaseLifecycleHelper

open class MediaPlayerHelper(
    lifecycleOwner: LifecycleOwner,
    private val mediaPlayerConfig: ((MediaPlayer) -> Unit)? = null
) : BaseLifecycleHelper(lifecycleOwner) {

    private var player: MediaPlayer? = null
    /**
     * Becomes true when asynchronous preparation finishes or when setPrepared sets it; every
     * prepare() call clears it.
     */
    private var prepared = false

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    val currentPosition: Int
        get() = player?.currentPosition ?: 0

    val duration: Int
        get() = player?.duration ?: 0

    /**
     * first 毫秒
     * second 毫秒
     */
    fun getPositionPair(): Pair<Int, Int> {
        // Before preparation, (0, 0) is returned. Duration is clamped because MediaPlayer reports
        // -1 when no duration is available.
        return if (prepared) {
            currentPosition to duration.coerceAtLeast(0)
        } else {
            0 to 0
        }
    }

    fun isPlaying() = player?.isPlaying ?: false

    fun isPrepared() = prepared

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releasePlayer()
    }

    /**
     * An override that skips super leaves prepared false and playback not started.
     */
    protected open fun onPrepared() {
        prepared = true
        player?.start()
    }

    /**
     * Returning false makes MediaPlayer call the completion listener next, so onCompletion also
     * runs after an error.
     */
    protected open fun onError(what: Int, extra: Int): Boolean = false

    protected open fun onCompletion() {}

    fun pause() {
        player?.pause()
    }

    fun start() {
        player?.start()
    }

    fun stop() {
        player?.stop()
    }

    fun seekTo(ms: Long) {
        // The value is narrowed with toInt(), so only values within Int range seek to the given
        // position.
        player?.seekTo(ms.toInt())
    }

    fun setStreamAttributes(mediaPlayer: MediaPlayer, streamType: Int) {
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)             // 播放媒体
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 音乐类
            .build()

        mediaPlayer.setAudioAttributes(attributes)
    }

    fun setPrepared(value: Boolean) {
        prepared = value
    }

    fun prepare(path: String) {
        // Clearing prepared first makes position queries return (0, 0) while the new source
        // prepares.
        prepared = false
        releasePlayer()
        val mediaPlayer = MediaPlayer()
        setStreamAttributes(mediaPlayer, AudioManager.STREAM_MUSIC)
        mediaPlayer.apply {
            setOnPreparedListener { onPrepared() }
            setOnCompletionListener { onCompletion() }
            setOnErrorListener { _, what, extra: Int -> onError(what, extra) }
            // The config runs after the listeners are set and before setDataSource, so it can
            // replace listeners or set options that must come before the data source.
            mediaPlayerConfig?.invoke(this)
            setDataSource(path)
            prepareAsync()
        }
        player = mediaPlayer
    }
}
