/*
 * Ties location delivery to a lifecycle. On the first resume it either requests the missing
 * permission, or delivers the last known fix and then starts live updates. Later resumes only
 * restart live updates, and a pause stops them. onPermissionResult uses the same start path once
 * the permission is granted. GPS is preferred over the network provider, and a message is shown
 * when neither is enabled. locationManager is lateinit, so initLocationManager must run before any
 * resume, pause or permission callback.
 */
package com.ch999.lib.tools.function.compass.helper

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.ch999.lib.helper.BaseLifecycleHelper
import com.ch999.lib.helper.permission.PermissionRequester
import com.ch999.lib.tools.base.utils.MessageHelper

class LocationHelper(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val locationPermissionRequester: PermissionRequester,
    private val locationListener: LocationListener
) : BaseLifecycleHelper(lifecycleOwner) {

    /**
     * Set at the end of the first onResume; it gates the one-time permission request and the
     * cached-fix delivery.
     */
    private var hasResumed = false
    private lateinit var locationManager: LocationManager

    override fun initLocationManager() {
        super.initLocationManager()
        // The !! throws if the system offers no LocationManager.
        locationManager = ContextCompat.getSystemService(
            context,
            LocationManager::class.java
        )!!
    }

    /**
     * The map is ignored; the requester's own check decides which branch runs.
     */
    fun onPermissionResult(permissions: Map<String, Boolean>) {
        if (locationPermissionRequester.hasPermission()) {
            requestLastKnownLocation()
            requestLocationUpdates()
        } else {
            showMessage("请前往设置-系统权限管理中打开定位权限")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (locationPermissionRequester.hasPermission()) {
            if (!hasResumed) {
                requestLastKnownLocation()
            }
            requestLocationUpdates()
        } else if (!hasResumed) {
            // Ask for the permission only on the first resume
            locationPermissionRequester.request()
        }
        // This is set even when permission was refused, so later resumes never ask again; after
        // that, only onPermissionResult can start updates.
        hasResumed = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pairs with onResume so that updates only arrive while the owner is resumed.
        stopLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun requestLastKnownLocation() {
        selectProvider()?.let {
            // Returns null when the provider has no cached fix, and then nothing is delivered.
            locationManager.getLastKnownLocation(it)?.apply {
                // Deliver the cached fix at once, reported as stationary
                speed = 0f
                locationListener.onLocationChanged(this)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        selectProvider()?.let {
            // Clears any earlier registration first, so repeated calls from onResume and
            // onPermissionResult leave a single active request.
            locationManager.removeUpdates(locationListener)
            // A minimum time of zero and a minimum distance of zero mean every fix the provider
            // produces reaches the listener.
            locationManager.requestLocationUpdates(
                it,
                0L,
                0f,
                locationListener
            )
        } ?: run {
            // Reached only when selectProvider finds neither GPS nor network enabled.
            showMessage("请前往系统设置开启定位服务")
        }
    }

    private fun stopLocationUpdates() {
        locationManager.removeUpdates(locationListener)
    }

    /**
     * For example, with GPS off and network on this returns NETWORK_PROVIDER; with both on it
     * returns GPS_PROVIDER.
     */
    private fun selectProvider(): String? {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER
        }
        return null
    }

    private fun showMessage(msg: String) {
        MessageHelper.showMessage(context, msg)
    }
}
