/*
 * Robolectric tests that check what the application's start leaves configured and how the
 * callbacks it registers behave. The first test only reads values set during that start. The
 * others take a host activity from the HomeActivities rule and drive the registered user and
 * file-transfer callbacks through it. File transfer is set up on another thread, so tests that use
 * its provider first poll until the provider's uuid matches the stored one. Permission results are
 * replayed to the activity, and dialogs are read after idling the main looper.
 */
package ch999.app.UI.helper

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import ch999.app.UI.R
import ch999.app.UI.View.ExtrasActivity
import ch999.app.UI.View.MainActivity
import com.ch999.View.ImageGalleryActivity
import com.ch999.detect.mode.DetectMode
import com.ch999.facedetect.activity.FaceDetectorActivity
import com.ch999.facedetect.request.FaceDetectRequest
import com.ch999.lib.tools.base.ToolsBase
import com.ch999.lib.tools.fastsend.bean.FileInfo
import com.ch999.lib.tools.fastsend.provider.FileTransferProvider
import com.ch999.lib.tools.fastsend.utils.FileTransferRealmModule
import com.ch999.lib.view.swipeback.SwipeBackFacade
import com.ch999.user.dependency.UserDependency
import config.ConfigStore
import faceconfig.FaceDetectSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pririlix.userinfo.HostConfig

@RunWith(RobolectricTestRunner::class)
class DependencyInitHelperTest {

    /**
     * Used to grant or deny permissions through its shadow and to read the string resources that
     * the dialogs are expected to show.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * JUnit rule whose launch() supplies the activity that each test starts intents from and
     * replays permission results to; the getter must be public for the rule to apply.
     */
    @get:org.junit.Rule
    val homes = ch999.app.UI.HomeActivities()

    /**
     * Polls every 20 ms for at most 5 s until the provider's uuid equals the lower-cased "UUI"
     * value from ConfigStore. On timeout it returns quietly and leaves the following assertions to
     * report the failure.
     */
    private fun waitForFileTransfer() {
        val end = System.currentTimeMillis() + 5000
        while (FileTransferProvider.uuid != ConfigStore.getString("UUI", "").lowercase() &&
            System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /**
     * Idles the main looper so that a dialog posted by a permission result is actually shown, then
     * reads the message view of the newest dialog. It throws if the newest dialog is not an
     * AlertDialog or has no message view.
     */
    private fun lastDialogMessage(): String {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
    }

    // APP-1: the Application's start configures every part, file transfer on its thread.
    @Test
    fun applicationStartConfiguresEveryPart() {
        // No setup runs here: these values come from the application's start, which Robolectric
        // performs before each test. Both detector URLs keep their trailing slash.
        assertEquals("https://recycle.shop.example/", DetectMode.recycleUrl)
        assertEquals("https://m.shop.example/", DetectMode.mobileUrl)
        // The tools provider's host is compared with HostConfig rather than a fixed string, so it
        // follows whatever host is configured.
        assertEquals(HostConfig.getHostUrl(), ToolsBase.getProvider()!!.host)
        assertEquals(MainActivity::class.java.name, SwipeBackFacade.homeActivityClassName)
        // Swipe-back keeps at most 10 activities, and MainActivity is both the home activity and
        // one of the excluded ones.
        assertEquals(10, SwipeBackFacade.maxActivityCount)
        assertTrue(SwipeBackFacade.excludedActivityClassNames.contains(MainActivity::class.java.name))
        assertTrue(UserDependency.get() != null)
        // The file-transfer fields are written off the test thread, so they are read only after
        // the uuid has arrived.
        waitForFileTransfer()
        assertEquals(ConfigStore.getString("UUI", "").lowercase(), FileTransferProvider.uuid)
        // single() throws unless the Realm configuration holds exactly one module.
        assertTrue(FileTransferProvider.realmConfiguration!!.modules.single() is FileTransferRealmModule)
    }

    // APP-4: with the camera granted the detector opens; refused, the tip shows and nothing opens.
    @Test
    fun faceDetectOpensDetectorOnlyWithCamera() {
        val activity = homes.launch()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // With the permission already granted, handle() starts the detector at once instead of
        // asking for it.
        UserDependency.get()!!.handle(activity)
        assertEquals(FaceDetectorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The face-detect base URL has no trailing slash, unlike mobileUrl in the first test.
        assertEquals("https://m.shop.example", FaceDetectRequest.baseUrl)
        assertEquals(1, FaceDetectSettings.mode)

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // Now the permission is denied, so handle() asks for it; the result is replayed as -1,
        // PackageManager's PERMISSION_DENIED, which must show the no-camera tip.
        UserDependency.get()!!.handle(activity)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        assertEquals(app.getString(R.string.gate_no_camera_permission), lastDialogMessage())
        // Drains every remaining started intent until the shadow returns null, and checks that
        // none of them targets the detector.
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.component?.className == FaceDetectorActivity::class.java.name })
    }

    // APP-5: the transfer callbacks open a received video or images in the gallery.
    @Test
    fun fileTransferOpensReceivedFilesInGallery() {
        waitForFileTransfer()
        val callback = FileTransferProvider.callback!!
        val activity = homes.launch()
        // A video opens the gallery with only the video URL extra; the image list extra is absent.
        callback.openFile(activity, FileInfo("v.mp4", 2, "content://files/v.mp4"))
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, video.component?.className)
        assertEquals("content://files/v.mp4", video.getStringExtra(ImageGalleryActivity.EXTRA_VIDEO_URL))
        assertNull(video.getStringArrayListExtra(ImageGalleryActivity.EXTRA_IMAGES))

        // Two images opened at index 1: the gallery gets every uri in order, the index as
        // EXTRA_POSITION and 2 as EXTRA_MODE.
        callback.openImages(activity, listOf(FileInfo("a", 1, "u/a"), FileInfo("b", 1, "u/b")), 1)
        val images = shadowOf(activity).nextStartedActivity
        assertEquals(arrayListOf("u/a", "u/b"), images.getStringArrayListExtra(ImageGalleryActivity.EXTRA_IMAGES))
        assertEquals(1, images.getIntExtra(ImageGalleryActivity.EXTRA_POSITION, -1))
        assertEquals(2, images.getIntExtra(ImageGalleryActivity.EXTRA_MODE, -1))
        // Starts the gallery from that intent, so the test also fails if the gallery cannot set
        // itself up from these extras.
        Robolectric.buildActivity(ImageGalleryActivity::class.java, images).setup()
    }

    // APP-5: storage refused shows the tip and never answers; the choice dialog answers no.
    @Test
    fun fileTransferDialogsAndRefusedStorage() {
        waitForFileTransfer()
        val callback = FileTransferProvider.callback!!
        val activity = homes.launch()
        // Stays null unless the callback fires; a refusal must leave it null.
        var answered: Boolean? = null
        callback.requestStoragePermission(activity) { answered = it }
        val request = shadowOf(activity).lastRequestedPermission
        // Every requested permission is answered -1, so storage is refused completely.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { -1 })
        assertEquals(app.getString(R.string.fast_file_no_storage_permission), lastDialogMessage())
        assertNull(answered)

        // The choice dialog reports the pressed button; the click is delivered after the looper
        // idles, and the negative button must give false.
        callback.showChoiceDialog(activity, "接收文件？", "接收", "拒绝") { answered = it }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(answered!!)
    }
}
