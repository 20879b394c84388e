package com.ch999.product.helper

/**
 * The app's one inline video player, shared by the lists that autoplay (ProductWaterWallVideoHelper).
 *
 * Stand-in for the video device: no player SDK is served, and decoding and drawing video is the
 * device's work, so nothing is decoded or drawn here. The player keeps what it plays (the list's
 * tag, the item's position, the url), whether it is paused and whether it is muted.
 */
object VideoPlayerHolder {
    /**
     * There is a single controller for the whole app. Each play replaces whatever played before.
     */
    val controller = VideoPlayerController()
}

class VideoPlayerController {
    val player = VideoPlayer()

    /**
     * Starting also clears paused, so a new play is never left paused.
     */
    fun play(tag: String, position: Int, url: String) = player.start(tag, position, url)

    fun stop() = player.stop()

    fun pause() {
        player.paused = true
    }

    fun resume() {
        player.paused = false
    }
}

class VideoPlayer {
    private var mute = false
    private var playTag: String? = null
    private var playPosition = -1
    var url: String? = null
        private set
    var paused = false

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    fun isMute() = mute

    /** The position of the item playing, -1 when nothing plays. */
    fun getPlayPosition() = playPosition

    fun getPlayTag() = playTag

    /**
     * Overwrites the tag, position and url of the last start and clears paused. Mute is left
     * unchanged.
     */
    fun start(tag: String, position: Int, url: String) {
        playTag = tag
        playPosition = position
        this.url = url
        paused = false
    }

    /**
     * Returns to idle: no tag, position -1, no url, not paused. Mute survives stops.
     */
    fun stop() {
        playTag = null
        playPosition = -1
        url = null
        paused = false
    }
}
