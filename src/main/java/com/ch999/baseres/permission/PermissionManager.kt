package com.ch999.baseres.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Asks for runtime permissions; the request-code table is registered once at start. */
class PermissionManager(private val activity: Activity) {

    /** Tells [callback] whether all of [perms] are granted, asking the user for the missing ones. */
    fun requestPermissions(perms: List<String>, callback: (Boolean) -> Unit) {
        val missing = perms.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return callback(true)
        val owner = activity as? ComponentActivity ?: return callback(false)
        owner.activityResultRegistry.register(
            "permissions" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> callback(result.values.all { it }) }.launch(missing.toTypedArray())
    }

    companion object {
        private var configs: Map<Int, PermissionInfo> = emptyMap()

        @JvmStatic
        fun setPermissionConfigs(configs: Map<Int, PermissionInfo>) {
            this.configs = configs
        }

        @JvmStatic
        fun getPermissionConfig(code: Int): PermissionInfo? = configs[code]
    }
}
