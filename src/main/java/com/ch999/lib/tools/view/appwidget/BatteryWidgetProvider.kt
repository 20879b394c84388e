/*
 * Widget showing only the battery level; updateWidgets redraws every placed one.
 */
package com.ch999.lib.tools.view.appwidget

import android.content.Context

class BatteryWidgetProvider : ToolsWidgetProvider() {
    override fun widgetText(context: Context) = battery(context)

    companion object {
        @JvmStatic
        fun updateWidgets(context: Context) = update(context, BatteryWidgetProvider())
    }
}
