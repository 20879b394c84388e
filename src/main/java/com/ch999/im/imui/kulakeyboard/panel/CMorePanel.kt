package com.ch999.im.imui.kulakeyboard.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A panel of the chat keyboard area. */
class CMorePanel(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
