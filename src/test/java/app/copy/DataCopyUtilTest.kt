/*
 * Checks that both DataCopyUtil copies, through Gson and through Java serialization, give equal
 * objects that share no mutable list with the original.
 */
package app.copy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.Serializable

class DataCopyUtilTest {

    data class Order(val id: Int, val items: MutableList<String>) : Serializable

    class Holder(val lock: Any) : Serializable

    @Test
    fun copiesAreDeepAndEqual() {
        val order = Order(7, mutableListOf("phone"))
        val viaGson = DataCopyUtil.copyWithGson(order)
        val viaStream = DataCopyUtil.deepCopySerializable(order)!!
        assertEquals(order, viaGson)
        assertEquals(order, viaStream)
        // Changing the original's list after copying leaves both copies as they were.
        order.items.add("case")
        assertEquals(listOf("phone"), viaGson.items)
        assertEquals(listOf("phone"), viaStream.items)
        assertNotSame(order.items, viaStream.items)
    }

    @Test
    fun nonSerializableContentGivesNull() {
        // A field that is not Serializable makes the stream copy return null rather than throw.
        assertNull(DataCopyUtil.deepCopySerializable(Holder(Any())))
    }
}
