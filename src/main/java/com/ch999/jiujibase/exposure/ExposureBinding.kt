package com.ch999.jiujibase.exposure

import android.view.View

/** Reports [event] when this view is shown. */
fun View.bind(event: String) = ExposureTracker.track(this, event, "", null)
