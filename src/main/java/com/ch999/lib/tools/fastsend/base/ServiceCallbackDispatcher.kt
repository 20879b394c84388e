/*
 * ServiceHelper can call these methods from any thread, and BaseActivity's overrides can still
 * touch views. BaseActivity creates the only instance and passes it to its ServiceHelper. Each
 * override makes exactly one runOnUiThread call with the same arguments.
 */
package com.ch999.lib.tools.fastsend.base

import com.ch999.lib.tools.fastsend.bean.Device
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.bean.FileInfoList
import com.ch999.lib.tools.fastsend.helper.ServiceHelper

// Forwards service callbacks to the activity on the UI thread.
internal class ServiceCallbackDispatcher(
    val activity: BaseActivity,
) : ServiceHelper.Listener {
    override fun onStopped() {
        // runOnUiThread runs the block at once when already on the UI thread; otherwise it posts
        // it, and posted callbacks run in the order they were sent.
        activity.runOnUiThread {
            activity.onStopped()
        }
    }

    override fun onReceiveRequest(device: Device, fileInfoList: FileInfoList, accept: Boolean) {
        activity.runOnUiThread {
            activity.onReceiveRequest(device, fileInfoList, accept)
        }
    }

    override fun onFilesReceived(device: Device, fileInfoList: FileInfoList) {
        activity.runOnUiThread {
            activity.onFilesReceived(device, fileInfoList)
        }
    }

    override fun onDeviceFound(item: Device) {
        activity.runOnUiThread {
            activity.onDeviceFound(item)
        }
    }

    override fun onDeviceLost(item: Device) {
        activity.runOnUiThread {
            activity.onDeviceLost(item)
        }
    }

    override fun onConnectionChanged(connected: Boolean) {
        activity.runOnUiThread {
            activity.onConnectionChanged(connected)
        }
    }

    /**
     * A null device is passed through unchanged, so the activity's override must handle it.
     */
    override fun onFileReceived(device: Device?, file: FileInfo) {
        activity.runOnUiThread {
            activity.onFileReceived(device, file)
        }
    }

    override fun onDeviceSelected(item: Device) {
        activity.runOnUiThread {
            activity.onDeviceSelected(item)
        }
    }

    override fun onFilesSent(device: Device?, fileInfoList: FileInfoList) {
        activity.runOnUiThread {
            activity.onFilesSent(device, fileInfoList)
        }
    }

    override fun onTransferProgress(device: Device, fileInfoList: FileInfoList, progress: Int) {
        // Each progress update posts its own runnable, so frequent updates queue one UI task
        // apiece.
        activity.runOnUiThread {
            activity.onTransferProgress(device, fileInfoList, progress)
        }
    }

}
