package com.ch999.lib.tools.utils

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.ch999.lib.tools.R
import com.ch999.lib.tools.service.AppWidgetUpdateService
import com.ch999.lib.tools.view.appwidget.BatteryWidgetProvider
import com.ch999.lib.tools.view.appwidget.SingleWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppWidgetUtilsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    private fun helper(agreed: Boolean) = object : AppWidgetUtils.AgreementHelper {
        override val isAgreed = agreed
        override val disagreeIntent = Intent()
    }

    // TOOLS-8: placed tool widgets and the agreement start the update service, which keeps battery widgets fresh
    @Test
    fun agreedWithWidgetsStartsTheServiceThatRefreshesBattery() {
        val id = widgets.createWidget(BatteryWidgetProvider::class.java, R.layout.widget_tools_info)
        AppWidgetUtils.init(app, helper(true))
        assertEquals(AppWidgetUpdateService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val service = Robolectric.buildService(AppWidgetUpdateService::class.java).create().get()
        assertTrue(AppWidgetUtils.isServiceStated)
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val text = widgets.getViewFor(id).findViewById<TextView>(R.id.tvWidgetInfo)!!.text.toString()
        assertTrue(text, text.startsWith("电量"))

        service.onDestroy()
        assertFalse(AppWidgetUtils.isServiceStated)
    }

    @Test
    fun noAgreementOrOnlyUncountedWidgetsStartNothing() {
        AppWidgetUtils.init(app, helper(false))
        widgets.createWidget(BatteryWidgetProvider::class.java, R.layout.widget_tools_info)
        AppWidgetUtils.init(app, helper(false))
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(AppWidgetUtils.isHelperAgreed())
    }

    @Test
    fun singleWidgetsAreNotCounted() {
        widgets.createWidget(SingleWidgetProvider::class.java, R.layout.widget_tools_info)
        assertEquals(0, AppWidgetUtils.getWidgetCount(app))
        AppWidgetUtils.init(app, helper(true))
        assertNull(shadowOf(app).nextStartedService)
    }
}
