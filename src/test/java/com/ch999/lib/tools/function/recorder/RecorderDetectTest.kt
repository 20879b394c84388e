/*
 * Drives the recorder check screen and its playback helper under Robolectric, calling idle()
 * wherever work is posted to the main looper instead of run at once. The activity tests grant or
 * deny RECORD_AUDIO, click the record and play buttons, and read the status text, using back
 * presses to probe which state the screen is in. ShadowMediaPlayer can only prepare data sources
 * registered through playable(), so each path is registered before anything is prepared or played.
 */
package com.ch999.lib.tools.function.recorder

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.function.recorder.helper.MediaPlayerHelper
import com.ch999.lib.tools.function.recorder.view.RecorderDetectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecorderDetectTest {

    /**
     * Runs every task posted to the main looper, such as the player's prepared and started
     * callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * MediaInfo(1000, 0) gives the source a duration of 1000 ms and no preparation delay, and the
     * 1000 comes back as the second value of getPositionPair in the last test.
     */
    private fun playable(path: String) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))

    // TOOLS-4: with the permission, record, stop, then play the recording back
    @Test
    fun recordsThenPlaysBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(RecorderDetectActivity::class.java).setup().get()
        val record = activity.findViewById<Button>(R.id.btnRecord)!!
        val play = activity.findViewById<Button>(R.id.btnPlay)!!
        val status = activity.findViewById<TextView>(R.id.tvStatus)!!
        assertFalse(play.isEnabled)

        record.performClick()
        assertEquals("停止录音", record.text.toString())
        // While recording, back is expected to stop the recording rather than close the screen,
        // which is why the activity is not finishing and play becomes enabled.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(play.isEnabled)

        // The screen is expected to record into tmp.amr in the external cache dir, and registering
        // that exact path is what lets the shadow player prepare it.
        playable(File(activity.externalCacheDir, "tmp.amr").absolutePath)
        play.performClick()
        idle()
        assertEquals("正在播放录音", status.text.toString())
        // Back during playback does close the screen, unlike back during recording.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deniedPermissionTellsWhereToGrantIt() {
        val activity = Robolectric.buildActivity(RecorderDetectActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnRecord)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // The permission result is fed back by hand as DENIED, using the request code and
        // permissions the activity itself asked with.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("请前往设置-系统权限管理中打开录音权限", ShadowToast.getTextOfLatestToast())
        assertEquals("开始录音", activity.findViewById<Button>(R.id.btnRecord)!!.text.toString())
    }

    @Test
    fun preparingAgainReleasesTheOldPlayer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val players = mutableListOf<MediaPlayer>()
        // The lambda receives each MediaPlayer the helper creates, so the first player can still
        // be inspected after the second prepare.
        val helper = MediaPlayerHelper(activity) { players += it }
        playable("/a.amr")
        playable("/b.amr")
        helper.prepare("/a.amr")
        helper.prepare("/b.amr")
        idle()
        // END is the shadow state a player reaches after release(), so preparing a new path must
        // release the previous player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
        assertTrue(players[1].isPlaying)
        // The pair is position then duration: 0 because playback has not advanced, and 1000 from
        // the MediaInfo registered by playable().
        assertEquals(0 to 1000, helper.getPositionPair())
    }
}
