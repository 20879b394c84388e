/*
 * Widget showing the device model name; updateWidgets redraws every placed one.
 */
package com.ch999.lib.tools.view.appwidget

import android.content.Context
import android.os.Build

class SingleWidgetProvider : ToolsWidgetProvider() {
    override fun widgetText(context: Context) = Build.MODEL

    companion object {
        @JvmStatic
        fun updateWidgets(context: Context) = update(context, SingleWidgetProvider())
    }
}
