/*
 * Checks two product-list helpers under Robolectric. ProductHintTagHelper hands stored hint tags
 * to list entries whose ppid matches a key. StoreStockSearchAdapter's load-more module pages by 30
 * and ends once a page comes back shorter than that. Tags are stored with putHintTags before
 * bindHintTags runs over the list.
 */
package com.ch999.product.helper

import com.ch999.jiujibase.adapter.CommonLoadMoreModule
import com.ch999.jiujibase.data.HintTag
import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// PD-8: hint tags reach the products by ppid; the store-stock list pages by 30.
@RunWith(RobolectricTestRunner::class)
class SearchHintTagAndStoreStockTest {
    /**
     * Builds a bare list entry with only its ppid set; null is allowed so an entry without a ppid
     * can be checked.
     */
    private fun product(ppid: String?) = PorductListEntity().apply { this.ppid = ppid }

    @Test
    fun hintTagsGoToTheProductsOfTheirPpid() {
        val tags = listOf(HintTag().apply { text = "近期热卖" })
        ProductHintTagHelper.putHintTags(mapOf("1001" to tags))
        val tagged = product("1001")
        val other = product("1002")
        val noPpid = product(null)
        ProductHintTagHelper.bindHintTags(listOf(tagged, other, noPpid))
        // assertSame rather than assertEquals: the very list that was stored must reach the entry.
        assertSame(tags, tagged.loadedHintTags)
        assertNull(other.loadedHintTags)
        assertNull(noPpid.loadedHintTags)
    }

    @Test
    fun storeStockListEndsAfterAShortPage() {
        val adapter = StoreStockSearchAdapter(RuntimeEnvironment.getApplication(), "1", null)
        val module = adapter.loadMoreModule as CommonLoadMoreModule
        assertEquals(30, module.pageSize)
        assertEquals(5, module.preLoadNumber)
        module.setOnLoadMoreListener {}
        adapter.setList((1..30).map { product("$it") })
        // A full page of 30 leaves loading Complete, so more may follow; the next page brings 12,
        // below the page size, so the status turns End.
        module.onPageLoaded(30)
        assertEquals(LoadMoreStatus.Complete, module.loadMoreStatus)
        adapter.addData((31..42).map { product("$it") })
        module.onPageLoaded(12)
        assertEquals(LoadMoreStatus.End, module.loadMoreStatus)
    }
}
