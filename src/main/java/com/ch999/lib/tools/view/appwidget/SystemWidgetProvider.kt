/*
 * Widget whose line is the Android release version.
 */
package com.ch999.lib.tools.view.appwidget

import android.content.Context

class SystemWidgetProvider : ToolsWidgetProvider() {
    override fun widgetText(context: Context) = system()
}
