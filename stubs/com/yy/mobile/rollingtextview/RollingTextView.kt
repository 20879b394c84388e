/*
 * Stand-in for the RollingText library's view (the library is not served here): the member
 * integral count that the VIP layout names; a plain text view that shows its text at once.
 */
package com.yy.mobile.rollingtextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class RollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
