/*
 * Tests LocationHelper's permission-gated one-shot location through Robolectric's shadows.
 * locate() subscribes a LocationSubscriber and returns whichever outcome its callbacks stored. It
 * returns at once, so the assertions rely on the callback firing before subscribe() returns.
 * Permission and provider state are set on the shadows before each call.
 */
package com.ch999.jiujibase.RxTools.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.scorpio.mylib.utils.LocationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** JB-1: the one-shot location behind the permission. */
@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns null when neither callback has run by the time subscribe() returns.
     */
    private fun locate(auto: Boolean): Any? {
        var outcome: Any? = null
        LocationHelper.getInstance().locateWithPermission(activity, auto).subscribe(object : LocationSubscriber() {
            override fun onFailed(error: Throwable) { outcome = error }
            override fun onSucceeded(location: LocationData) { outcome = location }
        })
        return outcome
    }

    @Test
    fun givesTheFixOnceGranted() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With the permission granted and GPS enabled but no fix known yet, the result is expected
        // to be a LocationData with errorCode -1, not a failure.
        assertEquals(-1, (locate(false) as LocationData).errorCode)
        // The simulated GPS fix becomes available, so the next call is expected to succeed with
        // errorCode 0 and the fix's longitude.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.0; longitude = 102.7 })
        val fix = locate(false) as LocationData
        assertEquals(0, fix.errorCode)
        assertEquals(102.7, fix.longitude, 0.0)
    }

    @Test
    fun failsWithoutPermissionWhenNotToAsk() {
        // Without the grant, and with auto set to false so no prompt is shown, the failure handed
        // to onFailed is a SecurityException.
        assertTrue(locate(false) is SecurityException)
    }
}
