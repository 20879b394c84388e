/*
 * Round-trips BaseUserInfoData through BaseUserInfoStore, starting from an empty cache. It then
 * overwrites the same UserConfig key with a plain string and expects a read to give null instead
 * of an exception or a wrong object.
 */
package com.ch999.jiujibase.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ch999.jiujibase.data.BaseUserInfoData
import com.google.gson.Gson
import com.scorpio.mylib.utils.UserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** JB-3: the user's base info survives in the cache; anything else under its key reads as none. */
@RunWith(RobolectricTestRunner::class)
class BaseUserInfoStoreTest {

    /**
     * Robolectric gives each test a fresh application, so the store starts empty.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun savesReadsAndRejectsOtherTypes() {
        assertNull(BaseUserInfoStore.getBaseUserInfo(context))
        val data = Gson().fromJson("""{"nickname":"阿拾","searchHints":["a"]}""", BaseUserInfoData::class.java)
        BaseUserInfoStore.saveBaseUserInfo(context, data)
        assertEquals("阿拾", BaseUserInfoStore.getBaseUserInfo(context)!!.nickname)
        // "baseUserInfoKey" is the key under which the test expects the store to keep its value.
        UserConfig.get(context).put("baseUserInfoKey", "text")
        assertNull(BaseUserInfoStore.getBaseUserInfo(context))
    }
}
