package com.ch999.cart.model

/** The self-service scan cart: its key, products and total. */
data class ScanCartListBean(
    val cartKey: String? = null,
    val products: List<Product>? = null,
    val totalPrice: String? = null
) {
    /**
     * One product line; count is 0 unless given, and price stays text.
     */
    data class Product(
        val ppid: String? = null,
        val productName: String? = null,
        val price: String? = null,
        val count: Int = 0
    )
}
