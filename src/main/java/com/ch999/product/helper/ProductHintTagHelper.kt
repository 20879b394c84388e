/*
 * Connects the base hint-tag helper to product list entries: each entry's tag key is its ppid, and
 * loaded tags are stored back on the entry itself.
 */
package com.ch999.product.helper

import com.ch999.jiujibase.data.HintTag
import com.ch999.jiujibase.helper.tag.view.BaseHintTagHelper
import com.ch999.product.data.ProducListSearchEntity

object ProductHintTagHelper : BaseHintTagHelper<ProducListSearchEntity.ProductBean.PorductListEntity>() {
    override fun getTagKey(item: ProducListSearchEntity.ProductBean.PorductListEntity): String? {
        return item.ppid
    }

    override fun applyHintTags(item: ProducListSearchEntity.ProductBean.PorductListEntity, loadedHintTags: List<HintTag>) {
        item.setLoadedHintTags(loadedHintTags)
    }
}
