/*
 * Robolectric tests for the permission codes that the application's start registers with
 * PermissionManager. They also cover two other routes into the same flow: the QR scanner's
 * QRCodePermission hook and the tools provider's checkAndRequestPermission. Each request either
 * asks through the activity from the HomeActivities rule, with the result replayed by the test, or
 * answers at once when its permissions are already granted.
 */
package ch999.app.UI.helper

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import cn.bingoogolapple.qrcode.utils.QRCodePermission
import com.ch999.baseres.permission.PermissionHelper as RequestHelper
import com.ch999.baseres.permission.PermissionManager
import com.ch999.lib.tools.base.ToolsBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @get:org.junit.Rule
    val homes = ch999.app.UI.HomeActivities()

    // APP-3: the start registers the code table; a code asks for its permissions, granted or refused.
    @Test
    fun requestCodeAsksForItsPermissions() {
        // Code 4097 is read for its permission list and title; the !! fails the test if the code
        // was never registered.
        val camera = PermissionManager.getPermissionConfig(4097)!!
        assertEquals(listOf(Manifest.permission.CAMERA), camera.permissions)
        assertEquals("九机需要使用相机权限", camera.title)
        assertEquals("九机需要相机用于拍摄，九机需要麦克风用于录音，九机需要存储用于保存文件",
            PermissionManager.getPermissionConfig(4104)!!.desc)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO), PermissionManager.getPermissionConfig(4112)!!.permissions)

        val activity = homes.launch()
        val results = mutableListOf<Boolean>()
        // One code can cover several permissions: 4099 asks for both location permissions in a
        // single request.
        RequestHelper(activity).request(4099) { results.add(it) }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            request.requestedPermissions.toList())
        // One permission granted and one denied gives false, so every permission in the code must
        // be granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // Once both are granted, requestPermission answers true before the next call and makes no
        // request. The unregistered code 9999 answers false, which gives the list false, true,
        // false.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        RequestHelper(activity).requestPermission(4099) { results.add(it) }
        RequestHelper(activity).request(9999) { results.add(it) }
        assertEquals(listOf(false, true, false), results)
    }

    // The QR scanner's camera request goes through the app's permission flow.
    @Test
    fun qrScannerRequestGoesThroughTheApp() {
        val activity = homes.launch()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var granted = false
        // With the camera already granted, the hook returns true and reports the grant to its
        // callback straight away.
        assertTrue(QRCodePermission.requestPermissions(activity, listOf(Manifest.permission.CAMERA)) { granted = it })
        assertTrue(granted)
    }

    // The tools provider maps a permission to its code; unknown or no permission makes no request.
    @Test
    fun toolsProviderRequestsKnownPermissionsOnly() {
        val provider = ToolsBase.getProvider()!!
        val activity = homes.launch()
        var calls = 0
        // An empty array and a permission with no registered code both return false without
        // calling back. Only the granted RECORD_AUDIO returns true and calls back, hence one call
        // in all.
        assertFalse(provider.checkAndRequestPermission(activity, arrayOf()) { calls++ })
        assertFalse(provider.checkAndRequestPermission(activity, arrayOf(Manifest.permission.READ_CONTACTS)) { calls++ })
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(provider.checkAndRequestPermission(activity, arrayOf(Manifest.permission.RECORD_AUDIO)) { calls++ })
        assertEquals(1, calls)
    }
}
