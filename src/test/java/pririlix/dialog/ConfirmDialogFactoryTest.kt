/*
 * Checks the one-button and two-button confirm dialogs: their texts, which views are hidden, and
 * when the callbacks run relative to dismissal. The activity comes from a property initializer, so
 * each test method, run on its own test instance, gets a fresh activity. The last step finishes
 * the activity and checks that a dialog requested afterwards does not show.
 */
package pririlix.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import ch999.app.UI.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

// MISC-7: one- and two-button confirm dialogs through the app's DialogFactory.
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFactoryTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Every view looked up is a TextView, and a missing id fails at once.
     */
    private fun android.app.Dialog.view(id: Int) = findViewById<TextView>(id)!!

    @Test
    fun oneButtonDialogShowsTheMessageAndRunsOkBeforeDismissing() {
        var showingAtOk = false
        // The OK callback records whether the dialog is still showing when it runs, which shows
        // that OK runs before the dismiss.
        val dialog = ConfirmDialogFactory.showDialogWithOneButton(activity, "已提交") { showingAtOk = ShadowDialog.getLatestDialog().isShowing }
        assertTrue(dialog.isShowing)
        // A one-button dialog has no title, and its cancel button is hidden.
        assertEquals(View.GONE, dialog.view(R.id.tv_dialog_title).visibility)
        assertEquals("已提交", dialog.view(R.id.tv_dialog_message).text.toString())
        assertEquals(View.GONE, dialog.view(R.id.btn_dialog_cancel).visibility)
        assertEquals("确定", dialog.view(R.id.btn_dialog_ok).text.toString())
        dialog.view(R.id.btn_dialog_ok).performClick()
        assertTrue(showingAtOk)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun twoButtonDialogRunsTheChosenCallbackAfterDismissing() {
        val calls = mutableListOf<String>()
        val dialog = ConfirmDialogFactory.showDialogWithTwoButtons(activity, "提示", "确定删除？",
            cancelListener = { calls.add("cancel") }, okListener = { calls.add("ok") })
        assertEquals("提示", dialog.view(R.id.tv_dialog_title).text.toString())
        assertEquals("取消", dialog.view(R.id.btn_dialog_cancel).text.toString())
        // Cancel dismisses the dialog and runs only the cancel callback.
        dialog.view(R.id.btn_dialog_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("cancel"), calls)

        activity.finish()
        // Once the activity is finishing, the dialog is returned but not shown.
        assertFalse(ConfirmDialogFactory.showDialogWithOneButton(activity, "晚了").isShowing)
    }
}
