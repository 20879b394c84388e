/*
 * Runs the microphone check screen. The layout binding is handed to a RecorderDetectHelper, which
 * is created on first use and started from initTitleBar. The helper asks for the record-audio
 * permission through the lambda passed to it. On grant, control returns to the helper; on denial,
 * a toast tells the user where to enable the permission. Back presses go to the helper first.
 */
package com.ch999.lib.tools.function.recorder.view

import android.view.LayoutInflater
import com.ch999.lib.helper.permission.PermissionRequester
import com.ch999.lib.statistics.core.StatisticsPage
import com.ch999.lib.tools.base.BaseViewBindingActivity
import com.ch999.lib.tools.function.databinding.ActivityRecorderDetectBinding
import com.ch999.lib.tools.function.recorder.helper.RecorderDetectHelper
import router.Route

@Route("app/native/tools/function/microphone")
class RecorderDetectActivity : BaseViewBindingActivity<ActivityRecorderDetectBinding>(), StatisticsPage {
    override val screenUrl: String = "app/native/tools/function/microphone"
    private val permissionRequester = PermissionRequester(this, "android.permission.RECORD_AUDIO", onDenied = { showToast("请前往设置-系统权限管理中打开录音权限") }, onGranted = { recorderDetectHelper.onPermissionGranted() })
    /**
     * Lazy, so the helper is built on its first use (normally init from initTitleBar), when
     * binding is expected to be ready. The permission callback above can name it only because that
     * lambda runs later.
     */
    private val recorderDetectHelper by lazy {
        RecorderDetectHelper(this, binding, { requestPermission() })
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRecorderDetectBinding {
        return ActivityRecorderDetectBinding.inflate(inflater)
    }

    private fun requestPermission() {
        permissionRequester.request()
    }

    override fun onBackPressed() {
        // 检测页面未自行处理返回时才关闭页面
        if (!recorderDetectHelper.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun initTitleBar() {
        super.initTitleBar()
        recorderDetectHelper.init()
    }
}
