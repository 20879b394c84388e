/*
 * Widget showing the battery level, then RAM use, two spaces apart; updateWidgets redraws every
 * placed one.
 */
package com.ch999.lib.tools.view.appwidget

import android.content.Context

class BatteryRamWidgetProvider : ToolsWidgetProvider() {
    override fun widgetText(context: Context) = battery(context) + "  " + ram(context)

    companion object {
        @JvmStatic
        fun updateWidgets(context: Context) = update(context, BatteryRamWidgetProvider())
    }
}
