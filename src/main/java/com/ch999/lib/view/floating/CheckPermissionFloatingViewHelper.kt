/*
 * Gates a floating feature behind the system overlay (draw over other apps) permission.
 * checkPermission calls onPermissionGranted at once when the permission is held; otherwise it
 * shows a confirm dialog whose confirm action opens the overlay settings page for the app.
 * Confirming sets waitingPermissionResult, and when the current activity is a LifecycleOwner an
 * observer calls onReturnFromSettings on its next resume. That re-check clears the flag and calls
 * onPermissionGranted only if the permission is now held. Subclasses supply the granted behaviour
 * by overriding onPermissionGranted, which is empty here.
 */
package com.ch999.lib.view.floating

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ch999.lib.common.extension.startActivitySafely
import com.ch999.lib.common.provider.PririlixContextProvider
import com.ch999.lib.view.dialog.DialogHelper
import com.ch999.lib.view.swipeback.R
import dialog.extension.showConfirmDialog

open class CheckPermissionFloatingViewHelper(protected val context: Context){

    /**
     * Set only in the dialog's confirm action and cleared by onReturnFromSettings, so each trip to
     * settings reports a grant at most once.
     */
    private var waitingPermissionResult = false

    protected open fun checkPermission() {
        if (hasOverlayPermission()) {
            onPermissionGranted()
        } else {
            showPermissionDialog()
        }
    }

    /**
     * 从设置返回刷新权限结果
     */
    fun onReturnFromSettings(){
        // Without the flag, a plain call here (no settings trip pending) does nothing.
        if(waitingPermissionResult) {
            waitingPermissionResult = false
            if (hasOverlayPermission()) {
                onPermissionGranted()
            }
        }
    }

    protected open fun hasOverlayPermission(): Boolean {
        // Below API 23 the overlay permission is granted at install time, so it counts as held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
           true
        }
    }

    protected open fun showPermissionDialog() {
        // Nothing is shown before API 23, or when no current activity is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activity = PririlixContextProvider.getCurrentActivity()
            if (activity != null) {
                DialogHelper.showConfirmDialog(
                    activity,
                    context.getString(R.string.floating_activity_permission_tips),
                    onConfirm = {
                        val intent =
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${activity.packageName}")
                            )
                        activity.startActivitySafely(intent)
                        if(activity is LifecycleOwner){
                            // 从设置页返回时重新检查权限
                            val observer = object : DefaultLifecycleObserver{
                                override fun onResume(owner: LifecycleOwner) {
                                    super.onResume(owner)
                                    // The observer stays attached until a resume happens while the
                                    // flag is set, then detaches itself.
                                    if(waitingPermissionResult){
                                        onReturnFromSettings()
                                        owner.lifecycle.removeObserver(this)
                                    }
                                }

                                // Detaching on destroy stops a finished activity's lifecycle from
                                // keeping this helper reachable when the user never returns.
                                override fun onDestroy(owner: LifecycleOwner) {
                                    super.onDestroy(owner)
                                    owner.lifecycle.removeObserver(this)
                                }
                            }
                            activity.lifecycle.addObserver(observer)
                        }
                        waitingPermissionResult = true

                    })
            }
        }
    }


    protected open fun onPermissionGranted(){

    }

}
