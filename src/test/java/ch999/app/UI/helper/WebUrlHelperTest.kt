package ch999.app.UI.helper

import android.content.Intent
import ch999.app.UI.View.ExtrasActivity
import com.ch999.jiujibase.util.WebConfigUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebUrlHelperTest {

    /**
     * The modes are shared flags. Resetting them keeps one test's mode from leaking into the next.
     */
    @After
    fun tearDown() {
        WebConfigUtils.webNoCache = false
        WebConfigUtils.webFrontEndProcessorNoCache = false
    }

    // APP-6: front-end no-cache: a URL with t first gets mdev and a fresh t, and then has both.
    @Test
    fun frontEndModeAddsBothParamsOnce() {
        WebConfigUtils.webFrontEndProcessorNoCache = true
        val helper = WebUrlHelper()
        val url = "https://m.shop.example/a?t=5"
        // In this mode a URL with t but without mdev is reported true.
        assertTrue(helper.hasNoCacheParams(url))
        val done = helper.addNoCacheParams(url)
        // The old t=5 is replaced by a number of 6 or more digits, and mdev=1 is appended after
        // it.
        assertTrue(Regex("https://m\\.shop\\.example/a\\?t=\\d{6,}&mdev=1").matches(done))
        assertFalse(helper.hasNoCacheParams(done))
    }

    // Plain no-cache checks only mdev, and the web page opens with it; with no mode the URL stays
    // as it is.
    @Test
    fun plainModeNeedsOnlyMdev() {
        WebConfigUtils.webNoCache = true
        val intent = Intent(RuntimeEnvironment.getApplication(), ExtrasActivity::class.java).putExtra("pathUrl", "https://x/p?a=1")
        val page = Robolectric.buildActivity(ExtrasActivity::class.java, intent).setup().get()
        // mdev=1 is joined with & because the URL already has a query.
        assertEquals("https://x/p?a=1&mdev=1", shadowOf(page.webView).lastLoadedUrl)
        assertFalse(WebUrlHelper().hasNoCacheParams("https://x/p?mdev=1"))
        WebConfigUtils.webNoCache = false
        assertEquals("https://x/p", WebUrlHelper().addNoCacheParams("https://x/p"))
        assertFalse(WebUrlHelper().hasNoCacheParams("https://x/p"))
    }
}
