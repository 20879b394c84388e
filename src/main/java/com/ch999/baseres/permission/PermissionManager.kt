package com.ch999.baseres.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions. The request-code table (code to permissions and texts) is set
 * once by the app.
 */
class PermissionManager(private val activity: Activity) {

    companion object {
        /**
         * One table shared by every instance, set by the app before any request reads it.
         */
        private val configs = mutableMapOf<Int, PermissionInfo>()
        /**
         * Gives each registration its own key, so launchers never clash in the registry.
         */
        private val nextKey = AtomicInteger()

        @JvmStatic
        fun setPermissionConfigs(map: MutableMap<Int, PermissionInfo>) {
            // Replaces the whole table; codes missing from map are dropped.
            configs.clear()
            configs.putAll(map)
        }

        @JvmStatic
        fun getPermissionConfig(requestCode: Int): PermissionInfo? = configs[requestCode]
    }

    /**
     * callback(true) when every permission is held, at once if it already is; otherwise the system
     * asks. An empty list counts as granted; an activity that cannot take results gets false.
     */
    fun requestPermissions(permissions: List<String>, callback: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true)
            return
        }
        if (activity !is ComponentActivity) {
            callback(false)
            return
        }
        // Declared first so the result callback can unregister its own launcher.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registered without a lifecycle owner, so this works at any time but must be unregistered
        // by hand, which the callback does.
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + nextKey.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // Only the missing permissions are checked; a denied or absent entry gives false.
            callback(missing.all { result[it] == true })
        }
        launcher.launch(missing.toTypedArray())
    }
}
