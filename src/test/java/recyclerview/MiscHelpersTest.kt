/*
 * Covers three small helpers in one test: removing all item decorations from a RecyclerView,
 * passing a QR string to the QR library's log, and finding character orders with the rolling-text
 * strategies. Each result is checked right after its call, with no shared setup.
 */
package recyclerview

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import recyclerview.ext.clearItemDecorations
import zxing.qrcode.processQrCode

// MISC-10: RecyclerView decorations cleared, QR string handed to the QR library, rolling-text
// strategies from the factory.
@RunWith(RobolectricTestRunner::class)
class MiscHelpersTest {

    @Test
    fun clearsDecorationsLogsQrAndBuildsStrategies() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        // Three decorations are added so that clearing must remove more than one.
        repeat(3) { list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {}
        }) }
        list.clearItemDecorations()
        assertEquals(0, list.itemDecorationCount)

        "https://m.shop.example/qr?id=1".processQrCode()
        assertEquals(listOf("https://m.shop.example/qr?id=1"),
            ShadowLog.getLogsForTag("BGAQRCode").map { it.msg })

        val digits = "0123456789".toList()
        // With no animation, going from 2 to 7 yields just the target character.
        assertEquals(listOf('7') to Direction.SCROLL_DOWN, Strategy.NoAnimation().findCharOrder('2', '7', 0, digits))
        // the default carry-bit roll goes down through the wrap
        assertEquals(listOf('8', '9', '0', '1') to Direction.SCROLL_DOWN, Strategy.CarryBitAnimation().findCharOrder('8', '1', 0, digits))
    }
}
