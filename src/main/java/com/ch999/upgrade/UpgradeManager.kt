/*
 * Fetches the upgrade endpoint with a GET tagged by the context. It compares the returned
 * versionCode with the installed package's longVersionCode and shows an alert when the server's
 * code is higher. The optional onDone callback runs on success and on error, whether or not a
 * dialog was shown, so callers can chain later work on it.
 */
package com.ch999.upgrade

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ch999.jiujibase.util.SimpleDataCallback
import com.google.gson.JsonObject
import com.scorpio.baselib.http.HttpManager
import okhttp3.Call
import pririlix.userinfo.HostConfig

/**
 * Asks the server whether a newer version exists ({"versionCode","message"}) and offers it when
 * its code is above this build's.
 */
class UpgradeManager {
    companion object {
        fun getUpgradeConfig() = UpgradeConfig("/web/api/app/upgrade/v1")

        @JvmStatic
        fun checkUpgrade(context: Context, silent: Boolean, config: UpgradeConfig, onDone: (() -> Unit)?) {
            HttpManager().get().url(HostConfig.baseUrl() + config.path).tag(context).build()
                .execute(object : SimpleDataCallback<JsonObject>(context) {
                    override fun onSucc(response: JsonObject, extra: String?, extraMsg: String?, id: Int) {
                        // A missing versionCode reads as 0, so the check finds no newer version.
                        val code = response.get("versionCode")?.asLong ?: 0L
                        val current = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
                        if (code > current) {
                            AlertDialog.Builder(context).setTitle("发现新版本")
                                .setMessage(response.get("message")?.asString ?: "")
                                .setPositiveButton("知道了", null).show()
                        }
                        // Runs right after the dialog is shown, not after the user dismisses it.
                        onDone?.invoke()
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        onDone?.invoke()
                    }
                })
        }
    }
}
