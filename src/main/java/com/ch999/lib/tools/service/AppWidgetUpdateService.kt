/*
 * Keeps the battery widgets current while the service runs. onCreate sets the shared service flag
 * and then registers for battery changes. onDestroy undoes both in reverse order. onBind returns
 * null, so the service can only be started, not bound.
 */
package com.ch999.lib.tools.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.ch999.lib.tools.utils.AppWidgetUtils

/** Runs while tool widgets are placed: refreshes the battery widgets on each battery change. */
class AppWidgetUpdateService : Service() {

    /**
     * Battery change broadcasts are delivered only to receivers registered in code, so the
     * receiver is registered for as long as the service lives.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppWidgetUtils.refreshBatteryWidgets(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppWidgetUtils.isServiceStated = true
        // The battery broadcast is sticky, so the widgets are also refreshed with the current
        // level right after registering.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onDestroy() {
        unregisterReceiver(batteryReceiver)
        AppWidgetUtils.isServiceStated = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
