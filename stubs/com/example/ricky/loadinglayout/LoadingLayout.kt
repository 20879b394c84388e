/*
 * Stand-in for the LoadingLayout library's view (the library is not served here): the container
 * that the cart and white-bill payment layouts name for their loading state; a plain frame.
 */
package com.example.ricky.loadinglayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
