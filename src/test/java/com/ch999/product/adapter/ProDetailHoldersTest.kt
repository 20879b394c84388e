/*
 * Drives the product-detail floor holders under Robolectric through one ProDetailFloorHelper wired
 * to a recording callback. Holders are created against a RecyclerView parent and then bound with
 * floor beans. The test then reads their views, their layout params and the package dialog they
 * open. A package pick flows from a dialog row click through the helper's onPackageSelected into
 * the picks list, and the assertions read that list from its end. The summary provider is tested
 * on its own inflated binding, outside any holder.
 */
package com.ch999.product.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.data.ProductPackageBean
import com.ch999.product.R
import com.ch999.product.adapter.holder.ProDetailRecommendPkgHolder
import com.ch999.product.adapter.holder.base.ProDetailBaseHolder
import com.ch999.product.data.ProDetailFloorBean
import com.ch999.product.data.ProDetailFloorType
import com.ch999.product.helper.ProDetailFloorHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProDetailHoldersTest {
    /**
     * The theme is set on the activity before setup runs its creation, so the views inflated later
     * in these tests resolve their attributes from it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(ch999.app.UI.R.style.AppTheme) }.setup().get()
    /**
     * Each onPackageSelected call appends its ppids, group id and index here. Assertions read only
     * the last entry, so earlier picks stay in the list.
     */
    private val picks = mutableListOf<Triple<List<String>, String, Int>>()
    private val helper = ProDetailFloorHelper(object : ProDetailFloorHelper.ProDetailFloorCallback {
        override fun onProductClick(ppid: Int, from: String) {}
        override fun onPackageSelected(goodsPpids: List<String>, selectGroupId: String, index: Int) {
            picks.add(Triple(goodsPpids, selectGroupId, index))
        }
    })
    /**
     * RecyclerView makes layout params for inflated children through its layout manager. Holders
     * created against this parent therefore get params that the margin checks can cast to
     * MarginLayoutParams.
     */
    private val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
    /**
     * Overrides nothing, so every VHCallback member falls back to its default.
     */
    private val vh = object : ProductDetailAdapter.VHCallback {}

    /**
     * Both nullable arguments are passed as null, so every holder here is built without them.
     */
    private fun create(type: Int) = helper.createViewHolder(parent, type, null, null, vh)

    // PD-2: every floor type gets its holder, with the shared margins and collapse.
    @Test
    fun everyFloorTypeGetsAStyledHolder() {
        // Binding each type with an empty list checks that no holder throws on empty data, besides
        // checking its base class.
        ProDetailFloorType.values().forEach { type ->
            val holder = create(type.value)
            assertTrue(type.name, holder is ProDetailBaseHolder<*>)
            (holder as ProDetailBaseHolder<*>).bindItem(ProDetailFloorBean(type.value, ArrayList<Any>()))
        }
        // A type that no floor uses, such as 999, gets a Space placeholder rather than a failure.
        assertTrue(create(999).itemView is Space)

        val holder = create(ProDetailFloorType.FLOOR_PRO_KINDLY_REMINDER.value) as ProDetailBaseHolder<*>
        // Margins are given as left, top, right, bottom, so 1, 2, 3, 4 must land in that order in
        // the layout params.
        val floor = ProDetailFloorBean(ProDetailFloorType.FLOOR_PRO_KINDLY_REMINDER.value, "不支持7天无理由").apply { margin = intArrayOf(1, 2, 3, 4) }
        holder.bindFloor(floor)
        holder.bindItem(floor)
        assertEquals("不支持7天无理由", holder.itemView.findViewById<TextView>(R.id.tv_floor_content)!!.text.toString())
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(1, 2, 3, 4), listOf(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin))
        // Hiding collapses the item to height 0 with its margins zeroed, so a hidden floor takes
        // no room in the list.
        holder.applyVisibility(View.GONE)
        assertEquals(listOf(0, 0, 0), listOf(lp.height, lp.leftMargin, lp.bottomMargin))
        // Showing again restores WRAP_CONTENT and the bound margins, left 1 and bottom 4, so the
        // holder must have kept them from the floor.
        holder.applyVisibility(View.VISIBLE)
        assertEquals(listOf(ViewGroup.LayoutParams.WRAP_CONTENT, 1, 4), listOf(lp.height, lp.leftMargin, lp.bottomMargin))
    }

    /**
     * Builds a package with an original price of 100 and one goods entry per ppid, whose name
     * equals its ppid. With no ppids the package has no goods.
     */
    private fun pkg(group: String, vararg ppids: String) = ProductPackageBean().apply {
        groupId = group
        originalPrice = "100"
        goodsList = ppids.map { p -> ProductPackageBean.GoodsBean().apply { ppid = p; name = p } }
    }

    /**
     * Clicks a row of the newest dialog by position and id. It then idles the main looper so the
     * click's posted work reaches the callback before the caller asserts.
     */
    private fun pickInLatestDialog(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    // PD-3: the package floor opens the purchase dialog with the package of the latest data.
    @Test
    fun packagePickReachesTheCallbackWithTheLatestPackages() {
        val holder = create(ProDetailFloorType.FLOOR_RECOMMEND_PKG.value) as ProDetailRecommendPkgHolder
        // A one-item adapter on the parent attaches the holder to the list, and its bind does
        // nothing.
        parent.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(p: ViewGroup, viewType: Int) = holder
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {}
        }
        // The first data has g1 with goods 1 and 2, followed by a package without goods. Picking
        // row 0 must report ppids 1 and 2, group g1 and index 0.
        holder.bindItem(ProDetailFloorBean(ProDetailFloorType.FLOOR_RECOMMEND_PKG.value, listOf(pkg("g1", "1", "2"), pkg("empty"))))
        holder.binding.layoutComboMore.performClick()
        pickInLatestDialog(0)
        assertEquals(Triple(listOf("1", "2"), "g1", 0), picks.last())

        // Rebinding with g2 and g3 and picking row 1 gives ppids [4], g3 and index 1. This shows
        // the dialog is built from the latest bound data, not the first.
        holder.bindItem(ProDetailFloorBean(ProDetailFloorType.FLOOR_RECOMMEND_PKG.value, listOf(pkg("g2", "1", "3"), pkg("g3", "4"))))
        holder.binding.layoutComboMore.performClick()
        pickInLatestDialog(1)
        assertEquals(Triple(listOf("4"), "g3", 1), picks.last())

        // A click on a row of the second package puts that package first.
        val rows = holder.binding.rvCombo.adapter as RecommendPackageNewAdapter
        // Finds the first row belonging to the package at index 1, which is g3.
        val row = rows.data.indexOfFirst { (it as RecommendPackageItem).packageIndex == 1 }
        // Calls the row listener directly with the row's position, as a tap would.
        rows.getOnItemClickListener()!!.onItemClick(rows, holder.itemView, row)
        pickInLatestDialog(0)
        assertEquals("g3", picks.last().second)
    }

    // PD-3: the summary shows the package price and no "null" for a missing original price.
    @Test
    fun summaryWithoutOriginalPrice() {
        val summary = com.ch999.product.adapter.provider.RecommendPackageSummaryProvider()
        val binding = com.ch999.product.databinding.ItemRecommendPackageSummartyBinding.inflate(activity.layoutInflater)
        // A null original price must leave the label as 原价¥ with nothing after it.
        summary.convert(binding, RecommendPackageSummaryItem(pkg("g", "1").apply { originalPrice = null }, 0))
        assertEquals("原价¥", binding.tvOriginalPrice.text.toString())
        // An original price of 100 minus a reduction of 20 gives a package price of 80, and two
        // goods give a count of 2.
        summary.convert(binding, RecommendPackageSummaryItem(pkg("g", "1", "2").apply { reducedPrice = "20" }, 0))
        assertEquals("套餐价¥80", binding.tvPackagePrice.text.toString())
        assertEquals("共 2 件", binding.tvCount.text.toString())
    }
}
