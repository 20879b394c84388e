/*
 * An image view that starts out center-cropping, so the image fills its bounds and any overflow is
 * cut off.
 */
package com.ch999.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** The tab's top float image. */
public class HomeTopImageView extends AppCompatImageView {

    public HomeTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
