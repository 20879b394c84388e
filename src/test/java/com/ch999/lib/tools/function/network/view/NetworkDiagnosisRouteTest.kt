/*
 * Tests Router path resolution from the application context. go() asserts that the router reports
 * success and returns the intent Robolectric recorded. The tests cover the route to the diagnosis
 * screen and the screen it builds, and how query parameters and a bundle become extras. They also
 * cover that a path with no route becomes a VIEW intent, and that an empty path is refused.
 */
package com.ch999.lib.tools.function.network.view

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.function.recorder.view.RecorderDetectActivity
import com.scorpio.mylib.Routers.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkDiagnosisRouteTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The router must report success before the recorded start is read; args may be null.
     */
    private fun go(path: String, args: Bundle? = null): Intent {
        assertTrue(Router.RouterBuilder().build(path).bind(args).create(app).go())
        return shadowOf(app).nextStartedActivity
    }

    // TOOLS-3: the route opens the diagnosis screen, which hosts its result fragment
    @Test
    fun routeOpensTheDiagnosisScreen() {
        // This route is written without a leading slash.
        val intent = go("app/native/tools/function/networkDiagnosis")
        assertEquals(NetworkDiagnosisActivity::class.java.name, intent.component!!.className)

        // Building the activity with the routed intent checks that it hosts the result fragment in
        // fragmentContainer.
        val activity = Robolectric.buildActivity(NetworkDiagnosisActivity::class.java, intent).setup().get()
        assertEquals("网络诊断", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NetworkDiagnosisResultFragment)
        // The result text is expected to begin with its connection heading.
        assertTrue(activity.findViewById<TextView>(R.id.tvResult)!!.text.startsWith("网络连接"))
    }

    @Test
    fun routeAnnotationQueryAndBundleBecomeExtrasAndUnknownPathsAreLinks() {
        // A leading-slash path with a query: from=home and the bundle's n=2 both become extras.
        val intent = go("/app/native/tools/function/microphone?from=home", Bundle().apply { putInt("n", 2) })
        assertEquals(RecorderDetectActivity::class.java.name, intent.component!!.className)
        assertEquals("home", intent.getStringExtra("from"))
        assertEquals(2, intent.getIntExtra("n", 0))
        // FLAG_ACTIVITY_NEW_TASK is set because the start comes from the application context.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // A URL that matches no registered route becomes an ACTION_VIEW intent carrying the URL as
        // its data.
        val link = go("https://m.shop.example/member/setting")
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://m.shop.example/member/setting", link.dataString)
        // An empty path makes go() return false.
        assertTrue(!Router.RouterBuilder().build("").create(app).go())
    }
}
