/*
 * Counts the home-screen widgets and keeps the widget update service in step with that count and
 * with user agreement. init stores the agreement helper, refreshes the single widgets, then tries
 * to start the service. stopWidgetService stops it once no widgets remain. isServiceStated decides
 * which of the two calls has any effect. Every entry point catches and prints exceptions instead
 * of throwing.
 */
package com.ch999.lib.tools.utils

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.ch999.lib.tools.service.AppWidgetUpdateService
import com.ch999.lib.tools.view.appwidget.AllDeviceInfoWidgetProvider
import com.ch999.lib.tools.view.appwidget.BatteryRamWidgetProvider
import com.ch999.lib.tools.view.appwidget.BatteryWidgetProvider
import com.ch999.lib.tools.view.appwidget.CPUWidgetProvider
import com.ch999.lib.tools.view.appwidget.RamWidgetProvider
import com.ch999.lib.tools.view.appwidget.SingleWidgetProvider
import com.ch999.lib.tools.view.appwidget.SystemWidgetProvider

object AppWidgetUtils {

    const val tag = "AppWidgetUtils"

    /**
     * startWidgetService acts only while this is false and stopWidgetService only while it is
     * true; this object reads it but never assigns it.
     */
    var isServiceStated = false

    /**
     * 获取所有工具插件数量
     * @return 工具插件数量
     */
    fun getWidgetCount(context: Context): Int {
        // Sums the widget ids placed for each of the six provider classes, e.g. two CPU widgets
        // and one battery widget give 3. SingleWidgetProvider is not counted.
        var widgetCount = 0
        val widgetManager = AppWidgetManager.getInstance(context)
        val widgets = listOf(
            ComponentName(context, CPUWidgetProvider::class.java),
            ComponentName(context, SystemWidgetProvider::class.java),
            ComponentName(context, RamWidgetProvider::class.java),
            ComponentName(context, BatteryWidgetProvider::class.java),
            ComponentName(context, BatteryRamWidgetProvider::class.java),
            ComponentName(context, AllDeviceInfoWidgetProvider::class.java)
        )
        widgets.forEach { componentName ->
            widgetCount += widgetManager.getAppWidgetIds(componentName).size
        }
        return widgetCount
    }


    /**
     * Null until init is called. Until then isHelperAgreed is false and getDisagreeIntent returns
     * null, so the service cannot start.
     */
    private var helper: AgreementHelper? = null

    fun getDisagreeIntent(): Intent? {
        return helper?.disagreeIntent
    }

    fun init(context: Context, helper: AgreementHelper) {
        this.helper = helper
        // 启动之前先刷新所有单独的插件
        refreshSingleWidgets(context)
        startWidgetService(context)
    }

    fun isHelperAgreed(): Boolean {
        return helper?.isAgreed == true
    }

    fun startWidgetService(context: Context) {
        try {
            // All three must hold: the agreement is accepted, at least one counted widget exists,
            // and the flag says the service is not running.
            if (isHelperAgreed() && getWidgetCount(context) > 0 && !isServiceStated) {
                val intent = Intent(context, AppWidgetUpdateService::class.java)
                context.startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopWidgetService(context: Context) {
        try {
            // Stops only when the last counted widget is gone and the flag shows the service as
            // running.
            if (getWidgetCount(context) <= 0 && isServiceStated) {
                val intent = Intent(context, AppWidgetUpdateService::class.java)
                context.stopService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshSingleWidgets(context: Context) {
        try {
            SingleWidgetProvider.updateWidgets(context)
            BatteryRamWidgetProvider.updateWidgets(context)
            AllDeviceInfoWidgetProvider.updateWidgets(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The combined battery/RAM and all-info widgets are refreshed here too, because they also show
     * battery data.
     */
    fun refreshBatteryWidgets(context: Context) {
        try {
            BatteryWidgetProvider.updateWidgets(context)
            BatteryRamWidgetProvider.updateWidgets(context)
            AllDeviceInfoWidgetProvider.updateWidgets(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface AgreementHelper {
        val isAgreed: Boolean

        /**
         * 获取不同意协议后打开的Intent
         */
        val disagreeIntent: Intent
    }
}
