/*
 * Tests the compass LocationHelper's lifecycle handling through a small host activity that
 * collects every fix it receives. Permission, provider state and the last known fix are set on
 * Robolectric's location shadows before the activity is built. The tests then check the first fix,
 * live updates while resumed, and silence after pause. They also check the toast shown when every
 * provider is off and the permission request when it is missing.
 */
package com.ch999.lib.tools.function.compass

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import com.ch999.lib.helper.permission.PermissionRequester
import com.ch999.lib.tools.function.compass.helper.LocationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The helper is created in onCreate with the activity passed twice, plus the requester and a
 * listener that appends each fix.
 */
class CompassActivity : ComponentActivity() {
    val fixes = mutableListOf<Location>()
    private val requester = PermissionRequester(this, Manifest.permission.ACCESS_FINE_LOCATION, onDenied = {}, onGranted = {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocationHelper(this, this, requester, LocationListener { fixes += it })
    }
}

@RunWith(RobolectricTestRunner::class)
class CompassLocationHelperTest {

    /**
     * Computed on each access from the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Each fix has speed 3 and the current time, so it counts as recent.
     */
    private fun fix(lat: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = 102.7
        speed = 3f
        time = System.currentTimeMillis()
    }

    // TOOLS-6: the last fix (as stationary) on the first resume, live fixes while resumed, none after pause
    @Test
    fun lastFixThenLiveUpdatesUntilPause() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(25.0))
        val controller = Robolectric.buildActivity(CompassActivity::class.java).setup()
        val fixes = controller.get().fixes
        // Setup yields exactly one fix: the last known one, with its speed reported as 0 even
        // though the stored fix had speed 3.
        assertEquals(1, fixes.size)
        assertEquals(0f, fixes[0].speed)

        // While resumed, a simulated fix reaches the listener once the looper is idled.
        shadowOf(manager).simulateLocation(fix(25.1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fixes.size)
        // After pause, updates stop, so the third fix is not added.
        controller.pause()
        shadowOf(manager).simulateLocation(fix(25.2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fixes.size)
    }

    @Test
    fun noLocationServiceAsksToTurnItOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With both GPS and network providers off, the helper asks the user to enable location
        // instead of listening.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        Robolectric.buildActivity(CompassActivity::class.java).setup()
        assertEquals("请前往系统设置开启定位服务", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutPermissionTheFirstResumeAsksForIt() {
        // Without a grant, the first resume requests ACCESS_FINE_LOCATION and no fix is delivered.
        val controller = Robolectric.buildActivity(CompassActivity::class.java).setup()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions[0])
        assertTrue(controller.get().fixes.isEmpty())
    }
}
