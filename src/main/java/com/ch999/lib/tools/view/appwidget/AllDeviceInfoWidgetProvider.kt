/*
 * Widget showing CPU cores, RAM use, battery level and Android version on one line, two spaces
 * apart; updateWidgets redraws every placed one.
 */
package com.ch999.lib.tools.view.appwidget

import android.content.Context

class AllDeviceInfoWidgetProvider : ToolsWidgetProvider() {
    override fun widgetText(context: Context) = listOf(cpu(), ram(context), battery(context), system()).joinToString("  ")

    companion object {
        @JvmStatic
        fun updateWidgets(context: Context) = update(context, AllDeviceInfoWidgetProvider())
    }
}
