/*
 * Tests BaseActivity's agreement gate, its title and back handling, and its coroutine loading
 * dialog. Robolectric gives each test fresh app storage, so every test starts unagreed. The gate
 * dialog and toasts are read from Robolectric's shadows, and the looper is idled after each click
 * so posted work runs.
 */
package com.ch999.lib.tools.base

import android.app.Dialog
import ch999.app.UI.View.MainActivity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.function.recorder.view.RecorderDetectActivity
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * GatedActivity adds nothing, so only BaseActivity's behaviour runs.
 */
class GatedActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class ToolsBaseTest {

    // TOOLS-1: the app starts unagreed, so the gate asks; once agreed, the next screen goes on.
    @Test
    fun gateAsksUntilTheUserAgrees() {
        val first = Robolectric.buildActivity(GatedActivity::class.java).setup().get()
        // The agreement prompt is expected to be the latest dialog shown during setup.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the button click before the activity's state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isFinishing)

        // reset() clears the record of shown dialogs, so a null latest dialog below means the
        // second activity showed none. The agreement given above carries over to it.
        ShadowDialog.reset()
        val next = Robolectric.buildActivity(GatedActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(next.isFinishing)
    }

    @Test
    fun decliningLeavesForTheHomePage() {
        val activity = Robolectric.buildActivity(GatedActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Declining starts MainActivity and finishes the gated screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun titleBackAndLoadingAroundACoroutine() {
        val activity = Robolectric.buildActivity(RecorderDetectActivity::class.java).setup().get()
        // The screen's title is expected in the shared tvTitle view.
        assertEquals("麦克风检测", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        // The block stays suspended on this deferred, which keeps the loading dialog open long
        // enough to check it.
        val gate = CompletableDeferred<Unit>()
        activity.loadWithLoading { gate.await() }
        shadowOf(Looper.getMainLooper()).idle()
        // The loading dialog is the latest dialog after the coroutine has started.
        val loading: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Completing the deferred lets the block return; after idling, the dialog is expected to
        // be dismissed.
        gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.isShowing)

        // A failed Result shows its exception message as a toast.
        activity.handleResult(Result.failure<Unit>(IllegalStateException("加载失败")))
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())

        // The back view finishes the activity.
        activity.findViewById<TextView>(R.id.ivBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
