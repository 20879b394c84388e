/*
 * Checks the shared user settings object: crowd-id matching, the home store written to a cookie,
 * and the title default. The object's state outlives a single test, so the crowd ids are reset
 * before they are checked. Settings are filled from Gson-parsed user data, as they would be from a
 * server reply.
 */
package pririlix.userinfo

import android.content.Context
import android.webkit.CookieManager
import org.robolectric.RuntimeEnvironment
import com.ch999.jiujibase.data.BaseUserInfoData
import com.ch999.jiujibase.data.LocationCity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MISC-8: crowd ids, the home store cookie and the recommend switch. */
@RunWith(RobolectricTestRunner::class)
class UserInfoConfigTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun crowdIdsMatchByExactToken() {
        // The crowd ids are reset because this object keeps them between tests.
        UserInfoConfig.crowdIds = ""
        assertTrue(UserInfoConfig.hasCommonCrowdId(""))
        assertFalse(UserInfoConfig.hasCommonCrowdId("1"))
        UserInfoConfig.updateFromUserData(Gson().fromJson("""{"crowdIds":"1,2","recommend":true}""", BaseUserInfoData::class.java))
        // "3,2" shares token 2 with the stored "1,2".
        assertTrue(UserInfoConfig.hasCommonCrowdId("3,2"))
        // " 2" with its space is a different token, so tokens are matched as written, without
        // trimming.
        assertFalse(UserInfoConfig.hasCommonCrowdId("3, 2"))
        assertEquals("精选", UserInfoConfig.titleOrDefault("精选"))
    }

    @Test
    fun storeGoesToCookieAndSetting() {
        // Store id 88 becomes the home store id and a localStoreId cookie on the site's domain.
        UserInfoConfig.saveLocalStore(context, Gson().fromJson("""{"id":"88"}""", LocationCity.StoreInfo::class.java))
        assertEquals("88", UserInfoConfig.homeStoreId)
        assertTrue(CookieManager.getInstance().getCookie(".shop.example").contains("localStoreId=88"))
        // A null store clears the home store id.
        UserInfoConfig.saveLocalStore(context, null)
        assertEquals("", UserInfoConfig.homeStoreId)
    }
}
