package com.ch999.lib.common.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/**
 * Starts the intent; a missing target gives false instead of a crash. Outside an activity the
 * intent gets FLAG_ACTIVITY_NEW_TASK.
 */
fun Context.startActivitySafely(intent: Intent): Boolean {
    // Starting from a context that is not an activity needs NEW_TASK. The intent passed in is
    // changed.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    } catch (e: SecurityException) {
        false
    }
}
