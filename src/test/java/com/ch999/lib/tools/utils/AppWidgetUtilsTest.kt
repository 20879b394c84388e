/*
 * Checks that the widget update service starts only after the user agrees in the gate dialog, and
 * only when a counted widget is placed. ShadowAppWidgetManager places the widgets; agree() opens
 * GatedActivity, clicks the positive button and idles the looper so the work the agreement posts
 * can run. Robolectric only records a started-service intent, so the service is built directly and
 * its battery handling is driven with a broadcast.
 */
package com.ch999.lib.tools.utils

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ch999.lib.tools.R
import com.ch999.lib.tools.base.GatedActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppWidgetUtilsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Declared as a getter, so each access fetches the shadow for the current test's application.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** The user agrees in the tools screens' gate, as the app asks on a fresh start. */
    private fun agree() {
        Robolectric.buildActivity(GatedActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // TOOLS-8: a placed tool widget gets the update service once the user agrees, and it keeps battery widgets fresh
    @Test
    fun agreeingWithWidgetsStartsTheServiceThatRefreshesBattery() {
        val id = widgets.createWidget(BatteryWidgetProvider::class.java, R.layout.widget_tools_info)
        AppWidgetUtils.startWidgetService(app)
        // Before the user agrees, startWidgetService must start nothing, even though a battery
        // widget is already placed.
        assertNull(shadowOf(app).nextStartedService)
        agree()
        assertTrue(AppWidgetUtils.isHelperAgreed())
        assertEquals(AppWidgetUpdateService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // nextStartedService only records the intent, so building the service here is what runs
        // its onCreate, which is expected to set isServiceStated and listen for battery changes.
        val service = Robolectric.buildService(AppWidgetUpdateService::class.java).create().get()
        assertTrue(AppWidgetUtils.isServiceStated)
        // The broadcast carries no extras, so the check below only requires the widget text to
        // start with the battery label, not any particular level.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        val text = widgets.getViewFor(id).findViewById<TextView>(R.id.tvWidgetInfo)!!.text.toString()
        assertTrue(text, text.startsWith("电量"))

        service.onDestroy()
        assertFalse(AppWidgetUtils.isServiceStated)
    }

    @Test
    fun singleWidgetsAreNotCounted() {
        widgets.createWidget(SingleWidgetProvider::class.java, R.layout.widget_tools_info)
        // SingleWidgetProvider widgets are excluded from the count, so with only that widget
        // placed the count is 0 and agreeing starts no service.
        assertEquals(0, AppWidgetUtils.getWidgetCount(app))
        agree()
        assertNull(shadowOf(app).nextStartedService)
    }
}
