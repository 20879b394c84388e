/*
 * Checks TypedCacheStore over a shared-preferences string cache: a value put under a key reads
 * back equal, and putting null or clearing forgets it. A value the converter turns into null is
 * kept as an empty string that reads as absent.
 */
package app.cache

import android.content.Context
import app.cache.converter.GsonStringConverter
import app.cache.converter.StringConverter
import app.cache.storage.PreferencesStringCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TypedCacheStoreTest {

    data class Item(val name: String, val count: Int)

    private val cache = PreferencesStringCache(
        RuntimeEnvironment.getApplication().getSharedPreferences("typed", Context.MODE_PRIVATE)
    )

    @Test
    fun storesReadsAndForgetsValues() {
        val store = TypedCacheStore(cache, GsonStringConverter())
        store.put("item", Item("phone", 2))
        assertEquals(Item("phone", 2), store.get("item", Item::class.java))

        /**
         * Putting null removes the key, so the next get returns null.
         */
        store.put<Item>("item", null)
        assertNull(store.get("item", Item::class.java))

        store.put("other", Item("case", 1))
        store.clear()
        assertNull(store.get("other", Item::class.java))
    }

    @Test
    fun nullSerializationReadsAsAbsent() {
        val nothing = object : StringConverter {
            override fun <T> serialize(value: T): String? = null
            // Here deserialize throws, so the null read below shows that get never passes the
            // empty string to it.
            override fun <T> deserialize(value: String, classOfT: Class<T>): T? = error("never read")
        }
        val store = TypedCacheStore(cache, nothing)
        store.put("item", Item("phone", 2))
        // A null serialization is stored as an empty string, not left unset.
        assertEquals("", cache.getString("item", "unset"))
        assertNull(store.get("item", Item::class.java))
    }
}
