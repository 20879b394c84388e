/*
 * Drives the select-phone setting screen under Robolectric. It starts the screen through its
 * router path with a store name and checks that the screen has only its own toolbar, whose back
 * button finishes it. It picks the second-hand row and confirms, then checks that Otto delivery
 * stops once the screen is destroyed. The pick is verified in two places: the result intent handed
 * back, and the static state read afterwards from SelectPhoneFacade and ConfigHelper.
 */
package com.ch999.product.selectphone

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageButton
import com.ch999.product.R
import com.ch999.product.selectphone.view.SelectPhoneSettingActivity
import com.ch999.product.selectphone.view.SelectPhoneSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import com.scorpio.mylib.Routers.Router
import android.os.Bundle
import app.selectphone.SelectPhoneFacade
import com.ch999.jiujibase.selectphone.util.ConfigHelper
import com.scorpio.mylib.ottoBusProvider.BusEvent
import com.scorpio.mylib.ottoBusProvider.EventBus
import com.squareup.otto.Subscribe

// PD-12: the select-phone setting screen.
@RunWith(RobolectricTestRunner::class)
class SelectPhoneSettingActivityTest {
    @Test
    fun opensByItsRoute() {
        val app = RuntimeEnvironment.getApplication()
        // Routing is checked without launching: the started intent is read back from the shadow
        // application, and the activity is then built from that same intent so its extras reach
        // onCreate.
        Router.RouterBuilder().build("selectPhoneSetting").bind(Bundle().apply { putString("storesName", "华南店") }).create(app).go()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SelectPhoneSettingActivity::class.java.name, started.component!!.className)
        assertEquals("华南店", started.getStringExtra("storesName"))
        // One title bar, the screen's own, whose back icon closes the screen.
        val activity = Robolectric.buildActivity(SelectPhoneSettingActivity::class.java, started).setup().get()
        // A null support action bar plus exactly one ImageButton in the toolbar means the screen
        // sets no second title bar; single() fails on zero or several buttons.
        assertNull(activity.supportActionBar)
        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun keepsOneSettingAcrossRecreationAndHandsTheChoiceBack() {
        val intent = Intent().putExtra("storesName", "华南店").putExtra("dpId", "88")
        val controller = Robolectric.buildActivity(SelectPhoneSettingActivity::class.java, intent).setup()
        // recreate() runs the restore path; if the fragment were added on every onCreate, the
        // count below would be two.
        controller.recreate()
        val activity = controller.get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SelectPhoneSettingFragment })

        activity.findViewById<android.view.View>(R.id.ll_machine_second)!!.performClick()
        activity.findViewById<android.view.View>(R.id.btn_ok)!!.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The test expects type 2 for the second row, and expects the store name and dpId extras
        // to be passed back unchanged.
        assertEquals(2, result.resultIntent.getIntExtra("type", 0))
        assertEquals("华南店", result.resultIntent.getStringExtra("storesName"))
        assertEquals("88", result.resultIntent.getStringExtra("dpId"))
        // The pick went through SelectPhoneFacade to its helpers.
        assertEquals(1, SelectPhoneFacade.getSelectedIndex())
        assertEquals("88", ConfigHelper.dpId)
        assertEquals(SelectPhoneFacade.CONFIG_TYPE_SECOND_HAND_PHONE, ConfigHelper.type)
    }

    /**
     * Subclass adding an Otto subscriber method, so the counter shows whether the bus still
     * delivers to this screen.
     */
    class Subscribed : SelectPhoneSettingActivity() {
        var events = 0
        @Subscribe fun onEvent(event: BusEvent) { events++ }
    }

    @Test
    fun aClosedScreenGetsNoMoreEvents() {
        val controller = Robolectric.buildActivity(Subscribed::class.java).also { it.get().setTheme(ch999.app.UI.R.style.AppTheme) }.setup()
        EventBus.getInstance().post(BusEvent(1))
        // Only the event posted before teardown should be counted; the assertion expects delivery
        // to have stopped by destroy.
        controller.pause().stop().destroy()
        EventBus.getInstance().post(BusEvent(2))
        assertEquals(1, controller.get().events)
    }
}
