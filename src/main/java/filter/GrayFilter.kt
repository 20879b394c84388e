package filter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/** Mourning mode: draws a view and its children without colour. */
object GrayFilter {

    fun gray(view: View?) {
        // Saturation 0 maps every colour to its grey.
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        // A hardware layer draws the view and all its children through this paint.
        view?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    fun unGray(view: View?) {
        // Dropping the layer removes the filter.
        view?.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
