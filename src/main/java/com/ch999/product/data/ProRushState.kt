package com.ch999.product.data

/** The sale process floor: a limited-time sale and the city stock. */
class ProRushState(
    val limitbuy: DetailNoCacheEntity.LimitBuyBean? = null,
    val cityStock: DetailNoCacheEntity.CityStockBean? = null
) {
    /**
     * Visible whenever a sale exists, even with empty text; city stock alone does not make it
     * visible.
     */
    fun isVisible() = limitbuy != null
}
