package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {

    /** Loads [url] into [view]; an empty url clears it. */
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) view.setImageDrawable(null) else Glide.with(view).load(url).into(view)
    }
}
