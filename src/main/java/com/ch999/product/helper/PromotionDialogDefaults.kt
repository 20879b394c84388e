/*
 * Forwards a promotion dialog request to the given callback, with index defaulting to 2333.
 */
package com.ch999.product.helper

object PromotionDialogDefaults {

    fun showPromotionDialogByChosen(target: PromotionDialogHelper.Callback, index: Int = 2333, text: String? = null) {
        target.showPromotionDialogByChosen(index, text)
    }
}
