/*
 * Shows a full-screen black page holding either a swipeable set of images or a single video.
 * Callers go through start, which packs its arguments into intent extras; onCreate reads them back
 * and builds the views in code, with no layout file. When there are images, a ViewPager2 backed by
 * ImagesAdapter loads each URL with Glide, and a counter at the top shows the current page and the
 * total. When there are no images but there is a video URL, a VideoView plays it right away.
 */
package com.ch999.View

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ch999.lib.common.extension.startActivitySafely
import com.luck.picture.lib.photoview.PhotoView

/**
 * Full-screen viewer: the images to swipe through, starting at position, or the video of
 * videoUrl when there are no images. mode 1 is a single file, 2 a list.
 */
class ImageGalleryActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_IMAGES = "images"
        const val EXTRA_MODE = "mode"
        const val EXTRA_POSITION = "position"
        const val EXTRA_VIDEO_URL = "videoUrl"
        const val EXTRA_CAN_SAVE = "canSave"
        const val EXTRA_CAN_DELETE = "canDelete"

        /**
         * Short form: saving and deleting stay off.
         */
        @JvmStatic
        fun start(context: Context, images: List<String>?, mode: Int, position: Int, videoUrl: String?) {
            start(context, images, mode, position, videoUrl, false, false)
        }

        @JvmStatic
        fun start(
            context: Context, images: List<String>?, mode: Int, position: Int, videoUrl: String?,
            canSave: Boolean, canDelete: Boolean
        ) {
            // The list is copied into an ArrayList because the extra needs that type; a null list
            // stays null.
            context.startActivitySafely(
                Intent(context, ImageGalleryActivity::class.java)
                    .putStringArrayListExtra(EXTRA_IMAGES, images?.let { ArrayList(it) })
                    .putExtra(EXTRA_MODE, mode)
                    .putExtra(EXTRA_POSITION, position)
                    .putExtra(EXTRA_VIDEO_URL, videoUrl)
                    .putExtra(EXTRA_CAN_SAVE, canSave)
                    .putExtra(EXTRA_CAN_DELETE, canDelete)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty list, so the checks below need no null case.
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES).orEmpty()
        val videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        // The video is shown only when there are no images; with neither images nor a URL, an
        // empty pager is shown.
        if (images.isEmpty() && !videoUrl.isNullOrEmpty()) {
            val video = VideoView(this)
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the video is full width, its natural
            // height, and centred.
            root.addView(video, FrameLayout.LayoutParams(-1, -2, Gravity.CENTER))
            video.setVideoURI(Uri.parse(videoUrl))
            video.start()
        } else {
            val indicator = TextView(this).apply { setTextColor(Color.WHITE) }
            val pager = ViewPager2(this)
            pager.adapter = ImagesAdapter(images)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Positions count from zero, so page 0 of 5 reads "1/5".
                    indicator.text = "${position + 1}/${images.size}"
                }
            })
            root.addView(pager, FrameLayout.LayoutParams(-1, -1))
            root.addView(indicator, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            // The start position is clamped into range: 7 with 5 images gives 4. With no images
            // the upper bound is max(-1, 0) = 0, so coerceIn gets a valid range and does not
            // throw.
            pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, (images.size - 1).coerceAtLeast(0)), false)
        }
        setContentView(root)
    }

    private class ImagesAdapter(private val images: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a PhotoView that fills the pager.
            val view = PhotoView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder creates only PhotoViews; Glide ties the
            // load to that view.
            Glide.with(holder.itemView).load(images[position]).into(holder.itemView as PhotoView)
        }

        override fun getItemCount(): Int = images.size
    }
}
