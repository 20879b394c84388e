package ch999.app.UI

import ch999.app.UI.View.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Launches homes and destroys them after the test, so none stays on the app's event bus. */
class HomeActivities : ExternalResource() {
    private val homes = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Each controller is kept so after() can tear down every home a test launched.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { homes.add(it) }.get()

    /**
     * Runs after each test, a failing one too, in launch order.
     */
    override fun after() = homes.forEach { it.pause().stop().destroy() }
}
