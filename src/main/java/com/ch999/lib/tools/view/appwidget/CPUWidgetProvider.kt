/*
 * Widget whose line is the processor core count.
 */
package com.ch999.lib.tools.view.appwidget

import android.content.Context

class CPUWidgetProvider : ToolsWidgetProvider() {
    override fun widgetText(context: Context) = cpu()
}
