/*
 * Starts a ServiceHelper in onCreate and receives its callbacks through empty overrides that
 * subclasses replace as needed. The helper is wired with a ServiceCallbackDispatcher wrapping this
 * activity, so every callback arrives here on the UI thread. The class also styles the status bar
 * with ImmersionBar, choosing dark or light status bar text from the current night mode.
 */
package com.ch999.lib.tools.fastsend.base

import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ch999.lib.tools.fastsend.R
import com.ch999.lib.tools.fastsend.bean.Device
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.bean.FileInfoList
import com.ch999.lib.tools.fastsend.helper.ServiceHelper
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity(), ServiceHelper.Listener {

    /**
     * Built once, on first access, which onCreate triggers through getServiceHelper; the
     * dispatcher, not the activity, is the listener handed to the helper.
     */
    private val serviceHelperLazy: ServiceHelper by lazy {
        ServiceHelper(this, ServiceCallbackDispatcher(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the activity is set up before any callback can arrive.
        getServiceHelper().start()
    }

    override fun onStopped() {
    }

    override fun onReceiveRequest(device: Device, fileInfoList: FileInfoList, accept: Boolean) {
    }

    override fun onFilesReceived(device: Device, fileInfoList: FileInfoList) {
    }

    override fun onDeviceFound(item: Device) {
    }

    override fun onDeviceLost(item: Device) {
    }

    override fun onConnectionChanged(connected: Boolean) {
    }

    override fun onFileReceived(device: Device?, file: FileInfo) {
    }

    override fun onDeviceSelected(item: Device) {
    }

    override fun onFilesSent(device: Device?, fileInfoList: FileInfoList) {
    }

    override fun onTransferProgress(device: Device, fileInfoList: FileInfoList, progress: Int) {
    }

    protected fun getServiceHelper(): ServiceHelper {
        return serviceHelperLazy
    }

    /**
     * Both arguments are resource ids, the view to pad as the title bar and the status bar color;
     * call it after the layout holding that view is set.
     */
    fun setStatusBar(
            viewId: Int = R.id.fakeStatusBar,
            color: Int = R.color.white
    ) {
        ImmersionBar.with(this)
            .titleBar(viewId)
            .statusBarColor(color)
            .statusBarDarkFont(!isDarkMode())
            .init()
    }

    fun isDarkMode(): Boolean {
        return resources?.let {
            // Masking keeps only the night bits of uiMode; UI_MODE_NIGHT_YES gives true, while NO,
            // UNDEFINED, any other value or null resources give false.
            val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (mode) {
                Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    false
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    true
                }
                else -> false
            }
        } ?: false
    }
}
