/*
 * Exercises ProDetailFloorHelper's floor list without any views. The tests reset the list, hide
 * floors by show configs and build the per-floor states from first-screen and fixed data. States
 * come back as a map from floor type to a pair of data and a nullable show flag, where null leaves
 * the decision open. The list persists in the helper between calls. The first test therefore
 * resets it before counting, and again to show that a reset undoes the configs.
 */
package com.ch999.product.helper

import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.data.ProDelivery
import com.ch999.product.data.ProDetailFloorType
import com.ch999.product.data.ProductFirstScreenData
import com.ch999.product.data.ShowConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// PD-1: the floor list and its visibility.
@RunWith(RobolectricTestRunner::class)
class ProDetailFloorHelperTest {
    /**
     * Only onProductClick is given, so the callback's other member must have a default.
     */
    private val helper = ProDetailFloorHelper(object : ProDetailFloorHelper.ProDetailFloorCallback {
        override fun onProductClick(ppid: Int, from: String) {}
    })

    /**
     * show may be null, which the first test uses to check that a null show removes nothing.
     */
    private fun config(key: String, show: Int?) = ShowConfigBean().apply { this.key = key; this.show = show }

    @Test
    fun configsHideFloorsAndTheLogisticsText() {
        helper.resetFloors()
        // The full count after a reset is the baseline that the removals are measured against.
        val all = helper.getFloors().size
        helper.updateLogisticsVisibility(listOf(config("details", 0), config("warranty", null), config("logistics-text", 0)))

        val types = helper.getFloors().map { it.itemType }
        // "details" names four floors; a null show keeps the warranty floor.
        assertEquals(all - 4, types.size)
        assertFalse(types.contains(ProDetailFloorType.FLOOR_IMG_TXT.value))
        assertTrue(types.contains(ProDetailFloorType.FLOOR_WARRANTY.value))
        // The coupon-ad floor stays at the head of the list after the removals.
        assertEquals(ProDetailFloorType.FLOOR_COUPON_AD.value, types.first())
        val delivery = helper.getFloors().first { it.itemType == ProDetailFloorType.FLOOR_DELIVERY.value }
        // With the count down by exactly the four "details" floors, logistics-text with show 0
        // removes no floor. It turns off the delivery floor's logistics flag instead.
        assertFalse((delivery.data as ProDelivery).showLogistics)

        helper.resetFloors()
        assertEquals(all, helper.getFloors().size)
    }

    @Test
    fun briefParamsOnlyForMobilesAndShownParamsWithImages() {
        // Param a has an image and detailShow, b has no image, and c is not detailShow, so only a
        // meets both conditions.
        val first = ProductFirstScreenData().apply {
            params = listOf(
                DetailStaticEntity.ParamsBean().apply { name = "a"; imgPath = "a.png"; detailShow = true },
                DetailStaticEntity.ParamsBean().apply { name = "b"; detailShow = true },
                DetailStaticEntity.ParamsBean().apply { name = "c"; imgPath = "c.png" }
            )
        }
        val brief = ProDetailFloorType.FLOOR_BRIEF_PARAMS.value
        // With mobile not set, the brief-params floor is hidden.
        assertEquals(false, helper.buildFirstScreenStates(first)[brief]!!.second)

        first.mobile = true
        val states = helper.buildFirstScreenStates(first)
        assertEquals(listOf("a"), (states[brief]!!.first as List<*>).map { (it as DetailStaticEntity.ParamsBean).name })
        assertEquals(true, states[brief]!!.second)
        // No rank decision while prices show; no reminder hides its floor.
        assertNull(states[ProDetailFloorType.FLOOR_PRO_RANK.value]!!.second)
        assertEquals(false, states[ProDetailFloorType.FLOOR_PRO_KINDLY_REMINDER.value]!!.second)
    }

    @Test
    fun askEveryoneShowsOnlyWithItsData() {
        val static = DetailStaticEntity()
        // Without askEveryOne in the static data the ask-everyone floor is hidden. The delivery
        // floor here has no data and is hidden too.
        val states = helper.buildFixedFloorStates(false, true, false, null, static)
        assertEquals(false, states[ProDetailFloorType.FLOOR_ASK_EVERYONE.value]!!.second)
        assertEquals(false, states[ProDetailFloorType.FLOOR_DELIVERY.value]!!.second)
        assertNull(states[ProDetailFloorType.FLOOR_DELIVERY.value]!!.first)
        static.askEveryOne = DetailStaticEntity.AskEveryOneBean()
        // Setting an empty askEveryOne is enough to show the floor; its fields are not checked.
        assertEquals(true, helper.buildFixedFloorStates(false, true, false, null, static)[ProDetailFloorType.FLOOR_ASK_EVERYONE.value]!!.second)
    }
}
