package com.ch999.product.adapter

/** The main image (or video) of a waterfall product card. */
class ProductWaterFallMainImgAdapter {
    companion object {
        /** The tag under which the waterfall cards play in the shared player. */
        @JvmStatic
        fun videoTag() = "ProductWaterFallMainImg"
    }
}
