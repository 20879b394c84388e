package com.ch999.lib.tools.fastsend.provider

import android.app.Activity
import android.content.Context
import com.ch999.lib.tools.fastsend.bean.FileInfo
import io.realm.RealmConfiguration

/**
 * The file-transfer setup the app hands over at start: this device's id, the Realm schema that
 * keeps the transfer records and the app's callbacks (permissions, dialogs, opening files).
 */
object FileTransferProvider {

    @Volatile
    var uuid: String? = null
        private set
    @Volatile
    var realmConfiguration: RealmConfiguration? = null
        private set
    @Volatile
    var callback: Callback? = null
        private set

    @JvmStatic
    fun start(uuid: String, realmConfiguration: RealmConfiguration, callback: Callback) {
        // uuid is written last because isStarted reads it. A thread that sees isStarted true also
        // sees the configuration and callback written before it.
        this.realmConfiguration = realmConfiguration
        this.callback = callback
        this.uuid = uuid
    }

    @JvmStatic
    fun isStarted(): Boolean = uuid != null

    interface Callback {
        fun requestPermission(activity: Activity, callBack: (Boolean) -> Unit)
        fun requestStoragePermission(activity: Activity, callBack: (Boolean) -> Unit)
        fun showToast(context: Context, msg: String)
        fun showOkDialog(context: Context, msg: String, okStr: String, okAction: () -> Unit)
        fun openFile(context: Context, file: FileInfo)
        fun openImages(context: Context, fileList: List<FileInfo>, position: Int)
        fun showChoiceDialog(context: Context, msg: String, okStr: String, noStr: String, action: (Boolean) -> Unit)
    }
}
