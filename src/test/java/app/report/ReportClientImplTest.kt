/*
 * Checks ReportClientImpl as one shared client that reports security data and collects logs.
 */
package app.report

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reportmodel.ReportRecord

// MISC-5: security data report and log collect through ReportClientImpl.
@RunWith(RobolectricTestRunner::class)
class ReportClientImplTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun reportsAndCollectsLogsThroughOneClient() {
        // A null context gives no client.
        assertNull(ReportClientImpl.getInstance(null, "shop"))
        val client = ReportClientImpl.getInstance(context, "shop")
        // Later calls return the first instance and ignore the new app name, as the 'shop' in
        // resultData shows.
        assertSame(client, ReportClientImpl.getInstance(context, "other"))

        val response = client.report(ReportRecord("login", mapOf("userId" to "7")))
        assertTrue(response.success)
        assertEquals(mapOf("appName" to "shop", "bizType" to "login"), response.resultData)
        // A blank business type is not reported successfully.
        assertFalse(client.report(ReportRecord(" ")).success)

        assertTrue(client.logCollect("""{"event":"pay"}"""))
        // An empty JSON object is not collected; text that is not JSON throws JSONException
        // instead of returning false.
        assertFalse(client.logCollect("{}"))
    }

    @Test(expected = JSONException::class)
    fun malformedLogTextRaisesItsJsonError() {
        ReportClientImpl.getInstance(context, "shop").logCollect("not json")
    }
}
