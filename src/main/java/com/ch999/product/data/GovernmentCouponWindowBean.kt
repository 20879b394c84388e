/*
 * Describes the government-subsidy coupon window: a title and an ordered list of steps. Each step
 * has tips, an image and an optional product block, which carries a receive link, a needShowDialog
 * flag and the dialog's data.
 */
package com.ch999.product.data

import com.ch999.jiujibase.model.DialogBean

/** The government-subsidy coupon steps shown by ProductGovernmentCouponDialog. */
data class GovernmentCouponWindowBean(
    var title: String? = null,
    var stepList: List<Step>? = null
) {
    data class Step(
        var type: Int = 0,
        var title: String? = null,
        var topTip: String? = null,
        var bottomImg: String? = null,
        var stepProduct: StepProduct? = null
    )

    data class StepProduct(
        var desc: String? = null,
        var productImg: String? = null,
        var category: String? = null,
        var receiveLink: String? = null,
        var needShowDialog: Boolean = false,
        var dialogInfo: DialogBean? = null
    )
}
