package com.ch999.product.compare.model.data

/** One compared product: its tab title and its compare content. */
class ProductCompareSourceData {
    var ppid: String? = null
    var title: String? = null
    /**
     * Markdown of this product's page; null shows an empty page.
     */
    var content: String? = null
}
