package router

/** In-app routes; a screen takes one by an intent filter on its scheme and host. */
object RoutePaths {
    /**
     * Each value uses the scheme "pririlix" with the screen as host, and has no path.
     */
    const val STORE_DETAIL = "pririlix://storeDetail"
    const val PRODUCT_DETAIL = "pririlix://productDetail"
    const val ORDER_STATE = "pririlix://orderState"
}
