/*
 * Plays videos automatically in a waterfall product list. Scroll callbacks choose a target
 * position, stop whatever is playing elsewhere and queue a play through a main-looper handler.
 * Lifecycle events pause, resume or stop the single player held by VideoPlayerHolder. The mute
 * flag lives in the companion, so all instances share it, and each new instance resets it to
 * muted. The adapter is taken from each scroll callback and cleared on destroy, when all queued
 * messages are dropped.
 */
package com.ch999.product.helper

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.product.adapter.ProductWaterFallMainImgAdapter
import com.ch999.product.adapter.RecommendProductWaterfallAdapter

class ProductWaterWallVideoHelper(
    lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

    private val MSG_STOP = 1_000_000
    private val MSG_PLAY = 2_000_000
    /**
     * Defaults to the first visible position when no item qualifies.
     */
    private var firstVideoVisibleItem = 0
    private var adapter: RecommendProductWaterfallAdapter? = null
    /**
     * Only the very first play, and only at position 0, skips the 300 ms delay.
     */
    private var isFirstIn = true

    companion object {
        var isNeedMute: Boolean = true
            private set
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        isNeedMute = true
        VideoPlayerHolder.controller.player.setMute(isNeedMute)
    }

    val handler: Handler by lazy {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper, Handler.Callback {
            when (it.what) {
                MSG_PLAY -> {
                    adapter?.playVideo(it.obj as Int)
                }

                MSG_STOP -> {
                    adapter?.stopVideo(it.obj as Int)
                }
            }
            return@Callback false
        })
    }

    fun toggleMute() {
        // Reads the player's real state instead of the stored flag, so the flag and the player
        // agree again after each toggle.
        isNeedMute = !VideoPlayerHolder.controller.player.isMute()
        VideoPlayerHolder.controller.player.setMute(isNeedMute)
    }

    fun applyMuteState() {
        VideoPlayerHolder.controller.player.setMute(isNeedMute)
    }

    fun onScrollStateChanged(adapter: RecommendProductWaterfallAdapter, newState: Int) {
        this.adapter = adapter
        // Once scrolling stops, queues a play only if the player is not already at the chosen
        // position.
        if (adapter.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (VideoPlayerHolder.controller.player.getPlayPosition() != firstVideoVisibleItem) {
                schedulePlay(firstVideoVisibleItem)
            }
        }
    }

    fun onListScrolled(adapter: RecommendProductWaterfallAdapter, layoutManager: LinearLayoutManager) {
        this.adapter = adapter
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        firstVideoVisibleItem = firstPosition
        val rect = Rect()
        // Pick the first item shown from its top whose visible part is at least as tall as it is wide
        for (index in firstPosition..lastPosition) {
            layoutManager.findViewByPosition(index)?.getLocalVisibleRect(rect)
            // For example, an item scrolled half out of view that shows 300 px wide by 200 px tall
            // is skipped, while one shown from its top at 300 by 400 px is chosen.
            if (rect.top != 0 || rect.height() < rect.width()) {
                if (index == lastPosition) {
                    break
                }
            } else {
                firstVideoVisibleItem = index
                break
            }
        }
        val controller = VideoPlayerHolder.controller
        val playPosition = controller.player.getPlayPosition()
        if (playPosition != firstVideoVisibleItem) {
            // Stops the shared controller only when its current content carries the main image
            // adapter's tag.
            if (controller.player.getPlayTag().equals(ProductWaterFallMainImgAdapter.videoTag())) {
                controller.stop()
            }
            // A negative position means nothing is playing, so no stop is sent.
            if (playPosition >= 0) {
                sendStop(playPosition)
            }
            // While the list is still settling after a fling, play is held back;
            // onScrollStateChanged queues it when the list goes idle.
            if (adapter.recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                schedulePlay(firstVideoVisibleItem)
            }
        }
    }

    private fun schedulePlay(index: Int) {
        // Drops any play that is still pending, so only the latest target plays. Scrolling past
        // three positions within 300 ms plays only the last one.
        handler.removeMessages(MSG_PLAY)
        handler.sendMessageDelayed(
            Message.obtain(
                handler,
                MSG_PLAY,
                index
            ), if (isFirstIn && index == 0) {
                0L
            } else {
                300L
            }
        )
        isFirstIn = false
    }

    private fun sendStop(index: Int) {
        // Sent without delay, so the stop is handled before any queued play.
        Message.obtain(
            handler,
            MSG_STOP,
            index
        ).sendToTarget()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        adapter = null
        // Passing null clears every pending play and stop message.
        handler.removeCallbacksAndMessages(null)
        VideoPlayerHolder.controller.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        VideoPlayerHolder.controller.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        VideoPlayerHolder.controller.resume()
    }
}
