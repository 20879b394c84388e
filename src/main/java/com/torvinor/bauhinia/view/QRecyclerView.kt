package com.torvinor.bauhinia.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The chat message list. */
class QRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
