package com.ch999.product.data

/** The 已选 floor: what was chosen in the chosen dialog, as it is shown. */
class ProChosen {
    var text: String? = null
}
