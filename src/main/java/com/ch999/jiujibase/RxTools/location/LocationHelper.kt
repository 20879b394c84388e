/*
 * Wraps location lookup in an RxJava Observable and offers static checks for system location and
 * runtime permission. One shared instance comes from getInstance. Each call to
 * locateWithPermission builds a new Observable whose work is done by LocationOnSubscribe, which
 * RxJava invokes for each subscriber.
 */
package com.ch999.jiujibase.RxTools.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ch999.jiujibase.RxTools.location.sys.SystemLocationUtils
import com.scorpio.mylib.utils.LocationData
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class LocationHelper private constructor() {
    /**
     * Java callers also get a one-argument overload in which autoRequestPermission defaults to
     * true.
     */
    @JvmOverloads
    fun locateWithPermission(context: Activity?, autoRequestPermission: Boolean = true): rx.Observable<LocationData> {
        return rx.Observable.create(LocationOnSubscribe(context, autoRequestPermission))
    }

    companion object {
        private val sharedInstance = LocationHelper()

        @JvmStatic
        fun getInstance(): LocationHelper {
            return sharedInstance
        }

        @JvmStatic
		fun isLocationEnabled(context: Context?): Boolean {
            return SystemLocationUtils.isLocationEnabled(context)
        }

        /** True when fine or coarse location is granted. */
        @JvmStatic
        fun hasPermission(context: Context?): Boolean {
            // A null context gives false instead of throwing.
            context ?: return false
            // Either permission is enough, so coarse-only access still counts as granted.
            return listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        }
    }
}
