/*
 * Widget whose line is the share of RAM in use.
 */
package com.ch999.lib.tools.view.appwidget

import android.content.Context

class RamWidgetProvider : ToolsWidgetProvider() {
    override fun widgetText(context: Context) = ram(context)
}
