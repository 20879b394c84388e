package com.ch999.cart.model

import com.ch999.jiujibase.data.BottomSuspensionData

/** The cart's arrival tip, shown as the bar above the confirm button. */
class CartArrivalData(var bottomSuspension: BottomSuspensionData? = null)
