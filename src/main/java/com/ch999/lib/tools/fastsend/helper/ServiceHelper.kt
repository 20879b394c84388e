package com.ch999.lib.tools.fastsend.helper

import android.app.Activity
import com.ch999.lib.tools.fastsend.bean.Device
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.bean.FileInfoList
import com.ch999.lib.tools.fastsend.provider.FileTransferProvider

/**
 * A transfer screen's link to the transfer service: the service reports to the listener, from any
 * thread.
 */
class ServiceHelper(private val activity: Activity, val listener: Listener) {

    /** Reports whether the app has started file transfer (FileTransferProvider.start). */
    fun start() {
        // Reports the current state only once. If transfer has not started, onStopped is called.
        if (FileTransferProvider.isStarted()) listener.onConnectionChanged(true) else listener.onStopped()
    }

    /**
     * Calls may come on any thread, so UI work in these methods must move to the main thread.
     */
    interface Listener {
        fun onStopped()
        fun onReceiveRequest(device: Device, fileInfoList: FileInfoList, accept: Boolean)
        fun onFilesReceived(device: Device, fileInfoList: FileInfoList)
        fun onDeviceFound(item: Device)
        fun onDeviceLost(item: Device)
        fun onConnectionChanged(connected: Boolean)
        fun onFileReceived(device: Device?, file: FileInfo)
        fun onDeviceSelected(item: Device)
        fun onFilesSent(device: Device?, fileInfoList: FileInfoList)
        fun onTransferProgress(device: Device, fileInfoList: FileInfoList, progress: Int)
    }
}
