package com.ch999.product.helper

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ch999.lib.common.extension.dp
import com.ch999.product.adapter.ProductDetailAdapter
import com.ch999.product.adapter.ProductWaterFallMainImgAdapter
import com.ch999.product.adapter.holder.ProDetailWaterFallHolder
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.data.ProDetailFloorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// PD-7: the detail's waterfall plays the video of the first card shown whole, as the list scrolls.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-mdpi")
class ProductWaterWallVideoHelperTest {
    /**
     * The player is shared, so positions and mute state are read from it, not from the holder.
     */
    private val player = VideoPlayerHolder.controller.player

    @Test
    fun playsTheFirstWholeCardAsTheListScrolls() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val holder = ProDetailWaterFallHolder(root, object : ProDetailFloorHelper.ProDetailFloorCallback {
            override fun onProductClick(ppid: Int, from: String) {}
        }, object : ProductDetailAdapter.VHCallback {})
        root.addView(holder.itemView)
        // Eight cards with a video each; position i plays the URL ending in i.mp4.
        val products = (0 until 8).map { i ->
            ProCityDetailEntity.GuessYouLike.Product().apply { ppid = "${2000 + i}"; videoUrl = "https://v.example.com/$i.mp4" }
        }
        holder.bindItem(ProDetailFloorBean(ProDetailFloorType.FLOOR_WATERFALL.value, products))
        val looper = shadowOf(Looper.getMainLooper())
        // Idling runs the first layout, after which the first card, fully visible, starts playing.
        looper.idle()
        assertEquals(0, player.getPlayPosition())
        assertEquals(ProductWaterFallMainImgAdapter.videoTag(), player.getPlayTag())

        // One row and a half down: the second row is cut at the top, so the third row's first card plays,
        // 300 ms after the scroll, and the first card stops at once.
        holder.recyclerView.scrollBy(0, 345.dp)
        // Right after the scroll nothing plays (-1); the next card waits out the delay.
        looper.idle()
        assertEquals(-1, player.getPlayPosition())
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(4, player.getPlayPosition())
        assertEquals("https://v.example.com/4.mp4", player.url)

        // The mute badge of the playing card toggles the shared player's sound.
        val muted = player.isMute()
        holder.videoHelper.toggleMute()
        assertEquals(!muted, player.isMute())
    }
}
