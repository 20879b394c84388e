/*
 * Calls the top-level handle() with a non-Context value and then with an activity. Only the
 * activity call is expected to start an Intent, and that Intent's data string is "City".
 */
package com.ch999.jiujibase.view.selectcity

import android.content.Intent
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectCityBridgeTest {

    // JB-5: a Java caller's context opens the select-city route; anything else is ignored
    @Test
    fun opensSelectCityFromAContextOnly() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A String argument is ignored, so no activity start is recorded.
        handle("not a context")
        assertNull(shadowOf(activity).nextStartedActivity)
        handle(activity)
        val intent: Intent = shadowOf(activity).nextStartedActivity
        // The route is carried as the Intent's data string.
        assertEquals("City", intent.dataString)
    }
}
