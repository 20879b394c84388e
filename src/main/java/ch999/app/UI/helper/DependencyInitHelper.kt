/*
 * Given an Application, wires app-specific behaviour into shared libraries. initialize sets the
 * detection URLs, then registers a UI provider for the tools library, the app-widget agreement
 * check, the swipe-back configuration and a face-detection handler, all on the calling thread.
 * Last, it starts file transfer on a new thread. The private nested classes are the callbacks
 * those libraries receive, and each turns library requests into this app's permission helper,
 * dialogs, toasts and gallery screens. addRealmModule puts the file-transfer module into a Realm
 * configuration builder.
 */
package ch999.app.UI.helper

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast

import ch999.app.UI.R
import ch999.app.UI.View.ExtrasActivity
import ch999.app.UI.View.MainActivity

import com.ch999.baseres.BaseAppliction
import com.ch999.baseres.permission.PermissionHelper
import com.ch999.commonUI.CommonToast
import com.ch999.commonUI.PermissionTips
import com.ch999.View.ImageGalleryActivity
import com.ch999.detect.mode.DetectMode
import com.ch999.facedetect.activity.FaceDetectorActivity
import com.ch999.facedetect.request.FaceDetectRequest
import com.ch999.jiujibase.view.swipeback.SwipeBackFloatingConfiguration
import com.ch999.lib.tools.base.ToolsBase
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.provider.FileTransferProvider
import com.ch999.lib.tools.fastsend.utils.FileTransferRealmModule
import com.ch999.lib.tools.utils.AppWidgetUtils
import com.ch999.lib.view.swipeback.SwipeBackFacade
import com.ch999.user.dependency.UserDependency
import com.luck.picture.lib.photoview.PhotoView

import agreement.AgreementDialog
import config.AppConfig
import config.ConfigStore

import io.realm.RealmConfiguration

import pririlix.userinfo.HostConfig

import faceconfig.FaceDetectSettings

class DependencyInitHelper(private val application: Application){

    companion object {

        /**
         * JvmStatic lets Java code call this as a static method on DependencyInitHelper rather
         * than through Companion.
         */
        @JvmStatic
        fun addRealmModule(builder: RealmConfiguration.Builder) {

            builder.addModule(FileTransferRealmModule())
        }
    }

    fun initialize(){

        DetectMode.recycleUrl = "https://recycle.shop.example/"
        DetectMode.mobileUrl = "https://m.shop.example/"

        initBaseUi()
        initAppWidgets()
        initSwipeBack()
        initUserDependency()
        // File transfer gets its own thread because initFileTransfer may sleep while polling. The
        // other init calls finish before this thread starts.
        Thread{
            initFileTransfer()
        }.start()
    }

    private fun initFileTransfer() {

        var uuid = ConfigStore.getString("UUI", "")
        var uuidCheckCount = 0
        // The UUID may not be stored yet, so poll a few times before starting
        while (uuid.isEmpty() && uuidCheckCount <= 5){
            Thread.sleep(100)
            uuid = ConfigStore.getString("UUI", "")
            uuidCheckCount += 1
        }
        // The identifier is lowercased before it reaches FileTransferProvider.
        uuid = uuid.toLowerCase()
        val realmConfig = BaseAppliction.getRealmConfigurationInstance()
        FileTransferProvider.start(uuid, realmConfig, FileTransferCallback())
    }

    private fun initSwipeBack() {
        // Inside apply, this is the application, which SwipeBackFacade.initialize receives
        // together with the main and extras activity class names.
        application
            .apply {
                val mainActivity = MainActivity::class.java.name
                val extraActivity = ExtrasActivity::class.java.name
                val swipeBackConfig = SwipeBackFloatingConfiguration(mainActivity, extraActivity)
                SwipeBackFacade.initialize(this, swipeBackConfig)
            }
    }

    private fun initBaseUi() = ToolsBase.setProvider(CommonUiProvider())

    private fun initAppWidgets() = AppWidgetUtils.init(application, ToolsAgreementHelper(application))

    /** The tools agreement as the agreement dialog keeps it; declining leads back to the home page. */
    private class ToolsAgreementHelper(private val context: Context) : AppWidgetUtils.AgreementHelper {

        // This is read from AppConfig on every access, so a later agreement takes effect at once.
        // An unset key defaults to false, which counts as not agreed.
        override val isAgreed: Boolean
            get() = AppConfig.getBoolean(AgreementDialog.AGREED_KEY, false)

        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing MainActivity
        // instead of adding another copy.
        override val disagreeIntent: Intent
            get() = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    private fun initUserDependency() = UserDependency.register(FaceDetectPermissionHandler())

    private class FaceDetectPermissionHandler : UserDependency {

        override fun handle(activity: Activity) {

            PermissionHelper(activity).requestCameraPermission(4097){
                // These settings are written before the grant is checked, so they change even when
                // permission is denied.
                FaceDetectRequest.baseUrl = "https://m.shop.example"
                FaceDetectSettings.mode = 1
                if (it) {
                    val intent = Intent(activity, FaceDetectorActivity::class.java)
                    activity.startActivity(intent)
                    // A transition of 0, 0 turns off the open animation for the detector screen.
                    activity.overridePendingTransition(0, 0)
                }else
                    PermissionTips.showPermissionDenied(activity,R.string.gate_no_camera_permission)
            }
        }
    }

    private class CommonUiProvider : ToolsBase.Provider {

        override fun checkAndRequestPermission(
            activity: Activity,
            permissions: Array<out String>,
            callback: () -> Unit
        ): Boolean {
            // Only the first permission decides the request. An empty array returns false without
            // asking.
            val permission = permissions.firstOrNull()?: return false
            // For example, ACCESS_COARSE_LOCATION maps to 4099, the same code as fine location.
            // Any permission not listed returns false, telling the caller nothing was requested.
            val requestCode = when(permission) {

                Manifest.permission.CAMERA -> 4097

                Manifest.permission.RECORD_AUDIO -> 4100

                Manifest.permission.WRITE_EXTERNAL_STORAGE -> 4101

                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION -> 4099

                else -> return false
            }
            // The callback runs whatever the helper reports, since the granted flag is not checked
            // here. A true return means only that the request was issued.
            PermissionHelper(activity).requestPermission(requestCode){
                callback()
            }
            return true
        }

        override val host: String
            get() = HostConfig.getHostUrl()

        override fun showAlertDialog(
            activity: Activity,
            title: CharSequence?,
            message: CharSequence?,
            cancelText: CharSequence?,
            cancelListener: DialogInterface.OnClickListener?,
            okText: CharSequence?,
            okListener: DialogInterface.OnClickListener?
        ) {
            // The ok text and listener go ahead of the cancel ones, the same order
            // showChoiceDialog uses.
            CommonToast.showConfirmDialog(
                activity,
                title?.toString(),
                message?.toString(),
                okText?.toString(),
                cancelText?.toString(),
                false,
                okListener,
                cancelListener
            )
        }

        /**
         * A short toast, centred on screen with no offset.
         */
        override fun showToast(context: Context, s: String) {
            Toast.makeText(context, s, Toast.LENGTH_SHORT)
                .apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
        }

        override fun createImageView(context: Context): ImageView = PhotoView(context)
    }

    private class FileTransferCallback : FileTransferProvider.Callback {

        override fun requestPermission(activity: Activity, callBack: (Boolean) -> Unit){

            // 4099 is the code checkAndRequestPermission uses for location. The grant result goes
            // to callBack unchanged.
            PermissionHelper(activity).requestPermission(4099){
                callBack(it)
            }
        }

        override fun requestStoragePermission(activity: Activity, callBack: (Boolean) -> Unit) {

            PermissionHelper(activity).requestPermission(4101){
                // On denial callBack is never invoked, and the user sees the storage-permission
                // tip instead.
                if (it) callBack(it)
                else PermissionTips.showPermissionDenied(activity,R.string.fast_file_no_storage_permission)
            }
        }

        override fun showToast(context: Context, msg: String) {

            CommonToast.show(context, msg)
        }

        override fun showOkDialog(
            context: Context,
            msg: String,
            okStr: String,
            okAction: () -> Unit
        ) {

            CommonToast.showOkDialog(context, msg, okStr, false, DialogInterface.OnClickListener { dialog, which ->
                okAction.invoke()
            })
        }

        /**
         * A file of type 2 is passed as a video URL with no image list. Any other type becomes a
         * single-entry image list with no video.
         */
        override fun openFile(context: Context, file: FileInfo) {

            val imageUris: ArrayList<String>?
            val videoUrl: String?
            if (file.fileType == 2) {
                imageUris = null
                videoUrl = "${file.savedUri}"
            } else {
                imageUris = arrayListOf("${file.savedUri}")
                videoUrl = null
            }
            ImageGalleryActivity.start(context, imageUris, 1, 0, videoUrl, false, false)
        }

        override fun openImages(context: Context, fileList: List<FileInfo>, position: Int) {

            // Each saved URI becomes a string, in list order, so position indexes the same entry
            // in imageUris.
            val imageUris = fileList.map { "${it.savedUri}" }

            ImageGalleryActivity.start(context, imageUris, 2, position, null, false, false)
        }

        override fun showChoiceDialog(
            context: Context,
            msg: String,
            okStr: String,
            noStr: String,
            action: (Boolean) -> Unit
        ) {
            // Confirming calls action with true, and the other button calls it with false.
            CommonToast.showConfirmDialog(
                context,
                "温馨提示",
                msg,
                okStr,
                noStr,
                false,
                DialogInterface.OnClickListener { _, _ ->
                    action.invoke(true)
                },
                DialogInterface.OnClickListener { dialog, which ->
                    action.invoke(false)
                }
            )
        }
    }
}
