/*
 * Base of the home-screen info widgets. Each subclass supplies one line of text through
 * widgetText, and onUpdate puts that line into the shared layout for every widget id of that
 * class. The companion update finds the placed ids for a provider class and redraws them outside
 * the system's update cycle. The helper functions build the battery, RAM, CPU and system parts
 * that subclasses combine. The first placed widget of a class starts the update service, and
 * removing the last one stops it.
 */
package com.ch999.lib.tools.view.appwidget

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.widget.RemoteViews
import com.ch999.lib.tools.R
import com.ch999.lib.tools.utils.AppWidgetUtils

/** A home-screen tool widget: one line of device info; placing/removing widgets starts/stops the update service. */
abstract class ToolsWidgetProvider : AppWidgetProvider() {

    abstract fun widgetText(context: Context): String

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // One RemoteViews is built, and the same text goes to every id passed in.
        val views = RemoteViews(context.packageName, R.layout.widget_tools_info)
        views.setTextViewText(R.id.tvWidgetInfo, widgetText(context))
        appWidgetIds.forEach { manager.updateAppWidget(it, views) }
    }

    override fun onEnabled(context: Context) {
        AppWidgetUtils.startWidgetService(context)
    }

    override fun onDisabled(context: Context) {
        AppWidgetUtils.stopWidgetService(context)
    }

    companion object {
        /** Redraws every placed widget of [provider]'s class. */
        fun update(context: Context, provider: ToolsWidgetProvider) {
            val manager = AppWidgetManager.getInstance(context)
            // The ids are looked up by the provider's own class, so a freshly made instance can
            // redraw widgets that the system created.
            val ids = manager.getAppWidgetIds(ComponentName(context, provider::class.java))
            // With no placed widgets, no views are built.
            if (ids.isNotEmpty()) provider.onUpdate(context, manager, ids)
        }

        fun battery(context: Context): String {
            val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            return "电量 ${manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)}%"
        }

        fun ram(context: Context): String {
            val info = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
            // Gives the used share as a whole percent, using Long arithmetic and integer division.
            // For example, 8 GB total with 2 GB available gives 6 GB * 100 / 8 GB = 75. A total of
            // 0 gives 0 instead of dividing by zero.
            val used = if (info.totalMem > 0) (info.totalMem - info.availMem) * 100 / info.totalMem else 0
            return "内存 $used%"
        }

        fun cpu(): String = "CPU ${Runtime.getRuntime().availableProcessors()}核"

        fun system(): String = "Android ${Build.VERSION.RELEASE}"
    }
}
