package image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a url into an image view; an empty url clears it. */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        // A null or empty url clears the view instead of starting a request.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
            return
        }
        Glide.with(view).load(url).into(view)
    }
}
