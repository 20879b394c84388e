package com.ch999.lib.tools.base

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.function.recorder.view.RecorderDetectActivity
import com.ch999.lib.tools.utils.AppWidgetUtils
import kotlinx.coroutines.CompletableDeferred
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
import org.robolectric.shadows.ShadowToast

class GatedActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class ToolsBaseTest {

    private fun agreement(agreed: Boolean, disagree: Intent = Intent("disagree")) =
        AppWidgetUtils.init(RuntimeEnvironment.getApplication(), object : AppWidgetUtils.AgreementHelper {
            override val isAgreed = agreed
            override val disagreeIntent = disagree
        })

    // TOOLS-1: an agreed user goes on without a dialog
    @Test
    fun agreedUserGoesOn() {
        agreement(true)
        val activity = Robolectric.buildActivity(GatedActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun unagreedUserSeesTheDialogAndDecliningLeaves() {
        agreement(false)
        val activity = Robolectric.buildActivity(GatedActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("disagree", shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun titleBackAndLoadingAroundACoroutine() {
        val activity = Robolectric.buildActivity(RecorderDetectActivity::class.java).setup().get()
        assertEquals("麦克风检测", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        val gate = CompletableDeferred<Unit>()
        activity.loadWithLoading { gate.await() }
        shadowOf(Looper.getMainLooper()).idle()
        val loading: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(loading.isShowing)

        activity.handleResult(Result.failure<Unit>(IllegalStateException("加载失败")))
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())

        activity.findViewById<TextView>(R.id.ivBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
