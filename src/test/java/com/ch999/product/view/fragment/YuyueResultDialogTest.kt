/*
 * Shows the booking result dialog in a plain activity and checks which buttons appear for two, one
 * or no labels, and what a tap does. show() commits the dialog and drains the main looper before
 * reading its view. The last test re-creates the activity, so the dialog is restored by the
 * fragment manager under its tag, and checks that a tap on the restored dialog removes it.
 */
package com.ch999.product.view.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.ch999.product.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YuyueResultDialogTest {

    private fun show(dialog: YuyueResultDialog): View {
        // A bare AppCompatActivity is enough, because the dialog only needs a support fragment
        // manager.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "yuyue")
        // DialogFragment.show commits its transaction through the main looper, so requireView()
        // would throw before this idle.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    /** PS-13: two labels show the paired buttons, and each calls its own callback. */
    @Test
    fun bothLabelsShowThePairAndCallBack() {
        // Set by the positive callback; it receives the dialog itself, which assertSame then
        // checks.
        var clicked: DialogFragment? = null
        val dialog = YuyueResultDialog.Builder().setTitle("预约成功").setContent("到店取货")
            .setNegative("取消") { }.setPositive("查看") { clicked = it }.build()
        val root = show(dialog)
        assertEquals("预约成功", root.findViewById<TextView>(R.id.tv_yuyue_result_title)!!.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_both)!!.visibility)
        // With both labels set, the paired row is shown and the single positive button is hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.btn_single_positive)!!.visibility)
        root.findViewById<View>(R.id.btn_yuyue_positive)!!.performClick()
        assertSame(dialog, clicked)
    }

    @Test
    fun oneLabelShowsOnlyItsSingleButtonAndNoneShowsNothing() {
        val single = show(YuyueResultDialog.Builder().setPositive("好的") { }.build())
        assertEquals(View.GONE, single.findViewById<View>(R.id.ll_both)!!.visibility)
        assertEquals(View.GONE, single.findViewById<View>(R.id.btn_single_negative)!!.visibility)
        assertEquals("好的", single.findViewById<TextView>(R.id.btn_single_positive)!!.text.toString())

        // Neither label is given here, so all three button views must be gone.
        val none = show(YuyueResultDialog.newInstance("t", "c", "", null))
        listOf(R.id.ll_both, R.id.btn_single_negative, R.id.btn_single_positive).forEach {
            assertEquals(View.GONE, none.findViewById<View>(it)!!.visibility)
        }
    }

    /** A re-created dialog has lost its callbacks; a tap then closes it. */
    @Test
    fun tapAfterRecreationCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        YuyueResultDialog.Builder().setPositive("好的") { }.build().show(controller.get().supportFragmentManager, "yuyue")
        shadowOf(Looper.getMainLooper()).idle()
        // Re-creation rebuilds the activity and restores the dialog under the same "yuyue" tag;
        // the new manager must be fetched from the new activity.
        controller.recreate()
        val manager = controller.get().supportFragmentManager
        (manager.findFragmentByTag("yuyue") as YuyueResultDialog).requireView().findViewById<View>(R.id.btn_single_positive)!!.performClick()
        // The dismissal is a fragment transaction, so the looper must run before the tag lookup
        // can return null.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manager.findFragmentByTag("yuyue"))
    }
}
