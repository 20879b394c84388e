package ch999.app.UI.helper

import com.ch999.jiujibase.util.WebConfigUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WebUrlHelperTest {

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
        assertTrue(helper.hasNoCacheParams(url))
        val done = helper.addNoCacheParams(url)
        assertTrue(Regex("https://m\\.shop\\.example/a\\?t=\\d{6,}&mdev=1").matches(done))
        assertFalse(helper.hasNoCacheParams(done))
    }

    // Plain no-cache checks only mdev; with no mode the URL stays as it is.
    @Test
    fun plainModeNeedsOnlyMdev() {
        WebConfigUtils.webNoCache = true
        assertEquals("https://x/p?a=1&mdev=1", WebUrlHelper().addNoCacheParams("https://x/p?a=1"))
        assertFalse(WebUrlHelper().hasNoCacheParams("https://x/p?mdev=1"))
        WebConfigUtils.webNoCache = false
        assertEquals("https://x/p", WebUrlHelper().addNoCacheParams("https://x/p"))
        assertFalse(WebUrlHelper().hasNoCacheParams("https://x/p"))
    }
}
