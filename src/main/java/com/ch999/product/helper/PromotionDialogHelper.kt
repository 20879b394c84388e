package com.ch999.product.helper

/** Shows the promotion dialog of the product detail. */
class PromotionDialogHelper {
    /** The screen that opens the promotion dialog from the chosen area. */
    interface Callback {
        /**
         * index is the chosen area's index; text may be null.
         */
        fun showPromotionDialogByChosen(index: Int, text: String?)
    }
}
