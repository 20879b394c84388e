/*
 * Tests two parts of the fast-send base. A service callback made on a worker thread must reach the
 * screen on the main looper. BaseAdapter's list edits must report the exact inserted and removed
 * ranges.
 */
package com.ch999.lib.tools.fastsend.base

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ch999.lib.tools.fastsend.bean.Device
import com.ch999.lib.view.swipeback.databinding.FloatingActivityItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Records each callback as a string; the device entry also records whether it ran on the main
 * looper.
 */
class TransferScreen : BaseActivity() {
    val events = mutableListOf<String>()
    /**
     * Exposes the service helper's listener so the test can call it the way a service thread
     * would.
     */
    fun listener() = getServiceHelper().listener
    override fun onDeviceFound(item: Device) {
        events.add("found ${item.name} main=${Looper.myLooper() == Looper.getMainLooper()}")
    }
    override fun onStopped() {
        events.add("stopped")
    }
    override fun onConnectionChanged(connected: Boolean) {
        events.add("connected $connected")
    }
}

@RunWith(RobolectricTestRunner::class)
class FastSendBaseTest {

    // TOOLS-10: a service event from a worker thread reaches the screen on the UI thread.
    @Test
    fun serviceEventsArriveOnUiThread() {
        val screen = Robolectric.buildActivity(TransferScreen::class.java).setup().get()
        // Setup has already produced one event, so the list is not empty before the worker runs.
        assertEquals(1, screen.events.size)
        val worker = Thread { screen.listener().onDeviceFound(Device("1", "pad")) }
        worker.start()
        // join() ensures the call has been made before idling. Idling then runs whatever the
        // listener posted to the main looper.
        worker.join()
        shadowOf(Looper.getMainLooper()).idle()
        // main=true shows the callback was moved from the worker thread onto the main looper.
        assertEquals("found pad main=true", screen.events.last())
    }

    // The adapter's add and remove tell the list which rows changed.
    @Test
    fun adapterNotifiesInsertedAndRemovedRows() {
        // A minimal adapter that reuses an existing item layout and only sets the title.
        val adapter = object : BaseAdapter<FloatingActivityItemBinding, String>() {
            override fun createBinding(context: Context, parent: ViewGroup) =
                FloatingActivityItemBinding.inflate(LayoutInflater.from(context), parent, false)
            override fun bindItem(binding: FloatingActivityItemBinding, data: String, position: Int) {
                binding.tvTitle.text = data
            }
        }
        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes.add("+$positionStart,$itemCount") }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes.add("-$positionStart,$itemCount") }
        })
        // setData adds no insert or remove range to the expected changes; only the calls after it
        // do.
        adapter.setData(listOf("a", "b", "c"))
        // Two items added after three give an insert at position 3 with count 2 ("+3,2"). "f" then
        // lands at 5 ("+5,1"), and remove(1) drops "b" ("-1,1").
        adapter.addData(listOf("d", "e"))
        adapter.addData("f")
        adapter.remove(1)
        assertEquals(listOf("+3,2", "+5,1", "-1,1"), changes)
        assertEquals(listOf("a", "c", "d", "e", "f"), adapter.data)
        assertTrue(adapter.itemCount == 5)
    }
}
